// Stand-in for the Google Maps SDK for Android (play-services-maps). Circle: a circle of a radius in metres the map keeps and
// draws.
package com.google.android.gms.maps.model;

public final class Circle {
    private final MapObjectOwner owner;
    private final String id;
    private LatLng center;
    private double radius;
    private int fillColor, strokeColor;
    private float strokeWidth, zIndex;
    private boolean visible, clickable;
    private Object tag;

    public Circle(MapObjectOwner owner, String id, CircleOptions options) {
        this.owner = owner;
        this.id = id;
        center = options.getCenter();
        radius = options.getRadius();
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        clickable = options.isClickable();
    }

    private void changed() {
        owner.changed(this);
    }

    public String getId() { return id; }
    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public int getFillColor() { return fillColor; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean isClickable() { return clickable; }
    public Object getTag() { return tag; }

    public void setCenter(LatLng center) { this.center = center; changed(); }
    public void setRadius(double radius) { this.radius = radius; changed(); }
    public void setFillColor(int color) { fillColor = color; changed(); }
    public void setStrokeColor(int color) { strokeColor = color; changed(); }
    public void setStrokeWidth(float width) { strokeWidth = width; changed(); }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() { owner.removed(this); }
}
