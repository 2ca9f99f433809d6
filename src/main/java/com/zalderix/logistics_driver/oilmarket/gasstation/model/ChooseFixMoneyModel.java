/*
 * Holds one selectable fixed amount: its id, the money as text and a checked flag, all set through
 * plain setters; being Serializable, it can be written by Java serialization.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;

/**
 * 页面功能：
 * 固定面额加油时可选金额的model，由OilFuelGunListDTO的couponList生成
 */
public class ChooseFixMoneyModel implements Serializable {
    private String id;
    private String money;
    /**
     * Starts false until setChecked sets it.
     */
    private boolean checked;

    public boolean getChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
