package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;

/**
 * The locally kept cart of a take-away gadget.
 */
public class RealmCart extends RealmObject {

    public static void clear() {
        // Deletes every RealmCart row in one transaction, whatever gadget it belonged to.
        RealmUtils.executeSingleTransaction(realm -> realm.delete(RealmCart.class));
    }
}
