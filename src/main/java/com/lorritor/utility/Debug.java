/*
 * Thin wrapper that writes debug-level messages to the Android log.
 */
package com.lorritor.utility;

import android.util.Log;

public class Debug {

    public static void trace(String tag, String message) {
        Log.d(tag, message);
    }
}
