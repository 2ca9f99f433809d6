/*
 * Serializable holder for three public strings: province, city and area.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import java.io.Serializable;

public class OilStationCityQueryParams implements Serializable {

    public String province;
    public String city;
    public String area;
}
