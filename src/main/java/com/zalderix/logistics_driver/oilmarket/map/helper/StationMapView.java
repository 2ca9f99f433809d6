/*
 * Declares the station map contract a screen drives: set up the map in a given MapView, attach a
 * loading helper and a location listener, then draw boundaries, station lists and camera moves.
 * Lifecycle states are passed in as integers, and destroyMap ends its use.
 */
package com.zalderix.logistics_driver.oilmarket.map.helper;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;

import java.util.List;

import lifecycle.MapLifecycle;
import loading.Navigator;

public interface StationMapView extends MapLifecycle {
    //定位高德地图容器，初始化地图
    void initMap(Context context, MapView mapView, Bundle savedInstanceState);

    //设置回调
    void setViewHelper(Navigator helper);

    //设置定位的监听器
    void setLocationListener(MapEventListener listener);

    void startLocating();

    void drawBoundary(List<LatLonPoint> points);

    void moveTo(double lat, double lng);

    void clearOverlays();

    /**
     * Takes StationInfoModel items, not the MapMarkerListModel items that
     * StationMapPresenter.showStations draws.
     */
    void showStations(List<StationInfoModel> stations);

    void notifyLifecycle(int state);

    void destroyMap();

    void moveCamera(double lat, double lng);
}
