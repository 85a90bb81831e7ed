// Stand-in for the Google Maps SDK for Android (play-services-maps). BitmapDescriptor: a marker's image, a bitmap or
// the default pin in a hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** Stand-in internal: the image, or null for the default pin in {@link #getHue()}. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getHue() {
        return hue;
    }
}
