// Stand-in for the AMap navi SDK's RouteOverlayOptions: colours per traffic state, line width and
// whether adding the route moves the camera. RouteOverLay uses the width and the unknown-traffic
// colour; the stand-in knows no traffic and keeps no camera flag.
package com.amap.api.navi.model;

public class RouteOverlayOptions {
    private int unknownTraffic = 0xff0091ff;
    private int smoothTraffic = 0xff00b514;
    private int slowTraffic = 0xffffba00;
    private int jamTraffic = 0xfff31d20;
    private float lineWidth = 40f;

    public void setUnknownTraffic(int color) {
        this.unknownTraffic = color;
    }

    public int getUnknownTraffic() {
        return unknownTraffic;
    }

    public void setSmoothTraffic(int color) {
        this.smoothTraffic = color;
    }

    public void setSlowTraffic(int color) {
        this.slowTraffic = color;
    }

    public void setJamTraffic(int color) {
        this.jamTraffic = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setOnRouteCameShow(boolean show) {
    }
}
