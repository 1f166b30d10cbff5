package com.lorritor.firebaseNotification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lorritor.helper.PrefHelper;
import com.lorritor.utility.Debug;

/**
 * Keeps the saved device token in step with every token refresh.
 */
public class FirebaseIDService extends FirebaseInstanceIdService {
    private static final String TAG = FirebaseIDService.class.getName();

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();//for latest device token
        //Displaying token on logCat
        Debug.trace("firebaseDeviceToken ", refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Stores the refreshed token in the preferences.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Stored under "deviceToken"; a null token from getToken() overwrites the old value.
        PrefHelper.getInstance().setString("deviceToken", token);
    }
}
