/*
 * The stored applicant is kept as one Gson JSON string under a single preference key. Each
 * getUserdetails call parses a fresh copy, so changing a returned object does not change what is
 * stored until setUserdetails writes it back. Being logged in simply means that this string parses
 * to an object, and logOut empties it.
 */
package com.lorritor.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorritor.helper.PrefHelper;

import java.io.Serializable;

/**
 * The logged-in applicant. Kept in the preferences, so a restart stays logged in until logOut.
 */
public class UserDetail implements Serializable {
    private static final String KEY_USER_DETAIL = "userDetail";

    private int customerId;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String locationname;
    private String SIA_Badge_Number;
    private String image;
    private String latitude;
    private String longitude;

    public static UserDetail getUserdetails() {
        String json = PrefHelper.getInstance().getString(KEY_USER_DETAIL, "");
        // An empty string means logged out and gives null, so callers must handle null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserDetail.class);
    }

    public static void setUserdetails(UserDetail userDetail) {
        PrefHelper.getInstance().setString(KEY_USER_DETAIL, new Gson().toJson(userDetail));
    }

    public static boolean isLoggedIn() {
        return getUserdetails() != null;
    }

    public static void logOut() {
        // Writes an empty string instead of removing the key; getUserdetails reads both cases as
        // logged out.
        PrefHelper.getInstance().setString(KEY_USER_DETAIL, "");
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getLocationname() {
        return locationname;
    }

    public String getSIA_Badge_Number() {
        return SIA_Badge_Number;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
