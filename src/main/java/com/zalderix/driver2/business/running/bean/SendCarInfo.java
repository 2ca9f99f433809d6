/*
 * Plain holder for one dispatch record: how much was sent, when, and under which settlement
 * number. Each value is kept as a String exactly as set and returned unchanged by its getter, with
 * no parsing or checks.
 */
package com.zalderix.driver2.business.running.bean;

public class SendCarInfo {
    private String sendAmount;
    private String sendTime;
    private String settleNo;

    public String getSendAmount() {
        return sendAmount;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSettleNo() {
        return settleNo;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = settleNo;
    }
}
