package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

/**
 * The signed-in driver's account summary (user center reply). Kept in the local store by
 * UserSession/DataManager, so it is Serializable. Money amounts are strings as the server sends them.
 */
public class ResUserCenter extends ResBase implements Serializable {

    private String phone;

    private String fullName;

    private String photo;

    /**
     * Customer service phone shown on the mine page.
     */
    private String contact;

    private String allMoney;

    private String oilMoney;

    private CertBean cert;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getOilMoney() {
        return oilMoney;
    }

    public CertBean getCert() {
        return cert;
    }

    /**
     * Certification state: type 3 is the driver certification, status 2 is passed (3/4 refused or
     * expired, as the certification helpers read them); defaultCarStatus is the default car's audit
     * state; opinion is the reviewer's reason for a refusal.
     */
    public static class CertBean implements Serializable {

        private int type;

        private int status;

        private int defaultCarStatus;

        private String opinion;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDefaultCarStatus() {
            return defaultCarStatus;
        }

        public String getOpinion() {
            return opinion;
        }
    }
}
