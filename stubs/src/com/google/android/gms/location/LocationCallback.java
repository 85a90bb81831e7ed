// Stand-in for the fused location API of Google Play services (play-services-location), which needs the Play services
// app, which this host lacks (no location ever comes). Plain: it hands on to the platform's LocationManager.
// LocationCallback: told of new locations and of whether any provider can give one.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
