// Stand-in for Google location services (com.google.android.gms.location.LocationRequest).
package com.google.android.gms.location;

public class LocationRequest {
    public static LocationRequest create() {
        return new LocationRequest();
    }
}
