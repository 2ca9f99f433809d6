/*
 * Collects a user's driver and vehicle certificate state: audit and expired-audit statuses for
 * each side, rejection and audit suggestion texts, latest audit ids, identity and plate details,
 * and per-document update flags. The status fields are primitive int, so they read 0 until set.
 * The expired field and the update and pop-up flags are Integer, so they read null until set and
 * must be null-checked before unboxing. ResUserCertificateExtension reads these fields in pairs, a
 * text together with its status, to build the messages it returns.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

/**
 * 用户证件
 */
public class ResUserCertificate implements Serializable {

    /**
     * driverAuditStatus : 0
     * carAuditStatus : 0
     * carAuditSuggestion : 行驶证已过期,请您及时更新并提交
     * driverAuditSuggestion : 您的身份证已过期,请联系管理员或重新提交资质
     * driverRejectSuggestion : 您的身份证驳回理由为:123
     * carRejectSuggestion : 您的车辆驳回理由为:123
     * latestDriverAuditId :
     * latestCarAuditId :
     * identityCard :
     * vehiclePlateNo :
     * hasNotPassed : 1
     * expiredSmallTip :
     * notPassedMessage : 请上传驾驶证信息
     * expired : 0
     * fullName :
     * semiCarNo :
     * driverExpiredAuditStatus: 0
     * carExpiredAuditStatus: 0
     */

    private int driverAuditStatus;
    /**
     * The driver and car audit statuses gate the reject texts in
     * ResUserCertificateExtension.getMatchList, which lists a reject reason only when its status
     * equals 1.
     */
    private int carAuditStatus;
    private String carAuditSuggestion;
    private String driverAuditSuggestion;
    /**
     * Each reject suggestion is paired with its side's audit status above. A non-empty text with a
     * status other than 1 is left out of the match list.
     */
    private String driverRejectSuggestion;
    private String carRejectSuggestion;
    private String latestDriverAuditId;
    private String latestCarAuditId;
    private String identityCard;
    private String vehiclePlateNo;
    /**
     * hasNotPassed chooses the tip title in the extension: 0 gives the expiry-reminder title, 1
     * gives the rejection title, and any other value gives an empty string. Because the field is
     * an int it defaults to 0, so an unset value yields the expiry title.
     */
    private int hasNotPassed;
    /**
     * expiredSmallTip is added to the match list whenever it is non-empty, with no status check,
     * and it always comes last.
     */
    private String expiredSmallTip;
    private String notPassedMessage;
    /**
     * This field is Integer rather than int, so null means it was never set, and unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer expired;
    private String fullName;
    private String semiCarNo;
    /**
     * The expired-audit statuses gate the audit suggestions, not the reject texts. Each suggestion
     * is listed only when its matching expired status equals 1; for example, carExpiredAuditStatus
     * 1 lets carAuditSuggestion in.
     */
    private int driverExpiredAuditStatus;
    private int carExpiredAuditStatus;
    // 司机证件
    private String tip;
    /**
     * Like the per-document flags below, these are boxed, so a null value stays distinct from an
     * explicit 0.
     */
    private Integer needUpdate; // 是否需要更新司机证件
    private Integer needPopUp; // 是否需要弹出更新弹窗
    private Integer idCardNeedUpdate; // 身份证
    private Integer runningLicenseNeedUpdate; // 驾驶证
    private Integer qualificationNeedUpdate; // 资质证
    // 车辆证件
    private Integer drivingLicenseNeedUpdate; // 行驶证
    private Integer semiDrivingNeedUpdate; // 半挂行驶证

    public int getDriverAuditStatus() {
        return driverAuditStatus;
    }

    public int getCarAuditStatus() {
        return carAuditStatus;
    }

    public String getCarAuditSuggestion() {
        return carAuditSuggestion;
    }

    public String getDriverAuditSuggestion() {
        return driverAuditSuggestion;
    }

    public String getDriverRejectSuggestion() {
        return driverRejectSuggestion;
    }

    public String getCarRejectSuggestion() {
        return carRejectSuggestion;
    }

    public String getLatestDriverAuditId() {
        return latestDriverAuditId;
    }

