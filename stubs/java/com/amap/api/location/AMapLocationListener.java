// Stand-in for the AMap location SDK's AMapLocationListener: receives the fixes an
// AMapLocationClient delivers (see AMapLocationClient for where the position comes from).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
