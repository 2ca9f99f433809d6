/*
 * Serializable holder for a driver audit record: status, name, phone and ids as strings, plus
 * nested driver licence, identity card and road transport qualification objects. Setters store
 * references as given, so a nested object changed later is seen through this bean too.
 */
package com.zalderix.logistics_driver.mine.model;

import java.io.Serializable;

public class ResDriverAuditBean implements Serializable {
    private String auditStatus;
    private RequestDriverLicence driverLicence;
    private String fullName;
    private String id;
    /**
     * Serializing this bean also serializes this object, so its type must be Serializable whenever
     * the field is non-null; otherwise writing throws NotSerializableException.
     */
    private RequestIdentityCard identityCard;
    /**
     * Held apart from identityCard; nothing here keeps the two in step.
     */
    private String identityCardNo;
    private String phone;
    private RequestRoadTransportQualificationCertificate roadTransportQualificationCertificate;
    /**
     * id and userId are separate strings, and this class enforces no relation between them.
     */
    private String userId;

    public String getAuditStatus() {
        return auditStatus;
    }

    public RequestDriverLicence getDriverLicence() {
        return driverLicence;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public RequestIdentityCard getIdentityCard() {
        return identityCard;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public RequestRoadTransportQualificationCertificate getRoadTransportQualificationCertificate() {
        return roadTransportQualificationCertificate;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setDriverLicence(RequestDriverLicence driverLicence) {
        this.driverLicence = driverLicence;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityCard(RequestIdentityCard identityCard) {
        this.identityCard = identityCard;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoadTransportQualificationCertificate(RequestRoadTransportQualificationCertificate roadTransportQualificationCertificate) {
        this.roadTransportQualificationCertificate = roadTransportQualificationCertificate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
