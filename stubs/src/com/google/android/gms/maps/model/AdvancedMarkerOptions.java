// Stand-in for the Google Maps SDK for Android (play-services-maps). AdvancedMarkerOptions: named by the map utilities' renderer;
// drawn as a plain marker.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
}
