// Stand-in for the AMap navi SDK's AMapCarInfo: the vehicle the route is planned for (plate and
// whether plate-based restrictions apply). Straight-line planning has no restricted roads.
package com.amap.api.navi.model;

public class AMapCarInfo {
    private String carNumber;
    private boolean restriction;

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }
}
