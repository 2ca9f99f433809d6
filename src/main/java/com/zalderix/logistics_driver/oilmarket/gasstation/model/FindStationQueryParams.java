/*
 * Keeps the station-list query parameters in one mutable HashMap, with a shared instance in
 * Holder.mInstance. Add and set methods write keys and return this for chaining; clear methods
 * remove keys; getters read them back with casts. initQueryParams and reset seed location and
 * paging, and reset first drops every other filter. getCurrentParams returns the live map, so
 * later changes to the instance show through it.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.util.HashMap;
import java.util.List;

/**
 * 页面参数保持model，记录加油站列表当前的查询参数
 */
public class FindStationQueryParams {

    private static final String AREA = "area";
    private static final String CITY = "city";
    private static final String HIGH_SPEED = "isHighspeed";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String PROVINCE = "province";
    private static final String FUEL_NAME = "fuelName";
    private static final String PAGE_NO = "pageNo";
    private static final String PAGE_SIZE = "pageSize";
    /**
     * Page size used by initQueryParams and reset; resetPage uses 99 instead.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;
    private static final String STATION_NAME = "stationName";
    private HashMap<String, Object> mRequestParams;

    /**
     * The null check always passes at construction, so each instance starts with an empty map.
     */
    FindStationQueryParams() {
        if (mRequestParams == null) {
            mRequestParams = new HashMap<>();
        }
    }

    public static class Holder {
        /**
         * Created eagerly; every caller using it reads and writes the same parameters.
         */
        public static FindStationQueryParams mInstance = new FindStationQueryParams();
    }

    public FindStationQueryParams addAddress(String provinceName, String cityName, String areaName) {
        mRequestParams.put(PROVINCE, provinceName);
        mRequestParams.put(CITY, cityName);
        mRequestParams.put(AREA, areaName);
        return this;
    }

    public FindStationQueryParams addFuelNameList(List<String> fuelNameList) {
        mRequestParams.put(FUEL_NAME, fuelNameList);
        return this;
    }

    public FindStationQueryParams addHighSpeed(String isHighspeed) {
        mRequestParams.put(HIGH_SPEED, isHighspeed);
        return this;
    }

    public FindStationQueryParams addStationName(String stationName) {
        mRequestParams.put(STATION_NAME, stationName);
        return this;
    }

    public FindStationQueryParams clearAddress() {
        // Removal happens only for non-null values, so a key mapped to null stays in the map,
        // though get still returns null for it.
        if (mRequestParams.get(PROVINCE) != null) {
            mRequestParams.remove(PROVINCE);
        }
        if (mRequestParams.get(CITY) != null) {
            mRequestParams.remove(CITY);
        }
        if (mRequestParams.get(AREA) != null) {
            mRequestParams.remove(AREA);
        }
        return this;
    }

    public FindStationQueryParams clearFuelName() {
        if (mRequestParams.get(FUEL_NAME) != null) {
            mRequestParams.remove(FUEL_NAME);
        }
        return this;
    }

    public FindStationQueryParams clearHighSpeed() {
        if (mRequestParams.get(HIGH_SPEED) != null) {
            mRequestParams.remove(HIGH_SPEED);
        }
        return this;
    }

    public FindStationQueryParams clearLatLng() {
        if (mRequestParams.get(LAT) != null) {
            mRequestParams.remove(LAT);
        }
        if (mRequestParams.get(LNG) != null) {
            mRequestParams.remove(LNG);
        }
        return this;
    }

    public FindStationQueryParams clearPage() {
        if (mRequestParams.get(PAGE_NO) != null) {
            mRequestParams.remove(PAGE_NO);
        }
        if (mRequestParams.get(PAGE_SIZE) != null) {
            mRequestParams.remove(PAGE_SIZE);
        }

        return this;
    }

    public FindStationQueryParams clearStationName() {
        if (mRequestParams.get(STATION_NAME) != null) {
            mRequestParams.remove(STATION_NAME);
        }
        return this;
    }

    /**
     * Joins province, city and area with no separator and skips missing parts: province A, city B
     * and no area give "AB".
     */
    public String getAddress() {
        StringBuilder builder = new StringBuilder();
        if (mRequestParams.get(PROVINCE) != null) {
            builder.append((String) mRequestParams.get(PROVINCE));
        }
        if (mRequestParams.get(CITY) != null) {
            builder.append((String) mRequestParams.get(CITY));
        }
        if (mRequestParams.get(AREA) != null) {
            builder.append((String) mRequestParams.get(AREA));
        }
        return builder.toString();
    }

    /**
     * Returns 0 when no page number is set, unlike getPageNo.
     */
    public int getCurrentPageNo() {
        if (mRequestParams.get(PAGE_NO) != null) {
            return (int) mRequestParams.get(PAGE_NO);
        }
        return 0;
    }

    public HashMap<String, Object> getCurrentParams() {
        return mRequestParams;
    }

    public List<String> getFuelNameList() {
        if (mRequestParams.containsKey(FUEL_NAME)) {
            // The cast relies on the value having been stored by addFuelNameList.
            return (List<String>) mRequestParams.get(FUEL_NAME);
        }
        return null;
    }

    public String getHighSpeed() {
        if (mRequestParams.containsKey(HIGH_SPEED)) {
            return (String) mRequestParams.get(HIGH_SPEED);
        }
        return null;
    }

    public int getPageNo() {
        // Unboxes directly, so a missing page number throws a NullPointerException; call only
        // after initQueryParams, reset, resetPage or setPage.
        return (int) mRequestParams.get(PAGE_NO);
    }

    public int getPageSize() {
        if (mRequestParams.get(PAGE_SIZE) != null) {
            return (int) mRequestParams.get(PAGE_SIZE);
        }
        return 0;
    }

    /**
     * Keeps any address, fuel, highway and name filters and only overwrites location and paging.
     * The arguments are lng then lat.
     */
    public FindStationQueryParams initQueryParams(double lng, double lat) {
        mRequestParams.put(LAT, lat);
        mRequestParams.put(LNG, lng);
        mRequestParams.put(PAGE_NO, 1);
        mRequestParams.put(PAGE_SIZE, DEFAULT_PAGE_SIZE);
        return this;
    }

    public FindStationQueryParams reset(double lng, double lat) {
        // Clears every filter first, so only the location, page 1 and the default size remain.
        mRequestParams.clear();
        mRequestParams.put(LAT, lat);
        mRequestParams.put(LNG, lng);
        mRequestParams.put(PAGE_NO, 1);
        mRequestParams.put(PAGE_SIZE, DEFAULT_PAGE_SIZE);
        return this;
    }

    public FindStationQueryParams resetPage() {
        // Returns to page 1 with a page size of 99 rather than the default 10.
        mRequestParams.put(PAGE_NO, 1);
        mRequestParams.put(PAGE_SIZE, 99);
        return this;
    }

    public FindStationQueryParams setPage(int pageNo, int pageSize) {
        mRequestParams.put(PAGE_NO, pageNo);
        mRequestParams.put(PAGE_SIZE, pageSize);
        return this;
    }

}
