/*
 * Mutable holder describing a cargo source offer: its quantity and due value, a contact person
 * with phone, and a text about finding a vehicle. Values are stored as Strings exactly as given;
 * nothing here parses or validates them.
 */
package com.zalderix.driver2.business.running.bean;

public class SourceInfo {

    private String amount;
    private String contactMan;
    private String contactPhone;
    /**
     * Raw text; no date or number format is imposed on this value here.
     */
    private String due;
    private String findCarInfo;

    public String getAmount() {
        return amount;
    }

    public String getContactMan() {
        return contactMan;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDue() {
        return due;
    }

    public String getFindCarInfo() {
        return findCarInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public void setFindCarInfo(String findCarInfo) {
        this.findCarInfo = findCarInfo;
    }
}
