/*
 * Deletes every stored RealmUser in one transaction, so no signed-in user remains in that realm.
 */
package com.lannoren.appmakerstorenative.fragments

import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import io.realm.Realm

/** Empties the user realm. */
class LogoutUserRealmTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.delete(RealmUser::class.java)
    }
}
