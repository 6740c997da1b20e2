// Stand-in for Google location services (com.google.android.gms.location.Geofence): a circular
// region with its request id.
package com.google.android.gms.location;

public class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final long NEVER_EXPIRE = -1L;

    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;

    private Geofence(String requestId, double latitude, double longitude, float radius) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return requestId + " (" + latitude + ", " + longitude + ", " + radius + " m)";
    }

    public static class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /**
         * The expiration here and the transition types below are dropped in this stub, while the
         * Play services builder keeps both in the geofence it builds.
         */
        public Builder setExpirationDuration(long duration) {
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            return this;
        }

        public Geofence build() {
            return new Geofence(requestId, latitude, longitude, radius);
        }
    }
}
