package com.lannoren.appmakerstorenative.data.user_realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * The signed-in end user, kept in the user realm.
 */
public class RealmUser extends RealmObject {

    private long id;
    private String email;
    private String phone;
    private String token;

    /**
     * A detached copy of the stored user, or null when nobody is signed in.
     */
    public static RealmUser getUser() {
        // The realm closes on return, so the managed result is copied out first. A managed object
        // is unusable after close.
        try (Realm realm = RealmUtils.getUserRealm()) {
            // Takes the first row. update() keeps at most one user stored.
            RealmUser user = realm.where(RealmUser.class).findFirst();
            return user != null ? realm.copyFromRealm(user) : null;
        }
    }

    /**
     * Replaces the stored user.
     */
    public static void update(final RealmUser user) {
        try (Realm realm = RealmUtils.getUserRealm()) {
            // Delete and insert share one transaction, so a reader sees either the old user or the
            // new one, never none or both.
            realm.executeTransaction(r -> {
                r.delete(RealmUser.class);
                r.insertOrUpdate(user);
            });
        }
    }

    public static void clear() {
        try (Realm realm = RealmUtils.getUserRealm()) {
            // Leaves the user realm empty, so getUser() returns null afterwards.
            realm.executeTransaction(r -> r.delete(RealmUser.class));
        }
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }
}
