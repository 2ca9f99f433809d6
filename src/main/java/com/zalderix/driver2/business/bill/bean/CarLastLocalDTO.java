/*
 * Mutable holder for a single vehicle location record with coordinates, place names, identifiers
 * and several short coded values, all behind plain getters and setters with no validation or
 * conversion.
 */
package com.zalderix.driver2.business.bill.bean;

public class CarLastLocalDTO {

    /**
     * Primitive long, so it reads 0 when never set or absent from the source, unlike the String
     * fields, which stay null.
     */
    private long utcDate;
    private String city;
    private String lonAmap;
    private String carNum;
    /**
     * drc, spd, mil and the other numeric-looking values are kept as text and never parsed here,
     * so any numeric use must parse them and cope with null or malformed input.
     */
    private String drc;
    /**
     * latAmap and lonAmap form a second coordinate pair beside lat and lon; nothing in this class
     * converts one pair into the other or keeps them consistent.
     */
    private String latAmap;
    private String lon;
    /**
     * utc is a String held apart from the long utcDate; each setter updates only its own field, so
     * the two can disagree.
     */
    private String utc;
    private String spd;
    private String id;
    private String adr;
    private String mil;
    private String country;
    private String waybillOrderId;
    private String province;
    private String lat;

    public String getAdr() {
        return adr;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDrc() {
        return drc;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLatAmap() {
        return latAmap;
    }

    public String getLon() {
        return lon;
    }

    public String getLonAmap() {
        return lonAmap;
    }

    public String getMil() {
        return mil;
    }

    public String getProvince() {
        return province;
    }

    public String getSpd() {
        return spd;
    }

    public String getUtc() {
        return utc;
    }

    public long getUtcDate() {
        return utcDate;
    }

    public String getWaybillOrderId() {
        return waybillOrderId;
    }

    public void setAdr(String adr) {
        this.adr = adr;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDrc(String drc) {
        this.drc = drc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLatAmap(String latAmap) {
        this.latAmap = latAmap;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLonAmap(String lonAmap) {
        this.lonAmap = lonAmap;
    }

    public void setMil(String mil) {
        this.mil = mil;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    public void setUtcDate(long utcDate) {
        this.utcDate = utcDate;
    }

    public void setWaybillOrderId(String waybillOrderId) {
        this.waybillOrderId = waybillOrderId;
    }
}
