/*
 * Plain data holder that groups one CarLastLocalDTO with a list of CarListTrack points and a list
 * of TrackPlanData entries, read and written only through getters and setters.
 */
package com.zalderix.driver2.business.bill.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BillTrackData {
    private CarLastLocalDTO carLastLocalDTO;
    private List<CarListTrack> carListTrack;

    public CarLastLocalDTO getCarLastLocalDTO() {
        return carLastLocalDTO;
    }

    public List<CarListTrack> getCarListTrack() {
        return carListTrack;
    }

    public List<TrackPlanData> getTrackPlanDatas() {
        return trackPlanDatas;
    }

    public void setCarLastLocalDTO(CarLastLocalDTO carLastLocalDTO) {
        this.carLastLocalDTO = carLastLocalDTO;
    }

    public void setCarListTrack(List<CarListTrack> carListTrack) {
        this.carListTrack = carListTrack;
    }

    public void setTrackPlanDatas(List<TrackPlanData> trackPlanDatas) {
        this.trackPlanDatas = trackPlanDatas;
    }

    /**
     * Gson maps this field to the JSON key trackPlannings, so renaming the Java field leaves the
     * wire format intact, while changing the annotation value breaks it.
     */
    @SerializedName("trackPlannings")
    private List<TrackPlanData> trackPlanDatas;

}
