/*
 * Serializable data holder for a driver's licence number, permit type, issuing organization, two
 * URLs and two time values, all stored as strings. Each setter assigns its field as given, with no
 * trimming or validation, and each getter returns null until its setter runs. It declares no
 * serialVersionUID, so adding or renaming fields changes the computed one and breaks reading data
 * serialized earlier.
 */
package com.zalderix.logistics_driver.mine.model;

import java.io.Serializable;

/**
 * Description :驾驶证信息
 */
public class RequestDriverLicence implements Serializable{
    /**
     * Kept as text like drivingLicenseValidTime; neither is parsed, and no check orders one
     * against the other.
     */
    private String drivingLicenseExpirationTime;
    private String drivingLicenseNo;
    /**
     * Separate from drivingLicenseUrl; either may be set without the other.
     */
    private String drivingLicenseSubUrl;
    private String drivingLicenseUrl;
    private String drivingLicenseValidTime;
    private String drivingPermitType;
    private String issuingDrivingOrganizations;

    public String getDrivingLicenseExpirationTime() {
        return drivingLicenseExpirationTime;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public String getDrivingLicenseSubUrl() {
        return drivingLicenseSubUrl;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getDrivingLicenseValidTime() {
        return drivingLicenseValidTime;
    }

    public String getDrivingPermitType() {
        return drivingPermitType;
    }

    public String getIssuingDrivingOrganizations() {
        return issuingDrivingOrganizations;
    }

    public void setDrivingLicenseExpirationTime(String drivingLicenseExpirationTime) {
        this.drivingLicenseExpirationTime = drivingLicenseExpirationTime;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public void setDrivingLicenseSubUrl(String drivingLicenseSubUrl) {
        this.drivingLicenseSubUrl = drivingLicenseSubUrl;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public void setDrivingLicenseValidTime(String drivingLicenseValidTime) {
        this.drivingLicenseValidTime = drivingLicenseValidTime;
    }

    public void setDrivingPermitType(String drivingPermitType) {
        this.drivingPermitType = drivingPermitType;
    }

    public void setIssuingDrivingOrganizations(String issuingDrivingOrganizations) {
        this.issuingDrivingOrganizations = issuingDrivingOrganizations;
    }
}
