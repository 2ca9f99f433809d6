/*
 * Holds one vehicle's registration and certificate record as a mutable bean, with each value kept
 * in a plain field that has its own getter and setter, alongside whatever state it inherits from
 * ResBase. No method validates, parses or cross-checks values, so licence numbers, dates, weights
 * and image URLs pass through exactly as a caller or deserializer set them. Only getId and
 * getAuditStatus turn an unset value into an empty string; every other getter returns null until
 * its setter runs.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

public class ResCarDetail extends ResBase implements Serializable {
    /**
     * Public string constants with the values "1", "2" and "3"; nothing in this class reads them,
     * so their meaning comes from the code that compares values against them.
     */
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    /**
     * Read through getId, which masks null as an empty string, while setId stores null unchanged.
     */
    private String id;
    private String licensePlateTypeCode;//号牌种类
    private String vehicleEnergyType;//动力类型
    /**
     * Kept as text like every measurement in this class, so a caller needing a number must parse
     * it and handle null or non-numeric input itself.
     */
    private String ownWeight;
    private String issuingRuningOrganizitions;//审批机关
    private String environ;
    private String environUrl;
    private String semiCarNo;//挂车牌号
    private String carNo;//车牌号
    private String carType;//车辆类型
    private String carSize;//车辆尺寸
    private String runningLicense;//行驶证
    /**
     * Stored as text with no unit conversion, so "10" and "10.0" are different values to equals
     * even when they mean the same load.
     */
    private String carUnit;//载重 吨
    /**
     * Backs getAuditStatus, the only status accessor here that never returns null.
     */
    private String auditStatus;//审核状态
    private String runningLicenseSubPage;//行驶证副本
    private String semiDrivingLicenseUrl;//挂车行驶证主页
    private String semiDrivingLicenseSubPageUrl;//挂车行驶证副页
    private String transportBusinessLicense;//道路运输经营许可证
    private String remark;
    private String vehicleIdentificationNumber;
    private String vehicleHolder;//所有人
    private String runningRegisterDate;
    private String semiVehicleHolder;//挂车所有人
    private String useCharacter;//使用性质

    //行驶证有效期
    private String runningLicenseValidityData;
    /**
     * Held apart from runningLicenseValidityData; setting one never updates or clears the other,
     * so callers must keep the pair consistent.
     */
    private String runningLicenseValidityUrl;
    //挂车行驶证有效期
    private String semiDrivingLicenseValidityData;
    /**
     * Same pairing rule as the running licence validity fields, applied to the trailer licence.
     */
    private String semiDrivingLicenseValidityUrl;

    private String transportBusinessLicenseNo;
    private String runningLicenseNo;
    /**
     * Dates are plain strings with no enforced format, so comparing two of them orders them by
     * characters, not by time, unless both share a fixed-width layout.
     */
    private String runningIssueDate;
    /**
     * Typed as Object, so it holds whatever the deserializer or a caller supplies; Java
     * serialization of this object fails with NotSerializableException if that runtime value is
     * not Serializable.
     */
    private Object certInfoCompletion;


    /**
     * Null becomes "", so a call such as getAuditStatus().equals(STATUS_1) on a record never given
     * a status compares "" with "1" and yields false instead of throwing; the field itself still
     * holds the null that was set.
     */
    public String getAuditStatus() {
        return auditStatus == null ? "" : auditStatus;
    }


    /**
     * Unlike getId, returns null when unset.
     */
    public String getCarNo() {
        return carNo;
    }


    public String getCarSize() {
        return carSize;
    }


    public String getCarType() {
        return carType;
    }


    public String getCarUnit() {
        return carUnit;
    }

    /**
     * Callers must check the runtime type before casting the returned value.
     */
    public Object getCertInfoCompletion() {
        return certInfoCompletion;
    }

    public String getEnviron() {
        return environ;
    }

    public String getEnvironUrl() {
        return environUrl;
    }


    /**
     * Same null-to-empty rule as getAuditStatus: an object never given an id reports "", so an
     * empty id and a missing one look the same to callers.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getIssuingRuningOrganizitions() {
        return issuingRuningOrganizitions;
    }

    public String getLicensePlateTypeCode() {
        return licensePlateTypeCode;
    }


    public String getOwnWeight() {
        return ownWeight;
    }


    public String getRemark() {
        return remark;
    }

    public String getRunningIssueDate() {
        return runningIssueDate;
    }


    public String getRunningLicense() {
        return runningLicense;
    }


    public String getRunningLicenseNo() {
        return runningLicenseNo;
    }


    public String getRunningLicenseSubPage() {
        return runningLicenseSubPage;
    }

    public String getRunningLicenseValidityData() {
        return runningLicenseValidityData;
    }


    public String getRunningLicenseValidityUrl() {
        return runningLicenseValidityUrl;
    }


    public String getRunningRegisterDate() {
        return runningRegisterDate;
    }


    public String getSemiCarNo() {
        return semiCarNo;
    }


    public String getSemiDrivingLicenseSubPageUrl() {
        return semiDrivingLicenseSubPageUrl;
    }

    public String getSemiDrivingLicenseUrl() {
        return semiDrivingLicenseUrl;
    }


    public String getSemiDrivingLicenseValidityData() {
        return semiDrivingLicenseValidityData;
    }


    public String getSemiDrivingLicenseValidityUrl() {
        return semiDrivingLicenseValidityUrl;
    }


    public String getSemiVehicleHolder() {
        return semiVehicleHolder;
    }


    public String getTransportBusinessLicense() {
        return transportBusinessLicense;
    }

    public String getTransportBusinessLicenseNo() {
        return transportBusinessLicenseNo;
    }


    public String getUseCharacter() {
        return useCharacter;
    }


    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }


    public String getVehicleHolder() {
        return vehicleHolder;
    }


    public String getVehicleIdentificationNumber() {
        return vehicleIdentificationNumber;
    }

    /**
     * Accepts null; getAuditStatus then reports "".
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarSize(String carSize) {
        this.carSize = carSize;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarUnit(String carUnit) {
        this.carUnit = carUnit;
    }

    public void setCertInfoCompletion(Object certInfoCompletion) {
        this.certInfoCompletion = certInfoCompletion;
    }

    public void setEnviron(String environ) {
        this.environ = environ;
    }

    public void setEnvironUrl(String environUrl) {
        this.environUrl = environUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssuingRuningOrganizitions(String issuingRuningOrganizitions) {
        this.issuingRuningOrganizitions = issuingRuningOrganizitions;
    }

    public void setLicensePlateTypeCode(String licensePlateTypeCode) {
        this.licensePlateTypeCode = licensePlateTypeCode;
    }

    public void setOwnWeight(String ownWeight) {
        this.ownWeight = ownWeight;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRunningIssueDate(String runningIssueDate) {
        this.runningIssueDate = runningIssueDate;
    }

    public void setRunningLicense(String runningLicense) {
        this.runningLicense = runningLicense;
    }

    public void setRunningLicenseNo(String runningLicenseNo) {
        this.runningLicenseNo = runningLicenseNo;
    }

    public void setRunningLicenseSubPage(String runningLicenseSubPage) {
        this.runningLicenseSubPage = runningLicenseSubPage;
    }

    public void setRunningLicenseValidityData(String runningLicenseValidityData) {
        this.runningLicenseValidityData = runningLicenseValidityData;
    }

    public void setRunningLicenseValidityUrl(String runningLicenseValidityUrl) {
        this.runningLicenseValidityUrl = runningLicenseValidityUrl;
    }

    public void setRunningRegisterDate(String runningRegisterDate) {
        this.runningRegisterDate = runningRegisterDate;
    }

    public void setSemiCarNo(String semiCarNo) {
        this.semiCarNo = semiCarNo;
    }

    public void setSemiDrivingLicenseSubPageUrl(String semiDrivingLicenseSubPageUrl) {
        this.semiDrivingLicenseSubPageUrl = semiDrivingLicenseSubPageUrl;
    }

    public void setSemiDrivingLicenseUrl(String semiDrivingLicenseUrl) {
        this.semiDrivingLicenseUrl = semiDrivingLicenseUrl;
    }

    public void setSemiDrivingLicenseValidityData(String semiDrivingLicenseValidityData) {
        this.semiDrivingLicenseValidityData = semiDrivingLicenseValidityData;
    }

    public void setSemiDrivingLicenseValidityUrl(String semiDrivingLicenseValidityUrl) {
        this.semiDrivingLicenseValidityUrl = semiDrivingLicenseValidityUrl;
    }

    public void setSemiVehicleHolder(String semiVehicleHolder) {
        this.semiVehicleHolder = semiVehicleHolder;
    }

    public void setTransportBusinessLicense(String transportBusinessLicense) {
        this.transportBusinessLicense = transportBusinessLicense;
    }

    public void setTransportBusinessLicenseNo(String transportBusinessLicenseNo) {
        this.transportBusinessLicenseNo = transportBusinessLicenseNo;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public void setVehicleHolder(String vehicleHolder) {
        this.vehicleHolder = vehicleHolder;
    }

    /**
     * Stored verbatim; no length or character check is applied.
     */
    public void setVehicleIdentificationNumber(String vehicleIdentificationNumber) {
        this.vehicleIdentificationNumber = vehicleIdentificationNumber;
    }
}
