// Stand-in for Realm (io.realm.RealmObject): base of the stored model classes; an object is managed
// while the store holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return isValid(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /**
     * True for unmanaged objects and for stored ones not yet deleted.
     */
    public static boolean isValid(RealmModel object) {
        return RealmStore.storeOf(object) != null || !RealmStore.wasDeleted(object);
    }

    public static void deleteFromRealm(RealmModel object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null)
            throw new IllegalStateException("Object not managed by Realm");
        store.delete(object);
    }
}
