/*
 * Builds the job search filter form: a job name, a location and a radius, the last two picked from
 * lists fetched from the server. On start it restores earlier choices from the static fields in
 * Constants. It requests the location list and, once that arrives, the radius list, so both are
 * loaded by the time earlier choices are matched to labels. Tapping a row opens a wheel popup over
 * the loaded list; Done stores the chosen id in a field. Search or Clear writes the values back to
 * Constants, sets FILTER_API_CALL so the results screen reloads, and pops this fragment.
 */
package com.lorritor.fragments;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.FragSearchBinding;
import com.lorritor.databinding.PopupLocationBinding;
import com.lorritor.helper.PrefHelper;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.loopview.OnItemSelectedListener;
import com.lorritor.model.Location;
import com.lorritor.model.Radius;
import com.lorritor.utility.Util;

import java.util.ArrayList;
import java.util.Collection;

public class SearchFragment extends BaseFragment implements RequestListener, RetryCallBack {

    /**
     * Both lists are filled only by server responses. An empty list means it has not loaded yet,
     * so tapping its row fetches the list instead of opening the popup.
     */
    private ArrayList<Location> listLocation = new ArrayList<>();
    private ArrayList<Radius> radiusList = new ArrayList<>();
    private FragSearchBinding searchBinding;
    private Location selectedLocation;
    private Radius selectedRadius;
    /**
     * Id of the chosen location, or 0 if none has been chosen. It is set by the popup's Done
     * button or by restoring a saved value, and copied to Constants.SEARCH_LOCATION_VALUE on
     * search.
     */
    int location = 0;
    /**
     * Id of the chosen radius, or 0 if none has been chosen, kept the same way as location.
     */
    int radius = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        searchBinding = DataBindingUtil.inflate(inflater, R.layout.frag_search, container, false);
        return searchBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTypeFace();

