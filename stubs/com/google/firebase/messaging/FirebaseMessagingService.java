// Stand-in for Firebase's FirebaseMessagingService (push services are not rebuilt here): the
// push service calls onMessageReceived for each message sent to this device.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
