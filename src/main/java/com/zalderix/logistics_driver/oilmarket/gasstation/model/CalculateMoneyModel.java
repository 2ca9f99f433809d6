/*
 * Holds the three figures of one calculation, quantity, actual price and money, as strings with
 * plain getters and setters and no checking or conversion.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

/**
 * 页面功能：
 * 按金额或升数计算后的结果，oil/countMoneyQuantity的返回
 */
public class CalculateMoneyModel {
    /**
     * Values stay text, so callers that show or compare them must parse them themselves; a null
     * means the field was never set.
     */
    private String quantity;
    private String actualPrice;
    private String money;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getMoney() {
        return money;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
