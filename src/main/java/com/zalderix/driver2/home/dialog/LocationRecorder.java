package com.zalderix.driver2.home.dialog;

import com.zalderix.driver2.home.bean.LocationAsset;

/**
 * The province, city and district chosen in a city picker. It keeps them in the RouteLocations
 * slots the picker fills: the province as "extra", the city as "end" and the district as "start".
 */
public class LocationRecorder extends RouteLocations {

    public LocationAsset getProvince() {
        return getExtra();
    }

    /**
     * Returns an empty string, not null, when no province is chosen.
     */
    public String getProvinceLabel() {
        return getExtraLabel();
    }

    public String getCityLabel() {
        return getEndLabel();
    }

    public String getAreaLabel() {
        return getStartLabel();
    }
}
