/*
 * Read-only order detail accessors: station name, oils, fuel, oil and unit prices, serial number
 * and actual price, each returned as a string.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

public interface IOrderDetailModel {
    String getStationGoodsStationName();

    String getStationGoodsOils();

    String getStationGoodsFuel();

    String getStationGoodsOilPrice();

    String getStationGoodsUnitPrice();

    String getStationGoodsSerialNumber();

    String getStationActualPrice();
}
