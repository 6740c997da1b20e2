package com.lannoren.appmakerstorenative.data.gadget_item;

/**
 * An item of a gadget, stored with its gadget's id.
 */
public interface RealmItem {

    /**
     * Ties the item to its gadget; set locally, as RealmLinksItem shows.
     */
    void setGadgetId(long gadgetId);

    long getId();

    /**
     * Deletes the item's own linked objects (call before deleting the item).
     */
    void deleteCascade();
}
