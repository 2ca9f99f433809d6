// Stand-in for the AMap map SDK's PolylineOptions: the points, width, colour and dash of a line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained setters store points, width, colour and dash; only points and width read back, and only
 * within the package, whereas AMap's getters are public.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;
    private boolean dottedLine;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        if (latLngs != null) {
            for (LatLng latLng : latLngs) {
                points.add(latLng);
            }
        }
        return this;
    }

    List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    float getWidth() {
        return width;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        this.dottedLine = dotted;
        return this;
    }
}
