/*
 * Static helpers used across the screens, mostly thin calls into platform services. The string
 * lookup depends on MyApplication's message map and the saved server texts. The connectivity
 * check, version lookup and foreground test depend on MyApplication's context or lifecycle
 * handler, so the application must be set up before they are called.
 */
package com.lorritor.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorritor.MyApplication;
import com.lorritor.model.MessageList;

import java.io.ByteArrayOutputStream;

public class Util {

    public static boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The server's text for the string resource of the same name, else the string itself.
     */
    public static String getAppKeyValue(Context context, int resId) {
        // The saved server texts are loaded only while the in-memory map is empty, so later calls
        // skip the preferences read.
        if (MyApplication.msgHashMap.isEmpty()) {
            MyApplication.msgHashMap.putAll(MessageList.getAppMessage());
        }
        // Looks up by the resource's entry name, so R.string.btn_Ok uses the key "btn_Ok". A
        // missing or empty server value falls back to the resource string.
        String value = MyApplication.msgHashMap.get(context.getResources().getResourceEntryName(resId));
        return TextUtils.isEmpty(value) ? context.getString(resId) : value;
    }

    public static int getAppVersionCode() {
        Context context = MyApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns 0 when the package can't be found.
            return 0;
        }
    }

    public static String getDeviceDetails() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    /**
     * A touch on any view of the tree other than a text field hides the keyboard.
     */
    public static void setupOutSideTouchHideKeyboard(View view) {
        // Text fields get no listener, so touching one keeps the keyboard open. Returning false
        // lets each touch go on to the view's own handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
        }
        // Walks the whole tree, so it must be called on the root after inflation; views added
        // later get no listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupOutSideTouchHideKeyboard(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String encodeTobase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // JPEG at quality 90. Base64.DEFAULT wraps the output with line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    public static boolean isAppForground(Context context) {
        // The application object must be a MyApplication, or this cast throws.
        return ((MyApplication) context.getApplicationContext()).myLifecycleHandler.isApplicationInForeground();
    }
}
