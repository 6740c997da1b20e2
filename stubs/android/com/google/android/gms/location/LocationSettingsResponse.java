// Stand-in for Google location services (com.google.android.gms.location.LocationSettingsResponse).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
