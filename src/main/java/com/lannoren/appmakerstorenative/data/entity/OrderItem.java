package com.lannoren.appmakerstorenative.data.entity;

/**
 * One cart line.
 */
public class OrderItem {

    private String title;
    private int quantity;
    private double price;

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return quantity + " x " + title;
    }
}
