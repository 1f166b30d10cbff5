/*
 * A lazily created single instance that reads and writes string and int values in the app's
 * private "lorritor" preferences file. Writes use apply, so they are queued to disk without
 * blocking, and later reads in the same process already see them.
 */
package com.lorritor.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorritor.MyApplication;

/**
 * The app's preferences. Each call reads the current application's preferences.
 */
public class PrefHelper {
    private static final String PREF_NAME = "lorritor";
    private static PrefHelper instance;

    /**
     * Not synchronized, but the instance holds no state, so a second copy would behave the same.
     */
    public static PrefHelper getInstance() {
        if (instance == null) {
            instance = new PrefHelper();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return MyApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
