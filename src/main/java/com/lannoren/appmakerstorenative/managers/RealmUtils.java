package com.lannoren.appmakerstorenative.managers;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;

public class RealmUtils {

    private static final RealmConfiguration USER_CONFIG =
            new RealmConfiguration.Builder().name("user.realm").build();

    /**
     * The realm of the signed-in user's data; the caller closes it.
     */
    public static Realm getUserRealm() {
        return Realm.getInstance(USER_CONFIG);
    }

    /**
     * Runs the transaction on the default realm, opened and closed here.
     */
    public static void executeSingleTransaction(Realm.Transaction transaction) {
        // The realm is closed even when the transaction throws, so objects read inside must not be
        // kept after this returns.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction);
        }
    }

    public static void deleteNotNull(RealmObject object) {
        // A null object is skipped; any other object must be managed, and its realm must be inside
        // a write transaction.
        if (object != null)
            object.deleteFromRealm();
    }
}
