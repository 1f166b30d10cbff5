/*
 * Acts as the launch screen: it asks the server whether this build may run, then routes the user
 * on. onCreate clears the stored bitmapImage preference, keeps any notificationFragment extra and
 * posts checkAppVersion; the response is cached and handleResponse picks a path by update type.
 * With no update it either fetches the app messages first or goes straight to nextScreen, which
 * opens SecurityActivity or LoginActivity and finishes this activity. Dialogs for offline, error
 * and update cases feed back through onRetry and onClickEvent, which repeat the matching request
 * or act on the pressed button.
 */
package com.lorritor;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.volley.Request;
import com.lorritor.activity.LoginActivity;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.api.RequestCode;
import com.lorritor.api.RequestListener;
import com.lorritor.api.RestClient;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.ActivityMainBinding;
import com.lorritor.helper.PrefHelper;
import com.lorritor.interfaces.ClickEvent;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.model.CheckAppVersion;
import com.lorritor.model.MessageList;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements RequestListener, RetryCallBack, ClickEvent {

  private ActivityMainBinding activityMainBinding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    PrefHelper.getInstance().setString("bitmapImage", Constants.BLANK_STRING);
    notificationFragment = getIntent().getStringExtra("notificationFragment");
    callCheckAppVersionAPI();
  }

  /**
   * Set only when the version check succeeds; handleResponse and the update button in onClickEvent
   * read it, so they must not run before that response.
   */
  private CheckAppVersion checkAppVersion;
  /**
   * Non-null only when the launching intent carried the extra; nextScreen uses it only as a flag.
   */
  String notificationFragment;

  //call check version api
  private void callCheckAppVersionAPI() {
    // Offline, no request is made; the alert passes this activity as the retry callback with
    // CHECKAPPVERSION, so onRetry can repeat the check.
    if (Util.checkInternetConnection()) {
      try {
        JSONObject jsonObject = new JSONObject();
        // A logged-out user is sent as customer id 0 (ZERO).
        if (UserDetail.isLoggedIn()) {
          jsonObject.put("customerId", UserDetail.getUserdetails().getCustomerId());
        } else {
          jsonObject.put("customerId", Constants.ZERO);
        }
        jsonObject.put("appVersion", Util.getAppVersionCode());
        jsonObject.put("appType", Constants.APP_TYPE);
        jsonObject.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", Constants.DEFAULT_BLANK_STRING));
        jsonObject.put("deviceDetails", Util.getDeviceDetails());
        jsonObject.put("messageUpdateDate", MessageList.getMessage_update_date());
        jsonObject.put("lastLoginTime", Constants.ZERO);
        RestClient.getInstance().post(this, Request.Method.POST,
            "checkAppVersion", jsonObject, this,
            RequestCode.CHECKAPPVERSION, true, true, this);
      } catch (Exception e) {
        // A JSON error while building the body is only printed; no request is sent and nothing
        // else happens.
        e.printStackTrace();
      }
    } else {

      CustomDialog.getInstance().showAlert(this,
          Util.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable), false, RequestCode.CHECKAPPVERSION, this);
    }
  }

  //Get application messages from server
  private void callGetMessagesAPI() {
    if (Util.checkInternetConnection()) {
      try {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("messageUpdateDate", MessageList.getMessage_update_date());

        RestClient.getInstance().post(this, Request.Method.POST,
            "getMessages", jsonObject, this,
            RequestCode.GET_MESSAGES, true, true, this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      CustomDialog.getInstance().showAlert(this,
          Util.getAppKeyValue(this, R.string.errorMsgInternetConnUnavailable), false, RequestCode.GET_MESSAGES, this);
    }
  }


  @Override
  public void onRequestComplete(RequestCode requestCode, Object responseObject) {
    switch (requestCode) {
      case CHECKAPPVERSION: {

        // The response is also stored statically through setCheckAppVersion, so it outlives this
        // activity.
        checkAppVersion = (CheckAppVersion) responseObject;
        PrefHelper.getInstance().setInt(Constants.UNREADCHATMSGCOUNT, checkAppVersion.getTotalUnread());
        CheckAppVersion.setCheckAppVersion(checkAppVersion);
        handleResponse();
        break;
      }
      case GET_MESSAGES: {
        ArrayList<MessageList> messageList = new ArrayList<>();
        // The response is copied into a new list, which replaces the app messages before moving
        // on.
        messageList.addAll((Collection<? extends MessageList>) responseObject);
        MessageList.setAppMessage(messageList);
        nextScreen();
        break;
      }

    }
  }

  //checks the checkappversion response
  private void handleResponse() {
    // An update type other than 0 to 3 matches no case, so nothing happens and the user stays on
    // this screen.
    switch (checkAppVersion.getIsUpdateType()) {

      case Constants.UNDER_MAINTENANCE:
        // Under maintenance the message is shown and no navigation follows.
        activityMainBinding.txtUnderMaintenanceMsg.setText(checkAppVersion.getMaintenanceMsg());
        break;
      case Constants.NO_UPDATE:
        // A flag above 0 triggers getMessages first; nextScreen then runs when that response
        // arrives.
        if (checkAppVersion.getIsMessageUpdateAvailiable() > 0) {
          callGetMessagesAPI();
        } else {
          nextScreen();
        }
        break;
      case Constants.OPTIONAL_UPDATE:
        // The optional dialog gets an update label and an OK label; the compulsory one below gets
        // only the update label.
        CustomDialog.getInstance().showAlert(this, checkAppVersion.getUpdateMessage(), false,
            Util.getAppKeyValue(this, R.string.btn_update),
            Util.getAppKeyValue(this, R.string.btn_Ok));
        break;
      case Constants.COMPULSORY_UPDATE:
        CustomDialog.getInstance().showAlert(this, checkAppVersion.getUpdateMessage(), false,
            Util.getAppKeyValue(this, R.string.btn_update));
    }
  }


  @Override
  public void onClickEvent(View view) {
    switch (view.getId()) {
      case R.id.btnNegative:
        // The negative button continues past the dialog into the app.
        CustomDialog.getInstance().hide();
        nextScreen();
        break;
      case R.id.btnPositive:
        CustomDialog.getInstance().hide();
        // The button's tag holds its label, so the action is chosen by comparing that text with
        // string resources.
        String btnName = (String) view.getTag();
        if (btnName.equals(getString(R.string.lblOk))) {
          finish();
        } else if (btnName.equals(getString(R.string.btn_update))) {
          // A null or empty URL leaves the dialog closed and the user on this screen.
          if (checkAppVersion.getUrl() != null && checkAppVersion.getUrl().length() > 0)
            openPlayStore(checkAppVersion.getUrl());
        }
        break;

    }
  }

  private void openPlayStore(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);
  }

  private void nextScreen() {

    Intent intent;
    // Both branches forward the notification marker as a fixed string, so the next activity learns
    // only that launch came from a notification.
    if (UserDetail.isLoggedIn()) {
      intent = new Intent(this, SecurityActivity.class);
      if (notificationFragment != null){
        intent.putExtra("notificationFragment", "notificationFragment");
      }

    } else {
      intent = new Intent(this, LoginActivity.class);
      if (notificationFragment != null){
        intent.putExtra("notificationFragment", "notificationFragment");
      }
    }
    startActivity(intent);
    // Finishing removes this screen from the back stack; the transition override follows
    // startActivity so it applies to this switch.
    finish();
    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
  }

  @Override
  public void onRequestError(String recieved_error_data, int response, RequestCode requestCode) {
    // Every request error shows the received text with only an OK button; no retry is offered
    // here.
    CustomDialog.getInstance().showAlert(this, recieved_error_data
        , false, Util.getAppKeyValue(this, R.string.btn_Ok));
  }

  @Override
  public void onRetry(RequestCode requestCode) {
    // Repeats whichever request could not start while offline; other codes are ignored.
    switch (requestCode) {
      case CHECKAPPVERSION:
        callCheckAppVersionAPI();
        break;
      case GET_MESSAGES:
        callGetMessagesAPI();
        break;


    }
  }
}
