/*
 * Wraps one Amap location client, which both request methods create on first use and then reuse.
 * Each request sets the given listener, applies a fresh high-accuracy option with an 8-second HTTP
 * timeout and starts the client. The other methods stop, restart or dispose of that same client.
 * getInstance returns one shared helper, while createInstance builds a separate helper with its
 * own client.
 */
package app.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    /**
     * The shared helper that getInstance returns; it is package-visible and not final.
     */
    static LocationHelper INSTANCE = new LocationHelper();
    /**
     * Null until the first request succeeds, and null again after release or destroyClient; the
     * start and stop methods do nothing while it is null.
     */
    public AMapLocationClient client = null;


    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public static LocationHelper createInstance() {
        return new LocationHelper();
    }

    /**
     * 初始化定位
     */
    public void requestLocation(Context context, AMapLocationListener listener) {
        if (client == null) {
            try {
                // If building the client throws, the request returns without setting a listener or
                // starting location, and client stays null.
                client = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Replaces any listener from an earlier request, since the client is reused.
        client.setLocationListener(listener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocationLatest(true);//获取最近精度最高的一次定位结果
        // The timeout is in milliseconds.
        option.setHttpTimeOut(8000);
        client.setLocationOption(option);
        client.startLocation();
    }

    /**
     * 单次定位
     */
    public void requestOnceLocation(Context context, AMapLocationListener listener) {
        if (client == null) {
            try {
                client = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        client.setLocationListener(listener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);//单次定位
        option.setHttpTimeOut(8000);
        client.setLocationOption(option);
        client.startLocation();
    }


    /**
     * Stops, destroys and drops the client, so a later request builds a new one.
     */
    public void release() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public void stopClient() {
        if (client != null) {
            client.stopLocation();
        }
    }

    /**
     * Unlike release, this does not stop location first; it clears the reference, so the next request builds a new client.
     */
    public void destroyClient() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }

    /**
     * Restarts with whatever listener and option the last request set.
     */
    public void startClient() {
        if (client != null) {
            client.startLocation();
        }
    }
}
