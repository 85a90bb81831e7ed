// Stand-in for the fused location API of Google Play services (play-services-location), which needs the Play services
// app, which this host lacks (no location ever comes). Plain: it hands on to the platform's LocationManager.
// LocationAvailability: whether a location can be had at the moment.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
