package com.zalderix.driver2.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalderix.common.utils.DeviceInfo;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;

/**
 * Customer-service chat set-up: the partner id the chat SDK is initialised with, which tells the
 * chat who the user is.
 */
public class SobotConfig {

    /**
     * The partner id: the given user id, else the signed-in driver's phone, else this device's id
     * (a visitor).
     */
    public static String buildInfo(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        ResUserCenter userCenter = UserSession.getUserCenter();
        if (userCenter != null && !TextUtils.isEmpty(userCenter.getPhone())) {
            return userCenter.getPhone();
        }
        return DeviceInfo.getDeviceId(context);
    }
}
