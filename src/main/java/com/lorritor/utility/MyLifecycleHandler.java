/*
 * Counts created, resumed and paused activities. From these it derives the running flag and the
 * foreground test. Resume and destroy events also keep MyApplication's current activity up to
 * date.
 */
package com.lorritor.utility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorritor.MyApplication;

/**
 * Counts the app's activities to tell whether it is running and in the foreground, and keeps the
 * current activity.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private int created;
    private int resumed;
    private int paused;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created++;
        MyApplication.isAppRunning = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        MyApplication.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        created--;
        // The app counts as running while some created activity is not yet destroyed. For example,
        // 2 created and 1 destroyed leaves 1, so it is still running.
        MyApplication.isAppRunning = created > 0;
        // Clears the current activity only if it is the one being destroyed, so a newer activity
        // that has already resumed keeps its place.
        if (MyApplication.getInstance().getCurrentActivity() == activity) {
            MyApplication.getInstance().setCurrentActivity(null);
        }
    }

    public boolean isApplicationInForeground() {
        // Both counters only ever grow, so their difference is the number of activities resumed
        // but not yet paused. For example, 3 resumes and 2 pauses mean one activity is in front.
        return resumed > paused;
    }
}
