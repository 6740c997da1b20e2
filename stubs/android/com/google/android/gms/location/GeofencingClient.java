// Stand-in for Google location services (com.google.android.gms.location.GeofencingClient): the
// device keeps every added geofence (by request id) for the life of the process.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeofencingClient {
    /** The geofences the device watches, by request id. */
    public static final Map<String, Geofence> KEPT = new LinkedHashMap<>();

    /**
     * The pending intent is never fired here.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.geofences) {
            KEPT.put(geofence.getRequestId(), geofence);
        }
        return new Task<>(null);
    }
}
