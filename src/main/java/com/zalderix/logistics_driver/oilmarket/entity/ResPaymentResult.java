package com.zalderix.logistics_driver.oilmarket.entity;

/**
 * The reply of oil/ordercertificateurl: type "1" carries a new refuel image url, "3" none yet.
 */
public class ResPaymentResult {

    private String type;
    private String refuelImgUrl;

    public String getType() {
        return type;
    }

    public String getRefuelImgUrl() {
        return refuelImgUrl;
    }
}
