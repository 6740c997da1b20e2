/*
 * Promo content record in Realm, keyed by id, holding only a title.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPromoContent extends RealmObject {

    @PrimaryKey
    private long id;
    private String title;
}
