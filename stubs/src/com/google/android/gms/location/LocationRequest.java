// Stand-in for the fused location API of Google Play services (play-services-location), which needs the Play services
// app, which this host lacks (no location ever comes). Plain: it hands on to the platform's LocationManager.
// LocationRequest: the interval (in milliseconds) of the updates asked for; every enabled provider serves each
// priority.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3_600_000L;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
