/*
 * Holds one selectable fuel gun: an id, the fuel name shown for it and a checked flag. The four
 * @Override methods come from IChooseGunModel, so callers that see only that interface can read
 * the fields and set the checked state.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;

/**
 * 页面功能：
 * 可选油枪的model，由OilFuelGunListDTO的gunNumList生成
 */
public class ChooseGunModel implements IChooseGunModel, Serializable {
    private String id;
    private String oilNoName;
    private boolean checked;

    @Override
    public boolean getChecked() {
        return checked;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getOilNoName() {
        return oilNoName;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOilNoName(String oilNoName) {
        this.oilNoName = oilNoName;
    }
}
