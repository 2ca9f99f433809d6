package com.zalderix.logistics_driver.mine;

/**
 * What UserInfoFragment and CarInfoFragment ask of the activity that hosts them as tabs of the
 * certification flow: which tab to show, and the flags that the flow carries between the tabs.
 */
public interface CertifyTabSelect {

    /**
     * Shows the tab at the given index (0 the driver's info, 1 the car's info).
     */
    void selectTab(int index);

    /**
     * Whether the host opened the flow with certification data to show.
     */
    boolean isInitData();

    /**
     * Whether the flow is changing the car; set through changeData.
     */
    boolean isChangeCar();

    void changeData(boolean changeCar);
}
