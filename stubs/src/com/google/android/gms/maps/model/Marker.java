// Stand-in for the Google Maps SDK for Android (play-services-maps). Marker: a pin the map keeps and draws; each change is
// drawn at once.
package com.google.android.gms.maps.model;

public class Marker {
    private final MapObjectOwner owner;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private Object tag;
    private BitmapDescriptor icon;
    private float anchorU, anchorV, alpha, zIndex, rotation;
    private boolean visible, flat, draggable;

    public Marker(MapObjectOwner owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        alpha = options.getAlpha();
        zIndex = options.getZIndex();
        rotation = options.getRotation();
        visible = options.isVisible();
        flat = options.isFlat();
        draggable = options.isDraggable();
    }

    private void changed() {
        owner.changed(this);
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public Object getTag() { return tag; }
    public float getAlpha() { return alpha; }
    public float getZIndex() { return zIndex; }
    public float getRotation() { return rotation; }
    public boolean isVisible() { return visible; }
    public boolean isFlat() { return flat; }
    public boolean isDraggable() { return draggable; }

    /** Stand-in internal: the image the map draws (null: the default pin). */
    public BitmapDescriptor getIcon() { return icon; }

    /** Stand-in internal: the point of the image that sits on the position. */
    public float getAnchorU() { return anchorU; }

    public float getAnchorV() { return anchorV; }

    /**
     * A null position is stored as is here, whereas the Maps SDK's Marker.setPosition throws
     * IllegalArgumentException for null.
     */
    public void setPosition(LatLng position) { this.position = position; changed(); }
    public void setTitle(String title) { this.title = title; changed(); }
    public void setSnippet(String snippet) { this.snippet = snippet; changed(); }
    public void setTag(Object tag) { this.tag = tag; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; changed(); }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; changed(); }
    public void setAlpha(float alpha) { this.alpha = alpha; changed(); }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public void setRotation(float rotation) { this.rotation = rotation; changed(); }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
    /**
     * Unlike the other drawn properties, a flat change isn't reported to the owner, so the map
     * redraws it only after another change; the Maps SDK applies it at once.
     */
    public void setFlat(boolean flat) { this.flat = flat; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public void showInfoWindow() { owner.showInfoWindow(this, true); }
    public void hideInfoWindow() { owner.showInfoWindow(this, false); }
    public boolean isInfoWindowShown() { return owner.isInfoWindowShown(this); }

    public void remove() { owner.removed(this); }
}
