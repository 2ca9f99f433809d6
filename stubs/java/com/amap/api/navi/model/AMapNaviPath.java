// Stand-in for the AMap navi SDK's AMapNaviPath: a planned route, as steps with their coordinates,
// total length in metres and total time in seconds. Straight-line routes cross no traffic lights
// the stand-in knows of, so the light list starts empty.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private final List<AMapNaviStep> steps;
    private final int allLength;
    private final int allTime;
    private final List<NaviLatLng> lightList = new ArrayList<>();

    public AMapNaviPath(List<AMapNaviStep> steps, int allLength, int allTime) {
        this.steps = steps;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public List<NaviLatLng> getLightList() {
        return lightList;
    }
}
