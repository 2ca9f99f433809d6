/*
 * Wraps one Amap location client per instance. startLocation builds the client on first use and
 * reconfigures it on each call, stopLocation pauses it, and stopDestroyLocation or destroy release
 * it so the next start builds a new one. getInstance returns one shared object, while getLocation
 * returns a fresh, independent one.
 */
package com.zalderix.logistics_driver.oilmarket.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class OilLocationUtil {
    public AMapLocationClient mLocationClient = null;

    private OilLocationUtil() {
    }

    /**
     * Created eagerly when the class loads and shared by every getInstance caller.
     */
    static OilLocationUtil instance = new OilLocationUtil();

    public static OilLocationUtil getInstance() {
        return instance;
    }

    /**
     * Returns a new object each call, not the shared instance, so its client and listener are
     * separate.
     */
    public static OilLocationUtil getLocation() {

        return new OilLocationUtil();
    }

    /**
     * Each call replaces the listener and the options on the existing client; only the first
     * call's context is used, until the client is released.
     */
    public void startLocation(Context context, AMapLocationListener listener) {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(listener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocationLatest(true);
        //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        mLocationOption.setHttpTimeOut(8 * 1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        //停止定位
        if (mLocationClient != null) {
            // The client is kept after stopping, so a later startLocation restarts it with the
            // same context.
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void stopDestroyLocation() {
        //停止定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Clearing the field makes the next startLocation create a fresh client, and makes
            // repeated stop or destroy calls no-ops.
            mLocationClient = null;
        }
    }

    /**
     * Unlike stopDestroyLocation, this does not stop location first; it clears mLocationClient, so
     * the next startLocation builds a new client.
     */
    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
