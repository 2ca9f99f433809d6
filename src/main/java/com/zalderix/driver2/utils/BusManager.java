/*
 * Runs one shared AMap location client and passes each successful fix on to the registered
 * listeners. start creates the client only when none exists, so repeated calls do nothing until
 * stop destroys it. register and unregister can come at any time, from start to stop or outside
 * that span. A fix with a non-zero error code is dropped and leaves the cached last location as it
 * was.
 */
package com.zalderix.driver2.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the device's location updates on to every registered listener, from {@link #start}
 * until {@link #stop}. A listener registered later first gets the last known location.
 */
public final class BusManager {

    private static final BusManager INSTANCE = new BusManager();

    /**
     * Guarded by this object's lock; dispatch walks a copy of it, so a listener may unregister
     * itself inside its callback.
     */
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClient client;
    /**
     * Changed only by a successful fix and kept through stop, so a listener registered after stop
     * still gets the last fix.
     */
    private AMapLocation lastLocation;

    private BusManager() {
    }

    public static BusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        if (client != null) {
            return;
        }
        // The application context outlives any activity that calls start.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(this::dispatch);
        client.startLocation();
    }

    public synchronized void stop() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public void register(AMapLocationListener listener) {
        AMapLocation last;
        synchronized (this) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
            last = lastLocation;
        }
        // Called outside the lock, so a slow listener cannot hold up dispatch or other
        // registrations.
        if (last != null) {
            listener.onLocationChanged(last);
        }
    }

    public synchronized void unregister(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    private void dispatch(AMapLocation location) {
        List<AMapLocationListener> targets;
        synchronized (this) {
            if (location == null || location.getErrorCode() != 0) {
                return;
            }
            lastLocation = location;
            targets = new ArrayList<>(listeners);
        }
        for (AMapLocationListener listener : targets) {
            listener.onLocationChanged(location);
        }
    }
}
