/*
 * Carries the fields of a fuel payment request, all as strings, so each getter returns exactly
 * what its setter stored, or null if it was never set. Amounts, prices and quantity stay as text
 * with no parsing or checks, which leaves any numeric formatting to whoever fills the request. The
 * comment on platform says "0" means ordering by fuel number and "1" by fuel name, so that code
 * decides whether fuelNo or fuelName identifies the fuel.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of this class needs no extra handling.
 */
public class PaymentRequestModel implements Serializable {
    private String actualPrice;
    private String guns;        // 加油枪编号
    private String money;
    private String price;       // 剧体使用加油站的价格
    private String quantity;
    private String stationPriceSelf;
    private String stationSelf;
    /**
     * Kept as a string code, so it has to be compared as text, "0" or "1", not as a number.
     */
    private String platform;    // 0: 按油号下单，1: 按油品名称下单
    private String fuelName;
    private String fuelNo;
    private String siId;        // 油站编号
    private String unitPrice;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getGuns() {
        return guns;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStationPriceSelf() {
        return stationPriceSelf;
    }

    public String getStationSelf() {
        return stationSelf;
    }

    public String getPlatform() {
        return platform;
    }

    public String getFuelName() {
        return fuelName;
    }

    public String getFuelNo() {
        return fuelNo;
    }

    public String getSiId() {
        return siId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setGuns(String guns) {
        this.guns = guns;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStationPriceSelf(String stationPriceSelf) {
        this.stationPriceSelf = stationPriceSelf;
    }

    public void setStationSelf(String stationSelf) {
        this.stationSelf = stationSelf;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setFuelNo(String fuelNo) {
        this.fuelNo = fuelNo;
    }

    public void setSiId(String siId) {
        this.siId = siId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
