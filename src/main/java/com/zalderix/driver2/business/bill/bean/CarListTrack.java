/*
 * Mutable holder for one point of a vehicle track, with coordinates, identifiers and several short
 * coded values; BillTrackData carries a list of these.
 */
package com.zalderix.driver2.business.bill.bean;

public class CarListTrack {

    private String agl;
    /**
     * gtmDate is a primitive long that defaults to 0 when unset, while gtm is a separate String
     * that no setter keeps in step with it.
     */
    private long gtmDate;
    /**
     * lonAmap and latAmap sit beside lon and lat as a second coordinate pair; no conversion
     * between the pairs happens here.
     */
    private String lonAmap;
    private String carNum;
    private String latAmap;
    private String lon;
    private String spd;
    private String id;
    /**
     * agl, spd, mlg and hgt are raw strings, so comparing or summing them needs parsing by the
     * caller, with null for any value never set.
     */
    private String mlg;
    private String gtm;
    private String hgt;
    private String waybillOrderId;
    private String lat;

    public String getAgl() {
        return agl;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getGtm() {
        return gtm;
    }

    public long getGtmDate() {
        return gtmDate;
    }

    public String getHgt() {
        return hgt;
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

    public String getMlg() {
        return mlg;
    }

    public String getSpd() {
        return spd;
    }

    public String getWaybillOrderId() {
        return waybillOrderId;
    }

    public void setAgl(String agl) {
        this.agl = agl;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setGtm(String gtm) {
        this.gtm = gtm;
    }

    public void setGtmDate(long gtmDate) {
        this.gtmDate = gtmDate;
    }

    public void setHgt(String hgt) {
        this.hgt = hgt;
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

    public void setMlg(String mlg) {
        this.mlg = mlg;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public void setWaybillOrderId(String waybillOrderId) {
        this.waybillOrderId = waybillOrderId;
    }
}
