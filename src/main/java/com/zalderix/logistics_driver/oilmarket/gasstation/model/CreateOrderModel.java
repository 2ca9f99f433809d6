/*
 * Holds the two identifiers of a new order, an id and an order number, both as strings set through
 * plain setters.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

/**
 * 页面功能：
 * 创建加油订单的结果，oil/saveOrder的返回
 */
public class CreateOrderModel {
    private String id;
    private String orderNo;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
