package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PoweredByInfo extends RealmObject {

    /**
     * Read from the JSON key logo_url, and null when it is absent.
     */
    @SerializedName("logo_url")
    private String logoUrl;

    // Named as Realm's generated accessor, which RealmAppStatus calls.
    public String realmGet$logoUrl() {
        return logoUrl;
    }
}
