/*
 * Holds one oil order for the oil-market pages. It has only getters, apart from the station label,
 * which callers may replace. It is Serializable with a fixed serialVersionUID, so an order can be
 * written out and read back. Codes stay as the strings or boxed Integers the server gives.
 */
package com.zalderix.logistics_driver.oilmarket.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An oil order. orderType "1" is a QR-code order, "3" an online one; status is the order state;
 * deductionMode 1 orders by quantity; certFlag 2 means a certificate (certType URL or IMAGE, in
 * certResource) is shown.
 */
public class OilOrder implements Serializable {

    /**
     * Fixed, so a stored or passed order still reads back after fields are added; changing it
     * makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String orderSeq;
    private String stationId_dictText;
    private String orderDate;
    private String orderType;
    private String status;
    private String oilType;
    private String oilName;
    private String oilLevel;
    /**
     * Price, quantity and gun amount are BigDecimal, so decimal values keep their exact digits.
     */
    private BigDecimal price;
    private BigDecimal oilNum;
    private BigDecimal gunMoney;
    /**
     * deductionMode and certFlag are boxed and may be null; compare with equals, such as
     * Integer.valueOf(1).equals(deductionMode), because unboxing a null throws.
     */
    private Integer deductionMode;
    private String truckNo;
    private String discription;
    private String remark;
    private Integer certFlag;
    private String certType;
    private String certResource;

    public String getId() {
        return id;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public String getStationId_dictText() {
        return stationId_dictText;
    }

    public void setStationId_dictText(String stationId_dictText) {
        this.stationId_dictText = stationId_dictText;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilLevel() {
        return oilLevel;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOilNum() {
        return oilNum;
    }

    public BigDecimal getGunMoney() {
        return gunMoney;
    }

    public Integer getDeductionMode() {
        return deductionMode;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getDiscription() {
        return discription;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getCertFlag() {
        return certFlag;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertResource() {
        return certResource;
    }
}
