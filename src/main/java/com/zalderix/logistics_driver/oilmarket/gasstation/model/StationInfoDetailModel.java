/*
 * Groups a station's id, number, address, phone, payment type, channel and its fuel and gun lists,
 * reusing StationInfoModel's nested DTO types; the fields are package-private with no accessors or
 * constructor, so only same-package code can reach them directly.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import java.io.Serializable;
import java.util.List;

public class StationInfoDetailModel implements Serializable {
    String id;
    String no;
    String address;
    String telePhone;
    int paymentType;
    String channel;
    List<StationInfoModel.FuelsDTO> fuelsDTOS;
    List<StationInfoModel.OilFuelGunListDTO> oilFuelGunListDTOS;
}
