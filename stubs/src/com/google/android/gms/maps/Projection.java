// Stand-in for the Google Maps SDK for Android (play-services-maps), which needs Google Play services and its
// renderer, neither of which this host has. Projection: Web Mercator between the map's pixels and
// LatLng, for the camera, size and padding of the moment it was taken.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double world, targetX, targetY, centerX, centerY;
    private final int left, top, right, bottom;

    Projection(CameraPosition camera, float density, int width, int height, int[] padding) {
        world = worldSize(density, camera.zoom);
        targetX = x(camera.target.longitude) * world;
        targetY = y(camera.target.latitude) * world;
        left = padding[0];
        top = padding[1];
        right = width - padding[2];
        bottom = height - padding[3];
        centerX = (left + right) / 2.0;
        centerY = (top + bottom) / 2.0;
    }

    /** Width of the whole world in pixels at a zoom (256 dp at zoom 0). */
    static double worldSize(float density, float zoom) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** Longitude to 0..1 across the world. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to 0..1 down the world. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        double latitude = 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    /** Pixels per metre at a latitude. */
    double pixelsPerMetre(double latitude) {
        return world / (2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(latitude)));
    }

    public Point toScreenLocation(LatLng location) {
        double dx = x(location.longitude) * world - targetX;
        // the nearer copy of the world, east or west
        if (dx > world / 2) dx -= world; else if (dx < -world / 2) dx += world;
        double dy = y(location.latitude) * world - targetY;
        return new Point((int) Math.round(centerX + dx), (int) Math.round(centerY + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double px = (targetX + point.x - centerX) / world;
        double py = Math.max(0, Math.min(1, (targetY + point.y - centerY) / world));
        return latLng(px, py);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(left, bottom));
        LatLng nearRight = fromScreenLocation(new Point(right, bottom));
        LatLng farLeft = fromScreenLocation(new Point(left, top));
        LatLng farRight = fromScreenLocation(new Point(right, top));
        LatLngBounds bounds = right - left >= world
            ? new LatLngBounds(new LatLng(nearLeft.latitude, -180), new LatLng(farLeft.latitude, 179.999999))
            : new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
