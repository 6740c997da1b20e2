/*
 * Realm record of one radio entry, keyed by id, with a title, a stream url, a second url and a
 * position. Through RealmItem it reports its id and receives the id of its gadget.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRadioItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    /**
     * Set locally from the gadget the item came with.
     */
    private long gadgetId;
    private String title;
    private String url;
    /**
     * Gson fills this from the JSON key url_ogg, while the other fields use their own names as
     * keys.
     */
    @SerializedName("url_ogg")
    private String urlOgg;
    private int position;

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

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlOgg() {
        return urlOgg;
    }
}
