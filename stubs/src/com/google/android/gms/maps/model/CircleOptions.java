// Stand-in for the Google Maps SDK for Android (play-services-maps). CircleOptions: a new circle's center, radius in metres
// and colours.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng center;
    private double radius;
    private int fillColor, strokeColor = 0xff000000;
    private float strokeWidth = 10f, zIndex;
    private boolean visible = true, clickable;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(double radius) { this.radius = radius; return this; }
    public CircleOptions fillColor(int color) { fillColor = color; return this; }
    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }
    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public CircleOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public CircleOptions visible(boolean visible) { this.visible = visible; return this; }
    public CircleOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public int getFillColor() { return fillColor; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean isClickable() { return clickable; }
}
