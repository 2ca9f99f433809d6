/*
 * Keeps the balance as the text received, with a getter and no setter.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

/**
 * 页面功能：
 * 油卡账户信息，oil/getOilAccount的返回
 */
public class AccountModel {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
