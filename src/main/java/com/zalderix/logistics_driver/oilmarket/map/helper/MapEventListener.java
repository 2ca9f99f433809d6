/*
 * Declares the callbacks a map component uses to report a location fix, a new centre point or a
 * selected marker, and to be asked to start locating or to draw a polyline or multiple lines.
 */
package com.zalderix.logistics_driver.oilmarket.map.helper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;

import java.util.List;

//定义地图接口回调
public interface MapEventListener {
    void onLocation(AMapLocation location);

    void onCenterChanged(LatLng position);

    void startLocating();

    void showPolyline(List<LatLng> points);

    void onMarkerSelected(Marker marker);

    void showMultilines(List<MapMultilineModel> modelList);
}
