package com.zalderix.logistics_driver.oilmarket.entity;

/**
 * A station in the driver's favourites: the station's id and the station.
 */
public class OilStationFavorite {

    private String stationId;
    private OilStation oilStationPage;

    public String getStationId() {
        return stationId;
    }

    public OilStation getOilStationPage() {
        return oilStationPage;
    }
}
