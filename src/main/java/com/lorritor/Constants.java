/*
 * Holds app-wide constants and a few mutable static values shared across screens. The integers 0
 * to 3 are the update types that MainActivity switches on after the version check, and ZERO is
 * sent as the customer id when no user is logged in. The boolean flags, search values and
 * capturedFileUri are plain static fields, so any class can change them and every reader sees the
 * last write.
 */
package com.lorritor;

import android.net.Uri;

public class Constants {

    public static final int ZERO = 0;
    /**
     * UNDER_MAINTENANCE has the same value as ZERO; the switch in MainActivity compares only
     * update types, so the two never meet there.
     */
    public static final int UNDER_MAINTENANCE = 0;
    public static final int NO_UPDATE = 1;
    public static final int OPTIONAL_UPDATE = 2;
    public static final int COMPULSORY_UPDATE = 3;
    // Request timeout
    public static final int REQUEST_TIMEOUT = 30000;
    /**
     * Passed as the initial timeout in milliseconds to Volley's DefaultRetryPolicy in
     * MyApplication.setRequestTimeout, so a request waits 30 seconds before its first retry.
     */
    public static final int REQUEST_DELAY = 100;

    public static final String LINE_SEPARATOR = "\n";
    public static final String BLANK_STRING = "";
    public static final String DIMEN_SQ_METER = " sq. meter";
    public static final String DIMEN_MM = " mm";
    public static final String DEFAULT_BLANK_STRING = "";
    public static final String MULTIPLY = " x ";
    public static final String DEBUG_KEY_FIREBASE_DEVICE_TOKEN = "firebaseDeviceToken ";


    public static final int TAB_DETAILS = 0;
    public static final int TAB_APPROVED_JOBS = 1;
    public static final int TAB_PENDING_JOBS = 2;
    public static final int NOTIFICATION_REQUEST_CODE = 0;
    public static final String KEY_FROM_NOTIFICATION = "fromNotification";
    public static final String KEY_SHOW_POP_UP = "showPopUp";
    /**
     * Preference key under which MainActivity saves the unread count returned by the version
     * check.
     */
    public static final String UNREADCHATMSGCOUNT = "unreadChatMsgCount";

    public static final float VALUE_IMAGE_RATIO = 0.75f;
    /**
     * Asset path of the font that MyApplication sets as the monospace default and preloads into
     * its typeface cache.
     */
    public static final String MY_RIAD_PRO = "font/MyriadPro-Regular.otf";


    public static final String JOB_DETAIL_TYPE = "jobDetailType";

    /**
     * The server's address; the app's endpoints are appended to it.
     */
    public static String BASE_URL = "http://127.0.0.1:8089/api/";
    public static final String AUTHENTICATION_KEY = "authenticate";
    public static final String AUTHENTICATION_CODE = "YOUR_AUTHENTICATION_CODE";



    /*security*/
    public static final String MESSAGE = "message";

    /**
     * Sent as appType in the version check and the login.
     */
    public static final String APP_TYPE = "2";
    public static final String APPROVED_JOB = "approvedJobs";
    public static final String PEDNING_JOB = "pendingJobs";

    public static final String  SEARCH_RESULT  = "searchResult";

    /**
     * These flags are mutable and unsynchronized, and they keep their values until the process
     * ends or code resets them.
     */
    public static boolean APPROVED_API_CALL = false;
    public static boolean PENDING_API_CALL = false;
    public static boolean FILTER_API_CALL = false;
    public static boolean SEARCH_API_CALL = false;

    public static int SEARCH_RADIUS_VALUE = 0;
    public static int SEARCH_LOCATION_VALUE = 0;
    public static String SEARCH_JOB_NAME_VALUE = "";
    public static final String GALLERY_FILE_TYPE = "image/*";
    public static Uri capturedFileUri;

}
