// Stand-in for the AMap location SDK's AMapLocationClient (a device, not rebuilt). There is no GPS
// or network locating: the position comes from the JVM system property "amap.location", given as
// "latitude,longitude" in GCJ-02 (for example -Damap.location=31.2304,121.4737); without it the
// stated default is Beijing, 39.9042,116.4074. "amap.location=none" makes every fix fail with
// error code 12 (no location), so callers' error paths can run. Each startLocation delivers one
// fix to the listener on the main looper; province and city come from the nearest entry of the
// stand-in's local place list (com.amap.api.services.core.LocalPlaces).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;

public class AMapLocationClient {
    public static final String POSITION_PROPERTY = "amap.location";
    static final double DEFAULT_LATITUDE = 39.9042;
    static final double DEFAULT_LONGITUDE = 116.4074;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliverFix;
    private AMapLocationListener listener;

    /** The context is not needed: the stand-in reads no system service. */
    public AMapLocationClient(Context context) {
    }

    /** Replaces the listener that receives the next fixes. */
    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The stand-in locates one way only, so the option is not kept. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    /** A fix that was not delivered yet is dropped. */
    public void stopLocation() {
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        mainHandler.removeCallbacks(deliver);
        listener = null;
    }

    private void deliverFix() {
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(currentFix());
        }
    }

    /** Reads the position the run set, else the default. */
    static AMapLocation currentFix() {
        String value = System.getProperty(POSITION_PROPERTY, "").trim();
        if (value.equalsIgnoreCase("none")) {
            return new AMapLocation(0, 0, 12, "", "");
        }
        double lat = DEFAULT_LATITUDE, lng = DEFAULT_LONGITUDE;
        String[] parts = value.split(",");
        if (parts.length == 2) {
            try {
                double la = Double.parseDouble(parts[0].trim());
                double ln = Double.parseDouble(parts[1].trim());
                if (Math.abs(la) <= 90 && Math.abs(ln) <= 180) {
                    lat = la;
                    lng = ln;
                }
            } catch (NumberFormatException ignored) {
                // not a position: the default stays
            }
        }
        String[] place = LocalPlaces.nearestDistrict(lat, lng);
        return new AMapLocation(lat, lng, 0, place == null ? "" : place[0], place == null ? "" : place[1]);
    }
}
