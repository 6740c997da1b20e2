// Stand-in for Google location services (com.google.android.gms.location.GeofencingRequest).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {
    final List<Geofence> geofences;

    private GeofencingRequest(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public static class Builder {
        private final List<Geofence> geofences = new ArrayList<>();

        public Builder addGeofences(List<Geofence> geofences) {
            this.geofences.addAll(geofences);
            return this;
        }

        /**
         * An empty list builds here; Play services' builder throws instead.
         */
        public GeofencingRequest build() {
            return new GeofencingRequest(geofences);
        }
    }
}
