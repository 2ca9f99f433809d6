/*
 * Serializable record of a gun choice: the chosen fuel-and-gun model, the gun list it was picked
 * from and the gun currently chosen.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;
import java.util.List;

/**
 * 页面功能：
 * 选择油枪历史保存用的model
 */
public class ChooseOilNoHistory implements Serializable {
    /**
     * Package-private, unlike the other two fields, so classes in this package can read it without
     * the getter.
     */
    ChooseOilCallModel chooseOilCallModel;
    private List<StationInfoModel.OilFuelGunListDTO> chooseOilModelList;
    private StationInfoModel.OilFuelGunListDTO currentChooseGun;

    public ChooseOilCallModel getChooseOilCallModel() {
        return chooseOilCallModel;
    }

    public List<StationInfoModel.OilFuelGunListDTO> getChooseOilModelList() {
        return chooseOilModelList;
    }

    public StationInfoModel.OilFuelGunListDTO getCurrentChooseGun() {
        return currentChooseGun;
    }

    public void setChooseOilCallModel(ChooseOilCallModel chooseOilCallModel) {
        this.chooseOilCallModel = chooseOilCallModel;
    }

    public void setChooseOilModelList(List<StationInfoModel.OilFuelGunListDTO> chooseOilModelList) {
        // Stores the caller's list reference as given, so later changes to that list show here.
        this.chooseOilModelList = chooseOilModelList;
    }

    public void setCurrentChooseGun(StationInfoModel.OilFuelGunListDTO currentChooseGun) {
        this.currentChooseGun = currentChooseGun;
    }
}
