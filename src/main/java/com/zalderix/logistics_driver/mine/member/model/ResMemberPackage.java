package com.zalderix.logistics_driver.mine.member.model;

import java.io.Serializable;

/**
 * A member package of driverMatch/getMealList. money is the price to pay; where it is empty the
 * preferential price is paid. checked marks the package chosen in the list (one at a time).
 */
public class ResMemberPackage implements Serializable {

    private String id;
    private String name;
    private String money;
    private String preferentialPrice;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
