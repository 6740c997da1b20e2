package com.lannoren.appmakerstorenative.gadgets.status.model;

/**
 * A status of the status gadget; color is "#rrggbb".
 */
public class CurrentStatus {

    /**
     * id is sent back as "status_id" when this status is chosen.
     */
    private long id;
    private String title;
    private String color;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
