/*
 * Represents one entry in a route search form: a point with coordinates and a name, a role given
 * by type, and two UI flags for focus and for showing a delete control. TYPE_START, TYPE_MIDWAY
 * and TYPE_END are the role values stored in type. Nothing in the class checks that type holds one
 * of them.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import java.io.Serializable;

public class MapSearchModel implements Serializable {

    public static final int TYPE_START = 1;
    public static final int TYPE_MIDWAY = 2;
    public static final int TYPE_END = 3;
    private double longitude;
    private double latitude;
    private String locationName;
    private int type;
    private boolean focus;
    /**
     * The initial true has no effect on constructed objects, because the only constructor always
     * overwrites it with its argument.
     */
    private boolean showDelete = true;

    public MapSearchModel(double longitude, double latitude, String locationName, int type, boolean focus, boolean showDelete) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationName = locationName;
        this.type = type;
        this.focus = focus;
        this.showDelete = showDelete;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getType() {
        return type;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only the coordinates and the name are printed. Type, focus and showDelete are left out,
        // so two entries that differ only in role print the same text.
        return "MapSearchModel{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", locationName='" + locationName + '\'' +
                '}';
    }
}
