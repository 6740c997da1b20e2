/*
 * Realm-stored object with three string fields: timer, start time and finish time.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class FormEditorRegistrTime extends RealmObject {

    public String timer;
    public String timeStart;
    public String timeFinish;
}