        // The job name field is restored at once because it needs no server list.
        if (!TextUtils.isEmpty(Constants.SEARCH_JOB_NAME_VALUE)) {
            searchBinding.edtJob.setText(Constants.SEARCH_JOB_NAME_VALUE);
        }
        // A value above zero means an earlier search set a radius. It holds the radius id; its
        // label is restored once the radius list has loaded.
        if (Constants.SEARCH_RADIUS_VALUE > 0) {
            radius = Constants.SEARCH_RADIUS_VALUE;
        }
        // The lists are instance fields, so they keep their contents when the view is rebuilt on
        // the same instance, and no fetch is repeated then. Only the location call starts here;
        // the radius call is chained from its completion.
        if (listLocation.size() == 0 && radiusList.size() == 0) {
            callLocationListAPI();
        }

    }

    private void setTypeFace() {
        searchBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        searchBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(), R.string.title_filter_search));

        searchBinding.header.txtFilter.setVisibility(View.VISIBLE);
        searchBinding.header.txtFilter.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        searchBinding.header.txtFilter.setText(Util.getAppKeyValue(getActivity(), R.string.title_clear));
        searchBinding.header.txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_clear, 0);

        searchBinding.edtJob.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        searchBinding.txtlocationName.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        searchBinding.txtRadiusVal.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        searchBinding.btnSearch.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
    }

    /**
     * Posts with no body. The result arrives in onRequestComplete as GET_LOCATION. When offline,
     * the alert is given GET_LOCATION and this fragment, which onRetry maps back to this method.
     */
    private void callLocationListAPI() {
        if (Util.checkInternetConnection()) {
            RestClient.getInstance().post(getActivity(), Request.Method.POST, "getLocationList", null,
                    this, RequestCode.GET_LOCATION, true, true, this);
        } else {
            CustomDialog.getInstance().showAlert(getActivity(),
                    Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable),
                    false, RequestCode.GET_LOCATION, this);
        }
    }

    /**
     * Reached after the location list arrives, or when the radius row is tapped before the radius
     * list has loaded.
     */
    private void callRadiusAPI() {
        if (Util.checkInternetConnection()) {
            RestClient.getInstance().post(getActivity(), Request.Method.POST, "getRediusList", null,
                    this, RequestCode.GET_RADIUS, true, true, this);
        } else {
            CustomDialog.getInstance().showAlert(getActivity(),
                    Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable),
                    false, RequestCode.GET_RADIUS, this);
        }
    }


    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            // If the list has not loaded, the first tap only fetches it; the popup opens on a
            // later tap.
            case R.id.location:
                if (listLocation != null && listLocation.size() > 0) {
                    showLocationPopup();
                } else {
                    callLocationListAPI();
                }
                break;
            case R.id.layRadius:
                if (radiusList != null && radiusList.size() > 0) {
                    showRadiusPopUp();
                } else {
                    callRadiusAPI();
                }
                break;
            // Clear resets every shared filter value to its empty default and still sets
            // FILTER_API_CALL, so the results screen reloads from page one without filters.
            case R.id.txtFilter:
                Constants.SEARCH_JOB_NAME_VALUE = "";
                Constants.SEARCH_LOCATION_VALUE = 0;
                Constants.SEARCH_RADIUS_VALUE = 0;
                Constants.FILTER_API_CALL = true;
                onBackPressed();
                break;
            case R.id.btnSearch:
                // location and radius stay 0 unless a popup's Done button or a restore after
                // loading set them.
                Constants.SEARCH_JOB_NAME_VALUE = searchBinding.edtJob.getText().toString().trim();
                Constants.SEARCH_LOCATION_VALUE = location;
                Constants.SEARCH_RADIUS_VALUE = radius;
                Constants.FILTER_API_CALL = true;
                onBackPressed();
                break;
        }
    }

    /**
     * Callers open this only when radiusList is non-empty, because get(0) below would throw on an
     * empty list. The wheel does not wrap and starts at index 0, so selectedRadius is preset to
     * the first item; pressing Done without scrolling then picks it.
     */
    private void showRadiusPopUp() {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        final PopupLocationBinding dialogPopUpBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popup_location, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimDialogTheme;
        dialog.setContentView(dialogPopUpBinding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialogPopUpBinding.loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.v("TAG_VIEW_INDEX  : ", "" + index);
                // The wheel labels are built from radiusList in the same order, so the wheel index
                // is also the list index.
                selectedRadius = radiusList.get(index);
            }
        });
        ArrayList<String> data = new ArrayList<>();
        for (Radius radius : radiusList) {
            data.add(radius.getValue());
        }
        dialogPopUpBinding.loopView.setNotLoop();
        dialogPopUpBinding.loopView.setItems(data);
        dialogPopUpBinding.loopView.setInitPosition(0);
        selectedRadius = radiusList.get(0);
        // The first item's id is saved under "Id" each time the popup opens, whether or not Done
        // is pressed.
        PrefHelper.getInstance().setInt("Id", selectedRadius.getId());
        dialogPopUpBinding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only Done commits a choice. Cancelling by back or an outside touch leaves the
                // label and radius as they were.
                searchBinding.txtRadiusVal.setText(selectedRadius.getValue());
                radius = selectedRadius.getId();
                dialog.dismiss();
            }
        });
        try {
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same popup as the radius one, but over listLocation, which must likewise be non-empty. Done
     * stores the location id.
     */
    private void showLocationPopup() {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        final PopupLocationBinding dialogPopUpBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popup_location, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimDialogTheme;
        dialog.setContentView(dialogPopUpBinding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialogPopUpBinding.loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.v("TAG_VIEW_INDEX  : ", "" + index);
                selectedLocation = listLocation.get(index);
            }
        });
        ArrayList<String> data = new ArrayList<>();
        for (Location locations : listLocation) {
            data.add(locations.getLocationName());
        }
        dialogPopUpBinding.loopView.setNotLoop();
        dialogPopUpBinding.loopView.setItems(data);
        dialogPopUpBinding.loopView.setInitPosition(0);
        selectedLocation = listLocation.get(0);
        dialogPopUpBinding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBinding.txtlocationName.setText(selectedLocation.getLocationName());
                location = selectedLocation.getLocationId();
                dialog.dismiss();
            }
        });
        try {
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry(RequestCode id) {
        switch (id) {
            case GET_LOCATION:
                callLocationListAPI();
                break;
            case GET_RADIUS:
                callRadiusAPI();
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode id, Object response) {
        switch (id) {
            case GET_LOCATION:
                // The location response is appended without clearing the list first, and it then
                // triggers the radius request. Because of this chaining, the GET_RADIUS branch can
                // restore both saved choices.
                listLocation.addAll((Collection<? extends Location>) response);
                callRadiusAPI();
                break;
            case GET_RADIUS:
                // The list is cleared before it is refilled, so fetching it again does not
                // duplicate entries.
                radiusList.clear();
                radiusList.addAll((Collection<? extends Radius>) response);
                for (Radius item : radiusList) {
                    // This restores the label for the saved radius id. When radius is 0, a label
                    // is set only if some item has id 0.
                    if (item.getId() == radius) {
                        searchBinding.txtRadiusVal.setText(item.getValue());
                    }
                }
                // Restore the previously chosen location once both lists are loaded
                if (Constants.SEARCH_LOCATION_VALUE > 0) {
                    // Stops at the first matching id. For example, a saved value of 7 sets the
                    // label and location from the entry with id 7; if no entry has that id, both
                    // stay unchanged.
                    for (int i = 0; i < listLocation.size(); i++) {
                        if (Constants.SEARCH_LOCATION_VALUE == listLocation.get(i).getLocationId()) {
                            searchBinding.txtlocationName.setText(listLocation.get(i).getLocationName());
                            location = listLocation.get(i).getLocationId();
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(String error, int code, RequestCode reqID) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        securityActivity.popFragment();
    }
}
