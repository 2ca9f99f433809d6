package com.zalderix.logistics_driver.entity;

/**
 * One of the driver's cars (car list rows, car pickers).
 */
public class ResBaseCar extends ResBase {

    private String id;

    private String vehiclePlateNo;

    /**
     * Owner named on the vehicle licence.
     */
    private String vehicleHolder;

    /**
     * Audit state text shown on the row.
     */
    private String check;

    /**
     * Audit state code; "4" is refused.
     */
    private String auditStatus;

    /**
     * Reviewer's reason for a refusal.
     */
    private String suggestion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehiclePlateNo() {
        return vehiclePlateNo;
    }

    public void setVehiclePlateNo(String vehiclePlateNo) {
        this.vehiclePlateNo = vehiclePlateNo;
    }

    public String getVehicleHolder() {
        return vehicleHolder;
    }

    public void setVehicleHolder(String vehicleHolder) {
        this.vehicleHolder = vehicleHolder;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