    public String getLatestCarAuditId() {
        return latestCarAuditId;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getVehiclePlateNo() {
        return vehiclePlateNo;
    }

    public int getHasNotPassed() {
        return hasNotPassed;
    }

    public String getExpiredSmallTip() {
        return expiredSmallTip;
    }

    public String getNotPassedMessage() {
        return notPassedMessage;
    }

    /**
     * This getter can return null, unlike the int status getters, which return 0 when unset.
     */
    public Integer getExpired() {
        return expired;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSemiCarNo() {
        return semiCarNo;
    }

    public int getDriverExpiredAuditStatus() {
        return driverExpiredAuditStatus;
    }

    public int getCarExpiredAuditStatus() {
        return carExpiredAuditStatus;
    }

    public String getTip() {
        return tip;
    }

    public Integer getNeedUpdate() {
        return needUpdate;
    }

    public Integer getNeedPopUp() {
        return needPopUp;
    }

    public Integer getIdCardNeedUpdate() {
        return idCardNeedUpdate;
    }

    public Integer getRunningLicenseNeedUpdate() {
        return runningLicenseNeedUpdate;
    }

    public Integer getQualificationNeedUpdate() {
        return qualificationNeedUpdate;
    }

    public Integer getDrivingLicenseNeedUpdate() {
        return drivingLicenseNeedUpdate;
    }

    public Integer getSemiDrivingNeedUpdate() {
        return semiDrivingNeedUpdate;
    }

    public void setDriverAuditStatus(int driverAuditStatus) {
        this.driverAuditStatus = driverAuditStatus;
    }

    public void setCarAuditStatus(int carAuditStatus) {
        this.carAuditStatus = carAuditStatus;
    }

    public void setCarAuditSuggestion(String carAuditSuggestion) {
        this.carAuditSuggestion = carAuditSuggestion;
    }

    public void setDriverAuditSuggestion(String driverAuditSuggestion) {
        this.driverAuditSuggestion = driverAuditSuggestion;
    }

    public void setDriverRejectSuggestion(String driverRejectSuggestion) {
        this.driverRejectSuggestion = driverRejectSuggestion;
    }

    public void setCarRejectSuggestion(String carRejectSuggestion) {
        this.carRejectSuggestion = carRejectSuggestion;
    }

    public void setLatestDriverAuditId(String latestDriverAuditId) {
        this.latestDriverAuditId = latestDriverAuditId;
    }

    public void setLatestCarAuditId(String latestCarAuditId) {
        this.latestCarAuditId = latestCarAuditId;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setVehiclePlateNo(String vehiclePlateNo) {
        this.vehiclePlateNo = vehiclePlateNo;
    }

    /**
     * Any int is accepted here, but only 0 and 1 produce a non-empty title in the extension.
     */
    public void setHasNotPassed(int hasNotPassed) {
        this.hasNotPassed = hasNotPassed;
    }

    public void setExpiredSmallTip(String expiredSmallTip) {
        this.expiredSmallTip = expiredSmallTip;
    }

    public void setNotPassedMessage(String notPassedMessage) {
        this.notPassedMessage = notPassedMessage;
    }

    public void setExpired(Integer expired) {
        this.expired = expired;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setSemiCarNo(String semiCarNo) {
        this.semiCarNo = semiCarNo;
    }

    public void setDriverExpiredAuditStatus(int driverExpiredAuditStatus) {
        this.driverExpiredAuditStatus = driverExpiredAuditStatus;
    }

    public void setCarExpiredAuditStatus(int carExpiredAuditStatus) {
        this.carExpiredAuditStatus = carExpiredAuditStatus;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setNeedUpdate(Integer needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNeedPopUp(Integer needPopUp) {
        this.needPopUp = needPopUp;
    }

    public void setIdCardNeedUpdate(Integer idCardNeedUpdate) {
        this.idCardNeedUpdate = idCardNeedUpdate;
    }

    public void setRunningLicenseNeedUpdate(Integer runningLicenseNeedUpdate) {
        this.runningLicenseNeedUpdate = runningLicenseNeedUpdate;
    }

    public void setQualificationNeedUpdate(Integer qualificationNeedUpdate) {
        this.qualificationNeedUpdate = qualificationNeedUpdate;
    }

    public void setDrivingLicenseNeedUpdate(Integer drivingLicenseNeedUpdate) {
        this.drivingLicenseNeedUpdate = drivingLicenseNeedUpdate;
    }

    public void setSemiDrivingNeedUpdate(Integer semiDrivingNeedUpdate) {
        this.semiDrivingNeedUpdate = semiDrivingNeedUpdate;
    }
}
