package com.zalderix.logistics_driver.oilmarket.entity;

/**
 * A filter option: the label shown, its code, and whether it is the checked one.
 */
public class DicBean {

    private String name;
    private String code;
    private boolean checked;

    public DicBean(String name, String code, boolean checked) {
        this.name = name;
        this.code = code;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
