/*
 * Currency of a gadget, kept in Realm as a code string.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class GadgetCurrency extends RealmObject {

    private String code;

    public String getCode() {
        return code;
    }
}
