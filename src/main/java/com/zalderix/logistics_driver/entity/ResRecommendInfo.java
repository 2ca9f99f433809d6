/*
 * Holds one recommended cargo listing as plain string fields with paired getters and setters and
 * no logic. It implements Serializable, so an instance can be written out whole. Every field is
 * kept as text, including the price and the flag, so any numeric or boolean reading is left to the
 * caller.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

/*
 * 推荐货源实体
 */
public class ResRecommendInfo implements Serializable {

    private String id;
    private String goodsName;
    private String startLocation;
    private String endLocation;
    /**
     * The price is stored as a String, so no arithmetic or formatting happens here, and a null or
     * empty value passes through unchanged.
     */
    private String goodsPrice;
    private String companyName;
    /**
     * The flag is free text, and nothing in this class limits which values it may take.
     */
    private String recommendFlag;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }
}
