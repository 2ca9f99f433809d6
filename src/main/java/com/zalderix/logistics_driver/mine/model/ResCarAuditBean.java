/*
 * Serializable holder for a vehicle audit record: a status and ids as strings, plus a nested car
 * licence and trailer licence. Java serialization writes both nested objects along with it, which
 * works because both types implement Serializable. A non-null field of a non-serializable type
 * would make writing fail with NotSerializableException.
 */
package com.zalderix.logistics_driver.mine.model;

import java.io.Serializable;

public class ResCarAuditBean implements Serializable {
    private String auditStatus;
    private RequestCarLicense carLicense;
    /**
     * Separate from carLicense's own carNo; nothing here keeps the two equal.
     */
    private String carNo;
    private String id;
    private String semiCarNo;
    private RequestTrailerLicense trailerLicense;
    private String waybillCarId;

    public String getAuditStatus() {
        return auditStatus;
    }

    public RequestCarLicense getCarLicense() {
        return carLicense;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getId() {
        return id;
    }

    public String getSemiCarNo() {
        return semiCarNo;
    }

    public RequestTrailerLicense getTrailerLicense() {
        return trailerLicense;
    }

    public String getWaybillCarId() {
        return waybillCarId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCarLicense(RequestCarLicense carLicense) {
        this.carLicense = carLicense;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSemiCarNo(String semiCarNo) {
        this.semiCarNo = semiCarNo;
    }

    public void setTrailerLicense(RequestTrailerLicense trailerLicense) {
        this.trailerLicense = trailerLicense;
    }

    public void setWaybillCarId(String waybillCarId) {
        this.waybillCarId = waybillCarId;
    }

}
