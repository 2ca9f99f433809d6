// Stand-in for the AMap map SDK's Marker: a point kept on the stand-in AMap (nothing is drawn).
// It carries its position, icon, title and caller object; a marker pinned by
// setPositionByPixels stays at that screen point, so its position follows the camera. remove and
// destroy take it off the map.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

import java.util.Collection;

public final class Marker {
    private static float topZIndex;

    private final Collection<Marker> owner;
    private final Projection projection;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private Object object;
    private Point pinnedPixel;
    private float zIndex;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Collection<Marker> owner, Projection projection) {
        this.owner = owner;
        this.projection = projection;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        if (pinnedPixel != null) {
            return projection.fromScreenLocation(pinnedPixel);
        }
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** Pins the marker to a screen point; it no longer has a geographic position of its own. */
    public void setPositionByPixels(int x, int y) {
        this.pinnedPixel = new Point(x, y);
    }

    public void setToTop() {
        synchronized (Marker.class) {
            zIndex = ++topZIndex;
        }
    }

    public float getZIndex() {
        return zIndex;
    }

    public void showInfoWindow() {
        infoWindowShown = title != null;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }

    /** Removes the marker and lets go of its icon. */
    public void destroy() {
        remove();
        icon = null;
        object = null;
    }
}
