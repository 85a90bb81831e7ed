// Stand-in for the Google Maps SDK for Android (play-services-maps). Stand-in internal: what a marker, circle or polyline tells
// the map that holds it, so the map redraws it.
package com.google.android.gms.maps.model;

public interface MapObjectOwner {
    void changed(Object object);

    void removed(Object object);

    void showInfoWindow(Marker marker, boolean show);

    boolean isInfoWindowShown(Marker marker);
}
