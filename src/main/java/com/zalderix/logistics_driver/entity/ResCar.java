/*
 * Summarises one vehicle as a ResBase subtype: plate number, size, type, unit and licence data,
 * all as Strings stored exactly as given, with no parsing or checks.
 */
package com.zalderix.logistics_driver.entity;

/**
 * Unlike ResBill, it does not declare Serializable itself.
 */
public class ResCar extends ResBase {

    private String carNo;
    private String carSize;
    private String carType;
    private String carUnit;
    /**
     * The validity value goes here, kept separate from drivingLicense, which holds the licence
     * number; nothing checks one against the other.
     */
    private String drive;//行驶有效期
    private String drivingLicense;//行驶证号
    private String transportBusinessLicense;//运输业务许可证
    /**
     * Pairs with transportBusinessLicense: one holds the permit number and the other its validity,
     * each with its own accessor and neither checked against the other.
     */
    private String transportBusinessQualification;//运输业务许可证有效期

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

    public String getDrive() {
        return drive;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getTransportBusinessLicense() {
        return transportBusinessLicense;
    }

    public String getTransportBusinessQualification() {
        return transportBusinessQualification;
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

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setTransportBusinessLicense(String transportBusinessLicense) {
        this.transportBusinessLicense = transportBusinessLicense;
    }

    public void setTransportBusinessQualification(String transportBusinessQualification) {
        this.transportBusinessQualification = transportBusinessQualification;
    }
}
