package com.zalderix.logistics_driver.oilmarket.entity;

/**
 * A gun number offered in the gun picker.
 */
public class ComSelectEntity extends SelectorEntity {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
