/*
 * Realm entity holding the app's status as parsed from JSON, where Gson annotations map snake_case
 * keys onto fields. It also keeps one process-wide cached copy. getInstance loads the first stored
 * row once, as a detached copy. update replaces that cache without writing to Realm. cascadeDelete
 * removes the stored row together with the child objects it references.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAppStatus extends RealmObject {

    /**
     * Primary key, so Realm holds at most one row per id value.
     */
    @PrimaryKey
    private long id;

    @SerializedName("updated_at")
    private long updatedAt;

    @SerializedName("added_widgets")
    private RealmList<WidgetUpdates> widgetUpdates;

    private boolean protection;

    @SerializedName("can_register")
    private boolean canRegister;

    @SerializedName("is_cy_domain")
    private boolean isCyDomain;

    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @SerializedName("end_user_fields")
    private RealmList<EndUserField> endUserFields;

    @SerializedName("custom_end_user_fields")
    private RealmList<EndUserCustomField> customFieldsList;

    @SerializedName("search_in_app_available")
    private boolean isSearchInAppAvailable;

    @SerializedName("powered_by_ams")
    private boolean poweredByAms;

    @SerializedName("powered_by_info")
    private PoweredByInfo poweredByInfo;

    @SerializedName("renew_password_by_sms")
    private boolean renewPasswordBySms;

    @SerializedName("work_hours")
    private RealmWorkHours workHours;

    @SerializedName("first_video_enable")
    private boolean firstVideoEnable;

    @SerializedName("first_video_url")
    private String firstVideoUrl;

    @SerializedName("first_video_skip_size")
    private int firstVideoSkipSize;

    @SerializedName("user_id")
    private long userId;

    /**
     * Boxed, so a missing value stays null instead of becoming 0.
     */
    @SerializedName("main_rss_widget_id")
    private Long mainRssWidgetId;

    @SerializedName("privacy_policy_text")
    private String privacyPolicyText;

    /**
     * These fields have no annotation, so Gson matches them to JSON keys spelled exactly like the
     * field names.
     */
    private String name;
    private String viewuid;

    /**
     * Has no JSON mapping of its own and can be attached after parsing through setAppPublishData.
     */
    private AppPublishData appPublishData;

    /**
     * Shared cache. Once it is set, later changes in Realm are not seen until update replaces it.
     */
    private static RealmAppStatus sAppStatus;

    public static RealmAppStatus getInstance() {

        // If no row is stored, the cache stays null and getInstance returns null; the next call
        // queries Realm again.
        if (sAppStatus == null) {
            Realm realm = Realm.getDefaultInstance();
            RealmAppStatus realmAppStatus = realm.where(RealmAppStatus.class).findFirst();
            if (realmAppStatus != null) {
                // copyFromRealm gives an unmanaged object, which stays readable after the realm is
                // closed and can be passed between threads.
                sAppStatus = realm.copyFromRealm(realmAppStatus);
            }

            realm.close();
        }
        return sAppStatus;
    }

    /**
     * Only swaps the cached reference; persisting the object is up to the caller.
     */
    public static void update(RealmAppStatus appStatus) {
        sAppStatus = appStatus;
    }

    /**
     * Returns the logo URL from poweredByInfo, or null when there is none.
     */
    public String getPoweredByUrl() {
        if (poweredByInfo != null) {
            return poweredByInfo.realmGet$logoUrl();
        }
        return null;
    }

    /**
     * Needs a managed object inside a write transaction; the unmanaged copy from getInstance
     * cannot be deleted this way. Children go first because a deleted object's fields can no
     * longer be read.
     */
    public void cascadeDelete() {
        this.widgetUpdates.deleteAllFromRealm();
        RealmUtils.deleteNotNull(getPoweredByInfo());
        RealmUtils.deleteNotNull(getAppPublishData());
        this.customFieldsList.deleteAllFromRealm();
        this.endUserFields.deleteAllFromRealm();
        this.deleteFromRealm();
    }

    public void setAppPublishData(AppPublishData appPublishData) {
        this.appPublishData = appPublishData;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    public RealmList<WidgetUpdates> getWidgetUpdates() {
        return widgetUpdates;
    }

    public long getId() {
        return id;
    }

    public String getViewuid() {
        return viewuid;
    }

    public long getUserId() {
        return userId;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public Long getMainRssWidgetId() {
        return mainRssWidgetId;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isProtection() {
        return protection;
    }

    public boolean getCanRegister() {
        return canRegister;
    }

    public boolean isCyDomain() {
        return isCyDomain;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public RealmList<EndUserCustomField> getCustomFields() {
        return customFieldsList;
    }

    public RealmList<EndUserField> getEndUserFields() {
        return endUserFields;
    }

    public boolean isSearchInAppAvailable() {
        return isSearchInAppAvailable;
    }

    public boolean isPoweredByAms() {
        return poweredByAms;
    }

    public PoweredByInfo getPoweredByInfo() {
        return poweredByInfo;
    }

    public AppPublishData getAppPublishData() {
        return appPublishData;
    }

    public boolean isRenewPasswordBySms() {
        return renewPasswordBySms;
    }

    public RealmWorkHours getWorkHours() {
        return workHours;
    }

    public boolean isFirstVideoEnable() {
        return firstVideoEnable;
    }

    public String getFirstVideoUrl() {
        return firstVideoUrl;
    }

    public int getFirstVideoSkipSize() {
        return firstVideoSkipSize;
    }

    /**
     * Delegates to appPublishData and returns null when none is attached.
     */
    public String getSharingText() {
        if (appPublishData != null)
            return appPublishData.getSharingText();
        else return null;
    }

}
