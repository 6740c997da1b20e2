// Stand-in for Realm (io.realm.RealmList): a list field of a model; its elements are stored in their
// own classes' stores.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public void deleteAllFromRealm() {
        for (E e : this)
            if (e instanceof RealmModel && RealmStore.storeOf((RealmModel) e) != null)
                RealmObject.deleteFromRealm((RealmModel) e);
        clear();
    }
}
