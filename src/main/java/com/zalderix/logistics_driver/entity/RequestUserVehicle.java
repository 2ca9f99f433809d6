/*
 * Collects the fields sent to add or change a vehicle: plate and type, holder names, licence
 * numbers, dates and image URLs, with a parallel semi* group of car number, holder and licence
 * fields. Every value except the change flag is a plain String, stored exactly as set with no
 * validation, trimming or format check, so null and empty are both possible. Date fields are meant
 * to be yyyy-MM-dd according to their comments, but nothing here enforces that. Fields and
 * accessors are interleaved rather than grouped, which changes nothing at run time.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

/**
 * All fields are String or boolean, so every one of them is written when an instance is
 * serialized; adding a field of a non-serializable type would make serialization fail.
 */
public class RequestUserVehicle implements Serializable {
    /**
     * Exposed through isChangeVehicle() and setChangeVehicle(), so bean-style tools see a property
     * named changeVehicle while the field itself is named isChangeVehicle; keep both names in mind
     * when mapping by name.
     */
    private boolean isChangeVehicle;//是否是变更车辆 运输证过期
    private String carNo;
    private String carType;
    private String id;
    private String licensePlateTypeCode;
    private String runningLicense;
    private String runningLicenseSubPage;
    private String semiCarNo;
    /**
     * The semi* licence pages, holder and validity fields are independent of the matching running*
     * fields; neither group is filled from the other.
     */
    private String semiDrivingLicenseSubPageUrl;
    private String semiDrivingLicenseUrl;
    private String semiVehicleHolder;
    private String vehicleHolder;
    private String vehicleIdentificationNumber;
    private String carUnit;
    private String carSize;
    private String issuingRuningOrganizitions;   //签发行驶的机关
    /**
     * Kept as free text; the comment names both the vehicle's own weight and its rated load, and
     * the code neither splits nor converts the value.
     */
    private String ownWeight; //自重//额定载质量
    private String runningIssueDate; //行驶证签发日期 yyyy-MM-dd
    private String runningLicenseValidityData; // 行驶证有效期 yyyy-MM-dd
    private String runningRegisterDate;    //挂车行驶注册日期 格式:yyyy-MM-dd
    private String useCharacter; //使用性质

    /**
     * These accessors sit above the runningLicenseNo declaration; Java resolves fields anywhere in
     * the class, so the order has no effect.
     */
    public String getRunningLicenseNo() {
        return runningLicenseNo;
    }

    public void setRunningLicenseNo(String runningLicenseNo) {
        this.runningLicenseNo = runningLicenseNo;
    }

    /**
     * A single field whose comment covers both the driving licence number and the transport
     * certificate number; the getter returns whichever value the caller stored.
     */
    private String runningLicenseNo; //行驶证号 //转运输证号
    /**
     * Separate from runningLicenseValidityData; setting one leaves the other unchanged.
     */
    private String semiDrivingLicenseValidityData; // 行驶证有效期 yyyy-MM-dd
    private String vehicleEnergyType;    //车辆能源类型
    private String environ;    //车辆环保
    private String environUrl;    //车辆环保图片
    private String semiDrivingLicenseValidityUrl;
    private String runningLicenseValidityUrl;
    /**
     * Distinct from transportBusinessLicense, declared further down, even though both carry the
     * same comment; each has its own getter and setter, and neither copies its value into the
     * other.
     */
    private String transportBusinessLicenseNo;     //运输业务许可证

    public String getEnviron() {
        return environ;
    }

    public void setEnviron(String environ) {
        this.environ = environ;
    }

    public String getEnvironUrl() {
        return environUrl;
    }

    public void setEnvironUrl(String environUrl) {
        this.environUrl = environUrl;
    }

    public String getTransportBusinessLicenseNo() {
        return transportBusinessLicenseNo;
    }

    public void setTransportBusinessLicenseNo(String transportBusinessLicenseNo) {
        this.transportBusinessLicenseNo = transportBusinessLicenseNo;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public String getRunningLicenseValidityUrl() {
        return runningLicenseValidityUrl;
    }

    public void setRunningLicenseValidityUrl(String runningLicenseValidityUrl) {
        this.runningLicenseValidityUrl = runningLicenseValidityUrl;
    }

    public String getSemiDrivingLicenseValidityUrl() {
        return semiDrivingLicenseValidityUrl;
    }

    public void setSemiDrivingLicenseValidityUrl(String semiDrivingLicenseValidityUrl) {
        this.semiDrivingLicenseValidityUrl = semiDrivingLicenseValidityUrl;
    }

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


    public String getId() {
        return id;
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

    public String getRunningIssueDate() {
        return runningIssueDate;
    }

    public String getRunningLicense() {
        return runningLicense;
    }

    public String getRunningLicenseSubPage() {
        return runningLicenseSubPage;
    }

    public String getRunningLicenseValidityData() {
        return runningLicenseValidityData;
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

    public String getSemiVehicleHolder() {
        return semiVehicleHolder;
    }

    /**
     * Reads the field declared near the end of the class, not transportBusinessLicenseNo.
     */
    public String getTransportBusinessLicense() {
        return transportBusinessLicense;
    }

    public String getUseCharacter() {
        return useCharacter;
    }


    public String getVehicleHolder() {
        return vehicleHolder;
    }

    public String getVehicleIdentificationNumber() {
        return vehicleIdentificationNumber;
    }

    /**
     * Boolean getter with the is prefix; it returns false until setChangeVehicle(true) is called.
     */
    public boolean isChangeVehicle() {
        return isChangeVehicle;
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

    public void setChangeVehicle(boolean changeVehicle) {
        isChangeVehicle = changeVehicle;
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

    public void setRunningIssueDate(String runningIssueDate) {
        this.runningIssueDate = runningIssueDate;
    }

    public void setRunningLicense(String runningLicense) {
        this.runningLicense = runningLicense;
    }

    public void setRunningLicenseSubPage(String runningLicenseSubPage) {
        this.runningLicenseSubPage = runningLicenseSubPage;
    }

    public void setRunningLicenseValidityData(String runningLicenseValidityData) {
        this.runningLicenseValidityData = runningLicenseValidityData;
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

    public void setSemiVehicleHolder(String semiVehicleHolder) {
        this.semiVehicleHolder = semiVehicleHolder;
    }

    public void setTransportBusinessLicense(String transportBusinessLicense) {
        this.transportBusinessLicense = transportBusinessLicense;
    }

    /**
     * Declared between setters but behaves like any other field, starting null like the other
     * String fields.
     */
    private String transportBusinessLicense;      //运输业务许可证
    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public void setVehicleHolder(String vehicleHolder) {
        this.vehicleHolder = vehicleHolder;
    }

    public void setVehicleIdentificationNumber(String vehicleIdentificationNumber) {
        this.vehicleIdentificationNumber = vehicleIdentificationNumber;
    }

}
