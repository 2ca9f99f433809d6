package com.zalderix.logistics_driver.oilmarket.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A gas station of the oil market. tradeType "1" is pay by QR code, "3" pay online; oilUnit
 * "1" orders by amount, "2" by quantity; orderNeedGun 1 needs a gun number, 2 does not;
 * stopFlag 1 is closed, 0 open. distance (km) is worked out by the app from the location.
 */
public class OilStation implements Serializable, Comparable<OilStation> {

    private static final long serialVersionUID = 1L;

    private String id;
    private String stationName;
    private String supplierName;
    private String address;
    private String contactPhone;
    private double lat;
    private double lng;
    private float distance;
    private String tradeType;
    private String oilUnit;
    private int orderNeedGun;
    private boolean favoriteFlag;
    private int stopFlag;
    private List<OilStationPrice> oilStationPriceList;

    public String getId() {
        return id;
    }

    public String getStationName() {
        return stationName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getAddress() {
        return address;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getOilUnit() {
        return oilUnit;
    }

    public int getOrderNeedGun() {
        return orderNeedGun;
    }

    public boolean isFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(boolean favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public int getStopFlag() {
        return stopFlag;
    }

    public void setStopFlag(int stopFlag) {
        this.stopFlag = stopFlag;
    }

    public List<OilStationPrice> getOilStationPriceList() {
        return oilStationPriceList;
    }

    /**
     * Stations sort by distance, the nearest first.
     */
    @Override
    public int compareTo(OilStation other) {
        return Float.compare(distance, other.distance);
    }
}
