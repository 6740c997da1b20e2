/*
 * Realm record of one banner: where a tap leads, through its type, url, gadget id and key and item
 * id, and the image it shows. Gson maps the snake_case JSON keys through SerializedName.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * type null or "url": open url; otherwise open the gadget, or its item when itemId > 0.
 */
public class Banner extends RealmObject {

    private String type;
    private String url;
    @SerializedName("gadget_id")
    private long gadgetId;
    @SerializedName("gadget_key")
    private String gadgetKey;
    @SerializedName("item_id")
    private long itemId;
    private Photo image;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getGadgetKey() {
        return gadgetKey;
    }

    /**
     * This is 0 when the JSON omits item_id, since the field is a primitive long, so the gadget
     * itself is opened.
     */
    public long getItemId() {
        return itemId;
    }

    public Photo getImage() {
        return image;
    }
}
