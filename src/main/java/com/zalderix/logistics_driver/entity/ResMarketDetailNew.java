/*
 * Holds one find-car market item's detail as plain fields, so a detail screen can read the goods,
 * fee, route, contact and car requirements from one object. Each end of the route is split into
 * province, city, county and street address, broadest part first, and a caller joins them for
 * display. Most fields have a getter and a setter; goodsWeight, linkMan and linkPhone have only
 * getters, so callers can read them but not change them. Any field that is never set keeps its
 * Java default: null for text, 0 for goodsUnit and due, false for enroll.
 */
package com.zalderix.logistics_driver.entity;

/**
 * A find-car market item's detail. enroll is set locally while an enrollment is sent.
 */
public class ResMarketDetailNew extends ResBase {

    /**
     * Kept as a String, so two ids are compared with equals rather than ==.
     */
    private String id;

    /**
     * Company logo url.
     */
    private String logo;

    private String companyName;

    /**
     * Goods name.
     */
    private String sourceBrand;

    /**
     * Transport unit code, looked up by TransportUnitNameLookup.
     */
    private int goodsUnit;

    /**
     * Reference freight per unit.
     */
    private String shipFee;

    /**
     * Weight is text with no unit of its own, so summing or comparing weights needs parsing first;
     * it has no setter.
     */
    private String goodsWeight;

    /**
     * First of the four loading-place parts; with sendCity, sendCounty and sendAddress it forms
     * the full loading address.
     */
    private String sendProvince;

    private String sendCity;

    private String sendCounty;

    private String sendAddress;

    /**
     * Unloading-place parts, in the same order as the send fields.
     */
    private String receiveProvince;

    private String receiveCity;

    private String receiveCounty;

    private String receiveAddress;

    /**
     * Contact person and phone for the item; both can only be read.
     */
    private String linkMan;

    private String linkPhone;

    /**
     * Valid-until time in milliseconds.
     */
    private long due;

    /**
     * Car requirements.
     */
    private String carInfo;

    /**
     * Whether the driver has enrolled.
     */
    private boolean enroll;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSourceBrand() {
        return sourceBrand;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    /**
     * Returns the raw unit code, or 0 when it was never set, since an int field starts at 0.
     */
    public int getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(int goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getShipFee() {
        return shipFee;
    }

    public void setShipFee(String shipFee) {
        this.shipFee = shipFee;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendCounty() {
        return sendCounty;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveCounty() {
        return receiveCounty;
    }

    public void setReceiveCounty(String receiveCounty) {
        this.receiveCounty = receiveCounty;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    /**
     * Returns 0 when unset; as a long it holds millisecond values far past 2147483647, the int
     * limit, which is only about 24.8 days of milliseconds.
     */
    public long getDue() {
        return due;
    }

    public void setDue(long due) {
        this.due = due;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * False until set, as a boolean field starts at false.
     */
    public boolean isEnroll() {
        return enroll;
    }

    public void setEnroll(boolean enroll) {
        this.enroll = enroll;
    }
}
