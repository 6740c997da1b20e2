/*
 * Realm object for one gadget's update time; Gson reads updated_at into updatedAt.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One gadget's last change time in the app status; equal by gadget id.
 */
public class WidgetUpdates extends RealmObject {

    private long id;
    @SerializedName("updated_at")
    private long updatedAt;

    public long getId() {
        return id;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, so two entries for the same gadget with different times count as
        // equal, for example in a Set or in contains().
        return o instanceof WidgetUpdates && ((WidgetUpdates) o).id == id;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return Long.hashCode(id);
    }
}
