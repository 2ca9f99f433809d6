package com.zalderix.logistics_driver.mine.member.model;

import java.io.Serializable;

/**
 * What the member payment result page shows: price, order number, order time and payment type.
 * Handed over in the Intent's extras, so it is Serializable.
 */
public class PaymentResultBundle implements Serializable {

    private String price;
    private String orderNo;
    private String orderTime;
    private String paymentType;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
