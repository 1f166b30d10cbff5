/*
 * Each constant pairs a request with the Gson Type its reply's data is parsed into, which
 * RestClient.handleResponse reads through the package-private fields. List replies use TypeToken
 * subclasses, because a class literal cannot carry ArrayList's element type.
 */
package com.lorritor.api;

import com.google.gson.reflect.TypeToken;
import com.lorritor.Constants;
import com.lorritor.model.ApprovedJobList;
import com.lorritor.model.CheckAppVersion;
import com.lorritor.model.Location;
import com.lorritor.model.MessageList;
import com.lorritor.model.NotificationList;
import com.lorritor.model.PendingJobList;
import com.lorritor.model.Radius;
import com.lorritor.model.SearchJobList;
import com.lorritor.model.UserDetail;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Every request the screens make, with the type its "data" is parsed into. A null type hands the
 * server's message on instead; a data key picks one part of the data.
 */
public enum RequestCode {
    CHECKAPPVERSION(CheckAppVersion.class),
    GET_MESSAGES(new TypeToken<ArrayList<MessageList>>() {}.getType()),
    USERDETAIL(UserDetail.class),
    SIGN_UP(UserDetail.class),
    UPDATE_PROFILE(UserDetail.class),
    FORGOT_PASSWORD(null),
    CONTACT_API(null),
    GET_LOCATION(new TypeToken<ArrayList<Location>>() {}.getType()),
    GET_RADIUS(new TypeToken<ArrayList<Radius>>() {}.getType()),
    SEARCHED_JOB_LIST(new TypeToken<ArrayList<SearchJobList>>() {}.getType()),
    APPLY_JOB(null),
    UN_APPLY_JOB(null),
    /**
     * For this code the data is an object and the list sits under APPROVED_JOB; RestClient reads
     * that key before parsing.
     */
    APPROVED_JOB_LIST(new TypeToken<ArrayList<ApprovedJobList>>() {}.getType(), Constants.APPROVED_JOB),
    PENDING_JOB_LIST(new TypeToken<ArrayList<PendingJobList>>() {}.getType(), Constants.PEDNING_JOB),
    NOTIFICATION_LIST(new TypeToken<ArrayList<NotificationList>>() {}.getType()),
    CHANGE_NOTIFICATION_STATUS(null),
    DELETE_NOTIFICATION(null);

    final Type type;
    /**
     * Set only for the two job lists; null means the whole data value is parsed.
     */
    final String dataKey;

    RequestCode(Type type) {
        this(type, null);
    }

    RequestCode(Type type, String dataKey) {
        this.type = type;
        this.dataKey = dataKey;
    }
}
