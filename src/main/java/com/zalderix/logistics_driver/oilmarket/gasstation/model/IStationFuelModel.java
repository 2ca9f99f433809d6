/*
 * Contract for one fuel at a station: its name, its number and three price values, each returned
 * as a string.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

/**
 * 页面功能：
 * 加油站油品及价格信息的model接口
 */
public interface IStationFuelModel {
    String getFuelName();

    String getFuelNo();

    String getNewPrice();

    String getSalePrice();

    String getStationPrice();
}
