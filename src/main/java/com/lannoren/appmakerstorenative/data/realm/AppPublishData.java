/*
 * Publish data of the app, kept in Realm; Gson fills sharingText from the JSON key sharing_text.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AppPublishData extends RealmObject {

    @SerializedName("sharing_text")
    private String sharingText;

    public String getSharingText() {
        return sharingText;
    }
}
