/*
 * One gadget of the app, stored in Realm and keyed by id, with its key, title, position, two
 * flags, an update time and its settings. The items come in the same JSON but stay outside Realm.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class RealmGadget extends RealmObject {

    @PrimaryKey
    private long id;
    private String key;
    private String title;
    private int position;
    @SerializedName("is_sub")
    private boolean isSub;
    @SerializedName("is_finished")
    private boolean isFinished;
    /**
     * Read from updated_at; it is the only stored field here with a setter, so the value can be
     * overwritten after parsing.
     */
    @SerializedName("updated_at")
    private long updatedAt;
    /**
     * A linked Realm object, which is null when the JSON has no settings.
     */
    private GadgetSettings settings;

    /**
     * Items as received; their class depends on the key, so RealmContentManager stores them in
     * their own classes.
     */
    @Ignore
    private JsonArray items;

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public GadgetSettings getSettings() {
        return settings;
    }

    public JsonArray getItems() {
        return items;
    }
}
