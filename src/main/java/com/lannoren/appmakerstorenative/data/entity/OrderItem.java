/*
 * toString renders quantity and title: quantity 2 and title Tea give "2 x Tea".
 */
package com.lannoren.appmakerstorenative.data.entity;

/**
 * One cart line.
 */
public class OrderItem {

    private String title;
    private int quantity;

    @Override
    public String toString() {
        return quantity + " x " + title;
    }
}
