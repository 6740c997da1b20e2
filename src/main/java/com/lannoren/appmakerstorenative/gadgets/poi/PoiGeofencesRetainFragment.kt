/*
 * Registers an enter-only geofence for each stored POI item when the fragment is first created.
 * The geofence builder and addGeofences are top-level, so the stamp fragment reuses them, and each
 * transition comes back as a GEOFENCE_ACTION broadcast to this app's package.
 */
package com.lannoren.appmakerstorenative.gadgets.poi

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem
import io.realm.Realm

/** Headless retained fragment that adds a geofence around each stored POI item. */
class PoiGeofencesRetainFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is kept across configuration changes, so it is not recreated on rotation
        // and does not register again.
        retainInstance = true
        // The Realm closes only after map has copied each item's fields into Geofence objects.
        Realm.getDefaultInstance().use { realm ->
            addGeofences(requireContext(), realm.where(RealmPoiItem::class.java).findAll().map {
                // Item 12 becomes request id poi_12, which stays apart from the stamp_12 id the
                // stamp fragment uses.
                geofence("poi_${it.id}", it.latitude, it.longitude, it.radius)
            })
        }
    }
}

fun geofence(requestId: String, latitude: Double, longitude: Double, radius: Float): Geofence =
        Geofence.Builder()
                .setRequestId(requestId)
                .setCircularRegion(latitude, longitude, radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()

/** Registers the geofences with location services (callers hold the location permission). */
@SuppressLint("MissingPermission")
fun addGeofences(context: Context, geofences: List<Geofence>) {
    // The request builder refuses an empty geofence list, so nothing is registered in that case.
    if (geofences.isEmpty()) {
        return
    }
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call.
    // FLAG_MUTABLE lets location services add the transition details to it.
    val intent = PendingIntent.getBroadcast(context, 0, Intent(GEOFENCE_ACTION).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    LocationServices.getGeofencingClient(context)
            .addGeofences(GeofencingRequest.Builder().addGeofences(geofences).build(), intent)
}

const val GEOFENCE_ACTION = "com.lannoren.appmakerstorenative.GEOFENCE_TRANSITION"
