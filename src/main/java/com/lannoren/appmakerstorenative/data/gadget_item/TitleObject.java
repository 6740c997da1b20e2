/*
 * A Realm object holding a single title string, with no accessors.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;

public class TitleObject extends RealmObject {

    private String title;
}
