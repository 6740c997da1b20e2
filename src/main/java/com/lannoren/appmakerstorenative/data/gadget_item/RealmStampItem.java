/*
 * Realm record of one stamp place, keyed by id: a title and a circle given by latitude, longitude
 * and radius. Through RealmItem it reports its id and receives its gadget's id, and deleteCascade
 * has no linked Realm objects to remove.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStampItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    /**
     * Set locally from the gadget the item came with.
     */
    private long gadgetId;
    private String title;
    private double latitude;
    private double longitude;
    private float radius;

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void deleteCascade() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
