/*
 * Holds a route's start, an optional extra stop, and end as LocationAsset objects. Each label
 * getter returns "" when its location is unset. clone copies only the three references, so a copy
 * shares its LocationAsset objects with the original.
 */
package com.zalderix.driver2.home.dialog;

import com.zalderix.driver2.home.bean.LocationAsset;

public class RouteLocations implements Cloneable {

    private LocationAsset start;
    private LocationAsset extra;
    private LocationAsset end;

    public LocationAsset getStart() {
        return start;
    }

    public void setStart(LocationAsset start) {
        this.start = start;
    }

    public void setEnd(LocationAsset end) {
        this.end = end;
    }

    public LocationAsset getEnd() {
        return end;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The class implements Cloneable, so this shallow copy succeeds and the catch branch,
            // which would return null, is not reached.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getStartLabel() {
        return start != null ? start.getLabel() : "";
    }

    public String getEndLabel() {
        return end != null ? end.getLabel() : "";
    }

    public String getExtraLabel() {
        return extra != null ? extra.getLabel() : "";
    }

    public LocationAsset getExtra() {
        return extra;
    }

    public void setExtra(LocationAsset extra) {
        this.extra = extra;
    }
}
