// Stand-in for the Google Maps SDK for Android (play-services-maps). LatLngBounds: a latitude/longitude rectangle; a
// longitude span may cross the antimeridian (southwest east of northeast).
package com.google.android.gms.maps.model;

/**
 * Holds a southwest and a northeast corner as a rectangle that, unlike the SDK's LatLngBounds, is
 * not Parcelable, so it cannot be put into a Parcel or Bundle directly.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude (" + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) return false;
        double west = southwest.longitude, east = northeast.longitude, lng = point.longitude;
        return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
    }

    public LatLng getCenter() {
        double east = northeast.longitude;
        if (east < southwest.longitude) east += 360.0;
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, (southwest.longitude + east) / 2.0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLngBounds && southwest.equals(((LatLngBounds) o).southwest) && northeast.equals(((LatLngBounds) o).northeast);
    }

    @Override
    public int hashCode() {
        return 31 * southwest.hashCode() + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    /** Grows to include each point, taking the shorter way round in longitude. */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN, east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!inSpan(lng)) {
                if (eastward(west, lng) < eastward(lng, east)) west = lng; else east = lng;
            }
            return this;
        }

        private boolean inSpan(double lng) {
            return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
        }

        private static double eastward(double from, double to) {
            return ((from - to) % 360.0 + 360.0) % 360.0;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
