/*
 * Signs a user in with email and password, and offers a forgot-password dialog that asks for a
 * password email. Taps from the layout and the dialog arrive at onClickEvent, which validates the
 * input and sends a JSON POST through RestClient tagged with a RequestCode. Results come back to
 * onRequestComplete or onRequestError, and onRetry re-sends by the same code after an offline
 * alert. A validation failure shows an alert and remembers the offending field, which gets focus
 * back when btnPositive is tapped. A successful login stores the user details and replaces this
 * screen with SecurityActivity.
 */
package com.lorritor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.ActivityLoginBinding;
import com.lorritor.databinding.DialogForgotPasswordBinding;
import com.lorritor.helper.PrefHelper;
import com.lorritor.interfaces.ClickEvent;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;
import com.lorritor.validator.ValidationClass;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements RequestListener, RetryCallBack, ClickEvent {
    /**
     * Only null or non-null matters for notificationFragment: when the starting intent carried
     * that extra, a flag is forwarded to SecurityActivity after login. strEmail holds the trimmed
     * forgot-password email from the last passing validation, and both callForgotPasswordApi and
     * its retry send it.
     */
    String notificationFragment,strEmail;
    DialogForgotPasswordBinding dialogForgotPasswordBinding;
    private ActivityLoginBinding loginBinding;
    /**
     * Holds the field that failed the last validation; requestFocusedtbox reads it when the alert
     * is dismissed.
     */
    private EditText selectedEdittext;
    /**
     * Each showForgotPasswordDialog call recreates this dialog together with its binding, so both
     * refer to the most recently opened dialog.
     */
    Dialog dialogForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        notificationFragment = getIntent().getStringExtra("notificationFragment");
        init();
        setEditorListener();

    }

    private void setEditorListener() {
        loginBinding.edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Either a hardware Enter key press (its key-down only) or the soft keyboard's Done
                // action submits the form as if the login button were tapped.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE))  {
                    onClickEvent(loginBinding.btnLogin);
                }
                // Returning false leaves the event unconsumed, so the editor's own handling of the
                // action still runs after the submit.
                return false;
            }
        });
    }

    /**
     * used for Initialization
     */
    private void init() {
        setTypefFace();
        Util.setupOutSideTouchHideKeyboard(loginBinding.layParent);
    }

    /**
     * used for Font Setting to individual components
     */
    private void setTypefFace() {
            // Every text control on the screen gets the same typeface, looked up from the
            // application-wide map.
            loginBinding.edtEmail.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            loginBinding.edtPassword.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            loginBinding.btnLogin.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            loginBinding.btnSignup.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            loginBinding.txtForgotPassword.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
    }


    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
           case R.id.txtForgotPassword:
                showForgotPasswordDialog();
                break;

            case R.id.btnLogin:
                // The login request is sent only when all three checks in validateLogin pass;
                // otherwise an alert has already been shown.
                if (validateLogin()) {
                    callLoginAPI();
                }
                break;
            case R.id.btnSignup:
                startActivity(new Intent(this, SignUpActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

                  //Dialog listeners

            case R.id.lin_Submit:
                // The dialog's email is checked before any request, using the same two checks as
                // the login email.
                if (checkForgotPasswordValidation()) {
                    callForgotPasswordApi();
                }
                break;


            case R.id.btnPositive:
                // Hides the validation alert, then returns focus and the keyboard to the field
                // that failed.
                CustomDialog.getInstance().hide();
                requestFocusedtbox();
                break;
        }
    }

    private boolean checkForgotPasswordValidation() {
        // The trimmed value is kept in strEmail, so a later retry sends the same email without
        // reading the field again.
        strEmail = dialogForgotPasswordBinding.edtForgotPass.getText().toString().trim();
        // Empty input gets the missing-email message and malformed input gets the invalid-email
        // message; only the first failing check is reported.
        if (ValidationClass.isEmpty(strEmail)) {
            displayErrorAndRequestFocus(dialogForgotPasswordBinding.edtForgotPass, Util.getAppKeyValue(LoginActivity.this, R.string.error_email));
        } else if (!ValidationClass.matchPattern(strEmail, Patterns.EMAIL_ADDRESS.pattern())) {
            displayErrorAndRequestFocus(dialogForgotPasswordBinding.edtForgotPass, Util.getAppKeyValue(LoginActivity.this, R.string.error_valid_email));
        } else {
            return true;
        }
        return false;
    }

    private void callForgotPasswordApi() {
        // When offline, no request is made; the alert gets FORGOT_PASSWORD and this activity as
        // the RetryCallBack, so onRetry can re-issue the call.
        if (Util.checkInternetConnection()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("username", strEmail);
                RestClient.getInstance().post(this, Request.Method.POST, "forgotPassword", jsonObject, this, RequestCode.FORGOT_PASSWORD, true, true, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomDialog.getInstance().showAlert(this, Util.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable), false, RequestCode.FORGOT_PASSWORD, this);
        }
    }

    private void requestFocusedtbox() {
        if (selectedEdittext != null) {
            // The Runnable is posted to a Handler on the current thread's looper with
            // Constants.REQUEST_DELAY, so the field is focused only after the alert's hide call
            // has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedEdittext.requestFocus();
                    Util.showKeyboard(selectedEdittext);
                }
            }, Constants.REQUEST_DELAY);
        }
        }

    private void callLoginAPI() {
        if (Util.checkInternetConnection()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The email is sent trimmed, as validation checked it.
                jsonObject.put("username", loginBinding.edtEmail.getText().toString().trim());
                // Unlike the email, the password is sent untrimmed: "  pw " passes validation and
                // is sent with its spaces, while a password made only of spaces fails validation.
                jsonObject.put("password", loginBinding.edtPassword.getText().toString());
                // An empty string is sent when no device token has been saved in preferences.
                jsonObject.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", ""));
                jsonObject.put("deviceType", "2");
                jsonObject.put("deviceDetails", Util.getDeviceDetails());
                jsonObject.put("appType", Constants.APP_TYPE);
                RestClient.getInstance().post(this, Request.Method.POST, "login", jsonObject, this, RequestCode.USERDETAIL, true, true, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline handling matches the forgot-password call, tagged USERDETAIL so that onRetry
            // re-runs the login with the fields' current text.
            CustomDialog.getInstance().showAlert(this, Util.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable), false, RequestCode.USERDETAIL, this);
        }
    }


    private boolean validateLogin() {
        // The checks run in order: email empty, email pattern, then password empty. The first
        // failure shows its alert and records its field, and true is returned only when none fail.
        // For example, an empty email with an empty password reports only the email.
        if (ValidationClass.isEmpty(loginBinding.edtEmail.getText().toString().trim())) {
            displayErrorAndRequestFocus(loginBinding.edtEmail, Util.getAppKeyValue(LoginActivity.this, R.string.error_email));
        } else if (!ValidationClass.matchPattern(loginBinding.edtEmail.getText().toString().trim(), Patterns.EMAIL_ADDRESS.pattern())) {
            displayErrorAndRequestFocus(loginBinding.edtEmail, Util.getAppKeyValue(LoginActivity.this, R.string.error_valid_email));
        } else if (ValidationClass.isEmpty(loginBinding.edtPassword.getText().toString().trim())) {
            displayErrorAndRequestFocus(loginBinding.edtPassword, Util.getAppKeyValue(LoginActivity.this, R.string.error_password));
        } else {
            return true;
        }
        return false;
    }

    /**
     * used for Forgot Password Dialog
     */
    public void showForgotPasswordDialog() {
        try {
            dialogForgotPassword = new Dialog(this, R.style.DialogTheme);
            dialogForgotPasswordBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_forgot_password, null, false);
            dialogForgotPassword.setContentView(dialogForgotPasswordBinding.getRoot());
            // The dialog window is stretched to fill the screen, and Cancel is wired here, while
            // Submit is handled in onClickEvent under lin_Submit.
            dialogForgotPassword.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialogForgotPasswordBinding.txtForgotPasswordTitle.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            dialogForgotPasswordBinding.edtForgotPass.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            dialogForgotPasswordBinding.txtCancel.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));
            dialogForgotPasswordBinding.txtSubmit.setTypeface(MyApplication.mTypefaceMap.get(Constants.MY_RIAD_PRO));

            dialogForgotPasswordBinding.linCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        dialogForgotPassword.dismiss();

                }
            });

            // The dialog is shown only if it is not already visible; any exception while building
            // it is only printed.
            if (dialogForgotPassword != null && !dialogForgotPassword.isShowing())
                dialogForgotPassword.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void displayErrorAndRequestFocus(EditText editText, String message) {
        // The field is recorded first so that the btnPositive handler knows where to return focus.
        selectedEdittext = editText;
        CustomDialog.getInstance().showAlert(this, message, false, Util.getAppKeyValue(this, R.string.btn_Ok));
    }

    @Override
    public void onRetry(RequestCode requestCode) {
        // Only the two request codes this activity sends are re-issued; any other code is ignored.
        switch (requestCode) {
            case USERDETAIL:
                callLoginAPI();
                break;
            case FORGOT_PASSWORD:
                callForgotPasswordApi();
                break;
        }
    }

    @Override
    public void onRequestComplete(RequestCode requestCode, final Object responseData) {
        switch (requestCode) {
            case USERDETAIL:
                // The response is cast to UserDetail and stored through setUserdetails before the
                // next screen is started.
                UserDetail.setUserdetails((UserDetail) responseData);
                Intent securityActivity = new Intent(this, SecurityActivity.class);
                if (notificationFragment != null) {
                    securityActivity.putExtra("notificationFragment", "notificationFragment");
                }
                startActivity(securityActivity);
                // Finishing removes the login screen from the back stack; the transition override
                // comes after startActivity so that it applies to this switch.
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case FORGOT_PASSWORD:
                // dialogForgotPassword is set at this point because FORGOT_PASSWORD is requested
                // only from the dialog's submit path or its retry.
                dialogForgotPassword.dismiss();
                CustomDialog.getInstance().showAlert(this, "Password sent to your email address", false, Util.getAppKeyValue(this, R.string.btn_Ok));
                break;
        }
    }

    @Override
    public void onRequestError(String error, int errorCode, RequestCode requestCode) {
        // Every failed request, whether login or forgot password, shows the error text in an OK
        // alert, and the forgot-password dialog stays open.
        CustomDialog.getInstance().showAlert(this, error, false, Util.getAppKeyValue(this, R.string.btn_Ok));

    }
}
