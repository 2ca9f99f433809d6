/*
 * Serializable string holder for a certificate number, validity and expiration values, and a URL.
 * Values pass through the setters unchanged and read back as null until set. ResDriverAuditBean
 * carries one of these as a nested field.
 */
package com.zalderix.logistics_driver.mine.model;

import java.io.Serializable;

/**
 * Description :道路运输经营许可证
 */
public class RequestRoadTransportQualificationCertificate implements Serializable{
    private String qualificationCertificateNo;
    /**
     * Like qualificationValidTime, kept as raw text; no format is parsed and no ordering between
     * the two is enforced here.
     */
    private String qualificationExpirationTime;
    private String qualificationValidTime;
    private String transportBusinessQualificationUrl;

    public String getQualificationCertificateNo() {
        return qualificationCertificateNo;
    }

    public String getQualificationExpirationTime() {
        return qualificationExpirationTime;
    }

    public String getQualificationValidTime() {
        return qualificationValidTime;
    }

    public String getTransportBusinessQualificationUrl() {
        return transportBusinessQualificationUrl;
    }

    public void setQualificationCertificateNo(String qualificationCertificateNo) {
        this.qualificationCertificateNo = qualificationCertificateNo;
    }

    public void setQualificationExpirationTime(String qualificationExpirationTime) {
        this.qualificationExpirationTime = qualificationExpirationTime;
    }

    public void setQualificationValidTime(String qualificationValidTime) {
        this.qualificationValidTime = qualificationValidTime;
    }

    public void setTransportBusinessQualificationUrl(String transportBusinessQualificationUrl) {
        this.transportBusinessQualificationUrl = transportBusinessQualificationUrl;
    }
}
