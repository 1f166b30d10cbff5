/*
 * Contact form screen: the send button validates the trimmed subject and message, posts them with
 * the customer id, and shows a dialog for the outcome. A validation error remembers the offending
 * field, so closing the dialog puts focus and the keyboard back there. With no connection an alert
 * is shown with this fragment as retry callback, and onRetry repeats the same call.
 */
package com.lorritor.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.lorritor.databinding.FragContactBinding;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;
import com.lorritor.validator.ValidationClass;

import org.json.JSONObject;

public class ContactFragment extends BaseFragment implements RequestListener, RetryCallBack {

    private FragContactBinding contactBinding;

    /**
     * Filled by validateFields and read later by callContactAPI, so a retry resends the values
     * taken at the last valid send.
     */
    String strSubject, strMessage;
    /**
     * Field to refocus when a dialog closes; set only by displayErrorAndRequestFocus and never
     * cleared in this class.
     */
    private EditText selectedEdittext;

    public ContactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contactBinding = DataBindingUtil.inflate(inflater, R.layout.frag_contact, container, false);
        return contactBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        setTypeFace();
        Util.setupOutSideTouchHideKeyboard(contactBinding.layParent);
        // INVISIBLE rather than GONE, so the hidden back arrow still takes its space in the
        // header.
        contactBinding.header.imgBack.setVisibility(View.INVISIBLE);
        contactBinding.header.txtTitle.setText(Util.getAppKeyValue(getActivity(),R.string.title_contact));
    }

    private void setTypeFace() {
        contactBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        contactBinding.edtMessage.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        contactBinding.edtSubject.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        contactBinding.btnSend.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
    }

    private void callContactAPI() {
        if (Util.checkInternetConnection()) {
            try {
                // Request body: subject, message and applicantId
                JSONObject data = new JSONObject();
                data.put("subject", strSubject);
                data.put("message", strMessage);
                data.put("applicantId", UserDetail.getUserdetails().getCustomerId());
                RestClient.getInstance().post(getActivity(), Request.Method.POST, "applyContectV1", data, this,
                        RequestCode.CONTACT_API, true,true,this);

            } catch (Exception exp) {
                // A failure while building the body or issuing the request is only printed to the
                // stack trace; the user sees no message.
                exp.printStackTrace();
            }

        } else {
            // Offline: the alert gets CONTACT_API and this fragment, so its retry comes back
            // through onRetry.
            CustomDialog.getInstance().showAlert(getActivity(),
                    Util.getAppKeyValue(getActivity(), R.string.errorMsgInternetConnUnavailable), false,
                    RequestCode.CONTACT_API, this);
        }

    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {

            case R.id.btnSend:
                if (validateFields()) {
                    callContactAPI();
                }
                break;
            // Both dialog buttons just close the alert and return focus to the last field that
            // failed validation.
            case R.id.btnPositive:
                CustomDialog.getInstance().hide();
                requestFocusedtbox();
                break;
            case R.id.btnNegative:
                CustomDialog.getInstance().hide();
                requestFocusedtbox();
                break;
            default:
                break;
        }
    }

    private void requestFocusedtbox() {
        if (selectedEdittext != null) {
            // Focus and keyboard are posted with Constants.REQUEST_DELAY, so they run after this
            // click handler and the dialog hide have finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedEdittext.requestFocus();
                    Util.showKeyboard(selectedEdittext);
                }
            }, Constants.REQUEST_DELAY);
        }
    }

    private boolean validateFields() {

        strSubject = contactBinding.edtSubject.getText().toString().trim();
        strMessage = contactBinding.edtMessage.getText().toString().trim();

        // Subject is checked first, so with subject "  " (blank after trim) only the subject error
        // shows even when the message is also empty.
        if (ValidationClass.isEmpty(strSubject)) {
            displayErrorAndRequestFocus(contactBinding.edtSubject, Util.getAppKeyValue(getActivity(), R.string.error_subject));
            return false;
        } else if (ValidationClass.isEmpty(strMessage)) {
            displayErrorAndRequestFocus(contactBinding.edtMessage, Util.getAppKeyValue(getActivity(), R.string.error_Message));
            return false;
        }
        return true;
    }
    private void displayErrorAndRequestFocus(EditText selectEditText, String errMsg) {
        selectedEdittext = selectEditText;
        // Shows the error with one OK button; the field is refocused only when a dialog button
        // reaches onClickEvent.
        CustomDialog.getInstance().showAlert(getActivity(), errMsg, false,
                Util.getAppKeyValue(getActivity(), R.string.btn_Ok));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        securityActivity.popFragment();
    }

    @Override
    public void onRetry(RequestCode requestCode) {
        // Only CONTACT_API is retried; other codes are ignored.
        switch (requestCode) {
            case CONTACT_API:
                callContactAPI();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode requestCode, Object responseObject) {

        switch (requestCode) {
            case CONTACT_API:
                // The form is cleared only after the server reports success, so a failed send
                // leaves the text in place.
                contactBinding.edtSubject.setText("");
                contactBinding.edtMessage.setText("");
                CustomDialog.getInstance().showAlert(getActivity(), "Thanks for writing to us. We will get back to you as soon as possible.", false,
                        Util.getAppKeyValue(getActivity(), R.string.btn_Ok));

                break;
        }
    }

    @Override
    public void onRequestError(String errorMessage, int errorCode, RequestCode requestCode) {
        // Every failure, whatever its request code, shows the error text passed in with a single
        // OK button.
        CustomDialog.getInstance().showAlert(getActivity(), errorMessage, false,
                Util.getAppKeyValue(getActivity(), R.string.btn_Ok));
    }
}
