// Stand-in for the AMap map SDK's Polyline: a line kept on the stand-in AMap (nothing is drawn),
// with its id, points, width, transparency and z-index.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final Collection<Polyline> owner;
    private final String id;
    private final List<LatLng> points;
    private final float width;
    private float transparency = 1f;
    private float zIndex;

    public Polyline(PolylineOptions options, Collection<Polyline> owner, String id) {
        this.owner = owner;
        this.id = id;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void remove() {
        owner.remove(this);
    }
}
