/*
 * Holds an empty nested wrapper type and no fields or methods of its own.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

public class RealmAparatItem {

    public static class RealmAparatItemsWrapper {
    }
}
