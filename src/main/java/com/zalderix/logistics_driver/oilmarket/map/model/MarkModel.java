/*
 * Pairs a Marker on the map with the station data it was drawn from, so code holding one can reach
 * the other.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import com.amap.api.maps.model.Marker;

public class MarkModel {
    private MapMarkerListModel stationInfoModel;
    private Marker marker;

    public Marker getMarker() {
        return marker;
    }

    public MapMarkerListModel getStationInfoModel() {
        return stationInfoModel;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setStationInfoModel(MapMarkerListModel stationInfoModel) {
        this.stationInfoModel = stationInfoModel;
    }
}
