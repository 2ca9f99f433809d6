/*
 * Pairs a vehicle's last known location with a list of track entries. It holds no logic: both
 * fields are stored and returned unchanged and stay null until their setters are called.
 */
package com.zalderix.driver2.business.bill.bean;

import java.util.List;

public class TransportBillTrackData {

    private CarLastLocalDTO carLastLocalDTO;
    private List<CarListTrack> carListTrack;

    public CarLastLocalDTO getCarLastLocalDTO() {
        return carLastLocalDTO;
    }

    public void setCarLastLocalDTO(CarLastLocalDTO carLastLocalDTO) {
        this.carLastLocalDTO = carLastLocalDTO;
    }

    public List<CarListTrack> getCarListTrack() {
        return carListTrack;
    }

    public void setCarListTrack(List<CarListTrack> carListTrack) {
        this.carListTrack = carListTrack;
    }


}
