/*
 * Filter host that refreshes from a route location; its constants name the province, city and area
 * levels (0 to 2), with -1 for none.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import com.zalderix.driver2.home.dialog.RouteLocations;

public interface OilFilterContext {
    int LOCATION_TYPE_PROVINCE = 0;
    int LOCATION_TYPE_CITY = 1;
    int LOCATION_TYPE_AREA = 2;
    int TYPE_NONE = -1;

    void refreshByLocationType(RouteLocations start);
}
