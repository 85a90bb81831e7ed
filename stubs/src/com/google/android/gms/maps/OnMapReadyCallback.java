// Stand-in for the Google Maps SDK for Android (play-services-maps), which needs Google Play services and its
// renderer, neither of which this host has. OnMapReadyCallback: handed the map once it can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
