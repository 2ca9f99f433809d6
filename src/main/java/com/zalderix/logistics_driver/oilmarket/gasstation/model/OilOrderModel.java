/*
 * Carries one order row as received: station and supplier, fuel, quantity, three price strings,
 * creation time, a status and a type code, and a proof image url. It only stores values; the
 * status meanings and the proof rule in the class comment are not applied here, so display code
 * has to do that mapping itself.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

/**
 * 页面功能：
 * 加油订单列表的一行
 * status: 0已取消 1待支付 2已支付 3重新认证 4认证失败 5已超时 6已完成 7已关闭；
 * type=1 且 refuelImgUrl 不为空时订单有加油凭证
 */
public class OilOrderModel {
    /**
     * orderSn, stationName and amountPrice have getters but no setters here.
     */
    private String orderSn;
    private String orderNo;
    private String logo;
    private String stationName;
    private String supplierName;
    private String fuelName;
    /**
     * Quantity and all prices are strings, so sums or comparisons need parsing first.
     */
    private String quantity;
    private String price;
    private String amountPrice;
    private String actualPrice;
    /**
     * The creation time is kept as a string, with no parsing or format check.
     */
    private String createTime;
    /**
     * Status and type are Integer, not int, so they can be null when unset; comparing either with
     * == against an int unboxes it and throws a NullPointerException on null.
     */
    private Integer status;
    private Integer type;
    private String refuelImgUrl;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getAmountPrice() {
        return amountPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFuelName() {
        return fuelName;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRefuelImgUrl() {
        return refuelImgUrl;
    }

    public String getStationName() {
        return stationName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Integer getType() {
        return type;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRefuelImgUrl(String refuelImgUrl) {
        this.refuelImgUrl = refuelImgUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
