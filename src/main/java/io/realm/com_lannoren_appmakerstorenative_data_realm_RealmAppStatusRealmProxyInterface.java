/*
 * Declares the realmGet$ and realmSet$ accessor pairs for a stored app status record, giving Realm
 * code typed read and write access to each persisted field. Most properties are primitives or
 * strings. Three properties are RealmLists of linked objects, and three are single linked objects.
 * The one boxed numeric field stands out from the primitive longs and int.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.PoweredByInfo;
import com.lannoren.appmakerstorenative.data.realm.RealmWorkHours;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;

public interface com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface {
    /**
     * id and userId are primitive longs and can never be null, while viewuid is a string reference
     * that may be.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$viewuid();
    public void realmSet$viewuid(String value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$protection();
    public void realmSet$protection(boolean value);
    /**
     * endUserFields, widgetUpdates and customFieldsList are RealmList properties that hold linked
     * objects in order.
     */
    public RealmList<EndUserField> realmGet$endUserFields();
    public void realmSet$endUserFields(RealmList<EndUserField> value);
    public boolean realmGet$renewPasswordBySms();
    public void realmSet$renewPasswordBySms(boolean value);
    public boolean realmGet$poweredByAms();
    public void realmSet$poweredByAms(boolean value);
    public String realmGet$privacyPolicyText();
    public void realmSet$privacyPolicyText(String value);
    /**
     * poweredByInfo, appPublishData and workHours are single linked objects, so their getters may
     * return null.
     */
    public PoweredByInfo realmGet$poweredByInfo();
    public void realmSet$poweredByInfo(PoweredByInfo value);
    public boolean realmGet$canRegister();
    public void realmSet$canRegister(boolean value);
    public RealmList<WidgetUpdates> realmGet$widgetUpdates();
    public void realmSet$widgetUpdates(RealmList<WidgetUpdates> value);
    /**
     * updatedAt is held as a primitive long, so unlike mainRssWidgetId it cannot be null.
     */
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public RealmList<EndUserCustomField> realmGet$customFieldsList();
    public void realmSet$customFieldsList(RealmList<EndUserCustomField> value);
    /**
     * firstVideoEnable, firstVideoUrl and firstVideoSkipSize sit together as a boolean flag, a
     * string and a primitive int.
     */
    public boolean realmGet$firstVideoEnable();
    public void realmSet$firstVideoEnable(boolean value);
    public String realmGet$firstVideoUrl();
    public void realmSet$firstVideoUrl(String value);
    public int realmGet$firstVideoSkipSize();
    public void realmSet$firstVideoSkipSize(int value);
    public boolean realmGet$isSearchInAppAvailable();
    public void realmSet$isSearchInAppAvailable(boolean value);
    public String realmGet$paypalClientId();
    public void realmSet$paypalClientId(String value);
    /**
     * mainRssWidgetId is a boxed Long, the only nullable numeric field here. Unboxing a null
     * result into a long throws NullPointerException.
     */
    public Long realmGet$mainRssWidgetId();
    public void realmSet$mainRssWidgetId(Long value);
    public AppPublishData realmGet$appPublishData();
    public void realmSet$appPublishData(AppPublishData value);
    public RealmWorkHours realmGet$workHours();
    public void realmSet$workHours(RealmWorkHours value);
    public boolean realmGet$isCyDomain();
    public void realmSet$isCyDomain(boolean value);
}
