/*
 * Mutable holder for the settlement side of an order, pairing fee and loss figures with the
 * payee's payment details. Every value, amounts and flags included, is a String stored and
 * returned as given, so any numeric meaning or formatting is left to whoever reads it.
 */
package com.zalderix.driver2.business.running.bean;

public class SettleInfo {

    /**
     * All eight fields start as null and nothing but the setters fills them, so any getter whose
     * setter was never called returns null.
     */
    private String acceptAmount;
    private String accountName;
    private String bankNum;
    /**
     * Held as text rather than a boolean, so the meaning of each value is decided by the reader,
     * not here.
     */
    private String hasLoss;
    private String lossFee;
    private String msgFee;
    private String payType;
    private String settleFee;

    public String getAcceptAmount() {
        return acceptAmount;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getHasLoss() {
        return hasLoss;
    }

    public String getLossFee() {
        return lossFee;
    }

    public String getMsgFee() {
        return msgFee;
    }

    public String getPayType() {
        return payType;
    }

    public String getSettleFee() {
        return settleFee;
    }

    public void setAcceptAmount(String acceptAmount) {
        this.acceptAmount = acceptAmount;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setHasLoss(String hasLoss) {
        this.hasLoss = hasLoss;
    }

    public void setLossFee(String lossFee) {
        this.lossFee = lossFee;
    }

    public void setMsgFee(String msgFee) {
        this.msgFee = msgFee;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSettleFee(String settleFee) {
        this.settleFee = settleFee;
    }
}
