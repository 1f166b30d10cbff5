/*
 * Pairs the location id that profile requests send with the name screens show.
 */
package com.lorritor.model;

import java.io.Serializable;

public class Location implements Serializable {
    private int locationId;
    private String locationName;

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }
}
