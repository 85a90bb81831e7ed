// Stand-in for the Google Maps SDK for Android (play-services-maps), which needs Google Play services and its
// renderer, neither of which this host has. UiSettings: which controls and gestures the map offers.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true, myLocationButtonEnabled = true, gesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) { gesturesEnabled = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    boolean gesturesEnabled() { return gesturesEnabled; }
}
