/*
 * Holds the full detail of one wallet bill, including the data that ResBill list entries leave
 * out: business number and times, contact, title, and the counterpart's account name, number and
 * bank. Every field is a String with a plain getter and setter and is stored unchanged, so amounts
 * and times must be parsed by the caller. Unlike the list type, it neither extends ResBase nor is
 * Serializable.
 */
package com.zalderix.logistics_driver.entity;

public class ResBillDetail {

    /**
     * billStatus, money, serialNo and walletBillType share their names with WalletBillDTOBean
     * fields, but nothing here copies values between the two types.
     */
    private String billStatus;
    private String bizCompleteTime;
    private String bizNo;
    private String bizTime;
    private String contact;
    private String money;
    /**
     * The opp* fields describe the other side of the bill; all three start null and stay null
     * unless they are set.
     */
    private String oppAccountName;
    private String oppAccountNo;
    private String oppBankName;
    private String serialNo;
    private String title;
    private String walletBillType;

    public String getBillStatus() {
        return billStatus;
    }

    public String getBizCompleteTime() {
        return bizCompleteTime;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getBizTime() {
        return bizTime;
    }

    public String getContact() {
        return contact;
    }

    public String getMoney() {
        return money;
    }

    public String getOppAccountName() {
        return oppAccountName;
    }

    public String getOppAccountNo() {
        return oppAccountNo;
    }

    public String getOppBankName() {
        return oppBankName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTitle() {
        return title;
    }

    public String getWalletBillType() {
        return walletBillType;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBizCompleteTime(String bizCompleteTime) {
        this.bizCompleteTime = bizCompleteTime;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setBizTime(String bizTime) {
        this.bizTime = bizTime;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOppAccountName(String oppAccountName) {
        this.oppAccountName = oppAccountName;
    }

    public void setOppAccountNo(String oppAccountNo) {
        this.oppAccountNo = oppAccountNo;
    }

    public void setOppBankName(String oppBankName) {
        this.oppBankName = oppBankName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWalletBillType(String walletBillType) {
        this.walletBillType = walletBillType;
    }
}
