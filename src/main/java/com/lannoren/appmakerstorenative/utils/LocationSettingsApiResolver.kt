package com.lannoren.appmakerstorenative.utils

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/** Checks through location services that the device's location settings allow geofencing. */
class LocationSettingsApiResolver(private val activity: FragmentActivity?) {

    /** Runs [onSatisfied] (if any) once the settings are confirmed. */
    fun connectAndResolve(onSatisfied: (() -> Unit)?) {
        // Without an activity, nothing is checked and the callback never runs.
        val activity = activity ?: return
        // The default request from LocationRequest.create() is the one checked against the
        // settings.
        val request = LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.create()).build()
        // The callback runs only on success.
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
                .addOnSuccessListener { onSatisfied?.invoke() }
    }
}
