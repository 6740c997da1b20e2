/*
 * Configurable texts of a gadget; only the order_submitted text is kept, read into orderSubmitted.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GadgetTexts extends RealmObject {

    @SerializedName("order_submitted")
    private String orderSubmitted;

    public String getOrderSubmitted() {
        return orderSubmitted;
    }
}
