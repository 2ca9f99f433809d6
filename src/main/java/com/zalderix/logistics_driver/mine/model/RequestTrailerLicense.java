/*
 * Has the same three string fields as RequestCarLicense but is a separate type, so ResCarAuditBean
 * can hold both without mixing them up. Nothing converts between the two, and the getters return
 * null until set.
 */
package com.zalderix.logistics_driver.mine.model;

import java.io.Serializable;

/**
 * Description :挂车行驶证信息
 */
public class RequestTrailerLicense implements Serializable {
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
