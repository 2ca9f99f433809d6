// Stand-in for the AMap search SDK's DistrictItem: one region found by DistrictSearch, with its
// centre. No boundary: the stand-in's data set has none.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final LatLonPoint center;

    DistrictItem(LatLonPoint center) {
        this.center = center;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
