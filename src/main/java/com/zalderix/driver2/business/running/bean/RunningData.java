package com.zalderix.driver2.business.running.bean;

import com.quabevik.adapter.BaseSelector;

/**
 * 常跑线路: one running line of the driver (v1/run/list), from an origin to a target place, with its
 * distance in kilometres and the number of goods sources open on it.
 */
public class RunningData extends BaseSelector {

    private String originProvince;
    private String originCity;
    private String originCounty;
    private String targetProvince;
    private String targetCity;
    private String targetCounty;
    private String transportDistance;
    private int sourceCount;

    public String getOriginProvince() {
        return originProvince;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginCounty() {
        return originCounty;
    }

    public String getTargetProvince() {
        return targetProvince;
    }

    public String getTargetCity() {
        return targetCity;
    }

    public String getTargetCounty() {
        return targetCounty;
    }

    public String getTransportDistance() {
        return transportDistance;
    }

    public void setTransportDistance(String transportDistance) {
        this.transportDistance = transportDistance;
    }

    public int getSourceCount() {
        return sourceCount;
    }

    public void setSourceCount(int sourceCount) {
        this.sourceCount = sourceCount;
    }
}
