/*
 * Holds the details of one fuel order as text fields plus an integer status, each stored and
 * returned by plain accessors with no parsing, defaults or checks. Code that uses the
 * IOrderDetailModel interface reads the station's actual payment through getStationActualPrice,
 * which returns the same field as getStationGoodsActualPrice. Serializable and Cloneable let an
 * instance be serialized or copied field by field, and a never-set field reads back as null.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;

public class OrderDetailModel implements IOrderDetailModel, Serializable, Cloneable {

    private String createTime;
    //加油站实际支付金额
    private String stationGoodsActualPrice;
    private String stationGoodsFuel;

    //加油油站实际支付单价
    private String stationGoodsOilPrice;
    private String stationGoodsOils;
    private String stationGoodsSerialNumber;
    private String stationGoodsStationName;
    private String stationGoodsUnitPrice;

    private Integer status;

    @Override
    public Object clone() {
        OrderDetailModel o = null;
        try {
            o = (OrderDetailModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String getStationActualPrice() {
        return stationGoodsActualPrice;
    }

    public String getStationGoodsActualPrice() {
        return stationGoodsActualPrice;
    }

    @Override
    public String getStationGoodsFuel() {
        return stationGoodsFuel;
    }

    @Override
    public String getStationGoodsOilPrice() {
        return stationGoodsOilPrice;
    }

    @Override
    public String getStationGoodsOils() {
        return stationGoodsOils;
    }

    @Override
    public String getStationGoodsSerialNumber() {
        return stationGoodsSerialNumber;
    }

    @Override
    public String getStationGoodsStationName() {
        return stationGoodsStationName;
    }

    @Override
    public String getStationGoodsUnitPrice() {
        return stationGoodsUnitPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStationGoodsActualPrice(String stationGoodsActualPrice) {
        this.stationGoodsActualPrice = stationGoodsActualPrice;
    }

    public void setStationGoodsFuel(String stationGoodsFuel) {
        this.stationGoodsFuel = stationGoodsFuel;
    }

    public void setStationGoodsOilPrice(String stationGoodsOilPrice) {
        this.stationGoodsOilPrice = stationGoodsOilPrice;
    }

    public void setStationGoodsOils(String stationGoodsOils) {
        this.stationGoodsOils = stationGoodsOils;
    }

    public void setStationGoodsSerialNumber(String stationGoodsSerialNumber) {
        this.stationGoodsSerialNumber = stationGoodsSerialNumber;
    }

    public void setStationGoodsStationName(String stationGoodsStationName) {
        this.stationGoodsStationName = stationGoodsStationName;
    }

    public void setStationGoodsUnitPrice(String stationGoodsUnitPrice) {
        this.stationGoodsUnitPrice = stationGoodsUnitPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
