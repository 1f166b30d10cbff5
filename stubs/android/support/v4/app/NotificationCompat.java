// Stand-in for the support library's NotificationCompat (not served by any registry here): the
// platform Notification.Builder does the work.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {

    public static class Builder extends Notification.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
