/*
 * Pairs the address that a vehicle edit is submitted to with the car detail being edited, so both
 * can be passed around as one Serializable object; the constructor sets both and either can be
 * replaced later.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

/**
 * 车辆绑定用的数据 包含车辆信息 和修改车辆链接地址
 */
public class BundleCarData implements Serializable {
    private String submitUrl;
    private ResCarDetail resCarDetail;

    public BundleCarData(String submitUrl, ResCarDetail resCarDetail) {
        this.submitUrl = submitUrl;
        this.resCarDetail = resCarDetail;
    }

    public ResCarDetail getResCarDetail() {
        return resCarDetail;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setResCarDetail(ResCarDetail resCarDetail) {
        this.resCarDetail = resCarDetail;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }
}
