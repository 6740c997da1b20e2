// Stand-in for Google location services (com.google.android.gms.location.LocationSettingsRequest).
package com.google.android.gms.location;

public class LocationSettingsRequest {

    public static class Builder {
        /**
         * The request is dropped in this stub.
         */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
