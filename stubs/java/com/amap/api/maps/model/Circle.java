// Stand-in for the AMap map SDK's Circle: a circle kept on the stand-in AMap (nothing is drawn);
// contains() measures the great-circle distance to the centre for real.
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;

public final class Circle {
    private LatLng center;
    private double radius;
    private boolean visible = true;

    public Circle(CircleOptions options) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public boolean contains(LatLng point) {
        return center != null && point != null && AMapUtils.calculateLineDistance(center, point) <= radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
