/*
 * Serializable holder for a chosen fuel and gun: the oil id, fuel number and name, and the gun id
 * and name, filled through setters or the five-argument constructor.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;

/**
 * 页面功能：
 * 所选油号及油枪信息的model
 */
public class ChooseOilCallModel implements Serializable {
    private String gunId;
    private String gunName;
    private String oilFuelName;
    private String oilFuelNo;
    private String oilId;

    /**
     * Leaves every field null until it is set.
     */
    public ChooseOilCallModel() {
    }

    public String getGunId() {
        return gunId;
    }

    public String getGunName() {
        return gunName;
    }

    public String getOilFuelName() {
        return oilFuelName;
    }

    public String getOilFuelNo() {
        return oilFuelNo;
    }

    public String getOilId() {
        return oilId;
    }

    public void setGunId(String gunId) {
        this.gunId = gunId;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setOilFuelName(String oilFuelName) {
        this.oilFuelName = oilFuelName;
    }

    public void setOilFuelNo(String oilFuelNo) {
        this.oilFuelNo = oilFuelNo;
    }

    public void setOilId(String oilId) {
        this.oilId = oilId;
    }

    /**
     * Argument order is oilId, oilFuelNo, oilFuelName, gunId, gunName, which differs from the
     * field order; callers must pass the fuel name third and the gun fields last.
     */
    public ChooseOilCallModel(String oilId, String oilFuelNo, String oilFuelName, String gunId, String gunName) {
        this.oilId = oilId;
        this.oilFuelNo = oilFuelNo;
        this.gunId = gunId;
        this.gunName = gunName;
        this.oilFuelName = oilFuelName;
    }
}
