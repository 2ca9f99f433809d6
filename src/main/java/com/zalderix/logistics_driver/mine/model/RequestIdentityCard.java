/*
 * Holds the identity card data of the certification flow as seven strings with plain getters and
 * setters. Nothing is checked, trimmed or converted on the way in or out. It is Serializable, so a
 * filled card can be written out whole and read back.
 */
package com.zalderix.logistics_driver.mine.model;

import java.io.Serializable;

/**
 * Description :身份证信息
 */
public class RequestIdentityCard implements Serializable {
    /**
     * Identity card data as plain strings: both photo URLs, the holder's name, number and address,
     * and the validity period (an open-ended card expires "9999-12-31").
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String fullName;
    /**
     * The card number is kept as text, not as a number, so its characters stay exactly as given.
     */
    private String identityCard;
    private String address;
    /**
     * Valid and expiration times are plain text; nothing here parses them as dates or checks that
     * one comes before the other.
     */
    private String idCardValidTime;
    private String idCardExpirationTime;

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCardValidTime() {
        return idCardValidTime;
    }

    public void setIdCardValidTime(String idCardValidTime) {
        this.idCardValidTime = idCardValidTime;
    }

    public String getIdCardExpirationTime() {
        return idCardExpirationTime;
    }

    public void setIdCardExpirationTime(String idCardExpirationTime) {
        this.idCardExpirationTime = idCardExpirationTime;
    }
}
