// Stand-in for the AMap map SDK's AMapUtils: the straight-line (great-circle) distance in metres
// between two points, computed for real.
package com.amap.api.maps;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private AMapUtils() {
    }

    public static float calculateLineDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return 0f;
        }
        return CoordinateConverter.calculateLineDistance(new DPoint(start.latitude, start.longitude),
                new DPoint(end.latitude, end.longitude));
    }
}
