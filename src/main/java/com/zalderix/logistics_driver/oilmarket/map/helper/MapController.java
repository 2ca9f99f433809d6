/*
 * Contract for driving a map on top of MapLifecycle: init binds it to a MapView and saved state,
 * and two setters attach the map and loading callbacks. The remaining methods refresh routes, move
 * the camera, show toasts, place station markers and highlight one.
 */
package com.zalderix.logistics_driver.oilmarket.map.helper;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMarkerListModel;

import java.util.List;

import lifecycle.MapLifecycle;
import loading.Navigator;

public interface MapController extends MapLifecycle {

    void init(Context context, MapView mapView, Bundle savedInstanceState);

    void setMapCallback(MapCallback callback);

        void setLoadingCallback(Navigator callback);

        void refreshRoutes();

        void moveCameraTo(LatLng location);

        void showToast(String message);

        void showStations(List<MapMarkerListModel> list);

        void selectStationMarker(Marker marker);
}
