package com.lorritor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lorritor.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, against the server stand-in on this machine (port:
 * -Dport, default 8089): launches MainActivity as the launcher does, lets the version check route,
 * and prints the screen now shown and its texts. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ApiServer server = AppHost.startServer(Integer.getInteger("port", 8089));
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Robolectric.buildActivity(MainActivity.class, launcher).setup();
            // This is the screen the version check routed to.
            Activity shown = AppHost.nextActivity();
            System.out.println("Screen shown: " + shown.getClass().getSimpleName());
            System.out.println("Texts: " + AppHost.texts(shown.getWindow().getDecorView()));
            Dialog dialog = AppHost.dialog();
            // dialog() may be null when no dialog was opened, and only a showing dialog is
            // printed.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + AppHost.texts(dialog.getWindow().getDecorView()));
            }
        } finally {
            // This runs even when the launch throws, so the port is freed for the next run.
            AppHost.stopServer(server);
        }
    }
}
