package com.lorritor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorritor.activity.SecurityActivity;

import com.lorritor.server.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the app under Robolectric: runs the server stand-in on this machine,
 * lets the main thread run until replies arrive, and launches the activities the app starts.
 */
public class AppHost {

    public static ApiServer startServer(int port) {
        ApiServer server = new ApiServer(port);
        server.start();
        Constants.BASE_URL = server.baseUrl();
        return server;
    }

    public static void stopServer(ApiServer server) {
        MyApplication.getInstance().getRequestQueue().stop();
        server.stop();
    }

    /**
     * Launches the app and logs in with the stand-in's seed account; returns the main screen.
     */
    public static SecurityActivity loginAsSeedUser() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity login = nextActivity();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("john.smith@example.com");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Password1");
        login.findViewById(R.id.btnLogin).performClick();
        return (SecurityActivity) nextActivity();
    }

    /**
     * Fails with an AssertionError once 15 s of real time pass without the condition holding.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round runs 50 ms of the main thread's clock before checking. So the condition
            // is never tested before the first run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real-time pause gives server and network threads time to deliver replies
                // between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the app to start an activity and launches it as the system would.
     */
    public static Activity nextActivity() {
        final Intent[] intent = new Intent[1];
        // The array lets the lambda keep the intent it polls. Each poll takes the next started
        // intent off the list.
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            // The intent must name its activity class. An implicit intent has no component here.
            Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The texts of the visible text views under root, in screen order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Both INVISIBLE and GONE hide the whole subtree. Order is depth-first, parent before
        // children, and empty texts are left out.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
