/*
 * Holds one market list row: company, goods, the province and city of both ends, unit, fee and due
 * time. Its fields are a subset of ResMarketDetailNew's, with the same names and types, without
 * counties, street addresses, contacts, weight, car requirements or the enroll flag. Every field
 * has a getter and a setter, and any field never set keeps its Java default: null for text, 0 for
 * goodsUnit and due.
 */
package com.zalderix.logistics_driver.entity;

/**
 * One row of the find-car market list.
 */
public class ResMarketNew extends ResBase {

    /**
     * Kept as a String, so ids are compared with equals.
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
     * Only province and city per end, so a row can show a route between two cities but not a
     * street address.
     */
    private String sendProvince;

    private String sendCity;

    private String receiveProvince;

    private String receiveCity;

    /**
     * Transport unit code, looked up by TransportUnitNameLookup.
     */
    private int goodsUnit;

    /**
     * Reference freight per unit.
     */
    private String shipFee;

    /**
     * Valid-until time in milliseconds.
     */
    private long due;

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

    /**
     * Returns 0 when the code was never set.
     */
    public int getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(int goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    /**
     * Returns the fee as text, or null when unset; it must be parsed before any arithmetic.
     */
    public String getShipFee() {
        return shipFee;
    }

    public void setShipFee(String shipFee) {
        this.shipFee = shipFee;
    }

    /**
     * Returns 0 when unset; the long holds millisecond values beyond the int range.
     */
    public long getDue() {
        return due;
    }

    public void setDue(long due) {
        this.due = due;
    }
}
