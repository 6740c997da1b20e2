/*
 * A Realm object type that declares no fields.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class RealmWorkHours extends RealmObject {
}
