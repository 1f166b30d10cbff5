package com.lorritor.model;

import java.io.Serializable;

/**
 * A search radius choice: its id is what the job search sends, its value (miles) is what is
 * shown.
 */
public class Radius implements Serializable {
    private int id;
    private String value;

    /**
     * The id, not the shown miles value, identifies the choice to the search.
     */
    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
