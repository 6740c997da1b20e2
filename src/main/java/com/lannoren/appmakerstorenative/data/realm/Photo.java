/*
 * An image kept in Realm as a single string named original.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class Photo extends RealmObject {

    private String original;

    public String getOriginal() {
        return original;
    }
}
