/*
 * Tests how MyFirebaseMessagingService handles a push that carries a "message" entry. With a
 * logged-in SecurityActivity in front, the message appears in the app's dialog, the badge rises to
 * 1 and no system notification is posted. With no screen in front, a notification is posted whose
 * tap intent carries the message and targets MainActivity, or LoginActivity once the login screen
 * has started. A retry prompt left under a push alert must still close and load results. Each test
 * runs against its own ApiServer, started in setUp and stopped in tearDown.
 */
package com.lorritor;

import static com.lorritor.AppHost.dialog;
import static com.lorritor.AppHost.loginAsSeedUser;
import static com.lorritor.AppHost.nextActivity;
import static com.lorritor.AppHost.startServer;
import static com.lorritor.AppHost.stopServer;
import static com.lorritor.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lorritor.activity.LoginActivity;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.firebaseNotification.MyFirebaseMessagingService;
import com.lorritor.fragments.JobAlertsFragment;
import com.lorritor.fragments.SearchResultFragment;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = startServer(0);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    private static void push(String message) {
        // Each push gets a fresh service instance from setupService, and the RemoteMessage data
        // map holds only the "message" key.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(Map.of("message", message)));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Intent tapIntentFor(String message, Class<? extends Activity> screen) {
        // getNotification(0) looks the notification up by id 0, not by position. The last test
        // reads its second push from the same id, so a later push is expected to replace the
        // earlier one.
        Intent tap = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(screen.getName(), tap.getComponent().getClassName());
        // The "notificationFragment" extra must hold its own key as its value, while
        // "fromNotification" carries the pushed text.
        assertEquals("notificationFragment", tap.getStringExtra("notificationFragment"));
        assertEquals(message, tap.getStringExtra("fromNotification"));
        return tap;
    }

    @Test
    public void pushWhileLoggedInAndInFrontShowsAlertAndRaisesBadge() {
        SecurityActivity app = loginAsSeedUser();
        // The push is sent only after the server has recorded getJobList and no dialog shows, so
        // the dialog checked next can only be the push alert.
        waitFor(() -> server.lastRequest("getJobList") != null && !dialog().isShowing());
        push("A new job was posted near you.");
        waitFor(() -> dialog().isShowing() && dialog().findViewById(R.id.txtMessage) != null);
        assertEquals("A new job was posted near you.", ((TextView) dialog().findViewById(R.id.txtMessage)).getText().toString());
        TextView badge = app.findViewById(R.id.txt_NotifyCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // The alert goes to the dialog only; nothing reaches the NotificationManager.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void retryPromptUnderAPushAlertStillCloses() {
        SecurityActivity app = loginAsSeedUser();
        waitFor(() -> server.lastRequest("getJobList") != null && !dialog().isShowing());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live NetworkInfo is kept so it can be restored later. Clearing it makes the Search
        // tab show the retry prompt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.findViewById(R.id.laySearch).performClick();
        waitFor(() -> dialog().findViewById(R.id.btnRetry) != null);
        // Held because dialog() will return the push alert once it opens on top; the prompt is
        // still needed afterwards.
        Dialog retry = dialog();
        push("A new job was posted near you.");
        // The condition compares by reference: a different dialog means the push alert has opened
        // over the retry prompt.
        waitFor(() -> dialog() != retry);
        // Dismisses the alert first, leaving the retry prompt underneath.
        dialog().findViewById(R.id.btnPositive).performClick();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, tapping retry on the lower prompt must close it and fill the list
        // with the 50 first-page jobs.
        retry.findViewById(R.id.btnRetry).performClick();
        assertFalse(retry.isShowing());
        RecyclerView results = app.findViewById(R.id.recyclerSearchResult);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 50);
    }

    @Test
    public void pushOtherwisePostsNotificationThatOpensJobAlerts() {
        // No activity is running here, so the push posts a notification, and its tap intent must
        // target MainActivity.
        push("Your shift starts tomorrow.");
        // Launching MainActivity with the tap intent starts the login screen, taken as the next
        // started activity.
        Robolectric.buildActivity(MainActivity.class, tapIntentFor("Your shift starts tomorrow.", MainActivity.class)).setup();
        Activity login = nextActivity();

        // With a LoginActivity started, the next push's tap intent is expected to target
        // LoginActivity instead.
        push("Your application was approved.");
        tapIntentFor("Your application was approved.", LoginActivity.class);

        ((EditText) login.findViewById(R.id.edtEmail)).setText("john.smith@example.com");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Password1");
        // After logging in with the seed credentials, the new SecurityActivity is expected to open
        // on JobAlertsFragment. Back from there falls to SearchResultFragment.
        login.findViewById(R.id.btnLogin).performClick();
        SecurityActivity app = (SecurityActivity) nextActivity();
        waitFor(() -> app.getFragmentManager().findFragmentById(R.id.content_frame) instanceof JobAlertsFragment);
        app.onBackPressed();
        waitFor(() -> app.getFragmentManager().findFragmentById(R.id.content_frame) instanceof SearchResultFragment);
    }
}
