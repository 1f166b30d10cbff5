/*
 * Shows the current user's job alert notifications as a list that loads one page at a time from
 * the server, and lets the user mark an alert read or delete it. init sets up the header and
 * RecyclerView, then either rebinds alerts already held or requests a page, and scrolling to the
 * last row asks for the next page. Each request that is sent goes through RestClient with this
 * fragment as both listener and retry callback. onRequestComplete and onRequestError then update
 * notificationLists, the paging flags and the adapter. The ids to act on are kept in fields, so a
 * retry resends the same request.
 */
package com.lorritor.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.adapter.JobAlertsAdapter;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.FragJobalertsBinding;
import com.lorritor.helper.PrefHelper;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.model.NotificationList;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class JobAlertsFragment extends BaseFragment implements RequestListener,RetryCallBack {
    private FragJobalertsBinding jobalertsBinding;
    /**
     * All loaded pages are appended here in arrival order. The list is created in onCreate rather
     * than with the view, so it outlives a view rebuild and init can rebind it without a network
     * call.
     */
    List<NotificationList> notificationLists;
    JobAlertsAdapter jobAlertsAdapter;
    NotificationList selectedNotification;
    /**
     * pageNo is the next page to request: it starts at 1 and advances only when a full page
     * arrives. deleteNotifyId and readNotifyId hold the ids of the pending delete and status
     * calls, so onRetry and the result handlers act on the id that was sent.
     */
    int pageNo = 1, deleteNotifyId, readNotifyId;
    /**
     * isPagingAvil turns false after a short or empty page, or after a list error, which stops
     * scroll loading. isApiCalling blocks scroll loads while a list or status call is in flight.
     * isShowDialog is passed to RestClient for list calls; it is set false for scroll loads and
     * refreshes and is assigned true only here.
     */
    private boolean isPagingAvil = true, isApiCalling = false,isShowDialog = true;
    /**
     * Holds the "notificationFragment" argument when one was given; when it is non-null, back
     * navigation opens SearchResultFragment instead of popping the stack.
     */
    String notificationFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationLists = new ArrayList<>();
        Bundle bundle = this.getArguments();

        if (bundle != null && bundle.containsKey("notificationFragment")) {
            notificationFragment = bundle.getString("notificationFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        jobalertsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_jobalerts, container, false);
        return jobalertsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here rather than in onCreateView because init reads getActivity for the
        // layout manager, the strings and the first request.
        init();
    }

    private void init() {
        jobalertsBinding.header.imgBack.setVisibility(View.INVISIBLE);
        jobalertsBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(), R.string.title_jobalerts));
        jobalertsBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        jobalertsBinding.txtNoRecord.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        jobalertsBinding.txtJobAlert.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jobalertsBinding.recyclerJobAlerts.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(jobalertsBinding.recyclerJobAlerts.getContext(), linearLayoutManager.getOrientation());
        jobalertsBinding.recyclerJobAlerts.addItemDecoration(dividerItemDecoration);

        // When the view is rebuilt while alerts are still held, those alerts are shown again
        // without a request; otherwise page pageNo is fetched.
        if (notificationLists != null && notificationLists.size() > 0)
            setDataInAdapter();
        else
            callNotificationListAPI();

        jobalertsBinding.recyclerJobAlerts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load, so scrolling back up never requests a
                // page.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!isApiCalling) {
                        if (isPagingAvil) {
                            // The load starts when the last row is on screen. For example, with 50
                            // items, 8 children visible and the first visible at position 42, 8 +
                            // 42 = 50 >= 50, so the next page is requested.
                            if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                                // Later pages load with false for the dialog argument, so scroll
                                // loads run without the blocking dialog that the first load
                                // passes.
                                isShowDialog = false;
                                callNotificationListAPI();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (notificationFragment != null) {
            securityActivity.pushFragments(new SearchResultFragment(), true, false, true);
        } else {
            securityActivity.popFragment();
        }
    }

    /*
    CALL API WHICH FETCH NOTIFICATION LIST
     */
    private void callNotificationListAPI() {
        // With no connection, an alert is shown carrying this request code and this fragment as
        // the retry callback, so onRetry can reissue the call.
        if (Util.checkInternetConnection()) {
            try {
                // The flag is set before posting, so a scroll event that arrives while this page
                // is loading cannot start a second one.
                isApiCalling = true;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("applicantId", UserDetail.getUserdetails().getCustomerId());
                jsonObject.put("deviceToken", "");
                // pageNo is advanced only in onRequestComplete, so a retry after a failure asks
                // for the same page again.
                jsonObject.put("pageNumber", pageNo);
                RestClient.getInstance().post(getActivity(), Request.Method.POST, "GetAllNotifications", jsonObject, this, RequestCode.NOTIFICATION_LIST, isShowDialog, true,this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false, RequestCode.NOTIFICATION_LIST,this);
        }
    }

    /*
    CALL API WHICH CHANGE NOTIFICATION STATUS
     */
    private void callChangeNotificationStatusAPI() {
        if (Util.checkInternetConnection()) {
            try {
                // The status call also raises isApiCalling, which pauses scroll paging until its
                // result or error clears the flag.
                isApiCalling = true;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", readNotifyId);
                RestClient.getInstance().post(getActivity(), Request.Method.POST, "ManageNotificationStatus", jsonObject, this, RequestCode.CHANGE_NOTIFICATION_STATUS, true, true,this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false, RequestCode.CHANGE_NOTIFICATION_STATUS,this);
        }
    }

    /*
   CALL API WHICH DELETE NOTIFICATION
    */
    private void callDeleteNotificationAPI() {
        if (Util.checkInternetConnection()) {
            try {
                // Unlike the other two calls, delete leaves isApiCalling untouched, so paging can
                // run while it is pending.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", deleteNotifyId);
                RestClient.getInstance().post(getActivity(), Request.Method.POST, "deleteNotification", jsonObject, this, RequestCode.DELETE_NOTIFICATION, true, true,this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false, RequestCode.DELETE_NOTIFICATION,this);
        }
    }

    /*
    METHOD WHICH SET DATA IN ADAPTER
     */
    private void setDataInAdapter() {
        if (notificationLists != null && !notificationLists.isEmpty()) {
            noData(false);
            jobAlertsAdapter = (JobAlertsAdapter) jobalertsBinding.recyclerJobAlerts.getAdapter();
            // An adapter that already holds rows is handed the updated list. If there is no
            // adapter yet, or it is empty, a new one is built and attached; the first page
            // therefore always creates the adapter.
            if (jobAlertsAdapter != null && jobAlertsAdapter.getItemCount() > 0) {
                jobAlertsAdapter.setData(notificationLists);
            } else {
                jobAlertsAdapter = new JobAlertsAdapter(getActivity(), notificationLists);
                jobalertsBinding.recyclerJobAlerts.setAdapter(jobAlertsAdapter);
            }

        } else {
            noData(true);
        }

    }

    /*
    SHOW OR HIDE THE EMPTY VIEW
     */
    private void noData(boolean isNoData) {
        if (isNoData) {
            jobalertsBinding.linNoData.setVisibility(View.VISIBLE);
            jobalertsBinding.recyclerJobAlerts.setVisibility(View.GONE);
        } else {
            jobalertsBinding.recyclerJobAlerts.setVisibility(View.VISIBLE);
            jobalertsBinding.linNoData.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.linNotification:
                // Each row's view tag carries its NotificationList. Only an unread alert with a
                // positive id starts a status change, so tapping a read row sends nothing.
                selectedNotification = (NotificationList) view.getTag();
                if (selectedNotification != null && selectedNotification.getId() > 0 && !selectedNotification.isRead()) {
                    readNotifyId = selectedNotification.getId();
                    callChangeNotificationStatusAPI();
                }
                break;
            case R.id.imgDelete:
                selectedNotification = (NotificationList) view.getTag();
                if (selectedNotification != null && selectedNotification.getId() > 0) {
                    deleteNotifyId = selectedNotification.getId();
                    callDeleteNotificationAPI();
                }
                break;
            case R.id.btnPositive:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void onRetry(RequestCode requestCode) {
        // Each retry reuses the stored pageNo or id, so it repeats exactly the request that
        // failed.
        switch (requestCode) {
            case NOTIFICATION_LIST:
                callNotificationListAPI();
                break;
            case DELETE_NOTIFICATION:
                callDeleteNotificationAPI();
                break;
            case CHANGE_NOTIFICATION_STATUS:
                callChangeNotificationStatusAPI();
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode requestCode, Object object) {
        switch (requestCode) {
            case NOTIFICATION_LIST:

                isApiCalling = false;

                List<NotificationList> mList = new ArrayList<>();
                // The response is expected to be a collection of NotificationList; it is copied
                // into a fresh list before any checks are made.
                mList.addAll((Collection<NotificationList>) object);

                if (mList.size() > 0) {
                    // A page of exactly 50 is taken to mean more may follow. For example, 50 rows
                    // move pageNo from 1 to 2 and keep paging on, while 12 rows turn paging off
                    // and leave pageNo unchanged. An empty page also ends paging.
                    if (mList.size() < 50) {
                        isPagingAvil = false;
                    } else {
                        isPagingAvil = true;
                        pageNo = pageNo + 1;
                    }
                    notificationLists.addAll(mList);
                } else {
                    isPagingAvil = false;
                }
                // The list is rebound after every page, which also brings up the empty view if
                // nothing has been loaded in total.
                setDataInAdapter();
                break;

            case DELETE_NOTIFICATION:
                // The alert removed is the one whose id was sent, even if another row was tapped
                // since.
                for (NotificationList notification : notificationLists) {
                    if (notification.getId() == deleteNotifyId) {
                        selectedNotification = notification;
                    }
                }
                // When the last held alert is removed, the list becomes empty, so the empty view
                // replaces the RecyclerView; otherwise only the adapter is refreshed.
                if (notificationLists.size() == 1) {
                    notificationLists.remove(selectedNotification);
                    jobAlertsAdapter.notifyDataSetChanged();
                    noData(true);
                } else {
                    notificationLists.remove(selectedNotification);
                    jobAlertsAdapter.notifyDataSetChanged();
                }
                break;
            case CHANGE_NOTIFICATION_STATUS:
                isApiCalling = false;
                // The alert is found again by the id that was sent. After a refresh it may be
                // missing, and the reloaded list already holds its read state.
                for (NotificationList notification : notificationLists) {
                    if (notification.getId() == readNotifyId) {
                        notification.setRead(true);
                    }
                }
                jobAlertsAdapter.notifyDataSetChanged();

                // The stored unread count drops by one for each alert marked read, but never below
                // zero, and then the activity refreshes its badge view.
                int msgCount = PrefHelper.getInstance().getInt(Constants.UNREADCHATMSGCOUNT, 0);
                if (msgCount > 0) {
                    PrefHelper.getInstance().setInt(Constants.UNREADCHATMSGCOUNT, msgCount - 1);
                    securityActivity.updateNotifyView();
                }
                break;
        }

    }

    @Override
    public void onRequestError(String strErrorMessage, int errorCode, RequestCode requestCode) {
        switch (requestCode) {
            case NOTIFICATION_LIST:
                // A failed page stops scroll loading. Paging turns on again only when a later full
                // page of 50 arrives.
                isApiCalling = false;
                isPagingAvil = false;
                // Rows that are already shown stay on screen; the empty view appears only when
                // nothing was loaded at all.
                if (notificationLists.isEmpty()) {
                    noData(true);
                }
                break;
            case DELETE_NOTIFICATION:
            case CHANGE_NOTIFICATION_STATUS:
                // Only the status call clears isApiCalling here, because the delete call never set
                // it.
                if (requestCode == RequestCode.CHANGE_NOTIFICATION_STATUS) {
                    isApiCalling = false;
                }
                // This error alert is given only an OK button label and no retry callback, unlike
                // the offline alert shown before sending.
                CustomDialog.getInstance().showAlert(getActivity(), strErrorMessage, false, Util.getAppKeyValue(getActivity(), R.string.btn_Ok));
                break;
        }
    }

    public void refreshNotificationList()
    {
    // A refresh loads without the dialog and restarts from page 1. The held alerts are cleared
    // before the call, so the first page returned replaces the old rows instead of being appended
    // after them.
    isShowDialog = false;
        // reload from the first page
        pageNo = 1;
        if (notificationLists.isEmpty())
            callNotificationListAPI();
     else
         {
             notificationLists.clear();
             callNotificationListAPI();
         }

    }

}
