// Stand-in for the Google Maps SDK for Android (play-services-maps), which needs Google Play services and its
// renderer, neither of which this host has. GoogleMap: keeps the markers, circles, lines, camera and map type it is
// given, has its MapView draw them plainly, and calls the listeners it is given (taps on markers, info windows and
// the map; camera moves and rests).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapObjectOwner;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, circles, lines, camera, padding and map type in memory and calls the MapView's
 * refresh after each change; the owner object lets map objects report edits, removals and
 * info-window state back. Camera moves land at once.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private int mapType = MAP_TYPE_NORMAL;
    private final int[] padding = new int[4];
    private int nextId;
    Marker infoWindowMarker;
    Location myLocation;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean sourceActive;

    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;

    final MapObjectOwner owner = new MapObjectOwner() {
        @Override
        public void changed(Object object) {
            view.refresh();
        }

        @Override
        public void removed(Object object) {
            markers.remove(object);
            circles.remove(object);
            polylines.remove(object);
            if (infoWindowMarker == object) infoWindowMarker = null;
            view.refresh();
        }

        @Override
        public void showInfoWindow(Marker marker, boolean show) {
            if (show) infoWindowMarker = marker; else if (infoWindowMarker == marker) infoWindowMarker = null;
            view.refresh();
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }
    };

    GoogleMap(MapView view) {
        this.view = view;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
        view.refresh();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, view.density(), view.getWidth(), view.getHeight(), padding.clone());
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.refresh();
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(owner, "m" + nextId++, options);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(owner, "c" + nextId++, options);
        circles.add(circle);
        view.refresh();
        return circle;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(owner, "p" + nextId++, options);
        polylines.add(polyline);
        view.refresh();
        return polyline;
    }

    /** Moves at once (this map does not animate). */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            camera = CameraPosition.fromLatLngZoom(update.target, clampZoom(update.zoom));
        } else {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            double west = Projection.x(update.bounds.southwest.longitude), east = Projection.x(update.bounds.northeast.longitude);
            if (east < west) east += 1;
            double north = Projection.y(update.bounds.northeast.latitude), south = Projection.y(update.bounds.southwest.latitude);
            double world0 = Projection.worldSize(view.density(), 0);
            double width = Math.max(1, view.getWidth() - padding[0] - padding[2] - 2 * update.padding);
            double height = Math.max(1, view.getHeight() - padding[1] - padding[3] - 2 * update.padding);
            double zoom = Math.min(width / Math.max((east - west) * world0, 1e-9), height / Math.max((south - north) * world0, 1e-9));
            camera = CameraPosition.fromLatLngZoom(Projection.latLng((west + east) / 2, (north + south) / 2),
                clampZoom((float) (Math.log(zoom) / Math.log(2))));
        }
        view.refresh();
        // Each move calls the move listener once and posts the idle listener. The real map may
        // call the move listener many times while the camera moves.
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        handler.post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    private static float clampZoom(float zoom) {
        return Math.max(2f, Math.min(21f, zoom));
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The location source runs while my-location is on and the app holds a location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public final void setLocationSource(LocationSource source) {
        if (sourceActive) locationSource.deactivate();
        sourceActive = false;
        locationSource = source;
        updateLocationSource();
    }

    private void updateLocationSource() {
        boolean permitted = view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // With no location source set, nothing feeds the my-location dot, whereas the real map
        // then uses its own fused location provider. Without a location permission the layer here
        // just stays off, where the real setMyLocationEnabled(true) throws SecurityException.
        boolean run = myLocationEnabled && permitted && locationSource != null;
        if (run && !sourceActive) {
            sourceActive = true;
            locationSource.activate(location -> {
                myLocation = location;
                view.refresh();
            });
        } else if (!run && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public final void setOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListener = listener; }
    public final void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    /**
     * This listener and the info-window long-click and my-location-button listeners below are
     * dropped. This map has no marker dragging, info-window long clicks or my-location button, all
     * of which the real map offers.
     */
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) { }
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) { }
    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) { }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        view.refresh();
    }

    /** A tap on a marker: its listener, or else the camera goes to it and its info window opens. */
    void markerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
        if (marker.getTitle() != null || infoWindowAdapter != null) marker.showInfoWindow();
    }

    void infoWindowTapped(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** A tap on the map itself closes an open info window. */
    void mapTapped(int x, int y) {
        if (infoWindowMarker != null) infoWindowMarker.hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(x, y)));
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
