/*
 * Shows job search results page by page and loads more as the user scrolls. onCreate clears the
 * shared filter values in Constants and reads the user's coordinates. Each time the view is
 * created, onActivityCreated copies the filter values into fields and init either starts a fresh
 * search, reuses the loaded list, or makes a first request. onRequestComplete appends each page,
 * advances pageNo after a full page and refreshes the adapter. The filter button opens
 * SearchFragment, which writes new values to Constants and sets FILTER_API_CALL; when this view is
 * created again, those values are picked up and the search restarts at page one.
 */
package com.lorritor.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.adapter.SearchResultAdapter;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.FragSearchresultBinding;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.model.SearchJobList;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class SearchResultFragment extends BaseFragment implements RequestListener, RetryCallBack{
    /**
     * These fields and the coordinates are sent with every request; pageNo is the next page to ask
     * for.
     */
    String strJobName = "";
    int locationId = 0;
    int radius = 0;
    int pageNo = 1;
    Double latitude = 0.0;
    Double longitude = 0.0;
    private FragSearchresultBinding searchresultBinding;
    private List<SearchJobList> searchJobLists;

    /**
     * Set only in onRequestComplete: false after a short or empty page, which stops scroll
     * loading, and true after a full page.
     */
    private boolean isPagingAvil = true;

    /**
     * Blocks repeated page requests while one is still running. It is cleared when the request
     * succeeds or fails.
     */
    private boolean isApiCalling = false;

    /**
     * Passed to the request as its progress-dialog flag. It is true for the first load; scroll
     * loading sets it to false, and nothing in this class sets it back.
     */
    private boolean isShowDialog = true;

    SearchResultAdapter searchResultAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per instance, so a new results screen starts unfiltered. Returning from the
        // filter screen recreates only the view and keeps the values that screen wrote.
        Constants.SEARCH_JOB_NAME_VALUE = "";
        Constants.SEARCH_LOCATION_VALUE = 0;
        Constants.SEARCH_RADIUS_VALUE = 0;
        Constants.FILTER_API_CALL = false;
        searchJobLists = new ArrayList<>();
        // Double.parseDouble throws if the stored coordinate strings are null or not numeric.
        latitude = Double.parseDouble(UserDetail.getUserdetails().getLatitude());
        longitude = Double.parseDouble(UserDetail.getUserdetails().getLongitude());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        searchresultBinding = DataBindingUtil.inflate(inflater, R.layout.frag_searchresult, container, false);
        return searchresultBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-read on every view creation so that values written by SearchFragment take effect.
        strJobName = Constants.SEARCH_JOB_NAME_VALUE;
        locationId = Constants.SEARCH_LOCATION_VALUE;
        radius = Constants.SEARCH_RADIUS_VALUE;
        init();
    }

    private void init() {
        setTypeFace();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        searchresultBinding.recyclerSearchResult.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(searchresultBinding.recyclerSearchResult.getContext(),
                linearLayoutManager.getOrientation());
        searchresultBinding.recyclerSearchResult.addItemDecoration(dividerItemDecoration);
        // A flag that is set makes this screen discard loaded results and search again from the
        // first page. Each flag is cleared before the call so it fires once.
        if (Constants.SEARCH_API_CALL) {
            Constants.SEARCH_API_CALL = false;

            if (searchJobLists != null && searchJobLists.size() > 0) {
                searchJobLists.clear();
            }
            pageNo = 1;
            callSearchJobListAPI();
        } else if (Constants.FILTER_API_CALL) {
            Constants.FILTER_API_CALL = false;
            if (searchJobLists != null && searchJobLists.size() > 0) {
                searchJobLists.clear();
            }
            pageNo = 1;
            callSearchJobListAPI();
        } else if (searchJobLists != null && searchJobLists.size() > 0) {
            setDataInAdapter();
        } else {
            callSearchJobListAPI();
        }
        searchresultBinding.recyclerSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page silently when scrolling down reaches the end of the list
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!isApiCalling && isPagingAvil && (visibleItemCount + pastVisibleItem) >= totalItemCount) {
                        isShowDialog = false;
                        callSearchJobListAPI();
                    }
                }
            }
        });
    }

    private void setTypeFace() {
        searchresultBinding.header.imgBack.setVisibility(View.INVISIBLE);
        searchresultBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));

        searchresultBinding.header.txtFilter.setVisibility(View.VISIBLE);
        searchresultBinding.header.txtFilter.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        // The title reads as plain search when no filter value is set, and as a filtered result
        // otherwise.
        if (TextUtils.isEmpty(Constants.SEARCH_JOB_NAME_VALUE) && Constants.SEARCH_LOCATION_VALUE <= 0 && Constants.SEARCH_RADIUS_VALUE <= 0) {
            searchresultBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(), R.string.title_search));
        } else {
            searchresultBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(), R.string.title_filter_result));
        }
        searchresultBinding.header.txtFilter.setText(Util.getAppKeyValue(getActivity(), R.string.title_filter));
    }

    private void callSearchJobListAPI() {
        if (Util.checkInternetConnection()) {
            try {
                // Set before the request goes out so the scroll listener cannot send the same page
                // twice.
                isApiCalling = true;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("applicantId", UserDetail.getUserdetails().getCustomerId());
                jsonObject.put("name", strJobName);
                jsonObject.put("locationId", locationId);
                jsonObject.put("radius", radius);
                jsonObject.put("latitude", latitude);
                jsonObject.put("longitude", longitude);
                jsonObject.put("pageNo", pageNo);
                RestClient.getInstance().post(getActivity(), Request.Method.POST, "getJobList", jsonObject,
                        this, RequestCode.SEARCHED_JOB_LIST, isShowDialog, true, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline, no request starts and isApiCalling is not set. The alert routes a
            // retry back through onRetry.
            CustomDialog.getInstance().showAlert(getActivity(),
                    Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable),
                    false, RequestCode.SEARCHED_JOB_LIST, this);
        }
    }

    private void setDataInAdapter() {
        // An adapter that already holds items gets the new list. Otherwise a new adapter is
        // created and attached. An empty list shows the no-record text instead.
        if (searchJobLists != null && !searchJobLists.isEmpty()) {
            noData(false);
            searchResultAdapter = (SearchResultAdapter) searchresultBinding.recyclerSearchResult.getAdapter();
            if (searchResultAdapter != null && searchResultAdapter.getItemCount() > 0) {
                searchResultAdapter.setData(searchJobLists);
            } else {
                searchResultAdapter = new SearchResultAdapter(getActivity(), searchJobLists);
                searchresultBinding.recyclerSearchResult.setAdapter(searchResultAdapter);
            }
        } else {
            noData(true);
        }
    }

    private void noData(boolean isNoData) {
        if (isNoData) {
            searchresultBinding.txtNoRecord.setVisibility(View.VISIBLE);
            searchresultBinding.txtNoRecord.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            searchresultBinding.recyclerSearchResult.setVisibility(View.GONE);
        } else {
            searchresultBinding.recyclerSearchResult.setVisibility(View.VISIBLE);
            searchresultBinding.txtNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickEvent(View v) {

        switch (v.getId()) {
            case R.id.txtFilter:
                securityActivity.pushFragments(new SearchFragment(), true, false, true);
                break;
            case R.id.lin_JobSearch:
                // A row's tag holds its SearchJobList. Rows with no tag or an id of 0 or less open
                // nothing.
                SearchJobList searchJobList = (SearchJobList) v.getTag();
                if (searchJobList != null && searchJobList.getId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.SEARCH_RESULT, searchJobList);
                    bundle.putInt(Constants.JOB_DETAIL_TYPE, 1);
                    JobDetailsFragment jobDetailsFragment = new JobDetailsFragment();
                    jobDetailsFragment.setArguments(bundle);
                    securityActivity.pushFragments(jobDetailsFragment, true, false, true);
                }
                break;
        }
    }

    @Override
    public void onRetry(RequestCode id) {
        switch (id) {
            case SEARCHED_JOB_LIST:
                callSearchJobListAPI();
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode id, Object response) {
        switch (id) {
            case SEARCHED_JOB_LIST:
                // Cleared first so that scroll loading can resume after this page.
                isApiCalling = false;
                List<SearchJobList> tempJobLists = new ArrayList<>();
                tempJobLists.addAll((Collection<? extends SearchJobList>) response);
                // A full page of 50 means more pages may follow
                if (tempJobLists.size() > 0) {
                    // For example, 50 results on page 1 move pageNo to 2 and keep paging on; 30
                    // results end paging and leave pageNo unchanged.
                    if (tempJobLists.size() < 50) {
                        isPagingAvil = false;
                    } else {
                        isPagingAvil = true;
                        pageNo++;
                    }
                    searchJobLists.addAll((Collection<? extends SearchJobList>) response);
                } else {
                    // An empty page ends paging. The adapter refresh below then shows the
                    // no-record text only if nothing has loaded yet.
                    isPagingAvil = false;
                }
                setDataInAdapter();
                break;
        }
    }

    @Override
    public void onRequestError(String error, int code, RequestCode reqID) {
        // Clearing the flag lets a later scroll retry. The error text replaces the no-record
        // message only when no results are shown, so a failed page after earlier pages keeps the
        // list visible.
        isApiCalling = false;
        if (searchJobLists.isEmpty()) {
            noData(true);
            searchresultBinding.txtNoRecord.setText(error);
        }
    }

    @Override
    public void onBackPressed() {
        // This screen closes its whole activity rather than popping back to a previous fragment.
        super.onBackPressed();
        securityActivity.finish();
    }
}
