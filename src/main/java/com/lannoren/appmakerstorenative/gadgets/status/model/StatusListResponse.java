/*
 * The status gadget's list of statuses from the back end; the list starts empty.
 */
package com.lannoren.appmakerstorenative.gadgets.status.model;

import java.util.ArrayList;
import java.util.List;

public class StatusListResponse {

    private List<CurrentStatus> statuses = new ArrayList<>();

    public List<CurrentStatus> getStatuses() {
        return statuses;
    }
}
