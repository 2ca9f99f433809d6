// Stand-in for the AMap map SDK's AMap (a renderer, not rebuilt): draws nothing, but keeps in
// memory the markers, polylines and circles added to it, the camera position, UI settings,
// my-location style and listeners. moveCamera/animateCamera apply a CameraUpdate at once (no
// animation) and then report onCameraChange, onCameraChangeFinish and onMapStable on the main
// looper; onMapLoaded is reported once, on the main looper after the map is made. Taps on the
// MapView are hit-tested against markers (40 px around the point), then polylines, then reported
// as a map click; drags pan the camera. Default camera: Beijing (39.90923, 116.397428), zoom 10.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    private static final int MARKER_HIT_PX = 40;
    private static final int LINE_HIT_PX = 20;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();
    private final List<OnPolylineClickListener> polylineClickListeners = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int polylineCount;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean moved;
    private volatile boolean destroyed;

    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private AMapGestureListener gestureListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
        mainHandler.post(() -> {
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    int width() {
        return mapView.getWidth();
    }

    int height() {
        return mapView.getHeight();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.change.apply(camera, width(), height()));
    }

    /** Same as moveCamera: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void setCamera(final CameraPosition position) {
        camera = position;
        post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
            if (gestureListener != null) {
                gestureListener.onMapStable();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, projection);
        markers.add(marker);
        return marker;
    }

    /** Adds all markers; with moveToCenter the camera then fits them. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            bounds.include(o.getPosition());
        }
        LatLngBounds b = bounds.build();
        if (moveToCenter && b != null) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(b, 0));
        }
        return added;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline;
        synchronized (this) {
            polyline = new Polyline(options, polylines, "Polyline" + (++polylineCount));
        }
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, polyline and circle. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    /** The markers whose point lies inside the MapView at the current camera. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            Point p = projection.toScreenLocation(position);
            if (p.x >= 0 && p.y >= 0 && p.x <= width() && p.y <= height()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /**
     * The style is only stored; nothing in this stub reads it, whereas the SDK applies it to the
     * drawn location marker.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * Only records the flag, which nothing in this stub reads, so no locating starts and no
     * position is shown, unlike the SDK, where enabling it starts the location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** Replaces the polyline click listeners with this one. */
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListeners.clear();
        if (listener != null) {
            polylineClickListeners.add(listener);
        }
    }

    public void addOnPolylineClickListener(OnPolylineClickListener listener) {
        if (listener != null && !polylineClickListeners.contains(listener)) {
            polylineClickListeners.add(listener);
        }
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    // ---- touches, from MapView ----

    void touchDown(float x, float y) {
        moved = false;
        if (gestureListener != null) {
            gestureListener.onDown(x, y);
        }
    }

    void scroll(float dx, float dy) {
        moved = true;
        camera = new CameraPosition(projection.fromScreenLocation(new Point(Math.round(width() / 2f + dx),
                Math.round(height() / 2f + dy))), camera.zoom, camera.tilt, camera.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (gestureListener != null) {
            gestureListener.onScroll(dx, dy);
        }
    }

    void touchUp(float x, float y) {
        if (gestureListener != null) {
            gestureListener.onUp(x, y);
        }
        if (moved) {
            moved = false;
            setCamera(camera);
        }
    }

    void fling(float vx, float vy) {
        if (gestureListener != null) {
            gestureListener.onFling(vx, vy);
        }
    }

    void longPress(float x, float y) {
        if (gestureListener != null) {
            gestureListener.onLongPress(x, y);
        }
    }

    /** A double tap zooms in one level, as on the SDK's map. */
    void doubleTap(float x, float y) {
        if (gestureListener != null) {
            gestureListener.onDoubleTap(x, y);
        }
        setCamera(new CameraPosition(camera.target, CameraUpdateFactory.clampZoom(camera.zoom + 1), camera.tilt, camera.bearing));
    }

    void tap(float x, float y) {
        if (gestureListener != null) {
            gestureListener.onSingleTap(x, y);
        }
        Marker marker = markerAt(x, y);
        if (marker != null) {
            if (marker.isInfoWindowShown() && infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            } else if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                if (marker.getTitle() != null && infoWindowAdapter != null) {
                    // The view the adapter returns is discarded and nothing is drawn, whereas the
                    // SDK shows that view as the marker's info window.
                    infoWindowAdapter.getInfoWindow(marker);
                }
                marker.showInfoWindow();
            }
            return;
        }
        Polyline polyline = polylineAt(x, y);
        if (polyline != null) {
            for (OnPolylineClickListener l : polylineClickListeners) {
                l.onPolylineClick(polyline);
            }
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    private Marker markerAt(float x, float y) {
        List<Marker> candidates = new ArrayList<>(markers);
        Collections.reverse(candidates);
        candidates.sort((a, b) -> Float.compare(b.getZIndex(), a.getZIndex()));
        for (Marker marker : candidates) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            Point p = projection.toScreenLocation(position);
            if (Math.hypot(p.x - x, p.y - y) <= MARKER_HIT_PX) {
                return marker;
            }
        }
        return null;
    }

    private Polyline polylineAt(float x, float y) {
        for (Polyline polyline : polylines) {
            List<LatLng> points = polyline.getPoints();
            double reach = Math.max(LINE_HIT_PX, polyline.getWidth() / 2);
            for (int i = 0; i + 1 < points.size(); i++) {
                Point a = projection.toScreenLocation(points.get(i));
                Point b = projection.toScreenLocation(points.get(i + 1));
                if (segmentDistance(x, y, a, b) <= reach) {
                    return polyline;
                }
            }
        }
        return null;
    }

    private static double segmentDistance(float x, float y, Point a, Point b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len2));
        return Math.hypot(a.x + t * dx - x, a.y + t * dy - y);
    }

    // ---- lifecycle, from MapView ----

    void setCameraQuietly(CameraPosition position) {
        camera = position;
    }

    void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        clear();
    }

    private void post(Runnable r) {
        if (!destroyed) {
            mainHandler.post(r);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
