package com.lannoren.appmakerstorenative.fragments

import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.managers.RealmUtils
import io.realm.Realm

/**
 * Drops the gadgets (with their settings) loaded for the signed-out user, so the next update
 * loads them again as the anonymous user sees them; their items are replaced then.
 */
class LogoutRealmTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Iterates a copy taken by toList(), so the deletes do not act on the live results being
        // walked.
        for (gadget in realm.where(RealmGadget::class.java).findAll().toList()) {
            // Settings go first, while the gadget still points to them.
            RealmUtils.deleteNotNull(gadget.settings)
            gadget.deleteFromRealm()
        }
    }
}
