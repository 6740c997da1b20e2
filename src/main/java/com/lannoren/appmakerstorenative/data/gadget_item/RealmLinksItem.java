/*
 * A Realm-stored link keyed by id. GadgetTransactionImpl looks one up by id and reads its title
 * and url to open the link's page.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLinksItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    /**
     * Set locally from the gadget the item came with.
     */
    private long gadgetId;
    private String title;
    private String url;
    private int position;

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Has no linked objects, so there is nothing to delete.
     */
    @Override
    public void deleteCascade() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
