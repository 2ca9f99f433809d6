/*
 * Bundles the result of a fuel payment: order id and number, supplier name, creation time, a type
 * code, a refuel image URL and a nested OrderDetailModel. The constructor fills all seven fields
 * in one call and the setters replace them one at a time, and none of these checks for null. The
 * class is Serializable, and OrderDetailModel is Serializable too, so a whole result with its
 * nested detail can be serialized.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;

public class PaymentResultModel implements Serializable {

    //加油图
    private String refuelImgUrl;
    private Integer type;
    private String orderId;
    private String orderNo;
    private String supplierName;
    private String createTime;

    /**
     * Stored by reference, so changes made through the object returned by getOrderDetailModel show
     * up here as well; OrderDetailModel.clone gives a separate copy when that is not wanted.
     */
    private OrderDetailModel orderDetailModel;

    /**
     * Arguments are stored in the order given; this createTime is separate from the nested
     * detail's own createTime, and the two are not kept in step.
     */
    public PaymentResultModel(String refuelImgUrl, Integer type, String orderId, String orderNo, String supplierName, String createTime, OrderDetailModel orderDetailModel) {
        this.refuelImgUrl = refuelImgUrl;
        this.type = type;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.supplierName = supplierName;
        this.createTime = createTime;
        this.orderDetailModel = orderDetailModel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public OrderDetailModel getOrderDetailModel() {
        return orderDetailModel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefuelImgUrl() {
        return refuelImgUrl;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Integer getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderDetailModel(OrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRefuelImgUrl(String refuelImgUrl) {
        this.refuelImgUrl = refuelImgUrl;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
