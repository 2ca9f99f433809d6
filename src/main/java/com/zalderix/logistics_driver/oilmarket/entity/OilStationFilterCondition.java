package com.zalderix.logistics_driver.oilmarket.entity;

/**
 * The filter of the station lists: the station name searched for.
 */
public class OilStationFilterCondition {

    private String oilStationName;

    public String getOilStationName() {
        return oilStationName;
    }

    public void setOilStationName(String oilStationName) {
        this.oilStationName = oilStationName;
    }
}
