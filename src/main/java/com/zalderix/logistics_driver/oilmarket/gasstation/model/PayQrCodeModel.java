/*
 * Carries the reply to a payment: the image to show, its kind, a type code, a unique string, the
 * order number and the payment time.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

/**
 * 页面功能：
 * oil/oilPay的返回：加油码或加油凭证图片（imgType "0" 为URL，"1" 为base64图片），
 * type为1时表示有加油凭证
 */
public class PayQrCodeModel {
    private String refuelImgUrl;
    /**
     * imgType decides how refuelImgUrl is read, so both must be checked together before the image
     * is shown.
     */
    private String imgType;
    /**
     * type is an Integer and may be null, so unboxing it needs a null check first.
     */
    private Integer type;
    private String uniqueStr;
    private String orderNo;
    private String paymentTime;

    public String getImgType() {
        return imgType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getRefuelImgUrl() {
        return refuelImgUrl;
    }

    public Integer getType() {
        return type;
    }

    public String getUniqueStr() {
        return uniqueStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRefuelImgUrl(String refuelImgUrl) {
        this.refuelImgUrl = refuelImgUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
