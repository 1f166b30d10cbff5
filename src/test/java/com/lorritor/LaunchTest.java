/*
 * Covers what happens when the app starts, before and after login. Each test starts the test
 * server and may change its settings (maintenance, current or minimum version) or cut the network
 * or the server. It then launches the entry activity and checks the version request that was sent,
 * the dialog that is shown and which activity starts next. The last test checks that server texts
 * fetched once are named by their update date and not fetched again after a restart.
 */
package com.lorritor;

import static com.lorritor.AppHost.dialog;
import static com.lorritor.AppHost.nextActivity;
import static com.lorritor.AppHost.texts;
import static com.lorritor.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorritor.activity.LoginActivity;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer(0);
    }

    @After
    public void tearDown() {
        AppHost.stopServer(server);
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Dialog shownDialog() {
        // Only a showing dialog that already has its message view counts, so a dialog that is
        // still being built is not read.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.txtMessage) != null);
        return dialog();
    }

    private ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutLaunchChecksVersionAndOpensLogin() {
        MainActivity main = launch();

        assertTrue(nextActivity() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        JsonObject body = server.lastRequest("checkAppVersion");
        // The app sends version 1, and the customer id is 0 when no one has logged in.
        assertEquals(1, body.get("appVersion").getAsInt());
        assertEquals(0, body.get("customerId").getAsInt());
    }

    @Test
    public void maintenanceMessageShowsAndStays() {
        server.settings().addProperty("underMaintenance", true);
        MainActivity main = launch();

        TextView message = main.findViewById(R.id.txtUnderMaintenanceMsg);
        waitFor(() -> message.getText().length() > 0);
        assertEquals(server.settings().get("maintenanceMsg").getAsString(), message.getText().toString());
        // While under maintenance the app stays on the entry screen and starts nothing.
        assertNull(app().getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void optionalUpdateOffersStoreOrGoesOn() {
        // A current version above the app's version 1, with no higher minimum, makes the update
        // optional.
        server.settings().addProperty("currentVersion", 2);
        MainActivity main = launch();
        Dialog offer = shownDialog();
        // The dialog texts come in screen order: the server's message, then both buttons.
        assertEquals(Arrays.asList(server.settings().get("updateMessage").getAsString(), "Ok", "Update"),
                texts(offer.getWindow().getDecorView()));

        // The positive button opens the store link from the settings and leaves the entry screen
        // running.
        offer.findViewById(R.id.btnPositive).performClick();
        Intent store = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(server.settings().get("url").getAsString(), store.getDataString());
        assertFalse(main.isFinishing());

        // A second launch shows the offer again, and declining it continues to login.
        launch();
        shownDialog().findViewById(R.id.btnNegative).performClick();
        assertTrue(nextActivity() instanceof LoginActivity);
    }

    @Test
    public void compulsoryUpdateOffersOnlyUpdate() {
        server.settings().addProperty("currentVersion", 2);
        // A minimum version of 2 is above the app's version 1, so the update is compulsory: only
        // the update button shows and nothing else starts.
        server.settings().addProperty("minimumVersion", 2);
        MainActivity main = launch();

        assertEquals(Arrays.asList(server.settings().get("updateMessage").getAsString(), "Update"),
                texts(shownDialog().getWindow().getDecorView()));
        assertNull(app().getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void noConnectionOffersRetryThatChecksAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();

        Dialog retry = shownDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errorMsgInternetConnUnavailable),
                ((TextView) retry.findViewById(R.id.txtMessage)).getText().toString());
        // With no network, no version check reaches the server.
        assertNull(server.lastRequest("checkAppVersion"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        retry.findViewById(R.id.btnRetry).performClick();
        assertTrue(nextActivity() instanceof LoginActivity);
    }

    @Test
    public void noAnswerOffersRetryThatResends() {
        // The server is stopped so the version request gets no answer.
        server.stop();
        launch();

        Dialog retry = shownDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errorMsgNoResponse),
                ((TextView) retry.findViewById(R.id.txtMessage)).getText().toString());

        // A new server is started and its URL becomes the base URL before the retry, so the resent
        // request reaches it.
        server = AppHost.startServer(0);
        retry.findViewById(R.id.btnRetry).performClick();
        assertTrue(nextActivity() instanceof LoginActivity);
        assertEquals(0, server.lastRequest("checkAppVersion").get("customerId").getAsInt());
    }

    @Test
    public void serverTextsAreFetchedShownAndKeptAcrossRestart() {
        SecurityActivity main = AppHost.loginAsSeedUser();
        // The first fetch sends an empty update date.
        assertEquals("", server.lastRequest("getMessages").get("messageUpdateDate").getAsString());
        assertTitles(main);

        JsonObject fetched = server.lastRequest("getMessages");
        // Clearing the in-memory texts makes the titles depend on what the app kept across the
        // restart.
        MyApplication.msgHashMap.clear();
        launch();
        main = (SecurityActivity) nextActivity();

        // The update date from the earlier fetch is sent with the version check.
        assertEquals("2026-04-01 17:45:00", server.lastRequest("checkAppVersion").get("messageUpdateDate").getAsString());
        // The same object means no new texts request arrived after the restart.
        assertSame(fetched, server.lastRequest("getMessages"));
        assertTitles(main);
    }

    private void assertTitles(Activity main) {
        waitFor(() -> main.findViewById(R.id.txtTitle) != null);
        assertEquals("Find Jobs", ((TextView) main.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Filter", ((TextView) main.findViewById(R.id.txtFilter)).getText().toString());
    }
}
