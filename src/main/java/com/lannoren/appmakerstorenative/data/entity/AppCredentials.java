/*
 * Keeps the app's Facebook and Stripe keys as one Realm row and caches it in a static field.
 * getInstance reads the first stored row only while the cache is empty, and copies it out of Realm
 * so it stays usable after the Realm is closed. update swaps the cache and writes the object in a
 * transaction. lastInputCard is marked @Ignore, so it lives only on the cached object and is never
 * stored.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;
import com.stripe.android.model.Card;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class AppCredentials extends RealmObject {
    @PrimaryKey
    private long id;

    /**
     * Static, so Realm does not store it; it is the process-wide cache that getInstance and update
     * share.
     */
    private static AppCredentials sInstance;

    @SerializedName("fb_app_id")
    private String facebookAppId;

    @SerializedName("stripe_public_key")
    private String stripePublicKey;

    @SerializedName("domain_facebook_app_id")
    private String domainFbAppId;

    @Ignore
    private Card lastInputCard;

    public static AppCredentials getInstance() {
        if (sInstance == null) {
            Realm realm = Realm.getDefaultInstance();
            sInstance = realm.where(AppCredentials.class)
                    .findFirst();
            // With no stored row the cache stays null, so the next call queries Realm again.
            if (sInstance != null)
                sInstance = realm.copyFromRealm(sInstance);
            realm.close();
        }
        return sInstance;
    }

    public static void update(final AppCredentials appCredentials) {
        if (appCredentials != null) {
            // The cache is set before the write, so later getInstance calls return this object
            // without reading Realm.
            sInstance = appCredentials;
            RealmUtils.executeSingleTransaction(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The row is matched on the id primary key, so a row with the same id
                            // is overwritten rather than duplicated.
                            realm.insertOrUpdate(appCredentials);
                        }
                    }
            );
        }
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public String getStripePublicKey() {
        return stripePublicKey;
    }

    public String getDomainFbAppId() {
        return domainFbAppId;
    }

    public Card getLastInputCard() {
        return lastInputCard;
    }

    public void setLastInputCard(Card lastInputCard) {
        this.lastInputCard = lastInputCard;
    }
}
