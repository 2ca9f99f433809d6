/*
 * Events a map reports to its host: reset, location fix, selected marker, tapped position and a
 * message to show.
 */
package com.zalderix.logistics_driver.oilmarket.map.helper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public interface MapCallback {

    void onMapReset();

    void onLocationUpdated(AMapLocation aMapLocation);

    void onMarkerSelected(Marker marker);

    void onMapClicked(LatLng latLng);

    void onMessage(String message);

}
