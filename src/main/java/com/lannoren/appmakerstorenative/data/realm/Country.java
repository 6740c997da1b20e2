/*
 * One country kept in Realm, with its name, ISO-2 code and phone code.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import io.realm.RealmObject;

public class Country extends RealmObject {

    private String name;
    private String iso2;
    @SerializedName("phone_code")
    private String phoneCode;

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    /**
     * A concrete subclass keeps the element type at runtime, so Gson can read a JSON array of
     * countries without a TypeToken.
     */
    public static class CountryList extends ArrayList<Country> {
    }
}
