/*
 * Writes back-end data into Realm, with each write in one transaction. updateAppStatus replaces
 * the status and prunes the gadgets it no longer lists. getWidgetUpdates finds listed gadgets that
 * are missing or out of date, and addGadgetToRealm stores one fetched gadget. Items link to their
 * gadget only by a gadgetId field, so deleteItems finds them by query, and the item class comes
 * from ITEM_CLASSES by the gadget's key.
 */
package com.lannoren.appmakerstorenative.managers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * Stores what the back end sends: the status, the look and the gadgets with their items.
 */
public class RealmContentManager {

    /**
     * Maps a gadget key to its item class; a key without an entry stores and deletes no items, and
     * both form editor keys share one class.
     */
    private static final Map<String, Class<? extends RealmModel>> ITEM_CLASSES = new HashMap<>();

    static {
        ITEM_CLASSES.put("news", RealmNewsItem.class);
        ITEM_CLASSES.put("radio", RealmRadioItem.class);
        ITEM_CLASSES.put("links", RealmLinksItem.class);
        ITEM_CLASSES.put("form_editor", RealmFormEditorItem.class);
        ITEM_CLASSES.put("form_editor_catalog", RealmFormEditorItem.class);
        ITEM_CLASSES.put("poi", RealmPoiItem.class);
        ITEM_CLASSES.put("stamp", RealmStampItem.class);
    }

    /**
     * Replaces the stored status and the cached one. The status lists the app's whole gadget
     * list: a stored gadget that it no longer lists goes, with its settings and items.
     */
    public static void updateAppStatus(Realm realm, final RealmAppStatus status) {
        // Collected before the transaction, so the loop below can check each stored gadget against
        // a set.
        final Set<Long> listed = new HashSet<>();
        for (WidgetUpdates update : status.getWidgetUpdates())
            listed.add(update.getId());
        realm.executeTransaction(r -> {
            for (RealmAppStatus old : r.where(RealmAppStatus.class).findAll())
                old.cascadeDelete();
            r.copyToRealmOrUpdate(status);
            for (RealmGadget gadget : r.where(RealmGadget.class).findAll())
                if (!listed.contains(gadget.getId())) {
                    // Deleting a gadget does not remove the objects it links to in Realm, so its
                    // settings are deleted first.
                    RealmUtils.deleteNotNull(gadget.getSettings());
                    deleteItems(r, ITEM_CLASSES.get(gadget.getKey()), gadget.getId());
                    gadget.deleteFromRealm();
                }
        });
        // Reached only once the transaction has committed, so the cached status never runs ahead
        // of the stored one.
        RealmAppStatus.update(status);
    }

    public static void updateAppContent(Realm realm, final RealmAppContent content) {
        realm.executeTransaction(r -> {
            // Deleting first leaves exactly one content row for findFirst to read.
            r.delete(RealmAppContent.class);
            r.copyToRealmOrUpdate(content);
        });
    }

    /**
     * The status's widget updates whose gadget is not stored, or stored with an older updatedAt.
     */
    public static Set<WidgetUpdates> getWidgetUpdates(Realm realm, RealmAppStatus status) {
        Set<WidgetUpdates> updates = new HashSet<>();
        for (WidgetUpdates update : status.getWidgetUpdates()) {
            RealmGadget gadget = realm.where(RealmGadget.class).equalTo("id", update.getId()).findFirst();
            // Only strictly older gadgets are included: stored 100 against 120 is included, equal
            // values are skipped, and a gadget that is not stored is always included.
            if (gadget == null || gadget.getUpdatedAt() < update.getUpdatedAt())
                updates.add(update);
        }
        return updates;
    }

    /**
     * Stores the gadget with its settings, and its items (given the gadget's id) in their own
     * class, after cascade-deleting the gadget's old settings and items.
     */
    public static void addGadgetToRealm(Realm realm, final RealmGadget gadget) {
        final Class<? extends RealmModel> itemClass = ITEM_CLASSES.get(gadget.getKey());
        realm.executeTransaction(r -> {
            // Old settings are deleted while the old gadget still links to them.
            RealmGadget old = r.where(RealmGadget.class).equalTo("id", gadget.getId()).findFirst();
            if (old != null)
                RealmUtils.deleteNotNull(old.getSettings());
            // Old items are cleared even when the new gadget has none.
            deleteItems(r, itemClass, gadget.getId());
            if (itemClass != null && gadget.getItems() != null) {
                Gson gson = new Gson();
                for (JsonElement json : gadget.getItems()) {
                    RealmModel item = gson.fromJson(json, itemClass);
                    ((RealmItem) item).setGadgetId(gadget.getId());
                    r.copyToRealmOrUpdate(item);
                }
            }
            r.copyToRealmOrUpdate(gadget);
        });
    }

    private static void deleteItems(Realm r, Class<? extends RealmModel> itemClass, long gadgetId) {
        if (itemClass == null)
            return;
        for (RealmModel item : r.where(itemClass).equalTo("gadgetId", gadgetId).findAll()) {
            ((RealmItem) item).deleteCascade();
            RealmObject.deleteFromRealm(item);
        }
    }
}
