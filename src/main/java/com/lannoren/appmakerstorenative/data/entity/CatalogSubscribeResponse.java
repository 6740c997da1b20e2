package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * subscriptionTo is set (the paid-until date) only while the catalog subscription is paid.
 */
public class CatalogSubscribeResponse {

    @SerializedName("subscription_to")
    private String subscriptionTo;

    /**
     * The raw string from the body; no date parsing happens here.
     */
    public String getSubscriptionTo() {
        return subscriptionTo;
    }
}
