/*
 * Edit-profile screen. It fills the form from the stored UserDetail and loads the location list
 * from the server. On save it validates the fields and posts them together with the chosen
 * location id. Results arrive in onRequestComplete or onRequestError. An attempt made while
 * offline shows a retry dialog that calls onRetry with the same request code. A successful update
 * replaces the stored user and pops this fragment. The location id starts at 0 and is set either
 * by matching the user's location name when the list arrives or by a pick in the wheel dialog.
 */
package com.lorritor.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.FragProfileBinding;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.loopview.OnItemSelectedListener;
import com.lorritor.model.Location;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;
import com.lorritor.validator.ValidationClass;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Edits the logged-in user's details; a successful save updates UserDetail and goes back to the
 * details page.
 */
public class ProfileFragment extends BaseFragment implements RequestListener, RetryCallBack {

    private FragProfileBinding profileBinding;
    private ArrayList<Location> listLocation = new ArrayList<>();
    /**
     * Holds the field whose check failed last; the OK button of the error dialog puts focus back
     * on it.
     */
    private EditText selectedEdittext;
    /**
     * Id of the user's location, found by name once the location list arrives.
     */
    private int location = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profileBinding = DataBindingUtil.inflate(inflater, R.layout.frag_profile, container, false);
        return profileBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        profileBinding.header.imgBack.setVisibility(View.VISIBLE);
        profileBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(), R.string.title_edit_profile));
        profileBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        profileBinding.btnSave.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        // Every view of the form except a text field hides the keyboard when touched.
        Util.setupOutSideTouchHideKeyboard(profileBinding.layParent);

        UserDetail userDetail = UserDetail.getUserdetails();
        profileBinding.edtFirstName.setText(userDetail.getFirstName());
        profileBinding.edtSurname.setText(userDetail.getLastName());
        profileBinding.edtTelephone.setText(userDetail.getPhone());
        profileBinding.edtEmail.setText(userDetail.getEmail());
        profileBinding.txtLocationName.setText(userDetail.getLocationname());
        profileBinding.edtBadgeNumber.setText(userDetail.getSIA_Badge_Number());
        // Fetched straight away, so the stored location name can be turned into an id before the
        // user saves.
        callLocationListAPI();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.layLocation:
                // The picker opens only once the list has loaded; otherwise the tap starts the
                // fetch again.
                if (listLocation.size() > 0) {
                    CustomDialog.getInstance().showLocationPicker(getActivity(), listLocation, new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            profileBinding.txtLocationName.setText(listLocation.get(index).getLocationName());
                            // The name shown and the id sent by a save are changed together here.
                            location = listLocation.get(index).getLocationId();
                        }
                    });
                } else {
                    callLocationListAPI();
                }
                break;
            case R.id.btnSave:
                if (validateFields()) {
                    callUpdateProfileAPI();
                }
                break;
            case R.id.btnPositive:
                // Closes the error dialog, then after REQUEST_DELAY puts focus and the keyboard
                // back on the field that failed.
                CustomDialog.getInstance().hide();
                if (selectedEdittext != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectedEdittext.requestFocus();
                            Util.showKeyboard(selectedEdittext);
                        }
                    }, Constants.REQUEST_DELAY);
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, so only one error dialog
     * shows. For example, a blank first name and a bad email report only the first name. Values
     * are trimmed first, so " " counts as empty. The location is not checked.
     */
    private boolean validateFields() {
        if (ValidationClass.isEmpty(profileBinding.edtFirstName.getText().toString().trim())) {
            displayError(profileBinding.edtFirstName, R.string.error_first_name);
        } else if (ValidationClass.isEmpty(profileBinding.edtSurname.getText().toString().trim())) {
            displayError(profileBinding.edtSurname, R.string.error_surname);
        } else if (ValidationClass.isEmpty(profileBinding.edtTelephone.getText().toString().trim())) {
            displayError(profileBinding.edtTelephone, R.string.error_phone);
        } else if (ValidationClass.isEmpty(profileBinding.edtEmail.getText().toString().trim())) {
            displayError(profileBinding.edtEmail, R.string.error_email);
        } else if (!ValidationClass.matchPattern(profileBinding.edtEmail.getText().toString().trim(), Patterns.EMAIL_ADDRESS.pattern())) {
            displayError(profileBinding.edtEmail, R.string.error_valid_email);
        } else if (ValidationClass.isEmpty(profileBinding.edtBadgeNumber.getText().toString().trim())) {
            displayError(profileBinding.edtBadgeNumber, R.string.error_badge_number);
        } else {
            return true;
        }
        return false;
    }

    private void displayError(EditText editText, int messageId) {
        selectedEdittext = editText;
        CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), messageId), false,
                Util.getAppKeyValue(getActivity(), R.string.btn_Ok));
    }

    private void callLocationListAPI() {
        if (Util.checkInternetConnection()) {
            // No request body is sent; the list comes back in onRequestComplete under
            // GET_LOCATION.
            RestClient.getInstance().post(getActivity(), Request.Method.POST, "getLocationList", null, this, RequestCode.GET_LOCATION, true, true, this);
        } else {
            // When offline, the dialog is given GET_LOCATION and this fragment, so its Retry
            // button can repeat the call through onRetry.
            CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable),
                    false, RequestCode.GET_LOCATION, this);
        }
    }

    private void callUpdateProfileAPI() {
        if (Util.checkInternetConnection()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The location id is the one picked in the wheel or matched by name, and 0 if
                // neither has happened.
                jsonObject.put("customerId", UserDetail.getUserdetails().getCustomerId());
                jsonObject.put("firstName", profileBinding.edtFirstName.getText().toString().trim());
                jsonObject.put("lastName", profileBinding.edtSurname.getText().toString().trim());
                jsonObject.put("phone", profileBinding.edtTelephone.getText().toString().trim());
                jsonObject.put("email", profileBinding.edtEmail.getText().toString().trim());
                jsonObject.put("locationId", location);
                jsonObject.put("SIA_Badge_Number", profileBinding.edtBadgeNumber.getText().toString().trim());
                RestClient.getInstance().post(getActivity(), Request.Method.POST, "updateProfile", jsonObject, this, RequestCode.UPDATE_PROFILE, true, true, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(getActivity(), Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable),
                    false, RequestCode.UPDATE_PROFILE, this);
        }
    }

    @Override
    public void onRetry(RequestCode requestCode) {
        switch (requestCode) {
            case GET_LOCATION:
                callLocationListAPI();
                break;
            case UPDATE_PROFILE:
                callUpdateProfileAPI();
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode requestCode, Object responseObject) {
        switch (requestCode) {
            case GET_LOCATION:
                // The response is cast to a collection of Location and added to the list the
                // picker shows.
                listLocation.addAll((Collection<? extends Location>) responseObject);
                String locationName = UserDetail.getUserdetails().getLocationname();
                for (Location each : listLocation) {
                    // The match is exact and case-sensitive. If several names match, the id of the
                    // last one wins; if none match, location keeps its current value.
                    if (each.getLocationName().equals(locationName)) {
                        location = each.getLocationId();
                    }
                }
                break;
            case UPDATE_PROFILE:
                // The user object returned by the server replaces the stored one before the
                // fragment is popped.
                UserDetail.setUserdetails((UserDetail) responseObject);
                securityActivity.popFragment();
                break;
        }
    }

    @Override
    public void onRequestError(String errorMessage, int errorCode, RequestCode requestCode) {
        // Every failure shows the server's message with an OK button only; no retry is offered
        // here.
        CustomDialog.getInstance().showAlert(getActivity(), errorMessage, false, Util.getAppKeyValue(getActivity(), R.string.btn_Ok));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        securityActivity.popFragment();
    }
}
