// Stand-in for the fused location API of Google Play services (play-services-location), which needs the Play services
// app, which this host lacks (no location ever comes). Plain: it hands on to the platform's LocationManager.
// LocationServices: gives the fused location client.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
