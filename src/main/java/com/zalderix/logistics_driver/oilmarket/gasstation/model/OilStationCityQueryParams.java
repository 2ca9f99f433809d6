/*
 * Serializable set of public province, city and area fields for a station query by region.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;

/**
 * 页面功能：
 * 加油站省市区查询请求参数
 */
public class OilStationCityQueryParams implements Serializable {
    public String city;
    public String area;
    public String province;
}
