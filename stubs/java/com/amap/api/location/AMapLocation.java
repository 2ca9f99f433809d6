// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location (latitude and
// longitude) plus the error code and the province/city the stand-in client fills from its local
// place list. No street address, accuracy model or satellite data.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String province;
    private final String city;

    AMapLocation(double latitude, double longitude, int errorCode, String province, String city) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
    }

    /** 0 for a good fix; 12 (no location available) when the run switched the device off. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
