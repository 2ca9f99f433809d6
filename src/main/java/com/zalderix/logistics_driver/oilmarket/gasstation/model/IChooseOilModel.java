/*
 * Contract for a selectable fuel entry: an id, a name, its guns as ChooseGunModel items and a
 * toggleable checked flag.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.util.List;

public interface IChooseOilModel {
    String getId();

    String getOilNoName();

    List<ChooseGunModel> getGunList();

    boolean getChecked();

    void setChecked(boolean checked);
}
