// Stand-in for the Google Maps SDK for Android (play-services-maps), which needs Google Play services and its
// renderer, neither of which this host has. MapView: hands out its GoogleMap and draws it plainly: a ground in one
// colour per map type, circles and lines in their colours, the user's location as a dot, and each marker as a
// view (its image above its title) that a tap on calls the map's marker listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mirrors each marker as a child TextView and the open info window as one more child, places them
 * in onLayout through the map's projection, and paints ground, circles, lines and the location dot
 * in onDraw. Map changes reach the view only through refresh.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Map<Marker, TextView> markerViews = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private Marker infoWindowFor;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /** Hands the map over on the main thread, as the real view does once its map has loaded. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing here; the real MapView needs each one forwarded from its
     * activity or fragment.
     */
    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onLowMemory() { }
    public void onSaveInstanceState(Bundle outState) { }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    /** Brings the marker views and the info window in line with the map, then lays out and draws again. */
    void refresh() {
        List<Marker> gone = new ArrayList<>(markerViews.keySet());
        gone.removeAll(map.markers);
        for (Marker marker : gone) removeView(markerViews.remove(marker));
        for (Marker marker : map.markers) {
            TextView view = markerViews.get(marker);
            if (view == null) {
                view = new TextView(getContext());
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                view.setTextColor(Color.BLACK);
                view.setOnClickListener(v -> map.markerTapped(marker));
                markerViews.put(marker, view);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // Each visible marker shows its title beneath it here, while the real map shows the
            // title only in the marker's info window.
            view.setText(marker.getTitle());
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon(marker.getIcon()), null, null);
            view.setAlpha(marker.getAlpha());
            view.setZ(marker.getZIndex());
            view.setVisibility(marker.isVisible() ? VISIBLE : GONE);
        }
        if (map.infoWindowMarker != infoWindowFor) {
            if (infoWindow != null) removeView(infoWindow);
            infoWindow = null;
            infoWindowFor = map.infoWindowMarker;
            if (infoWindowFor != null) {
                infoWindow = infoWindowView(infoWindowFor);
                if (infoWindow != null) {
                    Marker marker = infoWindowFor;
                    infoWindow.setOnClickListener(v -> map.infoWindowTapped(marker));
                    infoWindow.setZ(Float.MAX_VALUE);
                    // The adapter's view is added live, so its own click handlers and later
                    // changes take effect. The real map instead draws the window as a still image.
                    addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
        requestLayout();
        invalidate();
    }

    private Drawable icon(BitmapDescriptor descriptor) {
        if (descriptor != null && descriptor.getBitmap() != null) return new BitmapDrawable(getResources(), descriptor.getBitmap());
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(Color.HSVToColor(new float[]{descriptor == null ? 0f : descriptor.getHue(), 1f, 1f}));
        int size = Math.round(24 * density());
        pin.setSize(size, size);
        return pin;
    }

    /** The adapter's window, or its contents, or else the title (and snippet) on white. */
    private View infoWindowView(Marker marker) {
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        View view = adapter == null ? null : adapter.getInfoWindow(marker);
        if (view == null && adapter != null) view = adapter.getInfoContents(marker);
        if (view == null && marker.getTitle() != null) {
            TextView text = new TextView(getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            view = text;
        }
        return view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        for (Map.Entry<Marker, TextView> entry : markerViews.entrySet()) {
            Marker marker = entry.getKey();
            TextView view = entry.getValue();
            Point p = projection.toScreenLocation(marker.getPosition());
            Drawable icon = view.getCompoundDrawables()[1];
            int iconWidth = icon == null ? 0 : icon.getBounds().width(), iconHeight = icon == null ? 0 : icon.getBounds().height();
            int x = Math.round(p.x - (view.getMeasuredWidth() - iconWidth) / 2f - marker.getAnchorU() * iconWidth);
            int y = Math.round(p.y - view.getPaddingTop() - marker.getAnchorV() * iconHeight);
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
        if (infoWindow != null) {
            TextView anchor = markerViews.get(infoWindowFor);
            Point p = projection.toScreenLocation(infoWindowFor.getPosition());
            int x = p.x - infoWindow.getMeasuredWidth() / 2;
            int y = (anchor == null ? p.y : anchor.getTop()) - infoWindow.getMeasuredHeight();
            infoWindow.layout(x, y, x + infoWindow.getMeasuredWidth(), y + infoWindow.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(ground(map.getMapType()));
        Projection projection = map.getProjection();
        for (Circle circle : map.circles) {
            if (!circle.isVisible()) continue;
            Point c = projection.toScreenLocation(circle.getCenter());
            float radius = (float) (circle.getRadius() * projection.pixelsPerMetre(circle.getCenter().latitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, radius, paint);
            if (circle.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(c.x, c.y, radius, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            if (!line.isVisible() || line.getPoints().isEmpty()) continue;
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                Point p = projection.toScreenLocation(point);
                if (path.isEmpty()) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            paint.setStrokeWidth(line.getWidth());
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
        if (map.myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p.x, p.y, 6 * density(), paint);
        }
    }

    /** One plain ground colour per map type. */
    private static int ground(int mapType) {
        switch (mapType) {
            case GoogleMap.MAP_TYPE_NORMAL: return 0xffe8e4da;
            case GoogleMap.MAP_TYPE_SATELLITE: return 0xff2e4a2a;
            case GoogleMap.MAP_TYPE_TERRAIN: return 0xffd5dfc0;
            case GoogleMap.MAP_TYPE_HYBRID: return 0xff45603a;
            default: return 0xfff4f4f4;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift on the map itself counts as a map tap, even after a drag. There is no
        // panning or zooming by gesture as on the real map.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) map.mapTapped((int) event.getX(), (int) event.getY());
        return true;
    }
}
