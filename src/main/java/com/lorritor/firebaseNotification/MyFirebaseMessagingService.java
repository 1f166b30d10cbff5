/*
 * Handles incoming push data messages. Each message with a payload bumps the stored unread chat
 * count, and a "message" entry is either broadcast to the running app or shown as a status-bar
 * notification. handleNotification picks between these two from foreground and login state, and
 * generateNotification picks which activity a tap on the notification opens.
 */
package com.lorritor.firebaseNotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorritor.Constants;
import com.lorritor.MainActivity;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.activity.LoginActivity;
import com.lorritor.helper.PrefHelper;
import com.lorritor.model.UserDetail;
import com.lorritor.utility.Util;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages with an empty data map change nothing; any non-empty one counts toward the
        // unread total even without a "message" key, so a stored 4 becomes 5.
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            Map<String, String> data = remoteMessage.getData();
            int chatCount = PrefHelper.getInstance().getInt(Constants.UNREADCHATMSGCOUNT, 0);
            chatCount += 1;
            PrefHelper.getInstance().setInt(Constants.UNREADCHATMSGCOUNT, chatCount);
            if (data.containsKey("message")) {
                String message = data.get("message");
                handleNotification(message);
            }
        }
    }

    private void handleNotification(String message) {
        // Only a foreground app with a logged-in user gets the in-app pop-up broadcast; every
        // other case falls through to a notification.
        if (Util.isAppForground(MyApplication.getInstance())) {
            if (UserDetail.isLoggedIn()) {
                Intent intent = new Intent().setAction(Constants.KEY_SHOW_POP_UP);
                intent.putExtra(Constants.KEY_FROM_NOTIFICATION, message);
                sendBroadcast(intent);
            } else {
                generateNotification(message);
            }
        } else {
            generateNotification(message);
        }
    }

    private void generateNotification(String message) {
        Intent intent = null;
        // In the foreground with no user logged in, the tap opens LoginActivity when
        // MyApplication.isAppRunning is set and MainActivity otherwise; in the background it
        // always opens MainActivity.
        if (Util.isAppForground(MyApplication.getInstance())) {
            if (!UserDetail.isLoggedIn()) {
                if (MyApplication.isAppRunning) {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("notificationFragment", "notificationFragment");
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("notificationFragment", "notificationFragment");
                }
            }
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("notificationFragment", "notificationFragment");
        }
        intent.putExtra(Constants.KEY_FROM_NOTIFICATION, message);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one pending intent, so its extras
        // are replaced by the latest message rather than kept per notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Constants.NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 makes each new notification replace the one already shown.
        notificationManager.notify( 0 /* ID of notification */, notificationBuilder.build());

    }

}
