package com.zalderix.logistics_driver.mine.member.model;

import java.io.Serializable;

/**
 * The WeChat Pay order that driverMatch/openMember and driverMatch/renewMember answer with: the
 * fields of the PayReq handed to WeChat, and the order number. price is set by the app from the
 * chosen package, for the payment result page.
 */
public class ResPaymentResult implements Serializable {

    private String payOrderNo;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    private String sign;
    private String price;

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
