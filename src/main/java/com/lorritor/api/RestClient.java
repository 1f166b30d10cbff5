/*
 * Sends each call as a Volley JsonObjectRequest to BASE_URL plus the api name, with the
 * authentication header, and can show a progress dialog while it runs. The reply's status picks
 * the callback: onRequestError with the message and status, or onRequestComplete with either the
 * message or the data parsed into the request code's Type. Transport failures never reach the
 * listener; they open a no-response alert that passes the request code to the RetryCallBack.
 */
package com.lorritor.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lorritor.Constants;
import com.lorritor.MyApplication;
import com.lorritor.R;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.interfaces.RetryCallBack;
import com.lorritor.utility.Util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a screen's JSON body to the server and hands the reply back. The server answers
 * {"status":1|0,"message":...,"data":...}: status 1 gives the data as the request code's model,
 * status 0 the server's message; no answer opens the retry dialog.
 */
public class RestClient {
    private static final int STATUS_SUCCESS = 1;
    private static RestClient instance;

    /**
     * Created on first use and shared by every screen; it keeps no state between requests.
     */
    public static RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public void post(final Context context, int method, String api, JSONObject params, final RequestListener listener,
                     final RequestCode requestCode, final boolean showLoader, final boolean hideLoader,
                     final RetryCallBack retryCallBack) {
        if (showLoader) {
            CustomDialog.getInstance().showProgressBar(context);
        }
        JsonObjectRequest request = new JsonObjectRequest(method, Constants.BASE_URL + api, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // With hideLoader false the progress dialog stays open after the reply,
                        // for the caller to close.
                        if (showLoader && hideLoader) {
                            CustomDialog.getInstance().hide();
                        }
                        handleResponse(response, listener, requestCode);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (showLoader && hideLoader) {
                            CustomDialog.getInstance().hide();
                        }
                        CustomDialog.getInstance().showAlert(context, Util.getAppKeyValue(context, R.string.errorMsgNoResponse),
                                false, requestCode, retryCallBack);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Every request carries the same key and code in its headers.
                headers.put(Constants.AUTHENTICATION_KEY, Constants.AUTHENTICATION_CODE);
                return headers;
            }
        };
        MyApplication.getInstance().setRequestTimeout(request);
        MyApplication.getInstance().addToRequestQueue(api, request);
    }

    private void handleResponse(JSONObject response, RequestListener listener, RequestCode requestCode) {
        // optInt gives 0 for a missing or unparsable status, so such replies go to onRequestError
        // with code 0.
        int status = response.optInt("status");
        String message = response.optString(Constants.MESSAGE);
        if (status != STATUS_SUCCESS) {
            listener.onRequestError(message, status, requestCode);
        } else if (requestCode.type == null) {
            // For null-type codes the listener receives the message String as responseObject.
            listener.onRequestComplete(requestCode, message);
        } else {
            Object data = response.opt("data");
            if (requestCode.dataKey != null) {
                // When a data key is set, data must be a JSON object.
                data = ((JSONObject) data).opt(requestCode.dataKey);
            }
            // data is turned back into JSON text and parsed by Gson into the code's Type, e.g.
            // ArrayList<Location> for GET_LOCATION.
            listener.onRequestComplete(requestCode, new Gson().fromJson(String.valueOf(data), requestCode.type));
        }
    }
}
