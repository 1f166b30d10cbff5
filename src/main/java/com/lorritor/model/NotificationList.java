/*
 * One notification's id, text and read flag. setRead is the only setter, so the read flag is the
 * only field that can change after parsing.
 */
package com.lorritor.model;

import java.io.Serializable;

/**
 * One job alert of the applicant.
 */
public class NotificationList implements Serializable {
    private int id;
    private String description;
    private boolean isRead;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
