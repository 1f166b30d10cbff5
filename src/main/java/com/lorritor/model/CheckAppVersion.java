/*
 * A Serializable value filled from the server's reply, plus a static slot that keeps one instance
 * for later reads. Nothing here checks the values it holds.
 */
package com.lorritor.model;

import java.io.Serializable;

/**
 * The server's answer to the version check; the last one is kept for other screens.
 */
public class CheckAppVersion implements Serializable {
    private static CheckAppVersion checkAppVersion;

    private int isUpdateType;
    private int isMessageUpdateAvailiable;
    private String maintenanceMsg;
    private String updateMessage;
    private String url;
    private int totalUnread;

    /**
     * Returns null until setCheckAppVersion has been called.
     */
    public static CheckAppVersion getCheckAppVersion() {
        return checkAppVersion;
    }

    public static void setCheckAppVersion(CheckAppVersion appVersion) {
        checkAppVersion = appVersion;
    }

    public int getIsUpdateType() {
        return isUpdateType;
    }

    public int getIsMessageUpdateAvailiable() {
        return isMessageUpdateAvailiable;
    }

    public String getMaintenanceMsg() {
        return maintenanceMsg;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUrl() {
        return url;
    }

    public int getTotalUnread() {
        return totalUnread;
    }
}
