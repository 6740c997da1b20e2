/*
 * Content record of the app in Realm, keyed by id: a theme, two background colours, a logo, a
 * photo, a banner list and an AdMob interstitial id. Nested Photo and Banner values are stored as
 * linked Realm objects, and Gson reads each field from its snake_case JSON key.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The app's look; colours are "#rrggbb" strings.
 */
public class RealmAppContent extends RealmObject {

    @PrimaryKey
    private long id;
    @SerializedName("mobile_theme")
    private String mobileTheme;
    @SerializedName("main_background_color")
    private String mainBackgroundColor;
    @SerializedName("background_color")
    private String backgroundColor;
    /**
     * Linked Photo objects, which are null when the JSON lacks logo or photo.
     */
    private Photo logo;
    private Photo photo;
    /**
     * The banners keep their order from the JSON array.
     */
    private RealmList<Banner> banners;
    @SerializedName("admob_interstitial_id")
    private String admobInterstitialId;

    public String getMobileTheme() {
        return mobileTheme;
    }

    public String getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Photo getLogo() {
        return logo;
    }

    public Photo getPhoto() {
        return photo;
    }

    public RealmList<Banner> getBanners() {
        return banners;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }
}
