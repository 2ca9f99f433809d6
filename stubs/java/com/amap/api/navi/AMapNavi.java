// Stand-in for the AMap navi SDK's AMapNavi (route planning only; no guidance, voice or GPS).
// calculateDriveRoute plans one straight-line route from the first start point through the
// waypoints to the first end point: length is the sum of the great-circle legs in metres, time
// assumes a steady 60 km/h. The route gets id 12 (ids count from 12, as in the SDK) and the
// listeners hear onCalculateRouteSuccess on the main looper; without a start or an end they hear
// onCalculateRouteFailure. strategyConvert packs its five flags into bits (1 avoid congestion,
// 2 avoid highways, 4 avoid tolls, 8 prefer highways, 16 several routes); a straight line is the
// same whatever they say, so one route comes back.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    static final double SPEED_METRES_PER_SECOND = 60 / 3.6;
    static final int FIRST_ROUTE_ID = 12;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private boolean multipleRouteNaviMode;
    private AMapCarInfo carInfo;
    private int selectedRouteId = -1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Drops the instance with its listeners and routes; getInstance makes a new one. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.mainHandler.removeCallbacksAndMessages(null);
            instance.listeners.clear();
            instance.naviPaths.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setMultipleRouteNaviMode(boolean multiple) {
        this.multipleRouteNaviMode = multiple;
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        naviPaths.clear();
        selectedRouteId = -1;
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            mainHandler.post(() -> {
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteFailure(new AMapCalcRouteResult(new int[0]));
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        List<AMapNaviStep> steps = new ArrayList<>();
        double length = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            NaviLatLng a = points.get(i), b = points.get(i + 1);
            steps.add(new AMapNaviStep(Arrays.asList(a, b)));
            length += CoordinateConverter.calculateLineDistance(new DPoint(a.getLatitude(), a.getLongitude()),
                    new DPoint(b.getLatitude(), b.getLongitude()));
        }
        naviPaths.put(FIRST_ROUTE_ID, new AMapNaviPath(steps, (int) Math.round(length),
                (int) Math.round(length / SPEED_METRES_PER_SECOND)));
        final AMapCalcRouteResult result = new AMapCalcRouteResult(new int[]{FIRST_ROUTE_ID});
        mainHandler.post(() -> {
            for (AMapNaviListener l : listeners) {
                l.onCalculateRouteSuccess(result);
            }
        });
        return true;
    }

    /** The routes of the last calculation, by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return new HashMap<>(naviPaths);
    }

    public boolean selectRouteId(int routeId) {
        if (!naviPaths.containsKey(routeId)) {
            return false;
        }
        selectedRouteId = routeId;
        return true;
    }
}
