/*
 * Station contract generic over its fuel type T and oil-choice type R. It gives the id, name,
 * address, payment type, fuel and gun lists and coordinates, plus a distance that callers can set.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.util.List;

public interface IStationInfoModel<T extends IStationFuelModel, R extends IChooseOilModel> {

    String getId();

    String getStationName();

    List<T> getFuelList();

    String getStationAddress();

    int getPaymentType();

    List<R> getOilGunList();

    void setDistance(double distance);

    double getDistance();

    double getLat();

    double getLng();
}
