/*
 * Carries the driver's and the vehicle's certificate check results as read from JSON through Gson:
 * tip texts, audit suggestions and ids, names and plate numbers, and Integer flags for which
 * documents need updating or have expired. The object only stores what Gson or a setter puts in;
 * no method derives one field from another. clone returns a shallow copy whose fields can be
 * reassigned without touching the original.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ResCertificateInfo implements Serializable,Cloneable{
    /**
     * Each annotated name equals its field name, so the JSON key stays fixed even if the Java
     * field is later renamed.
     */
    @SerializedName("personTip")
    private String personTip;
    @SerializedName("carTip")
    private String carTip;
    /**
     * Boxed Integer: a key absent from the JSON leaves the field null, so code such as
     * getIdCardNeedUpdate() == 1 unboxes null and throws NullPointerException; the same holds for
     * every Integer flag below.
     */
    @SerializedName("idCardNeedUpdate")
    private Integer idCardNeedUpdate;
    @SerializedName("drivingLicenseNeedUpdate")
    private Integer drivingLicenseNeedUpdate;
    @SerializedName("qualificationNeedUpdate")
    private Integer qualificationNeedUpdate;
    @SerializedName("carNeedUpdate")
    private Integer carNeedUpdate;
    @SerializedName("runningLicenseNeedUpdate")
    private Integer runningLicenseNeedUpdate;
    @SerializedName("semiDrivingNeedUpdate")
    private Integer semiDrivingNeedUpdate;
    @SerializedName("personNeedUpdate")
    private Integer personNeedUpdate;
    /**
     * These three fields carry no annotation, so under Gson's default naming their JSON keys
     * follow the field names and renaming one changes which key fills it.
     */
    private String latestDriverAuditId;
    private String latestCarAuditId;
    private String notPassedMessage;
    @SerializedName("driverAuditSuggestion")
    private String driverAuditSuggestion;
    @SerializedName("carAuditSuggestion")
    private String carAuditSuggestion;
    @SerializedName("carId")
    private String carId;
    @SerializedName("personExpired")
    private Integer personExpired;
    @SerializedName("carExpired")
    private Integer carExpired;

    /**
     * Object.clone copies every field reference; since all fields are String or Integer, which are
     * immutable, the copy can be changed through its setters without affecting the original.
     * Because the class implements Cloneable, super.clone is not expected to throw here, but if
     * any exception were caught it would be printed and null returned to the caller.
     */
    @Override
    public Object clone() {
        ResCertificateInfo o = null;
        try {
            o = (ResCertificateInfo) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getCarAuditSuggestion() {
        return carAuditSuggestion;
    }

    public Integer getCarExpired() {
        return carExpired;
    }

    public String getCarId() {
        return carId;
    }

    public Integer getCarNeedUpdate() {
        return carNeedUpdate;
    }

    public String getCarTip() {
        return carTip;
    }

    public String getDriverAuditSuggestion() {
        return driverAuditSuggestion;
    }

    public Integer getDrivingLicenseNeedUpdate() {
        return drivingLicenseNeedUpdate;
    }

    /**
     * Reads a field declared at the bottom of the class; field position has no effect on access or
     * on Gson.
     */
    public String getFullName() {
        return fullName;
    }

    public Integer getIdCardNeedUpdate() {
        return idCardNeedUpdate;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getLatestCarAuditId() {
        return latestCarAuditId;
    }

    public String getLatestDriverAuditId() {
        return latestDriverAuditId;
    }

    public String getNotPassedMessage() {
        return notPassedMessage;
    }

    public Integer getPersonExpired() {
        return personExpired;
    }

    public Integer getPersonNeedUpdate() {
        return personNeedUpdate;
    }

    public String getPersonTip() {
        return personTip;
    }

    public Integer getQualificationNeedUpdate() {
        return qualificationNeedUpdate;
    }

    public Integer getRunningLicenseNeedUpdate() {
        return runningLicenseNeedUpdate;
    }

    public String getSemiCarNo() {
        return semiCarNo;
    }

    public Integer getSemiDrivingNeedUpdate() {
        return semiDrivingNeedUpdate;
    }

    public String getVehiclePlateNo() {
        return vehiclePlateNo;
    }

    public void setCarAuditSuggestion(String carAuditSuggestion) {
        this.carAuditSuggestion = carAuditSuggestion;
    }

    public void setCarExpired(Integer carExpired) {
        this.carExpired = carExpired;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarNeedUpdate(Integer carNeedUpdate) {
        this.carNeedUpdate = carNeedUpdate;
    }

    public void setCarTip(String carTip) {
        this.carTip = carTip;
    }

    public void setDriverAuditSuggestion(String driverAuditSuggestion) {
        this.driverAuditSuggestion = driverAuditSuggestion;
    }

    public void setDrivingLicenseNeedUpdate(Integer drivingLicenseNeedUpdate) {
        this.drivingLicenseNeedUpdate = drivingLicenseNeedUpdate;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdCardNeedUpdate(Integer idCardNeedUpdate) {
        this.idCardNeedUpdate = idCardNeedUpdate;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setLatestCarAuditId(String latestCarAuditId) {
        this.latestCarAuditId = latestCarAuditId;
    }

    public void setLatestDriverAuditId(String latestDriverAuditId) {
        this.latestDriverAuditId = latestDriverAuditId;
    }

    public void setNotPassedMessage(String notPassedMessage) {
        this.notPassedMessage = notPassedMessage;
    }

    public void setPersonExpired(Integer personExpired) {
        this.personExpired = personExpired;
    }

    public void setPersonNeedUpdate(Integer personNeedUpdate) {
        this.personNeedUpdate = personNeedUpdate;
    }

    public void setPersonTip(String personTip) {
        this.personTip = personTip;
    }

    public void setQualificationNeedUpdate(Integer qualificationNeedUpdate) {
        this.qualificationNeedUpdate = qualificationNeedUpdate;
    }

    public void setRunningLicenseNeedUpdate(Integer runningLicenseNeedUpdate) {
        this.runningLicenseNeedUpdate = runningLicenseNeedUpdate;
    }

    public void setSemiCarNo(String semiCarNo) {
        this.semiCarNo = semiCarNo;
    }

    public void setSemiDrivingNeedUpdate(Integer semiDrivingNeedUpdate) {
        this.semiDrivingNeedUpdate = semiDrivingNeedUpdate;
    }

    public void setVehiclePlateNo(String vehiclePlateNo) {
        this.vehiclePlateNo = vehiclePlateNo;
    }

    /**
     * Declared after the methods yet deserialized like the rest, since Gson reads every
     * non-static, non-transient field regardless of position.
     */
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("identityCard")
    private String identityCard;
    @SerializedName("vehiclePlateNo")
    private String vehiclePlateNo;
    @SerializedName("semiCarNo")
    private String semiCarNo;
}
