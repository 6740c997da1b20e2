/*
 * Gson-mapped hit whose snake_case JSON fields fill gadgetId, gadgetKey and itemId. SearchActivity
 * reads these to choose what to open.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A search hit: a gadget, or one of its items when itemId > 0.
 */
public class SearchItem {

    private String title;
    @SerializedName("gadget_id")
    private long gadgetId;
    @SerializedName("gadget_key")
    private String gadgetKey;
    /**
     * When absent from the JSON it stays 0, which marks a gadget-level hit.
     */
    @SerializedName("item_id")
    private long itemId;

    public String getTitle() {
        return title;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getGadgetKey() {
        return gadgetKey;
    }

    public long getItemId() {
        return itemId;
    }

    /**
     * A named type for the whole JSON array, used as the search request's result type.
     */
    public static class SearchItemsList extends ArrayList<SearchItem> {
    }
}
