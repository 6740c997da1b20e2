/*
 * Maps RealmAppStatus objects onto rows of the "RealmAppStatus" table. Each realmGet$/realmSet$
 * accessor reads or writes one column of the row held in proxyState, using column indices looked
 * up once per schema in RealmAppStatusColumnInfo. Static helpers move data in both directions: two
 * JSON readers, copyOrUpdate/copy/update for copying unmanaged objects in, insert/insertOrUpdate
 * for writing straight to native tables, and createDetachedCopy for producing unmanaged copies.
 * Linked objects and lists are handed to the proxy of the linked class, and one identity cache is
 * passed along each operation so shared or cyclic references resolve to a single row. A proxy
 * works only once realm$injectObjectContext has read the thread-local BaseRealm.objectContext, so
 * every creation site here sets that context, constructs the proxy and then clears it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.PoweredByInfo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmWorkHours;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one RealmAppStatus row. Every getter calls checkIfValid before touching the row,
 * so reading a closed or wrong-thread Realm fails before any data is returned. Every setter has
 * two paths. During construction, values are written with the table-level call and the last
 * argument true, and only when acceptDefaultValue allows it. After construction, the value is
 * written through the Row after the same validity check.
 */
@SuppressWarnings("all")
public class com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy extends RealmAppStatus
        implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface {

    /**
     * Column index for each of the 23 persisted properties, plus the highest column index in the
     * schema. One instance is built per schema and handed to each proxy by the object context.
     * Adding a persisted property means adding an index field here, a matching addColumnDetails
     * call in the constructor, a line in copy(ColumnInfo, ColumnInfo), and raising the count
     * passed to super.
     */
    static final class RealmAppStatusColumnInfo extends ColumnInfo {
        long idIndex;
        long viewuidIndex;
        long userIdIndex;
        long privacyPolicyTextIndex;
        long mainRssWidgetIdIndex;
        long nameIndex;
        long updatedAtIndex;
        long protectionIndex;
        long canRegisterIndex;
        long isCyDomainIndex;
        long paypalClientIdIndex;
        long customFieldsListIndex;
        long endUserFieldsIndex;
        long isSearchInAppAvailableIndex;
        long firstVideoEnableIndex;
        long firstVideoUrlIndex;
        long firstVideoSkipSizeIndex;
        long poweredByAmsIndex;
        long poweredByInfoIndex;
        long appPublishDataIndex;
        long widgetUpdatesIndex;
        long renewPasswordBySmsIndex;
        long workHoursIndex;
        /**
         * Highest column index in the table's object schema. copy and update pass it to
         * OsObjectBuilder, which indexes its values by these same column indices, so it has to
         * cover every index stored above.
         */
        long maxColumnIndexValue;

        /**
         * Fills each index by looking the property up by name in the "RealmAppStatus" object
         * schema. The Java-side name and the stored column name are the same string in every call,
         * so renaming a column means changing both arguments.
         */
        RealmAppStatusColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of columns registered below, and it matches the property count
            // given to the schema builder in createExpectedObjectSchemaInfo. The three numbers
            // have to stay in step.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAppStatus");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.viewuidIndex = addColumnDetails("viewuid", "viewuid", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.privacyPolicyTextIndex = addColumnDetails("privacyPolicyText", "privacyPolicyText", objectSchemaInfo);
            this.mainRssWidgetIdIndex = addColumnDetails("mainRssWidgetId", "mainRssWidgetId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.protectionIndex = addColumnDetails("protection", "protection", objectSchemaInfo);
            this.canRegisterIndex = addColumnDetails("canRegister", "canRegister", objectSchemaInfo);
            this.isCyDomainIndex = addColumnDetails("isCyDomain", "isCyDomain", objectSchemaInfo);
            this.paypalClientIdIndex = addColumnDetails("paypalClientId", "paypalClientId", objectSchemaInfo);
            this.customFieldsListIndex = addColumnDetails("customFieldsList", "customFieldsList", objectSchemaInfo);
            this.endUserFieldsIndex = addColumnDetails("endUserFields", "endUserFields", objectSchemaInfo);
            this.isSearchInAppAvailableIndex = addColumnDetails("isSearchInAppAvailable", "isSearchInAppAvailable", objectSchemaInfo);
            this.firstVideoEnableIndex = addColumnDetails("firstVideoEnable", "firstVideoEnable", objectSchemaInfo);
            this.firstVideoUrlIndex = addColumnDetails("firstVideoUrl", "firstVideoUrl", objectSchemaInfo);
            this.firstVideoSkipSizeIndex = addColumnDetails("firstVideoSkipSize", "firstVideoSkipSize", objectSchemaInfo);
            this.poweredByAmsIndex = addColumnDetails("poweredByAms", "poweredByAms", objectSchemaInfo);
            this.poweredByInfoIndex = addColumnDetails("poweredByInfo", "poweredByInfo", objectSchemaInfo);
            this.appPublishDataIndex = addColumnDetails("appPublishData", "appPublishData", objectSchemaInfo);
            this.widgetUpdatesIndex = addColumnDetails("widgetUpdates", "widgetUpdates", objectSchemaInfo);
            this.renewPasswordBySmsIndex = addColumnDetails("renewPasswordBySms", "renewPasswordBySms", objectSchemaInfo);
            this.workHoursIndex = addColumnDetails("workHours", "workHours", objectSchemaInfo);
            // Read after all columns are registered, so the value reflects the schema as loaded
            // from the Realm file, not the declaration order above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Snapshot constructor used by copy(boolean). The base class records the mutable flag, and
         * copy(src, this) then fills every index field from the source.
         */
        RealmAppStatusColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAppStatusColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this class, so passing a ColumnInfo of another model class
         * throws ClassCastException. Any index left out of this list would stay 0 in the copy,
         * which silently points to the first column instead of failing.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAppStatusColumnInfo src = (RealmAppStatusColumnInfo) rawSrc;
            final RealmAppStatusColumnInfo dst = (RealmAppStatusColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.viewuidIndex = src.viewuidIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.privacyPolicyTextIndex = src.privacyPolicyTextIndex;
            dst.mainRssWidgetIdIndex = src.mainRssWidgetIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.protectionIndex = src.protectionIndex;
            dst.canRegisterIndex = src.canRegisterIndex;
            dst.isCyDomainIndex = src.isCyDomainIndex;
            dst.paypalClientIdIndex = src.paypalClientIdIndex;
            dst.customFieldsListIndex = src.customFieldsListIndex;
            dst.endUserFieldsIndex = src.endUserFieldsIndex;
            dst.isSearchInAppAvailableIndex = src.isSearchInAppAvailableIndex;
            dst.firstVideoEnableIndex = src.firstVideoEnableIndex;
            dst.firstVideoUrlIndex = src.firstVideoUrlIndex;
            dst.firstVideoSkipSizeIndex = src.firstVideoSkipSizeIndex;
            dst.poweredByAmsIndex = src.poweredByAmsIndex;
            dst.poweredByInfoIndex = src.poweredByInfoIndex;
            dst.appPublishDataIndex = src.appPublishDataIndex;
            dst.widgetUpdatesIndex = src.widgetUpdatesIndex;
            dst.renewPasswordBySmsIndex = src.renewPasswordBySmsIndex;
            dst.workHoursIndex = src.workHoursIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Name of the class as stored in the schema. It matches the literal used by the column-info
     * constructor, the schema builder and getSimpleClassName; changing one without the others
     * breaks the table lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmAppStatus";
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo, which compares it with the schema found in a Realm file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the context's column info. Every accessor
     * dereferences it, so it must be set before the first read or write.
     */
    private RealmAppStatusColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It carries the Realm, the row, the
     * acceptDefaultValue flag and the excluded field names, and it tells setters whether
     * construction has finished.
     */
    private ProxyState<RealmAppStatus> proxyState;
    /**
     * Lazily built RealmList wrappers for the three list columns. Each getter creates its wrapper
     * once and returns the same instance for the proxy's life. The list setters write through a
     * fresh OsList and leave these fields as they are.
     */
    private RealmList<EndUserCustomField> customFieldsListRealmList;
    private RealmList<EndUserField> endUserFieldsRealmList;
    private RealmList<WidgetUpdates> widgetUpdatesRealmList;

    /**
     * Package-private, so proxies are made only here or through code in io.realm. The body
     * dereferences proxyState, so realm$injectObjectContext must already have run when this
     * executes. Until setConstructionFinished is called, isUnderConstruction is true, so setters
     * called during RealmAppStatus's own construction take the default-value path.
     */
    com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies Realm, row, column info, acceptDefaultValue and excluded fields out of the
     * thread-local BaseRealm.objectContext. Callers set that context just before constructing a
     * proxy and clear it afterwards. If the context is cleared at call time, the proxy captures
     * whatever the thread-local holds.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a second call a no-op, so state captured at construction time is never replaced by
        // a later context on the same thread.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmAppStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAppStatus>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. There is no null check because the schema marks id as
     * required.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot be changed through this setter. During construction the call is
     * ignored, because the row was already created with its key, for example by
     * createObjectInternal. After construction it validates the Realm and then always throws
     * RealmException, even if the new value equals the current one.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column; a null cell comes back as null.
     */
    public String realmGet$viewuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.viewuidIndex);
    }

    /**
     * Two-phase write shared by every scalar setter. While under construction with
     * acceptDefaultValue false, for example a proxy built over an existing row, the value is
     * dropped so stored data is kept. With acceptDefaultValue true, it goes to the table with the
     * default flag set. Once construction is done, the normal path validates the Realm first.
     */
    public void realmSet$viewuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through row.getTable() with the row index, because the table-level setters
            // take the trailing default flag that the Row setters lack.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null maps to setNull, since the column is declared nullable in the schema;
                // setString is only used for non-null text.
                row.getTable().setNull(columnInfo.viewuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.viewuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Runs only after construction; a closed Realm or a call from another thread fails here
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.viewuidIndex, value);
        }
    }

    /**
     * Required integer column read as long. The cast is a no-op because getLong already returns
     * long.
     */
    @SuppressWarnings("cast")
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Primitive setter, so there is no null branch. The schema marks userId as required, and both
     * JSON readers throw before reaching here when the JSON value is null.
     */
    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Nullable string column holding privacy-policy text; null means no value stored.
     */
    public String realmGet$privacyPolicyText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.privacyPolicyTextIndex);
    }

    public void realmSet$privacyPolicyText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyPolicyTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privacyPolicyTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyPolicyTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privacyPolicyTextIndex, value);
        }
    }

    /**
     * Nullable integer column mapped to a boxed Long. isNull is checked first so an empty cell
     * becomes null rather than a number.
     */
    public Long realmGet$mainRssWidgetId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mainRssWidgetIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.mainRssWidgetIdIndex);
    }

    /**
     * Accepts null, which clears the cell. A non-null Long is auto-unboxed into the long argument
     * of setLong.
     */
    public void realmSet$mainRssWidgetId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mainRssWidgetIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mainRssWidgetIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mainRssWidgetIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mainRssWidgetIdIndex, value);
        }
    }

    /**
     * Nullable string column; the getter passes null through unchanged.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Required integer column. The stored long is returned as is, with no unit conversion in this
     * code.
     */
    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Primitive setter with no null branch. createOrUpdateUsingJsonObject and
     * createUsingJsonStream both reject a JSON null for updatedAt before calling it.
     */
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
    }

    /**
     * Required boolean column. The first in a run of boolean getters that differ only in the
     * column index they read.
     */
    public boolean realmGet$protection() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.protectionIndex);
    }

    /**
     * Boolean setter following the same two-phase pattern as realmSet$userId. Without a null
     * branch, a missing JSON value leaves the stored boolean as it was.
     */
    public void realmSet$protection(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.protectionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.protectionIndex, value);
    }

    /**
     * Required boolean column; the getter and setter mirror protection with canRegisterIndex.
     */
    public boolean realmGet$canRegister() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canRegisterIndex);
    }

    public void realmSet$canRegister(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canRegisterIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canRegisterIndex, value);
    }

    /**
     * Required boolean column; the accessors differ from protection only in the column index.
     */
    public boolean realmGet$isCyDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCyDomainIndex);
    }

    public void realmSet$isCyDomain(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCyDomainIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCyDomainIndex, value);
    }

    /**
     * Nullable string column. The JSON readers map a JSON null here to a stored null instead of
     * throwing.
     */
    public String realmGet$paypalClientId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paypalClientIdIndex);
    }

    public void realmSet$paypalClientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paypalClientIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paypalClientIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paypalClientIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paypalClientIdIndex, value);
        }
    }

    /**
     * Returns the same RealmList wrapper on every call after the first, built over the native list
     * for customFieldsListIndex. Callers such as createOrUpdateUsingJsonObject call this getter
     * repeatedly inside loops and rely on it being cheap.
     */
    public RealmList<EndUserCustomField> realmGet$customFieldsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsListRealmList != null) {
            return customFieldsListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsListIndex);
            customFieldsListRealmList = new RealmList<EndUserCustomField>(EndUserCustomField.class, osList, proxyState.getRealm$realm());
            return customFieldsListRealmList;
        }
    }

    /**
     * Replaces the stored link list. During construction it returns early when default values are
     * not accepted or the field is excluded, meaning a JSON import will fill it itself. Unlike the
     * scalar setters, the construction branch does not return after its preparation, so the write
     * below runs in both phases.
     */
    public void realmSet$customFieldsList(RealmList<EndUserCustomField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded field names come from the object context. createOrUpdateUsingJsonObject
            // adds "customFieldsList" when the JSON has that key, so a default value never
            // overwrites the imported list.
            if (proxyState.getExcludeFields$realm().contains("customFieldsList")) {
                return;
            }
            // An unmanaged list is rebuilt into a new RealmList. Null and already managed items
            // are kept as they are, and each unmanaged item is copied into this Realm with
            // copyToRealm, so every element has a row before the link list is written.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EndUserCustomField> original = value;
                value = new RealmList<EndUserCustomField>();
                for (EndUserCustomField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs in both phases; the OsList is fetched fresh from the row rather than from the
        // cached wrapper.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsListIndex);
        // Current stored length, cast to int to compare with the RealmList size. The comparison
        // decides between overwriting in place and clearing and refilling.
        int objects = (int) osList.size();
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == objects) {
            // Same length means each position is overwritten with setRow. Example: 3 stored links
            // and 3 new objects give 3 setRow calls and no removals. Each element passes
            // checkValidObject before its row index is read.
            int i = 0;
            for (EndUserCustomField linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different length, or a null value, clears the stored list first. Example: 3 stored
            // links and 2 new objects give removeAll followed by 2 addRow calls. A null value
            // leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (EndUserCustomField linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for endUserFields, with the same lifetime and lazy creation as
     * realmGet$customFieldsList.
     */
    public RealmList<EndUserField> realmGet$endUserFields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (endUserFieldsRealmList != null) {
            return endUserFieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserFieldsIndex);
            endUserFieldsRealmList = new RealmList<EndUserField>(EndUserField.class, osList, proxyState.getRealm$realm());
            return endUserFieldsRealmList;
        }
    }

    /**
     * Same algorithm as realmSet$customFieldsList, for EndUserField elements and the
     * "endUserFields" exclusion name: unmanaged items are copied in during construction, equal
     * length overwrites in place, and any other length clears and refills.
     */
    public void realmSet$endUserFields(RealmList<EndUserField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("endUserFields")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EndUserField> original = value;
                value = new RealmList<EndUserField>();
                for (EndUserField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserFieldsIndex);
        int objects = (int) osList.size();
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == objects) {
            int i = 0;
            for (EndUserField linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (EndUserField linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Required boolean column; a JSON null for it is rejected by both readers.
     */
    public boolean realmGet$isSearchInAppAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSearchInAppAvailableIndex);
    }

    public void realmSet$isSearchInAppAvailable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSearchInAppAvailableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSearchInAppAvailableIndex, value);
    }

    /**
     * Required boolean column; same accessor pair as isSearchInAppAvailable, on
     * firstVideoEnableIndex.
     */
    public boolean realmGet$firstVideoEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.firstVideoEnableIndex);
    }

    public void realmSet$firstVideoEnable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.firstVideoEnableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.firstVideoEnableIndex, value);
    }

    /**
     * Nullable string column; null is stored as a null cell.
     */
    public String realmGet$firstVideoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstVideoUrlIndex);
    }

    public void realmSet$firstVideoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstVideoUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstVideoUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstVideoUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstVideoUrlIndex, value);
        }
    }

    /**
     * The column is a 64-bit integer and the getter narrows it to int with a cast. A stored value
     * outside int range, which another writer could put there, would come back truncated.
     */
    public int realmGet$firstVideoSkipSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.firstVideoSkipSizeIndex);
    }

    /**
     * The int is widened to long for storage, so every int value round-trips exactly through this
     * setter and the getter.
     */
    public void realmSet$firstVideoSkipSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.firstVideoSkipSizeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.firstVideoSkipSizeIndex, value);
    }

    /**
     * Required boolean column, read and written the same way as the other flags.
     */
    public boolean realmGet$poweredByAms() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.poweredByAmsIndex);
    }

    public void realmSet$poweredByAms(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.poweredByAmsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.poweredByAmsIndex, value);
    }

    /**
     * Single-object link. A null link returns null. Otherwise realm.get builds a PoweredByInfo
     * object over the linked row index, passing false and an empty exclusion list. No object is
     * cached here, so each call goes through realm.get again.
     */
    public PoweredByInfo realmGet$poweredByInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.poweredByInfoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PoweredByInfo.class, proxyState.getRow$realm().getLink(columnInfo.poweredByInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the link. During construction, an unmanaged value is first copied into this
     * Realm so it has a row index to link to, and the link is written with the default flag. After
     * construction the value has to already be a managed object; a null value clears the link with
     * nullifyLink.
     */
    public void realmSet$poweredByInfo(PoweredByInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("poweredByInfo")) {
                return;
            }
            // copyToRealm returns the managed copy. Keeping the returned object, not the argument,
            // is what lets the cast to RealmObjectProxy below succeed.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.poweredByInfoIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.poweredByInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, null is handled before checkValidObject, so clearing a link never
        // needs a valid target object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.poweredByInfoIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.poweredByInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link read as realmGet$poweredByInfo, for the appPublishData column and the
     * AppPublishData class.
     */
    public AppPublishData realmGet$appPublishData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.appPublishDataIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AppPublishData.class, proxyState.getRow$realm().getLink(columnInfo.appPublishDataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase link write as realmSet$poweredByInfo, using the "appPublishData" exclusion
     * name; unmanaged values are copied in only during construction.
     */
    public void realmSet$appPublishData(AppPublishData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("appPublishData")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.appPublishDataIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.appPublishDataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.appPublishDataIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.appPublishDataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Cached RealmList wrapper for widgetUpdates, created on first access like the other two list
     * getters.
     */
    public RealmList<WidgetUpdates> realmGet$widgetUpdates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (widgetUpdatesRealmList != null) {
            return widgetUpdatesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetUpdatesIndex);
            widgetUpdatesRealmList = new RealmList<WidgetUpdates>(WidgetUpdates.class, osList, proxyState.getRealm$realm());
            return widgetUpdatesRealmList;
        }
    }

    /**
     * Same list algorithm as realmSet$customFieldsList, for WidgetUpdates and the "widgetUpdates"
     * exclusion name; equal length overwrites in place, any other length clears and refills.
     */
    public void realmSet$widgetUpdates(RealmList<WidgetUpdates> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("widgetUpdates")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WidgetUpdates> original = value;
                value = new RealmList<WidgetUpdates>();
                for (WidgetUpdates item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetUpdatesIndex);
        int objects = (int) osList.size();
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == objects) {
            int i = 0;
            for (WidgetUpdates linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (WidgetUpdates linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Required boolean column; accessors follow the same pattern as the other flags.
     */
    public boolean realmGet$renewPasswordBySms() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.renewPasswordBySmsIndex);
    }

    public void realmSet$renewPasswordBySms(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.renewPasswordBySmsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.renewPasswordBySmsIndex, value);
    }

    /**
     * Single-object link to RealmWorkHours; a null link yields null and otherwise realm.get builds
     * the linked object.
     */
    public RealmWorkHours realmGet$workHours() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workHoursIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmWorkHours.class, proxyState.getRow$realm().getLink(columnInfo.workHoursIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase link write as realmSet$poweredByInfo, on workHoursIndex with the "workHours"
     * exclusion name.
     */
    public void realmSet$workHours(RealmWorkHours value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("workHours")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.workHoursIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.workHoursIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workHoursIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workHoursIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the schema this class expects: 23 persisted properties and no computed ones. Each
     * addPersistedProperty call passes name, type, and then three flags, which here mark id alone
     * as primary key, indexed and required. Strings and mainRssWidgetId are nullable, and every
     * primitive field is required. Link properties name the target class by its schema name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmAppStatus", 23, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("viewuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("privacyPolicyText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mainRssWidgetId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("protection", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canRegister", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCyDomain", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("paypalClientId", RealmFieldType.STRING, false, false, false);
        // List and single-object links carry no nullability flags; each names the target table
        // ("EndUserCustomField" here), which must exist in the same schema.
        builder.addPersistedLinkProperty("customFieldsList", RealmFieldType.LIST, "EndUserCustomField");
        builder.addPersistedLinkProperty("endUserFields", RealmFieldType.LIST, "EndUserField");
        builder.addPersistedProperty("isSearchInAppAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("firstVideoEnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("firstVideoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstVideoSkipSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("poweredByAms", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("poweredByInfo", RealmFieldType.OBJECT, "PoweredByInfo");
        builder.addPersistedLinkProperty("appPublishData", RealmFieldType.OBJECT, "AppPublishData");
        builder.addPersistedLinkProperty("widgetUpdates", RealmFieldType.LIST, "WidgetUpdates");
        builder.addPersistedProperty("renewPasswordBySms", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("workHours", RealmFieldType.OBJECT, "RealmWorkHours");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Entry point that builds the column indices for a given Realm's schema. The indices depend on
     * the file's schema, so each schema gets its own instance.
     */
    public static RealmAppStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAppStatusColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmAppStatus";
    }

    /**
     * Imports one JSON object. With update true and a non-null "id" that already has a row, it
     * wraps that row. Otherwise it creates a row keyed by "id", with excludeFields naming the link
     * and list keys present in the JSON. It then writes only the keys present: absent keys keep
     * their stored or default value, and present-but-null keys clear nullable fields or throw for
     * required ones.
     */
    @SuppressWarnings("cast")
    public static RealmAppStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 6 matches the six link and list fields that can be added below; the list is
        // only filled on the create path.
        final List<String> excludeFields = new ArrayList<String>(6);
        RealmAppStatus obj = null;
        if (update) {
            Table table = realm.getTable(RealmAppStatus.class);
            RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So a missing id and a JSON
            // null id both leave rowIndex at NO_MATCH and fall through to the create path, where
            // they are told apart.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so setters running while this proxy is
                    // constructed do not overwrite the existing row. The finally block clears the
                    // thread-local context even if construction throws, so it cannot reach the
                    // next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmAppStatus.class), false, Collections.<String> emptyList());
                    obj = new com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Example: update true with {"id": 9} and
        // no row 9 creates a new row keyed 9.
        if (obj == null) {
            // Each link or list key present in the JSON is excluded so that creating the object
            // does not fill it with a default that the code below would immediately replace.
            if (json.has("customFieldsList")) {
                excludeFields.add("customFieldsList");
            }
            if (json.has("endUserFields")) {
                excludeFields.add("endUserFields");
            }
            if (json.has("poweredByInfo")) {
                excludeFields.add("poweredByInfo");
            }
            if (json.has("appPublishData")) {
                excludeFields.add("appPublishData");
            }
            if (json.has("widgetUpdates")) {
                excludeFields.add("widgetUpdates");
            }
            if (json.has("workHours")) {
                excludeFields.add("workHours");
            }
            // has() separates a missing key, which throws below, from an explicit JSON null, which
            // passes a null key to createObjectInternal; what happens with that null key is up to
            // createObjectInternal.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy) realm.createObjectInternal(RealmAppStatus.class, null, true, excludeFields);
                } else {
                    obj = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy) realm.createObjectInternal(RealmAppStatus.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // obj is either the wrapped existing row or the newly created proxy. Both go through the
        // proxy interface so every write below is a managed write.
        final com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) obj;
        if (json.has("viewuid")) {
            if (json.isNull("viewuid")) {
                objProxy.realmSet$viewuid(null);
            } else {
                objProxy.realmSet$viewuid((String) json.getString("viewuid"));
            }
        }
        // Required field: a JSON null throws IllegalArgumentException after any earlier fields
        // were already written. An absent key leaves userId untouched.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("privacyPolicyText")) {
            if (json.isNull("privacyPolicyText")) {
                objProxy.realmSet$privacyPolicyText(null);
            } else {
                objProxy.realmSet$privacyPolicyText((String) json.getString("privacyPolicyText"));
            }
        }
        // Nullable Long: a JSON null stores null, and a number goes through getLong, so a
        // fractional JSON number is truncated by org.json's conversion.
        if (json.has("mainRssWidgetId")) {
            if (json.isNull("mainRssWidgetId")) {
                objProxy.realmSet$mainRssWidgetId(null);
            } else {
                objProxy.realmSet$mainRssWidgetId((long) json.getLong("mainRssWidgetId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                objProxy.realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        if (json.has("protection")) {
            if (json.isNull("protection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'protection' to null.");
            } else {
                objProxy.realmSet$protection((boolean) json.getBoolean("protection"));
            }
        }
        if (json.has("canRegister")) {
            if (json.isNull("canRegister")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canRegister' to null.");
            } else {
                objProxy.realmSet$canRegister((boolean) json.getBoolean("canRegister"));
            }
        }
        if (json.has("isCyDomain")) {
            if (json.isNull("isCyDomain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCyDomain' to null.");
            } else {
                objProxy.realmSet$isCyDomain((boolean) json.getBoolean("isCyDomain"));
            }
        }
        if (json.has("paypalClientId")) {
            if (json.isNull("paypalClientId")) {
                objProxy.realmSet$paypalClientId(null);
            } else {
                objProxy.realmSet$paypalClientId((String) json.getString("paypalClientId"));
            }
        }
        // A JSON null clears the list through the setter. An array first clears the stored list
        // and then appends one element per array entry, so the result matches the array exactly.
        // Example: 3 stored links and a 2-element array leave 2 links. clear removes links only.
        if (json.has("customFieldsList")) {
            if (json.isNull("customFieldsList")) {
                objProxy.realmSet$customFieldsList(null);
            } else {
                objProxy.realmGet$customFieldsList().clear();
                JSONArray array = json.getJSONArray("customFieldsList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported by the EndUserCustomField proxy with the same
                    // update flag, so elements with matching keys may update existing rows rather
                    // than add new ones.
                    EndUserCustomField item = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$customFieldsList().add(item);
                }
            }
        }
        if (json.has("endUserFields")) {
            if (json.isNull("endUserFields")) {
                objProxy.realmSet$endUserFields(null);
            } else {
                objProxy.realmGet$endUserFields().clear();
                JSONArray array = json.getJSONArray("endUserFields");
                for (int i = 0; i < array.length(); i++) {
                    EndUserField item = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$endUserFields().add(item);
                }
            }
        }
        if (json.has("isSearchInAppAvailable")) {
            if (json.isNull("isSearchInAppAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchInAppAvailable' to null.");
            } else {
                objProxy.realmSet$isSearchInAppAvailable((boolean) json.getBoolean("isSearchInAppAvailable"));
            }
        }
        if (json.has("firstVideoEnable")) {
            if (json.isNull("firstVideoEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstVideoEnable' to null.");
            } else {
                objProxy.realmSet$firstVideoEnable((boolean) json.getBoolean("firstVideoEnable"));
            }
        }
        if (json.has("firstVideoUrl")) {
            if (json.isNull("firstVideoUrl")) {
                objProxy.realmSet$firstVideoUrl(null);
            } else {
                objProxy.realmSet$firstVideoUrl((String) json.getString("firstVideoUrl"));
            }
        }
        if (json.has("firstVideoSkipSize")) {
            if (json.isNull("firstVideoSkipSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstVideoSkipSize' to null.");
            } else {
                objProxy.realmSet$firstVideoSkipSize((int) json.getInt("firstVideoSkipSize"));
            }
        }
        if (json.has("poweredByAms")) {
            if (json.isNull("poweredByAms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'poweredByAms' to null.");
            } else {
                objProxy.realmSet$poweredByAms((boolean) json.getBoolean("poweredByAms"));
            }
        }
        // Single links are imported recursively with the same update flag, and the resulting
        // managed object is linked through the normal setter.
        if (json.has("poweredByInfo")) {
            if (json.isNull("poweredByInfo")) {
                objProxy.realmSet$poweredByInfo(null);
            } else {
                objProxy.realmSet$poweredByInfo(com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("poweredByInfo"), update));
            }
        }
        if (json.has("appPublishData")) {
            if (json.isNull("appPublishData")) {
                objProxy.realmSet$appPublishData(null);
            } else {
                objProxy.realmSet$appPublishData(com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("appPublishData"), update));
            }
        }
        if (json.has("widgetUpdates")) {
            if (json.isNull("widgetUpdates")) {
                objProxy.realmSet$widgetUpdates(null);
            } else {
                objProxy.realmGet$widgetUpdates().clear();
                JSONArray array = json.getJSONArray("widgetUpdates");
                for (int i = 0; i < array.length(); i++) {
                    WidgetUpdates item = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$widgetUpdates().add(item);
                }
            }
        }
        if (json.has("renewPasswordBySms")) {
            if (json.isNull("renewPasswordBySms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'renewPasswordBySms' to null.");
            } else {
                objProxy.realmSet$renewPasswordBySms((boolean) json.getBoolean("renewPasswordBySms"));
            }
        }
        if (json.has("workHours")) {
            if (json.isNull("workHours")) {
                objProxy.realmSet$workHours(null);
            } else {
                objProxy.realmSet$workHours(com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workHours"), update));
            }
        }
        // Returns the managed object, either the existing row updated in place or the newly
        // created one.
        return obj;
    }

    /**
     * Streams one JSON object into a plain unmanaged RealmAppStatus, whose realmSet$ calls just
     * fill its fields, and then copies the whole object into the Realm in one call. Keys may come
     * in any order, and unknown keys are skipped. A JSON null for a required field throws, as does
     * an object with no "id" key.
     */
    @SuppressWarnings("cast")
    public static RealmAppStatus createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, not a proxy, so the setters below store values in memory and
        // nothing is written until copyToRealm at the end.
        final RealmAppStatus obj = new RealmAppStatus();
        final com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed and rejected at once. Since jsonHasPrimaryKey stays false,
                // the check after endObject would also reject it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set only after a long was read successfully, so only a real numeric id satisfies
                // the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("viewuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$viewuid(null);
                } else {
                    objProxy.realmSet$viewuid((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("privacyPolicyText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privacyPolicyText(null);
                } else {
                    objProxy.realmSet$privacyPolicyText((String) reader.nextString());
                }
            } else if (name.equals("mainRssWidgetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mainRssWidgetId(null);
                } else {
                    objProxy.realmSet$mainRssWidgetId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
                } else {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                }
            } else if (name.equals("protection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'protection' to null.");
                } else {
                    objProxy.realmSet$protection((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canRegister")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canRegister' to null.");
                } else {
                    objProxy.realmSet$canRegister((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isCyDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCyDomain' to null.");
                } else {
                    objProxy.realmSet$isCyDomain((boolean) reader.nextBoolean());
                }
            } else if (name.equals("paypalClientId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paypalClientId(null);
                } else {
                    objProxy.realmSet$paypalClientId((String) reader.nextString());
                }
            } else if (name.equals("customFieldsList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customFieldsList(null);
                } else {
                    // The new empty list is installed before reading the array, so
                    // realmGet$customFieldsList returns it for the adds below. An empty JSON array
                    // leaves an empty list, not null.
                    objProxy.realmSet$customFieldsList(new RealmList<EndUserCustomField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the EndUserCustomField proxy from the same
                        // reader, which leaves the reader at the next array entry.
                        EndUserCustomField item = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customFieldsList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("endUserFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endUserFields(null);
                } else {
                    objProxy.realmSet$endUserFields(new RealmList<EndUserField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EndUserField item = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$endUserFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isSearchInAppAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchInAppAvailable' to null.");
                } else {
                    objProxy.realmSet$isSearchInAppAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("firstVideoEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'firstVideoEnable' to null.");
                } else {
                    objProxy.realmSet$firstVideoEnable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("firstVideoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firstVideoUrl(null);
                } else {
                    objProxy.realmSet$firstVideoUrl((String) reader.nextString());
                }
            } else if (name.equals("firstVideoSkipSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'firstVideoSkipSize' to null.");
                } else {
                    // nextInt throws if the JSON number does not fit an int or is not a whole
                    // number, so oversized values never reach the long column.
                    objProxy.realmSet$firstVideoSkipSize((int) reader.nextInt());
                }
            } else if (name.equals("poweredByAms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'poweredByAms' to null.");
                } else {
                    objProxy.realmSet$poweredByAms((boolean) reader.nextBoolean());
                }
            } else if (name.equals("poweredByInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poweredByInfo(null);
                } else {
                    objProxy.realmSet$poweredByInfo(com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("appPublishData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appPublishData(null);
                } else {
                    objProxy.realmSet$appPublishData(com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("widgetUpdates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$widgetUpdates(null);
                } else {
                    objProxy.realmSet$widgetUpdates(new RealmList<WidgetUpdates>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WidgetUpdates item = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$widgetUpdates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("renewPasswordBySms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'renewPasswordBySms' to null.");
                } else {
                    objProxy.realmSet$renewPasswordBySms((boolean) reader.nextBoolean());
                }
            } else if (name.equals("workHours")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workHours(null);
                } else {
                    objProxy.realmSet$workHours(com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else {
                // skipValue consumes the whole value, including nested objects or arrays, so
                // unknown keys cannot leave the reader out of step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the full object is read, so a missing id is reported after all other
        // fields have been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged graph, including any nested objects built above, is persisted here, and
        // the managed copy is returned in place of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. acceptDefaultValue false and an empty exclusion list
     * mean construction-time setters leave the row unchanged. The context is cleared right after
     * construction.
     */
    private static com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmAppStatus.class), false, Collections.<String>emptyList());
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy obj = new com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object. A proxy from a Realm on another thread throws. A
     * proxy already in a Realm at the same path is returned as is. A cache hit returns the object
     * made earlier in this operation. Otherwise, with update true and an existing row for the same
     * id, that row is updated; in every other case a new row is made by copy.
     */
    public static RealmAppStatus copyOrUpdate(Realm realm, RealmAppStatusColumnInfo columnInfo, RealmAppStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from another thread fails even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy from another Realm file on the same thread falls through and is copied
                // into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole operation, so an
        // object reached twice, through links or lists, is processed once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAppStatus) cachedRealmObject;
        } else {
            // Set to false when no row has the source's id, so update mode falls back to inserting
            // a fresh row instead of failing.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmAppStatus.class);
                long pkColumnIndex = columnInfo.idIndex;
                // The primary key is read through the proxy interface, so this works for both
                // unmanaged and managed sources.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy for the matched row is built with default values disabled and
                        // put into the cache before update runs. Any link that leads back to this
                        // source object during the update then resolves to the same row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        cachedRealmObject = new com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy();
                        cache.put(object, (RealmObjectProxy) cachedRealmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, (RealmAppStatus) cachedRealmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject. Every scalar, including id, is collected in an
     * OsObjectBuilder and the row is created with createNewObject. The new proxy is cached before
     * links are processed, and then each list and link is filled, reusing cached targets or
     * recursing through the linked class's copyOrUpdate with the same update flag.
     */
    public static RealmAppStatus copy(Realm realm, RealmAppStatusColumnInfo columnInfo, RealmAppStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be reached directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAppStatus) cachedRealmObject;
        } else {
            com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) newObject;
            Table table = realm.getTable(RealmAppStatus.class);
            // The builder collects values by column index up to maxColumnIndexValue and applies
            // the import flags when the row is created.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
            // Null strings are passed straight to the builder; these columns are nullable in the
            // schema.
            builder.addString(columnInfo.viewuidIndex, realmObjectSource.realmGet$viewuid());
            builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
            builder.addString(columnInfo.privacyPolicyTextIndex, realmObjectSource.realmGet$privacyPolicyText());
            builder.addInteger(columnInfo.mainRssWidgetIdIndex, realmObjectSource.realmGet$mainRssWidgetId());
            builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
            builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
            builder.addBoolean(columnInfo.protectionIndex, realmObjectSource.realmGet$protection());
            builder.addBoolean(columnInfo.canRegisterIndex, realmObjectSource.realmGet$canRegister());
            builder.addBoolean(columnInfo.isCyDomainIndex, realmObjectSource.realmGet$isCyDomain());
            builder.addString(columnInfo.paypalClientIdIndex, realmObjectSource.realmGet$paypalClientId());
            builder.addBoolean(columnInfo.isSearchInAppAvailableIndex, realmObjectSource.realmGet$isSearchInAppAvailable());
            builder.addBoolean(columnInfo.firstVideoEnableIndex, realmObjectSource.realmGet$firstVideoEnable());
            builder.addString(columnInfo.firstVideoUrlIndex, realmObjectSource.realmGet$firstVideoUrl());
            builder.addInteger(columnInfo.firstVideoSkipSizeIndex, realmObjectSource.realmGet$firstVideoSkipSize());
            builder.addBoolean(columnInfo.poweredByAmsIndex, realmObjectSource.realmGet$poweredByAms());
            builder.addBoolean(columnInfo.renewPasswordBySmsIndex, realmObjectSource.realmGet$renewPasswordBySms());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // Built through newProxyInstance, so construction is already finished and the link
            // setters below take their managed path, which needs managed values.
            com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
            if (customFieldsListList != null) {
                // Elements are added to the new row's managed list, looked up through the cached
                // wrapper of the new proxy.
                RealmList<EndUserCustomField> customFieldsListRealmList = realmObjectCopy.realmGet$customFieldsList();
                // Cleared before filling, so the list ends up holding exactly the source elements
                // in source order.
                customFieldsListRealmList.clear();
                for (int i = 0; i < customFieldsListList.size(); i++) {
                    EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                    // A cached element has already been copied, possibly as part of a cycle back
                    // through this object, so it is added without copying again.
                    EndUserCustomField cache_customFieldsList = (EndUserCustomField) cache.get(customFieldsListItem);
                    if (cache_customFieldsList != null) {
                        customFieldsListRealmList.add(cache_customFieldsList);
                    } else {
                        // Column info for the element class is looked up from this Realm's schema
                        // on every uncached element, and the same update flag, cache and import
                        // flags are passed on.
                        customFieldsListRealmList.add(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.EndUserCustomFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserCustomField.class), customFieldsListItem, update, cache, flags));
                    }
                }
            }

            RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
            if (endUserFieldsList != null) {
                RealmList<EndUserField> endUserFieldsRealmList = realmObjectCopy.realmGet$endUserFields();
                endUserFieldsRealmList.clear();
                for (int i = 0; i < endUserFieldsList.size(); i++) {
                    EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                    EndUserField cache_endUserFields = (EndUserField) cache.get(endUserFieldsItem);
                    if (cache_endUserFields != null) {
                        endUserFieldsRealmList.add(cache_endUserFields);
                    } else {
                        endUserFieldsRealmList.add(com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.EndUserFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserField.class), endUserFieldsItem, update, cache, flags));
                    }
                }
            }

            // A null source link is written as null explicitly, which clears the link on the new
            // row.
            PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
            if (poweredByInfoObj == null) {
                realmObjectCopy.realmSet$poweredByInfo(null);
            } else {
                PoweredByInfo cache_poweredByInfo = (PoweredByInfo) cache.get(poweredByInfoObj);
                if (cache_poweredByInfo != null) {
                    realmObjectCopy.realmSet$poweredByInfo(cache_poweredByInfo);
                } else {
                    // Copied targets come back managed, which the post-construction setter
                    // requires.
                    realmObjectCopy.realmSet$poweredByInfo(com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.PoweredByInfoColumnInfo) realm.getSchema().getColumnInfo(PoweredByInfo.class), poweredByInfoObj, update, cache, flags));
                }
            }

            AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
            if (appPublishDataObj == null) {
                realmObjectCopy.realmSet$appPublishData(null);
            } else {
                AppPublishData cache_appPublishData = (AppPublishData) cache.get(appPublishDataObj);
                if (cache_appPublishData != null) {
                    realmObjectCopy.realmSet$appPublishData(cache_appPublishData);
                } else {
                    realmObjectCopy.realmSet$appPublishData(com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.AppPublishDataColumnInfo) realm.getSchema().getColumnInfo(AppPublishData.class), appPublishDataObj, update, cache, flags));
                }
            }

            RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
            if (widgetUpdatesList != null) {
                RealmList<WidgetUpdates> widgetUpdatesRealmList = realmObjectCopy.realmGet$widgetUpdates();
                widgetUpdatesRealmList.clear();
                for (int i = 0; i < widgetUpdatesList.size(); i++) {
                    WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                    WidgetUpdates cache_widgetUpdates = (WidgetUpdates) cache.get(widgetUpdatesItem);
                    if (cache_widgetUpdates != null) {
                        widgetUpdatesRealmList.add(cache_widgetUpdates);
                    } else {
                        widgetUpdatesRealmList.add(com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.WidgetUpdatesColumnInfo) realm.getSchema().getColumnInfo(WidgetUpdates.class), widgetUpdatesItem, update, cache, flags));
                    }
                }
            }

            RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
            if (workHoursObj == null) {
                realmObjectCopy.realmSet$workHours(null);
            } else {
                RealmWorkHours cache_workHours = (RealmWorkHours) cache.get(workHoursObj);
                if (cache_workHours != null) {
                    realmObjectCopy.realmSet$workHours(cache_workHours);
                } else {
                    realmObjectCopy.realmSet$workHours(com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.RealmWorkHoursColumnInfo) realm.getSchema().getColumnInfo(RealmWorkHours.class), workHoursObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes object directly to native tables without creating proxies and returns its row index.
     * A managed object already in this Realm file returns its own row index and nothing is
     * written. Otherwise a row is created for its id. An existing row with the same id makes
     * throwDuplicatePrimaryKeyException throw, so insert never overwrites a row.
     */
    public static long insert(Realm realm, RealmAppStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Compared by file path only, so a managed object from another file on this thread is
            // inserted as new data.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The table, native pointer and column info are looked up per call; the iterator overload
        // below looks them up once for a whole batch.
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
        Number primaryKeyValue = realmObjectSource.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.realmGet$id());
        }
        // Example: inserting id 5 into a table without id 5 creates the row here; if id 5 exists,
        // the else branch throws before any column is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are written, so a linked object that refers back to this one finds
        // its row index in the cache instead of inserting a second row.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written as null, leaving the freshly created row's
        // cell at its initial state.
        String realmGet$viewuid = realmObjectSource.realmGet$viewuid();
        if (realmGet$viewuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
        }
        // Primitive fields have no null case and are written every time; the trailing false is the
        // default flag, which stays off for imported values.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmObjectSource.realmGet$userId(), false);
        String realmGet$privacyPolicyText = realmObjectSource.realmGet$privacyPolicyText();
        if (realmGet$privacyPolicyText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
        }
        Number realmGet$mainRssWidgetId = realmObjectSource.realmGet$mainRssWidgetId();
        if (realmGet$mainRssWidgetId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mainRssWidgetIdIndex, rowIndex, realmGet$mainRssWidgetId.longValue(), false);
        }
        String realmGet$name = realmObjectSource.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmObjectSource.realmGet$updatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, realmObjectSource.realmGet$protection(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, realmObjectSource.realmGet$canRegister(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, realmObjectSource.realmGet$isCyDomain(), false);
        String realmGet$paypalClientId = realmObjectSource.realmGet$paypalClientId();
        if (realmGet$paypalClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
        }

        // A non-null source list is written by appending one link per element. Elements not yet in
        // the cache are inserted recursively with the same cache, which applies the duplicate-key
        // rule to them as well.
        RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
        if (customFieldsListList != null) {
            // The OsList is opened on the row just created, so every addRow below appends to that
            // row's list.
            OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
            for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                if (cacheItemIndexcustomFieldsList == null) {
                    cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insert(realm, customFieldsListItem, cache);
                }
                customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
            }
        }

        RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
        if (endUserFieldsList != null) {
            OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
            for (EndUserField endUserFieldsItem : endUserFieldsList) {
                Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                if (cacheItemIndexendUserFields == null) {
                    cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insert(realm, endUserFieldsItem, cache);
                }
                endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, realmObjectSource.realmGet$isSearchInAppAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.firstVideoEnableIndex, rowIndex, realmObjectSource.realmGet$firstVideoEnable(), false);
        String realmGet$firstVideoUrl = realmObjectSource.realmGet$firstVideoUrl();
        if (realmGet$firstVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstVideoUrlIndex, rowIndex, realmGet$firstVideoUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.firstVideoSkipSizeIndex, rowIndex, realmObjectSource.realmGet$firstVideoSkipSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, realmObjectSource.realmGet$poweredByAms(), false);

        // A null link is skipped, leaving the new row's link empty; otherwise the target's row
        // index comes from the cache or from a recursive insert.
        PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
        if (poweredByInfoObj != null) {
            Long cachepoweredByInfo = cache.get(poweredByInfoObj);
            if (cachepoweredByInfo == null) {
                cachepoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insert(realm, poweredByInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
        }

        AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
        if (appPublishDataObj != null) {
            Long cacheappPublishData = cache.get(appPublishDataObj);
            if (cacheappPublishData == null) {
                cacheappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insert(realm, appPublishDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
        }

        RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
        if (widgetUpdatesList != null) {
            OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
            for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                if (cacheItemIndexwidgetUpdates == null) {
                    cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insert(realm, widgetUpdatesItem, cache);
                }
                widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, realmObjectSource.realmGet$renewPasswordBySms(), false);

        RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
        if (workHoursObj != null) {
            Long cacheworkHours = cache.get(workHoursObj);
            if (cacheworkHours == null) {
                cacheworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insert(realm, workHoursObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex, cacheworkHours, false);
        }
        // Row index of the new row, which a caller inserting a parent object uses to link to it.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column info are fetched once, and each
     * object goes through the same steps as the single-object insert. The shared cache lets later
     * objects link to rows written earlier in the batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAppStatus object = null;
        while (objects.hasNext()) {
            object = (RealmAppStatus) objects.next();
            // An object already in the cache was written earlier in this batch, for example as a
            // link target of a previous object, so it is skipped instead of raising a
            // duplicate-key error.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects from this file are not rewritten; their row index is recorded so
            // later objects in the batch can link to them.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
            Number primaryKeyValue = realmObjectSource.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.realmGet$id());
            }
            // A new row is created only when no row has this id; any match throws through
            // throwDuplicatePrimaryKeyException, which stops the rest of the batch.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before links are written, as in the single-object insert, so cycles inside
            // the batch resolve to this row.
            cache.put(object, rowIndex);
            String realmGet$viewuid = realmObjectSource.realmGet$viewuid();
            if (realmGet$viewuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmObjectSource.realmGet$userId(), false);
            String realmGet$privacyPolicyText = realmObjectSource.realmGet$privacyPolicyText();
            if (realmGet$privacyPolicyText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
            }
            Number realmGet$mainRssWidgetId = realmObjectSource.realmGet$mainRssWidgetId();
            if (realmGet$mainRssWidgetId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mainRssWidgetIdIndex, rowIndex, realmGet$mainRssWidgetId.longValue(), false);
            }
            String realmGet$name = realmObjectSource.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmObjectSource.realmGet$updatedAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, realmObjectSource.realmGet$protection(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, realmObjectSource.realmGet$canRegister(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, realmObjectSource.realmGet$isCyDomain(), false);
            String realmGet$paypalClientId = realmObjectSource.realmGet$paypalClientId();
            if (realmGet$paypalClientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
            }

            RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
            if (customFieldsListList != null) {
                OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
                for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                    Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                    if (cacheItemIndexcustomFieldsList == null) {
                        cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insert(realm, customFieldsListItem, cache);
                    }
                    customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                }
            }

            RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
            if (endUserFieldsList != null) {
                OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
                for (EndUserField endUserFieldsItem : endUserFieldsList) {
                    Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                    if (cacheItemIndexendUserFields == null) {
                        cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insert(realm, endUserFieldsItem, cache);
                    }
                    endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, realmObjectSource.realmGet$isSearchInAppAvailable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.firstVideoEnableIndex, rowIndex, realmObjectSource.realmGet$firstVideoEnable(), false);
            String realmGet$firstVideoUrl = realmObjectSource.realmGet$firstVideoUrl();
            if (realmGet$firstVideoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstVideoUrlIndex, rowIndex, realmGet$firstVideoUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.firstVideoSkipSizeIndex, rowIndex, realmObjectSource.realmGet$firstVideoSkipSize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, realmObjectSource.realmGet$poweredByAms(), false);

            PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
            if (poweredByInfoObj != null) {
                Long cachepoweredByInfo = cache.get(poweredByInfoObj);
                if (cachepoweredByInfo == null) {
                    cachepoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insert(realm, poweredByInfoObj, cache);
                }
                // Links in the batch form are written through the Table object rather than the
                // static native call; the default flag is false in both.
                table.setLink(columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
            }

            AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
            if (appPublishDataObj != null) {
                Long cacheappPublishData = cache.get(appPublishDataObj);
                if (cacheappPublishData == null) {
                    cacheappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insert(realm, appPublishDataObj, cache);
                }
                table.setLink(columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
            }

            RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
            if (widgetUpdatesList != null) {
                OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
                for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                    Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                    if (cacheItemIndexwidgetUpdates == null) {
                        cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insert(realm, widgetUpdatesItem, cache);
                    }
                    widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, realmObjectSource.realmGet$renewPasswordBySms(), false);

            RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
            if (workHoursObj != null) {
                Long cacheworkHours = cache.get(workHoursObj);
                if (cacheworkHours == null) {
                    cacheworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insert(realm, workHoursObj, cache);
                }
                table.setLink(columnInfo.workHoursIndex, rowIndex, cacheworkHours, false);
            }
        }
    }

    /**
     * Like insert, except an existing row with the same id is reused and overwritten instead of
     * raising an error. Every column is written, including explicit nulls and cleared links, so
     * the stored row ends up matching object. Lists are rewritten in place, and linked objects go
     * through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmAppStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Managed objects from this file return their row index without being written, so
            // changes pending on such an object are not reapplied here.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Boxed from the primitive id, then used to find the row. The match decides between
        // reusing and creating a row.
        Object primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id());
        }
        // No else branch: a matching row is kept and overwritten below. Example: a row with id 7
        // and the object's id 7 reuses that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id());
        }
        // Recorded before any link is written, so references back to this object resolve to the
        // reused or new row.
        cache.put(object, rowIndex);
        String realmGet$viewuid = realmObjectSource.realmGet$viewuid();
        if (realmGet$viewuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
        } else {
            // An explicit null write replaces a value left on a reused row. Example: stored name
            // "a" and a source name of null make the column null afterwards.
            Table.nativeSetNull(tableNativePtr, columnInfo.viewuidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmObjectSource.realmGet$userId(), false);
        String realmGet$privacyPolicyText = realmObjectSource.realmGet$privacyPolicyText();
        if (realmGet$privacyPolicyText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, false);
        }
        Number realmGet$mainRssWidgetId = realmObjectSource.realmGet$mainRssWidgetId();
        if (realmGet$mainRssWidgetId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mainRssWidgetIdIndex, rowIndex, realmGet$mainRssWidgetId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mainRssWidgetIdIndex, rowIndex, false);
        }
        String realmGet$name = realmObjectSource.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmObjectSource.realmGet$updatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, realmObjectSource.realmGet$protection(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, realmObjectSource.realmGet$canRegister(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, realmObjectSource.realmGet$isCyDomain(), false);
        String realmGet$paypalClientId = realmObjectSource.realmGet$paypalClientId();
        if (realmGet$paypalClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, false);
        }
        // Opened even when the source list is null, because the else branch then needs it to
        // remove all links from a reused row.
        OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
        RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
        // Equal sizes overwrite each position with setRow; other sizes, or a null source, remove
        // everything and append. Example: 4 stored links and 4 source items give 4 setRow calls; 4
        // stored and 1 source give removeAll and 1 addRow.
        if (customFieldsListList != null && customFieldsListList.size() == customFieldsListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = customFieldsListList.size();
            for (int i = 0; i < objectCount; i++) {
                EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                if (cacheItemIndexcustomFieldsList == null) {
                    cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                }
                customFieldsListOsList.setRow(i, cacheItemIndexcustomFieldsList);
            }
        } else {
            // A null source list leaves the stored list empty after this call.
            customFieldsListOsList.removeAll();
            if (customFieldsListList != null) {
                for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                    Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                    if (cacheItemIndexcustomFieldsList == null) {
                        cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                    }
                    customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                }
            }
        }

        OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
        RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
        if (endUserFieldsList != null && endUserFieldsList.size() == endUserFieldsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = endUserFieldsList.size();
            for (int i = 0; i < objectCount; i++) {
                EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                if (cacheItemIndexendUserFields == null) {
                    cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                }
                endUserFieldsOsList.setRow(i, cacheItemIndexendUserFields);
            }
        } else {
            endUserFieldsOsList.removeAll();
            if (endUserFieldsList != null) {
                for (EndUserField endUserFieldsItem : endUserFieldsList) {
                    Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                    if (cacheItemIndexendUserFields == null) {
                        cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                    }
                    endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, realmObjectSource.realmGet$isSearchInAppAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.firstVideoEnableIndex, rowIndex, realmObjectSource.realmGet$firstVideoEnable(), false);
        String realmGet$firstVideoUrl = realmObjectSource.realmGet$firstVideoUrl();
        if (realmGet$firstVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstVideoUrlIndex, rowIndex, realmGet$firstVideoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstVideoUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.firstVideoSkipSizeIndex, rowIndex, realmObjectSource.realmGet$firstVideoSkipSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, realmObjectSource.realmGet$poweredByAms(), false);

        PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
        if (poweredByInfoObj != null) {
            Long cachepoweredByInfo = cache.get(poweredByInfoObj);
            if (cachepoweredByInfo == null) {
                cachepoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insertOrUpdate(realm, poweredByInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
        } else {
            // A null link on the source clears the stored link, unlike insert, which skips nulls
            // because its row is always new.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex);
        }

        AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
        if (appPublishDataObj != null) {
            Long cacheappPublishData = cache.get(appPublishDataObj);
            if (cacheappPublishData == null) {
                cacheappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insertOrUpdate(realm, appPublishDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex);
        }

        OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
        RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
        if (widgetUpdatesList != null && widgetUpdatesList.size() == widgetUpdatesOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = widgetUpdatesList.size();
            for (int i = 0; i < objectCount; i++) {
                WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                if (cacheItemIndexwidgetUpdates == null) {
                    cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                }
                widgetUpdatesOsList.setRow(i, cacheItemIndexwidgetUpdates);
            }
        } else {
            widgetUpdatesOsList.removeAll();
            if (widgetUpdatesList != null) {
                for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                    Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                    if (cacheItemIndexwidgetUpdates == null) {
                        cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                    }
                    widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, realmObjectSource.realmGet$renewPasswordBySms(), false);

        RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
        if (workHoursObj != null) {
            Long cacheworkHours = cache.get(workHoursObj);
            if (cacheworkHours == null) {
                cacheworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insertOrUpdate(realm, workHoursObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex, cacheworkHours, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table and column info are fetched once, objects already in
     * the cache or already managed in this file are skipped, and every other object reuses or
     * creates its row by id and has all columns rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAppStatus object = null;
        while (objects.hasNext()) {
            object = (RealmAppStatus) objects.next();
            // The cache check comes first, so an object written earlier in this batch, directly or
            // as a link target, is not written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$viewuid = realmObjectSource.realmGet$viewuid();
            if (realmGet$viewuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewuidIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmObjectSource.realmGet$userId(), false);
            String realmGet$privacyPolicyText = realmObjectSource.realmGet$privacyPolicyText();
            if (realmGet$privacyPolicyText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, false);
            }
            Number realmGet$mainRssWidgetId = realmObjectSource.realmGet$mainRssWidgetId();
            if (realmGet$mainRssWidgetId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mainRssWidgetIdIndex, rowIndex, realmGet$mainRssWidgetId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mainRssWidgetIdIndex, rowIndex, false);
            }
            String realmGet$name = realmObjectSource.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmObjectSource.realmGet$updatedAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, realmObjectSource.realmGet$protection(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, realmObjectSource.realmGet$canRegister(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, realmObjectSource.realmGet$isCyDomain(), false);
            String realmGet$paypalClientId = realmObjectSource.realmGet$paypalClientId();
            if (realmGet$paypalClientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, false);
            }
            // Opened even when the source list is null, so a null list empties the stored one
            // through removeAll.
            OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
            RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
            if (customFieldsListList != null && customFieldsListList.size() == customFieldsListOsList.size()) {
                // Lists of equal length are updated element by element.
                int objectCount = customFieldsListList.size();
                for (int i = 0; i < objectCount; i++) {
                    EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                    Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                    if (cacheItemIndexcustomFieldsList == null) {
                        cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                    }
                    customFieldsListOsList.setRow(i, cacheItemIndexcustomFieldsList);
                }
            } else {
                customFieldsListOsList.removeAll();
                if (customFieldsListList != null) {
                    for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                        Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                        if (cacheItemIndexcustomFieldsList == null) {
                            cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                        }
                        customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                    }
                }
            }

            OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
            RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
            if (endUserFieldsList != null && endUserFieldsList.size() == endUserFieldsOsList.size()) {
                // Lists of equal length are updated element by element.
                int objectCount = endUserFieldsList.size();
                for (int i = 0; i < objectCount; i++) {
                    EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                    Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                    if (cacheItemIndexendUserFields == null) {
                        cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                    }
                    endUserFieldsOsList.setRow(i, cacheItemIndexendUserFields);
                }
            } else {
                endUserFieldsOsList.removeAll();
                if (endUserFieldsList != null) {
                    for (EndUserField endUserFieldsItem : endUserFieldsList) {
                        Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                        if (cacheItemIndexendUserFields == null) {
                            cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                        }
                        endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, realmObjectSource.realmGet$isSearchInAppAvailable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.firstVideoEnableIndex, rowIndex, realmObjectSource.realmGet$firstVideoEnable(), false);
            String realmGet$firstVideoUrl = realmObjectSource.realmGet$firstVideoUrl();
            if (realmGet$firstVideoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstVideoUrlIndex, rowIndex, realmGet$firstVideoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstVideoUrlIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.firstVideoSkipSizeIndex, rowIndex, realmObjectSource.realmGet$firstVideoSkipSize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, realmObjectSource.realmGet$poweredByAms(), false);

            PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
            if (poweredByInfoObj != null) {
                Long cachepoweredByInfo = cache.get(poweredByInfoObj);
                if (cachepoweredByInfo == null) {
                    cachepoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insertOrUpdate(realm, poweredByInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex);
            }

            AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
            if (appPublishDataObj != null) {
                Long cacheappPublishData = cache.get(appPublishDataObj);
                if (cacheappPublishData == null) {
                    cacheappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insertOrUpdate(realm, appPublishDataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex);
            }

            OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
            RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
            if (widgetUpdatesList != null && widgetUpdatesList.size() == widgetUpdatesOsList.size()) {
                // Lists of equal length are updated element by element.
                int objectCount = widgetUpdatesList.size();
                for (int i = 0; i < objectCount; i++) {
                    WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                    Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                    if (cacheItemIndexwidgetUpdates == null) {
                        cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                    }
                    widgetUpdatesOsList.setRow(i, cacheItemIndexwidgetUpdates);
                }
            } else {
                widgetUpdatesOsList.removeAll();
                if (widgetUpdatesList != null) {
                    for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                        Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                        if (cacheItemIndexwidgetUpdates == null) {
                            cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                        }
                        widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, realmObjectSource.realmGet$renewPasswordBySms(), false);

            RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
            if (workHoursObj != null) {
                Long cacheworkHours = cache.get(workHoursObj);
                if (cacheworkHours == null) {
                    cacheworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insertOrUpdate(realm, workHoursObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex, cacheworkHours, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links and lists until currentDepth passes
     * maxDepth. The cache maps each managed object to its copy and the smallest depth it was
     * copied at, so shared and cyclic references give one shared copy. An object reached again at
     * a shallower depth is refilled so its links go deeper.
     */
    public static RealmAppStatus createDetachedCopy(RealmAppStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit returns null, which is how links below maxDepth
        // end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw cast is needed because the map's value type is CacheData<RealmModel> while get
        // returns it unparameterised.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmAppStatus unmanagedObject;
        // First visit: the empty copy is cached before any field is filled, so a cycle that
        // returns to this object finds it instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new RealmAppStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or shallower, so the earlier copy went at least as deep
            // and is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAppStatus)cachedObject.object;
            }
            // Previously copied deeper, with fewer levels left. The same instance is refilled from
            // this shallower depth. Example: with maxDepth 2, an object first met at depth 2 got
            // null lists; met again at depth 1, its lists are copied with children at depth 2.
            unmanagedObject = (RealmAppStatus)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) realmObject;
        // Scalar fields are copied at every depth; only links and lists depend on the remaining
        // depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$viewuid(realmSource.realmGet$viewuid());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$privacyPolicyText(realmSource.realmGet$privacyPolicyText());
        unmanagedCopy.realmSet$mainRssWidgetId(realmSource.realmGet$mainRssWidgetId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$protection(realmSource.realmGet$protection());
        unmanagedCopy.realmSet$canRegister(realmSource.realmGet$canRegister());
        unmanagedCopy.realmSet$isCyDomain(realmSource.realmGet$isCyDomain());
        unmanagedCopy.realmSet$paypalClientId(realmSource.realmGet$paypalClientId());

        // Deep copy of customFieldsList
        if (currentDepth == maxDepth) {
            // At the last allowed level, lists are set to null rather than empty. Example:
            // maxDepth 0 gives a copy with only scalar fields, null lists and null links.
            unmanagedCopy.realmSet$customFieldsList(null);
        } else {
            RealmList<EndUserCustomField> managedcustomFieldsListList = realmSource.realmGet$customFieldsList();
            RealmList<EndUserCustomField> unmanagedcustomFieldsListList = new RealmList<EndUserCustomField>();
            unmanagedCopy.realmSet$customFieldsList(unmanagedcustomFieldsListList);
            // Children are copied one level deeper. The unmanaged list is installed on the copy
            // before filling, so it is already attached when a cycle returns to this object.
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsListList.size();
            for (int i = 0; i < size; i++) {
                // Elements past the depth limit come back null from the child's createDetachedCopy
                // and are still added, so list length matches the source.
                EndUserCustomField item = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createDetachedCopy(managedcustomFieldsListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsListList.add(item);
            }
        }

        // Deep copy of endUserFields
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$endUserFields(null);
        } else {
            RealmList<EndUserField> managedendUserFieldsList = realmSource.realmGet$endUserFields();
            RealmList<EndUserField> unmanagedendUserFieldsList = new RealmList<EndUserField>();
            unmanagedCopy.realmSet$endUserFields(unmanagedendUserFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedendUserFieldsList.size();
            for (int i = 0; i < size; i++) {
                EndUserField item = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.createDetachedCopy(managedendUserFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedendUserFieldsList.add(item);
            }
        }
        unmanagedCopy.realmSet$isSearchInAppAvailable(realmSource.realmGet$isSearchInAppAvailable());
        unmanagedCopy.realmSet$firstVideoEnable(realmSource.realmGet$firstVideoEnable());
        unmanagedCopy.realmSet$firstVideoUrl(realmSource.realmGet$firstVideoUrl());
        unmanagedCopy.realmSet$firstVideoSkipSize(realmSource.realmGet$firstVideoSkipSize());
        unmanagedCopy.realmSet$poweredByAms(realmSource.realmGet$poweredByAms());

        // Deep copy of poweredByInfo
        unmanagedCopy.realmSet$poweredByInfo(com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.createDetachedCopy(realmSource.realmGet$poweredByInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of appPublishData
        unmanagedCopy.realmSet$appPublishData(com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.createDetachedCopy(realmSource.realmGet$appPublishData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of widgetUpdates
        if (currentDepth == maxDepth) {
            // Same depth cut-off as the other two lists; single links need no such check because
            // the child call returns null past maxDepth.
            unmanagedCopy.realmSet$widgetUpdates(null);
        } else {
            RealmList<WidgetUpdates> managedwidgetUpdatesList = realmSource.realmGet$widgetUpdates();
            RealmList<WidgetUpdates> unmanagedwidgetUpdatesList = new RealmList<WidgetUpdates>();
            unmanagedCopy.realmSet$widgetUpdates(unmanagedwidgetUpdatesList);
            int nextDepth = currentDepth + 1;
            int size = managedwidgetUpdatesList.size();
            for (int i = 0; i < size; i++) {
                WidgetUpdates item = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.createDetachedCopy(managedwidgetUpdatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedwidgetUpdatesList.add(item);
            }
        }
        unmanagedCopy.realmSet$renewPasswordBySms(realmSource.realmGet$renewPasswordBySms());

        // Deep copy of workHours
        unmanagedCopy.realmSet$workHours(com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.createDetachedCopy(realmSource.realmGet$workHours(), currentDepth + 1, maxDepth, cache));

        // Returns the cached instance, which may be a copy created by an earlier visit and
        // refilled here.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. All columns are collected
     * in an OsObjectBuilder and applied with updateExistingObject. copyOrUpdate caches realmObject
     * before calling this, so nested references back to newObject resolve to it. Linked objects
     * are always processed with update set to true.
     */
    static RealmAppStatus update(Realm realm, RealmAppStatusColumnInfo columnInfo, RealmAppStatus realmObject, RealmAppStatus newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectTarget = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) realmObject;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmAppStatus.class);
        // A fresh builder for this one update; maxColumnIndexValue sizes it and flags carry the
        // caller's import options.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is written too; it equals the key that copyOrUpdate used to find this row.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.viewuidIndex, realmObjectSource.realmGet$viewuid());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.privacyPolicyTextIndex, realmObjectSource.realmGet$privacyPolicyText());
        builder.addInteger(columnInfo.mainRssWidgetIdIndex, realmObjectSource.realmGet$mainRssWidgetId());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.protectionIndex, realmObjectSource.realmGet$protection());
        builder.addBoolean(columnInfo.canRegisterIndex, realmObjectSource.realmGet$canRegister());
        builder.addBoolean(columnInfo.isCyDomainIndex, realmObjectSource.realmGet$isCyDomain());
        builder.addString(columnInfo.paypalClientIdIndex, realmObjectSource.realmGet$paypalClientId());

        // Each list is rebuilt as a RealmList of managed objects and handed to the builder whole,
        // so the stored list is replaced, not merged.
        RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
        if (customFieldsListList != null) {
            RealmList<EndUserCustomField> customFieldsListManagedCopy = new RealmList<EndUserCustomField>();
            for (int i = 0; i < customFieldsListList.size(); i++) {
                EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                EndUserCustomField cachecustomFieldsList = (EndUserCustomField) cache.get(customFieldsListItem);
                if (cachecustomFieldsList != null) {
                    customFieldsListManagedCopy.add(cachecustomFieldsList);
                } else {
                    customFieldsListManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.EndUserCustomFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserCustomField.class), customFieldsListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.customFieldsListIndex, customFieldsListManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes every existing link in
            // that column.
            builder.addObjectList(columnInfo.customFieldsListIndex, new RealmList<EndUserCustomField>());
        }

        RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
        if (endUserFieldsList != null) {
            RealmList<EndUserField> endUserFieldsManagedCopy = new RealmList<EndUserField>();
            for (int i = 0; i < endUserFieldsList.size(); i++) {
                EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                EndUserField cacheendUserFields = (EndUserField) cache.get(endUserFieldsItem);
                if (cacheendUserFields != null) {
                    endUserFieldsManagedCopy.add(cacheendUserFields);
                } else {
                    endUserFieldsManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.EndUserFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserField.class), endUserFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.endUserFieldsIndex, endUserFieldsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.endUserFieldsIndex, new RealmList<EndUserField>());
        }
        builder.addBoolean(columnInfo.isSearchInAppAvailableIndex, realmObjectSource.realmGet$isSearchInAppAvailable());
        builder.addBoolean(columnInfo.firstVideoEnableIndex, realmObjectSource.realmGet$firstVideoEnable());
        builder.addString(columnInfo.firstVideoUrlIndex, realmObjectSource.realmGet$firstVideoUrl());
        builder.addInteger(columnInfo.firstVideoSkipSizeIndex, realmObjectSource.realmGet$firstVideoSkipSize());
        builder.addBoolean(columnInfo.poweredByAmsIndex, realmObjectSource.realmGet$poweredByAms());

        PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
        if (poweredByInfoObj == null) {
            // A null link is written as null through the builder, so an existing link is cleared.
            builder.addNull(columnInfo.poweredByInfoIndex);
        } else {
            PoweredByInfo cachepoweredByInfo = (PoweredByInfo) cache.get(poweredByInfoObj);
            if (cachepoweredByInfo != null) {
                builder.addObject(columnInfo.poweredByInfoIndex, cachepoweredByInfo);
            } else {
                // Uncached targets are copied or updated with update true, so a linked object
                // whose key already exists is updated instead of duplicated.
                builder.addObject(columnInfo.poweredByInfoIndex, com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.PoweredByInfoColumnInfo) realm.getSchema().getColumnInfo(PoweredByInfo.class), poweredByInfoObj, true, cache, flags));
            }
        }

        AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
        if (appPublishDataObj == null) {
            builder.addNull(columnInfo.appPublishDataIndex);
        } else {
            AppPublishData cacheappPublishData = (AppPublishData) cache.get(appPublishDataObj);
            if (cacheappPublishData != null) {
                builder.addObject(columnInfo.appPublishDataIndex, cacheappPublishData);
            } else {
                builder.addObject(columnInfo.appPublishDataIndex, com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.AppPublishDataColumnInfo) realm.getSchema().getColumnInfo(AppPublishData.class), appPublishDataObj, true, cache, flags));
            }
        }

        RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
        if (widgetUpdatesList != null) {
            RealmList<WidgetUpdates> widgetUpdatesManagedCopy = new RealmList<WidgetUpdates>();
            for (int i = 0; i < widgetUpdatesList.size(); i++) {
                WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                WidgetUpdates cachewidgetUpdates = (WidgetUpdates) cache.get(widgetUpdatesItem);
                if (cachewidgetUpdates != null) {
                    widgetUpdatesManagedCopy.add(cachewidgetUpdates);
                } else {
                    widgetUpdatesManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.WidgetUpdatesColumnInfo) realm.getSchema().getColumnInfo(WidgetUpdates.class), widgetUpdatesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.widgetUpdatesIndex, widgetUpdatesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.widgetUpdatesIndex, new RealmList<WidgetUpdates>());
        }
        builder.addBoolean(columnInfo.renewPasswordBySmsIndex, realmObjectSource.realmGet$renewPasswordBySms());

        RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
        if (workHoursObj == null) {
            builder.addNull(columnInfo.workHoursIndex);
        } else {
            RealmWorkHours cacheworkHours = (RealmWorkHours) cache.get(workHoursObj);
            if (cacheworkHours != null) {
                builder.addObject(columnInfo.workHoursIndex, cacheworkHours);
            } else {
                builder.addObject(columnInfo.workHoursIndex, com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.RealmWorkHoursColumnInfo) realm.getSchema().getColumnInfo(RealmWorkHours.class), workHoursObj, true, cache, flags));
            }
        }

        // Nothing is written to the row until this call; every value collected above is applied
        // here.
        builder.updateExistingObject();
        // Returns the proxy passed in, which now reflects the new values, rather than creating
        // another proxy.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted or whose Realm was closed,
        // yields a fixed string instead of an exception from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Format is "RealmAppStatus = proxy[" followed by "{field:value}" entries joined by
        // commas. Null strings and null Longs print as "null".
        StringBuilder stringBuilder = new StringBuilder("RealmAppStatus = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewuid:");
        stringBuilder.append(realmGet$viewuid() != null ? realmGet$viewuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyText:");
        stringBuilder.append(realmGet$privacyPolicyText() != null ? realmGet$privacyPolicyText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainRssWidgetId:");
        stringBuilder.append(realmGet$mainRssWidgetId() != null ? realmGet$mainRssWidgetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protection:");
        stringBuilder.append(realmGet$protection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canRegister:");
        stringBuilder.append(realmGet$canRegister());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCyDomain:");
        stringBuilder.append(realmGet$isCyDomain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalClientId:");
        stringBuilder.append(realmGet$paypalClientId() != null ? realmGet$paypalClientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFieldsList:");
        // Lists are shown only as their size, for example "RealmList<EndUserCustomField>[3]", so
        // printing never walks into linked objects.
        stringBuilder.append("RealmList<EndUserCustomField>[").append(realmGet$customFieldsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endUserFields:");
        stringBuilder.append("RealmList<EndUserField>[").append(realmGet$endUserFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSearchInAppAvailable:");
        stringBuilder.append(realmGet$isSearchInAppAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstVideoEnable:");
        stringBuilder.append(realmGet$firstVideoEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstVideoUrl:");
        stringBuilder.append(realmGet$firstVideoUrl() != null ? realmGet$firstVideoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstVideoSkipSize:");
        stringBuilder.append(realmGet$firstVideoSkipSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poweredByAms:");
        stringBuilder.append(realmGet$poweredByAms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poweredByInfo:");
        // A link is shown only as the target class name or "null", which keeps cycles between
        // linked objects from recursing.
        stringBuilder.append(realmGet$poweredByInfo() != null ? "PoweredByInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appPublishData:");
        stringBuilder.append(realmGet$appPublishData() != null ? "AppPublishData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widgetUpdates:");
        stringBuilder.append("RealmList<WidgetUpdates>[").append(realmGet$widgetUpdates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{renewPasswordBySms:");
        stringBuilder.append(realmGet$renewPasswordBySms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workHours:");
        stringBuilder.append(realmGet$workHours() != null ? "RealmWorkHours" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity hash from Realm file path, table name and row index, matching the fields compared
     * in equals. Two proxies over the same row of the same file hash alike. The value changes if
     * the row index does.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half.
        // Example: row index 5 gives 5 ^ 0, which is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a managed proxy never equals an unmanaged RealmAppStatus with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy aRealmAppStatus = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAppStatus.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAppStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal only when file path, table name and row index all match; field values are never
        // compared.
        if (proxyState.getRow$realm().getIndex() != aRealmAppStatus.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
