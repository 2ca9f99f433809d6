/*
 * Defines three location-level codes plus a none value, and a callback that refreshes content from
 * a recorded location.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import com.zalderix.driver2.home.dialog.LocationRecorder;

public interface OilFilterContext {

    int LOCATION_TYPE_PROVINCE = 0;
    int LOCATION_TYPE_CITY = 1;
    int LOCATION_TYPE_AREA = 2;
    int TYPE_NONE = -1;

    void refreshByLocationType(LocationRecorder recorder);

}
