/*
 * A Realm object type that declares no fields of its own.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class EndUserCustomField extends RealmObject {
}
