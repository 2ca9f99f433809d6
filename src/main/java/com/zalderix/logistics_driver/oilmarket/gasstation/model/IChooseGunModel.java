/*
 * Contract for a selectable gun entry: an id, a display name and a checked flag that can be
 * toggled.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

/**
 * 页面功能：
 *  可选油枪的model接口
 */
public interface IChooseGunModel {
    String getId();

    String getOilNoName();

    boolean getChecked();

    void setChecked(boolean checked);
}
