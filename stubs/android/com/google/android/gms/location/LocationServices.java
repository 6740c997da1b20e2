// Stand-in for Google location services (com.google.android.gms.location), a device service:
// location settings are always satisfied; geofences are accepted and kept.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }
}
