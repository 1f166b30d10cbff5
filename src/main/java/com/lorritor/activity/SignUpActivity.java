/*
 * Collects the sign-up fields, checks them one by one, posts them with device data to signUp and,
 * on success, stores the returned user and opens SecurityActivity as a new task. The badge photo
 * moves through the "bitmapImage" preference: onCreate clears it, the badge row starts
 * CameraActivity, and each onResume reads the entry back, decodes it for the preview and keeps the
 * Base64 text to send. Locations are fetched from getLocationList on the first tap and kept in
 * listLocation for later picks. Replies arrive through onRequestComplete and onRequestError, and
 * offline or no-response retries through onRetry with the same request code.
 */
package com.lorritor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.ActivitySignupBinding;
import com.lorritor.databinding.DialogTermsBinding;
import com.lorritor.helper.PrefHelper;
import com.lorritor.interfaces.ClickEvent;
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
 * Sign-up form: details, location, SIA badge photo, terms and consent; a new account is logged in
 * at once.
 */
public class SignUpActivity extends AppCompatActivity implements RequestListener, RetryCallBack, ClickEvent {

    private ActivitySignupBinding signupBinding;
    /**
     * Empty until the first getLocationList reply; once it is filled, taps on the location row
     * reuse it without another request.
     */
    private ArrayList<Location> listLocation = new ArrayList<>();
    /**
     * The field the last validation error points at, or null for errors without a text field;
     * btnPositive returns focus to it after the alert closes.
     */
    private EditText selectedEdittext;
    /**
     * Id of the chosen location, 0 until one is chosen.
     */
    private int location = 0;
    /**
     * The badge photo CameraActivity left in the preferences, as Base64.
     */
    private String badgeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signupBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        // Clears any photo left from an earlier visit, so onResume shows, and validateFields
        // accepts, only a photo saved after this screen opened.
        PrefHelper.getInstance().setString("bitmapImage", Constants.BLANK_STRING);
        signupBinding.header.imgBack.setVisibility(View.VISIBLE);
        signupBinding.header.txtTitle.setText(Util.getAppKeyValue(this, R.string.title_signup));
        signupBinding.header.txtTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        signupBinding.btnCreateAccount.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
        Util.setupOutSideTouchHideKeyboard(signupBinding.layParent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a photo saved while CameraActivity was in front appears when
        // this screen comes back and replaces any earlier one.
        badgeImage = PrefHelper.getInstance().getString("bitmapImage", Constants.BLANK_STRING);
        // An empty entry leaves the badge preview as it was.
        if (!TextUtils.isEmpty(badgeImage)) {
            // Decoding is for display only; callSignUpAPI sends the Base64 text itself.
            byte[] picture = Base64.decode(badgeImage, Base64.DEFAULT);
            signupBinding.imgBadge.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
            signupBinding.imgBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.layLocation:
                // The first tap fetches the list and onRequestComplete then opens the picker, so
                // the user taps only once either way.
                if (listLocation.size() > 0) {
                    showLocationPopup();
                } else {
                    callLocationListAPI();
                }
                break;
            case R.id.layScanSiaBadge:
                startActivity(new Intent(this, CameraActivity.class));
                break;
            case R.id.txtTermsConditions:
                showTermsDialog();
                break;
            case R.id.btnCreateAccount:
                if (validateFields()) {
                    callSignUpAPI();
                }
                break;
            // Closes the alert opened by displayError.
            case R.id.btnPositive:
                CustomDialog.getInstance().hide();
                final EditText field = selectedEdittext;
                if (field != null) {
                    // Focus and keyboard wait REQUEST_DELAY after the dialog closes; the field is
                    // copied to a final local so a later validation error cannot change which
                    // field this run focuses.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            field.requestFocus();
                            Util.showKeyboard(field);
                        }
                    }, Constants.REQUEST_DELAY);
                }
                break;
        }
    }

    private void showLocationPopup() {
        CustomDialog.getInstance().showLocationPicker(this, listLocation, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a position in listLocation; both the shown name and the id sent to the
                // server come from that entry.
                signupBinding.txtLocationName.setText(listLocation.get(index).getLocationName());
                location = listLocation.get(index).getLocationId();
            }
        });
    }

    private void showTermsDialog() {
        // A full-screen dialog showing the server's terms page in a WebView, closed by the close
        // icon.
        final Dialog dialogTerms = new Dialog(this, R.style.DialogTheme);
        DialogTermsBinding termsBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_terms, null, false);
        dialogTerms.setContentView(termsBinding.getRoot());
        dialogTerms.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The page lives on the same server as the API, at BASE_URL plus "terms".
        termsBinding.webViewContent.loadUrl(Constants.BASE_URL + "terms");
        termsBinding.imgTermsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTerms.dismiss();
            }
        });
        dialogTerms.show();
    }

    /**
     * Checks the fields in screen order and reports only the first one that fails.
     */
    private boolean validateFields() {
        // Example: with the surname empty and the email malformed, only error_surname is shown;
        // the email is checked on the next tap.
        if (ValidationClass.isEmpty(signupBinding.edtFirstName.getText().toString().trim())) {
            displayError(signupBinding.edtFirstName, R.string.error_first_name);
        } else if (ValidationClass.isEmpty(signupBinding.edtSurname.getText().toString().trim())) {
            displayError(signupBinding.edtSurname, R.string.error_surname);
        } else if (ValidationClass.isEmpty(signupBinding.edtTelephone.getText().toString().trim())) {
            displayError(signupBinding.edtTelephone, R.string.error_phone);
        } else if (ValidationClass.isEmpty(signupBinding.edtEmail.getText().toString().trim())) {
            displayError(signupBinding.edtEmail, R.string.error_email);
        } else if (!ValidationClass.matchPattern(signupBinding.edtEmail.getText().toString().trim(), Patterns.EMAIL_ADDRESS.pattern())) {
            displayError(signupBinding.edtEmail, R.string.error_valid_email);
        } else if (location <= 0) {
            // null means there is no field to focus when the alert closes.
            displayError(null, R.string.error_location);
        } else if (ValidationClass.isEmpty(signupBinding.edtBadgeNumber.getText().toString().trim())) {
            displayError(signupBinding.edtBadgeNumber, R.string.error_badge_number);
        } else if (ValidationClass.isEmpty(badgeImage)) {
            displayError(null, R.string.error_badge_photo);
        } else if (ValidationClass.isEmpty(signupBinding.edtPassword.getText().toString().trim())) {
            // Only emptiness is checked; all-space input fails because the check trims, though the
            // request sends the password untrimmed.
            displayError(signupBinding.edtPassword, R.string.error_password);
        } else if (!signupBinding.checkboxTermsConditions.isChecked()) {
            displayError(null, R.string.error_terms);
        } else if (!signupBinding.checkboxConsent.isChecked()) {
            displayError(null, R.string.error_consent);
        } else {
            return true;
        }
        return false;
    }

    private void displayError(EditText editText, int messageId) {
        // Stored before the alert so btnPositive knows where to return focus; null also clears a
        // field left from an earlier error.
        selectedEdittext = editText;
        CustomDialog.getInstance().showAlert(this, Util.getAppKeyValue(this, messageId), false,
                Util.getAppKeyValue(this, R.string.btn_Ok));
    }

    private void callLocationListAPI() {
        if (Util.checkInternetConnection()) {
            // No body is sent; with showLoader and hideLoader both true, RestClient opens and
            // closes the progress dialog itself, and this activity receives the reply and the
            // retry.
            RestClient.getInstance().post(this, Request.Method.POST, "getLocationList", null, this, RequestCode.GET_LOCATION, true, true, this);
        } else {
            // Offline: passes GET_LOCATION and this activity as RetryCallBack, which onRetry
            // answers by calling this method again.
            CustomDialog.getInstance().showAlert(this, Util.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    false, RequestCode.GET_LOCATION, this);
        }
    }

    private void callSignUpAPI() {
        if (Util.checkInternetConnection()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Trimmed here as in validateFields, so the checked value is the value sent.
                jsonObject.put("firstName", signupBinding.edtFirstName.getText().toString().trim());
                jsonObject.put("lastName", signupBinding.edtSurname.getText().toString().trim());
                jsonObject.put("phone", signupBinding.edtTelephone.getText().toString().trim());
                jsonObject.put("email", signupBinding.edtEmail.getText().toString().trim());
                jsonObject.put("locationId", location);
                jsonObject.put("SIA_Badge_Number", signupBinding.edtBadgeNumber.getText().toString().trim());
                // The badge photo goes as the Base64 text read from preferences.
                jsonObject.put("image", badgeImage);
                // Sent exactly as typed, with no trim.
                jsonObject.put("password", signupBinding.edtPassword.getText().toString());
                // Falls back to DEFAULT_BLANK_STRING when no device token is stored.
                jsonObject.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", Constants.DEFAULT_BLANK_STRING));
                // deviceType and appType are fixed values, the same on every sign-up.
                jsonObject.put("deviceType", "2");
                jsonObject.put("deviceDetails", Util.getDeviceDetails());
                jsonObject.put("appType", Constants.APP_TYPE);
                RestClient.getInstance().post(this, Request.Method.POST, "signUp", jsonObject, this, RequestCode.SIGN_UP, true, true, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(this, Util.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable),
                    false, RequestCode.SIGN_UP, this);
        }
    }

    @Override
    public void onRetry(RequestCode requestCode) {
        // Repeats the request the code names; any other code is ignored.
        switch (requestCode) {
            case GET_LOCATION:
                callLocationListAPI();
                break;
            case SIGN_UP:
                callSignUpAPI();
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode requestCode, Object responseObject) {
        switch (requestCode) {
            case GET_LOCATION:
                // RestClient has already parsed this as ArrayList<Location>, per GET_LOCATION's
                // type; the items are added to the list, not swapped in.
                listLocation.addAll((Collection<? extends Location>) responseObject);
                showLocationPopup();
                break;
            case SIGN_UP:
                // Logged in as after login; the login screen below is closed too.
                UserDetail.setUserdetails((UserDetail) responseObject);
                Intent intent = new Intent(this, SecurityActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK; together they leave
                // SecurityActivity as the task's only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                // Called after finish, so the closing uses the forward slide.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    @Override
    public void onRequestError(String errorMessage, int errorCode, RequestCode requestCode) {
        // Reached only for server replies whose status is not 1; network failures open
        // RestClient's retry alert instead, so no retry is offered here.
        CustomDialog.getInstance().showAlert(this, errorMessage, false, Util.getAppKeyValue(this, R.string.btn_Ok));
    }

    @Override
    public void onBackPressed() {
        // The backward slide, the reverse of the one used after a successful sign-up.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
