package com.zalderix.logistics_driver.oilmarket.map.model;

import java.io.Serializable;

/**
 * One place found by a keyword search: coordinates, name, address and the straight-line distance
 * in metres from the current location (-1 when that is unknown).
 */
public class MapSearchPoiModel implements Serializable {
    private double longitude;
    private double latitude;
    private String locationName;
    private String locationAddress;
    private int distance;

    /**
     * Longitude comes before latitude, as in MapSearchHistoryModel.
     */
    public MapSearchPoiModel(double longitude, double latitude, String locationName, String locationAddress, int distance) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationName = locationName;
        this.locationAddress = locationAddress;
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLongitude() {
        return longitude;
    }
}
