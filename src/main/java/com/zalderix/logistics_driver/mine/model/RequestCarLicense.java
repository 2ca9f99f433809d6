/*
 * Serializable holder for a car number, a URL and a validity value, all plain strings. Setters
 * store values unchecked, and getters return null until set. Being Serializable, it can travel
 * inside ResCarAuditBean when that bean is serialized.
 */
package com.zalderix.logistics_driver.mine.model;

import java.io.Serializable;

/**
 * Description :行驶证信息
 */
public class RequestCarLicense implements Serializable {
    private String carNo;
    private String licenseValidityUrl;
    private String validityData;

    public String getCarNo() {
        return carNo;
    }

    public String getLicenseValidityUrl() {
        return licenseValidityUrl;
    }

    public String getValidityData() {
        return validityData;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setLicenseValidityUrl(String licenseValidityUrl) {
        this.licenseValidityUrl = licenseValidityUrl;
    }

    public void setValidityData(String validityData) {
        this.validityData = validityData;
    }


}
