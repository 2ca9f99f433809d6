/*
 * Entry of the cargo owner list, as the class Javadoc says, holding an offering company's
 * identity, location and reputation together with how many sources it has. It extends BaseSelector
 * from the adapter library, so anything that type adds travels with each entry.
 */
package com.zalderix.driver2.business.running.bean;

import com.quabevik.adapter.BaseSelector;

/**
 * 货主列表
 */
public class ZoneData extends BaseSelector {

    private String companyName;
    private String location;
    /**
     * Id of the offering user as a String, passed through unchanged.
     */
    private String offerorUserId;
    private String reputationRate;
    /**
     * The only numeric field: it defaults to 0 when never set, unlike the String fields, which
     * default to null.
     */
    private int sourceCount;

    public String getCompanyName() {
        return companyName;
    }

    public String getLocation() {
        return location;
    }

    public String getOfferorUserId() {
        return offerorUserId;
    }

    public String getReputationRate() {
        return reputationRate;
    }

    public int getSourceCount() {
        return sourceCount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOfferorUserId(String offerorUserId) {
        this.offerorUserId = offerorUserId;
    }

    public void setReputationRate(String reputationRate) {
        this.reputationRate = reputationRate;
    }

    public void setSourceCount(int sourceCount) {
        this.sourceCount = sourceCount;
    }
}
