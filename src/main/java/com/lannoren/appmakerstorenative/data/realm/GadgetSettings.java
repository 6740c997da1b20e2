/*
 * Settings of one gadget, stored in Realm: currency, texts, payment type, the FFG flag and a
 * banner's on-main flag, title, text and image. Gson fills each field from its snake_case JSON
 * key, and nested objects become linked Realm objects.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GadgetSettings extends RealmObject {

    /**
     * The nested currency and texts objects are null when the JSON omits them.
     */
    private GadgetCurrency currency;
    private GadgetTexts texts;
    /**
     * False when is_apply_ffg is missing, since that is the primitive default.
     */
    @SerializedName("is_apply_ffg")
    private boolean isApplyFFG;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("banner_is_on_main")
    private boolean bannerIsOnMain;
    @SerializedName("banner_title")
    private String bannerTitle;
    @SerializedName("banner_text")
    private String bannerText;
    /**
     * A linked Photo, which is null when the JSON has no banner_image.
     */
    @SerializedName("banner_image")
    private Photo bannerImage;

    public GadgetCurrency getCurrency() {
        return currency;
    }

    public GadgetTexts getTexts() {
        return texts;
    }

    public boolean isApplyFFG() {
        return isApplyFFG;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerText() {
        return bannerText;
    }

    public Photo getBannerImage() {
        return bannerImage;
    }
}
