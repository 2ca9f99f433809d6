// Stand-in for the AMap navi SDK's RouteOverLay: keeps a planned path and, on addToMap, puts it on
// the stand-in AMap as one polyline through all step coordinates (width and unknown-traffic colour
// from the options) plus start, waypoint and end markers with the given bitmaps. Nothing is drawn;
// transparency and z-index go to the polyline; removeFromMap takes it all off again.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the path's step coordinates into one polyline and one marker per route point. The Context
 * and the traffic-line flag are kept but never used here, so the line never takes per-traffic
 * colours as AMap's overlay does.
 */
public class RouteOverLay {
    private final AMap aMap;
    private final AMapNaviPath path;
    private RouteOverlayOptions options = new RouteOverlayOptions();
    private boolean trafficLine;
    private Bitmap startBitmap, endBitmap, wayPointBitmap;
    private Polyline polyline;
    private final List<Marker> markers = new ArrayList<>();
    private final List<String> polylineIds = new ArrayList<>();

    public RouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
        this.aMap = aMap;
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        this.options = options;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return options;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        this.startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        this.endBitmap = bitmap;
    }

    public void setWayPointBitmap(Bitmap bitmap) {
        this.wayPointBitmap = bitmap;
    }

    public void addToMap() {
        removeFromMap();
        List<AMapNaviStep> steps = path.getSteps();
        List<LatLng> points = new ArrayList<>();
        for (AMapNaviStep step : steps) {
            for (NaviLatLng c : step.getCoords()) {
                LatLng p = new LatLng(c.getLatitude(), c.getLongitude());
                if (points.isEmpty() || !points.get(points.size() - 1).equals(p)) {
                    points.add(p);
                }
            }
        }
        if (points.isEmpty()) {
            return;
        }
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
                .width(options.getLineWidth()).color(options.getUnknownTraffic()));
        polylineIds.add(polyline.getId());
        addPointMarker(points.get(0), startBitmap);
        for (int i = 1; i < steps.size(); i++) {
            NaviLatLng w = steps.get(i).getCoords().get(0);
            addPointMarker(new LatLng(w.getLatitude(), w.getLongitude()), wayPointBitmap);
        }
        addPointMarker(points.get(points.size() - 1), endBitmap);
    }

    private void addPointMarker(LatLng position, Bitmap bitmap) {
        MarkerOptions o = new MarkerOptions().position(position);
        if (bitmap != null) {
            o.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        markers.add(aMap.addMarker(o));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
        polylineIds.clear();
    }

    public void setTransparency(float transparency) {
        if (polyline != null) {
            polyline.setTransparency(transparency);
        }
    }

    public void setZindex(int zIndex) {
        if (polyline != null) {
            polyline.setZIndex(zIndex);
        }
    }

    public List<String> getPolylineIdList() {
        return polylineIds;
    }
}
