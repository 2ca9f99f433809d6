/*
 * Wraps a single ResCarDetail so it can be posted as one event object; the reference is stored and
 * returned directly.
 */
package com.zalderix.logistics_driver.eventbus;

import com.zalderix.logistics_driver.entity.ResCarDetail;

public class StickEventCarRes {

    private ResCarDetail resCarDetail;

    public StickEventCarRes(ResCarDetail resCarDetail) {
        this.resCarDetail = resCarDetail;
    }

    public ResCarDetail getResCarDetail() {
        return resCarDetail;
    }

    public void setResCarDetail(ResCarDetail resCarDetail) {
        this.resCarDetail = resCarDetail;
    }
}
