// Stand-in for the Google Maps SDK for Android (play-services-maps). Polyline: a line through points the map keeps and
// draws.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final MapObjectOwner owner;
    private final String id;
    private List<LatLng> points;
    private int color;
    private float width, zIndex;
    private boolean visible;

    /**
     * Unlike the SDK, where a Polyline comes only from GoogleMap.addPolyline, this stub has a
     * public constructor taking the owner that each setter and remove() report to.
     */
    public Polyline(MapObjectOwner owner, String id, PolylineOptions options) {
        this.owner = owner;
        this.id = id;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        zIndex = options.getZIndex();
        visible = options.isVisible();
    }

    private void changed() {
        owner.changed(this);
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); changed(); }
    public void setColor(int color) { this.color = color; changed(); }
    public void setWidth(float width) { this.width = width; changed(); }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }

    public void remove() { owner.removed(this); }
}
