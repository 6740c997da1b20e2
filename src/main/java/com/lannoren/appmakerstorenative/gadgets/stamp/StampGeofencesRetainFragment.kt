/*
 * Registers an enter-only geofence for each stored stamp item, using the POI file's geofence and
 * addGeofences helpers, once per fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem
import com.lannoren.appmakerstorenative.gadgets.poi.addGeofences
import com.lannoren.appmakerstorenative.gadgets.poi.geofence
import io.realm.Realm

/** Headless retained fragment that adds a geofence around each stored stamp item. */
class StampGeofencesRetainFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        Realm.getDefaultInstance().use { realm ->
            addGeofences(requireContext(), realm.where(RealmStampItem::class.java).findAll().map {
                // Item 12 becomes request id stamp_12, which stays apart from the poi_12 id of a
                // POI item.
                geofence("stamp_${it.id}", it.latitude, it.longitude, it.radius)
            })
        }
    }
}
