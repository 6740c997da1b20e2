/*
 * Gson-mapped cart: total_price fills totalPrice, and items holds the cart lines.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cart on the back end.
 */
public class TakeAwayOrder {

    @SerializedName("total_price")
    private double totalPrice;
    /**
     * Initialized so that JSON without an items key yields an empty list, not null.
     */
    private List<OrderItem> items = new ArrayList<>();

    public double getTotalPrice() {
        return totalPrice;
    }

    public List<OrderItem> getItems() {
        return items;
    }
}
