/*
 * Holds one goods source row as plain fields with getters, and setters for only some of them; it
 * has no logic, so each value is read back exactly as stored, and null (or false for onlineGood)
 * when never set.
 */
package com.zalderix.driver2.home.bean;

import com.quabevik.adapter.BaseSelector;

/**
 * One goods source of the recommended list (v1/source/recommend) and of the goods search
 * (v1/source/list). transportUnit is the id of a transport unit of the common dictionary.
 * sourceType "1" is offline, "2" single, "3" batch.
 */
public class RecommendGoodData extends BaseSelector {

    private String id;
    /**
     * Read through isOnlineGood; there is no setter, so outside code cannot change it after the
     * object is built.
     */
    private boolean onlineGood;
    private String sourceType;
    private String startAttr;
    private String endAttr;
    /**
     * Kept as text, not a number, so it is shown as received; AmountFormatter.formatPrice takes a
     * price in this form together with a unit id such as transportUnit.
     */
    private String transportPrice;
    private String transportUnit;
    private String transportDistance;
    private String sourceBrand;
    /**
     * Like id, startAttr, endAttr and transportPrice, this field has no setter. Only the other
     * string fields can be changed after the object is built.
     */
    private String amountStr;
    private String carSpec;
    private String sourceOwner;
    private String label;
    private String offerorUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOnlineGood() {
        return onlineGood;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStartAttr() {
        return startAttr;
    }

    public String getEndAttr() {
        return endAttr;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public String getTransportUnit() {
        return transportUnit;
    }

    public void setTransportUnit(String transportUnit) {
        this.transportUnit = transportUnit;
    }

    public String getTransportDistance() {
        return transportDistance;
    }

    public void setTransportDistance(String transportDistance) {
        this.transportDistance = transportDistance;
    }

    public String getSourceBrand() {
        return sourceBrand;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public String getCarSpec() {
        return carSpec;
    }

    public void setCarSpec(String carSpec) {
        this.carSpec = carSpec;
    }

    public String getSourceOwner() {
        return sourceOwner;
    }

    public void setSourceOwner(String sourceOwner) {
        this.sourceOwner = sourceOwner;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOfferorUserName() {
        return offerorUserName;
    }

    public void setOfferorUserName(String offerorUserName) {
        this.offerorUserName = offerorUserName;
    }
}
