/*
 * Carries one station marker's id, price, route type and coordinates. The coordinates are kept as
 * strings and converted to doubles only when read.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.text.TextUtils;

import java.io.Serializable;

public class MapMarkerListModel implements Serializable {
    private String id;
    private String lat;
    private String lng;
    private String price;
    private int stationRouteType;

    public String getId() {
        return id;
    }

    public double getLat() {
        // A null or empty string gives 0.0 instead of an exception, so a marker without
        // coordinates reads as 0,0. A non-numeric string such as "abc" still throws
        // NumberFormatException from parseDouble.
        return TextUtils.isEmpty(lat) ? 0.00 : Double.parseDouble(lat);
    }

    public double getLng() {
        return TextUtils.isEmpty(lng) ? 0.00 : Double.parseDouble(lng);
    }

    public String getPrice() {
        return price;
    }

    public int getStationRouteType() {
        return stationRouteType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStationRouteType(int stationRouteType) {
        this.stationRouteType = stationRouteType;
    }
}
