/*
 * Application subclass that sets up process-wide state when the app starts and hands out a shared
 * Volley request queue. onCreate stores the instance and application context in statics, overrides
 * the monospace default font, registers a lifecycle handler, creates the counter and maps, and
 * preloads the font into the typeface cache. getInstance and getAppContext return null until
 * onCreate has run. The queue is built lazily on first use, and requests are tagged so
 * cancelPendingRequests can drop them by tag.
 */
package com.lorritor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lorritor.utility.FontsOverride;
import com.lorritor.utility.MyLifecycleHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MyApplication extends Application {

  private RequestQueue mRequestQueue;
  public static boolean isAppRunning = false;
  public static AtomicInteger ATOMIC_INTEGER;


  public static HashMap<String, Typeface> mTypefaceMap;
  public MyLifecycleHandler myLifecycleHandler;

  private Activity mCurrentActivity = null;
  private static final String TAG = "MyApplication";

  public static HashMap<String, String> msgHashMap;

  /**
   * Static and shared, so saved fragment states last for the whole process.
   */
  public static final Map<String, Fragment.SavedState> mFragmentStates = new HashMap<>();

  private static Context mContext;
  /**
   * Reference to instance of application
   */
  @SuppressLint("StaticFieldLeak")
  static MyApplication appInstance;

  /**
   * Static method to get the instance of the application class.
   *
   * @return The instance of the current app.
   */
  public static synchronized MyApplication getInstance() {
    return appInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Set first, so code run during the rest of onCreate can already call getInstance.
    appInstance = this;
    FontsOverride.setDefaultFont(this, FontsOverride.MONOSPACE, Constants.MY_RIAD_PRO);
    mContext = getApplicationContext();
    myLifecycleHandler = new MyLifecycleHandler();
    registerActivityLifecycleCallbacks(myLifecycleHandler);

    ATOMIC_INTEGER = new AtomicInteger();
    mTypefaceMap = new HashMap<>();
    msgHashMap = new HashMap<>();
    getTypeface(Constants.MY_RIAD_PRO);

  }

  public static Context getAppContext() {
    return mContext;
  }

  public void getTypeface(String fontString) {
    // Caches one Typeface per asset path; a second call with the same path reuses it instead of
    // reading the asset again. Nothing is returned, so callers read mTypefaceMap.
    Typeface typeface = mTypefaceMap.get(fontString);
    if (typeface == null) {
      typeface = Typeface.createFromAsset(getAssets(), fontString);
      mTypefaceMap.put(fontString, typeface);
    }
  }

  public <T> void addToRequestQueue(String tag, Request<T> req) {
    // set the default tag if tag is empty
    req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
    // Because null and empty tags both become MyApplication, cancelPendingRequests with that name
    // cancels all such requests together.
    getRequestQueue().add(req);
  }

  /**
   * Return Volley request queue.
   *
   * @return An instance of the work request queue.
   */
  public RequestQueue getRequestQueue() {
    // Created on the first request, so no queue exists until the app sends something.
    if (mRequestQueue == null) {
      mRequestQueue = Volley.newRequestQueue(getApplicationContext());
    }
    return mRequestQueue;
  }

  public void cancelPendingRequests(String tag) {
    // If no request was ever queued there is no queue, and none is created just to cancel.
    if (mRequestQueue != null) {
      mRequestQueue.cancelAll(tag);
    }
  }

  /**
   * Set a fixed timeout for jsonRequest
   */
  public <T> void setRequestTimeout(Request<T> request) {
    // Gives a 30000 ms first timeout with Volley's default retry count and backoff multiplier;
    // with a multiplier of 1 a retry waits 30000 + 30000 x 1 = 60000 ms.
    request.setRetryPolicy(new DefaultRetryPolicy(Constants.REQUEST_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,

        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void setCurrentActivity(Activity mCurrentActivity) {
    this.mCurrentActivity = mCurrentActivity;
  }
}
