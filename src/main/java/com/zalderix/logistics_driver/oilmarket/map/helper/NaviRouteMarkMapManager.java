/*
 * Drives an AMap map that shows the user's location, draws station price markers and asks AMapNavi
 * for several driving routes. Each route runs from the single start point set by moveTo to the
 * single end point set by moveCamera, through the points given to drawBoundary. initMap must run
 * first, as it creates aMap, mapHelper and navi and registers this object for map, location,
 * gesture and navigation events. startLocating launches the calculation, and
 * onCalculateRouteSuccess draws one RouteOverLay per route, keyed by route id. showSelectedRoute
 * then highlights one route, frames it and passes its points and the route summaries to the
 * MapEventListener.
 */
package com.zalderix.logistics_driver.oilmarket.map.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;
import com.quabevik.core.util.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.map.LocationHelper;

import loading.Navigator;

import traffic.TrafficColorProvider;

public class NaviRouteMarkMapManager implements StationMapView, AMap.OnMapClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnPolylineClickListener, AMap.OnMarkerClickListener, AMapLocationListener, AMapGestureListener, AMapNaviListener {

    private static final String TAG = NaviRouteMarkMapManager.class.getSimpleName();
    private Context appContext;
    private MapView mapView;
    private LocationHelper mapHelper;
    private AMap aMap;
    private Navigator loadingCallback;
    private AMapNavi navi;
    /**
     * True between a touch-down and the first scroll that follows it; see onScroll.
     */
    private boolean dragging;

    /**
     * The start and end lists hold at most one point each, replaced by moveTo and moveCamera.
     */
    private final List<NaviLatLng> startPoints = new ArrayList<>();
    private final List<NaviLatLng> endPoints = new ArrayList<>();
    private final List<NaviLatLng> wayPoints = new ArrayList<>();

    private MapEventListener routeListener;

    /**
     * Overlays keyed by AMapNavi route id; SparseArray keeps keys in ascending order, so
     * selectedIndex is a position in that order, not an id.
     */
    private final SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();

    /**
     * One summary per drawn route, in the order the result listed the ids; entries are matched to
     * overlays by route id, not by position.
     */
    private final List<MapMultilineModel> routeModels = new ArrayList<>();
    private int selectedIndex;

    private Marker selectedMarker = null; //手机上只能选择一个
    /**
     * Set by addRouteOverlay and cleared on calculation failure; showSelectedRoute does nothing
     * past hiding the loading indicator while it is false.
     */
    private boolean hasRoute = false;

    @Override
    public void initMap(Context activity, final MapView mapView, Bundle savedInstanceState) {
        this.appContext = activity.getApplicationContext();

        this.mapView = mapView;
        // MapView needs onCreate with the saved state before getMap is used.
        this.mapView.onCreate(savedInstanceState);
        // Style and UI settings are applied only the first time, when no map is held yet.
        if (aMap == null) {
            aMap = mapView.getMap();
            //设置定位的类型为定位模式 ，有地图模式和跟随模式
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mylocale_heat));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);

            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
            settings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);//左下
        }

        if (mapHelper == null) {
            mapHelper = LocationHelper.createInstance();
        }

        // The navigator is a shared instance; this object is added as its listener so route
        // results arrive in onCalculateRouteSuccess or onCalculateRouteFailure.
        try {
            navi = AMapNavi.getInstance(appContext.getApplicationContext());
            navi.addAMapNaviListener(this);
            navi.setMultipleRouteNaviMode(true);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        bindMapListeners();
    }

    /**
     * Each overlay is removed from the map before the array is cleared, since clearing only drops
     * the references and the lines would stay drawn.
     */
    private void clearRoutes() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            routeOverlays.valueAt(i).removeFromMap();
        }
        routeOverlays.clear();
        routeModels.clear();
    }

    private RouteOverlayOptions buildOverlayOptions() {
        RouteOverlayOptions opt = new RouteOverlayOptions();
        // Unknown traffic uses the same colour as smooth traffic.
        opt.setUnknownTraffic(TrafficColorProvider.smoothColor(appContext));
        opt.setSmoothTraffic(TrafficColorProvider.smoothColor(appContext));
        opt.setSlowTraffic(TrafficColorProvider.slowColor(appContext));
        opt.setJamTraffic(TrafficColorProvider.jamColor(appContext));
        opt.setLineWidth(60f);
        opt.setOnRouteCameShow(false);
        return opt;
    }

    /**
     * Only replaces the destination used by startLocating; the camera is not moved here.
     */
    @Override
    public void moveCamera(double latitude, double longitude) {
        if (endPoints.size() > 0) {
            endPoints.clear();
        }
        NaviLatLng end = new NaviLatLng(latitude, longitude);
        endPoints.add(end);
    }

    /**
     * Needs a start point from moveTo and an end point from moveCamera, otherwise it shows a toast
     * and returns. The result arrives asynchronously in onCalculateRouteSuccess or
     * onCalculateRouteFailure, both of which hide the loading indicator shown here.
     */
    @Override
    public void startLocating() {
        if (startPoints.isEmpty()) {
            showToast("定位中，稍后再试...");
            return;
        }

        if (endPoints.isEmpty()) {
            showToast("终点未设置");
            return;
        }

        if (loadingCallback != null) {
            loadingCallback.showLoading();
        }

        // Old overlays and summaries go first so a new result never mixes with the previous one.
        clearRoutes();
        try {
            // The flags ask AMapNavi for congestion avoidance and multiple routes, in line with
            // the multiple-route mode set in initMap.
            int s = navi.strategyConvert(true, false, false, false, true);
            AMapCarInfo carInfo = new AMapCarInfo();
            carInfo.setCarNumber("京A00000");
            carInfo.setRestriction(false);
            navi.setCarInfo(carInfo);

            navi.calculateDriveRoute(startPoints, endPoints, wayPoints, s);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Removes every station marker from the map; routes and other state are left as they are.
     */
    @Override
    public void destroyMap() {
        if (!stationMarkers.isEmpty()) {
            for (int i = 0; i < stationMarkers.size(); i++) {
                stationMarkers.get(i).remove();
            }
        }
    }

    /**
     * Highlights the route at selectedIndex: all overlays are dimmed to 0.35 at z-index 0, then
     * the chosen one is made opaque at z-index 1 so it draws on top. Its step coordinates go, in
     * order, to the listener and into a bounds box, AMapNavi is told the selected id, summaries
     * are updated, and the camera animates to the box with 25 px padding.
     */
    public void showSelectedRoute() {

        if (loadingCallback != null) {
            loadingCallback.hideLoading();
        }
        if (!hasRoute) { //如果没有路径
            return;
        }
        // Example: after a recalculation returns two routes, a stale selectedIndex of 2 falls back
        // to 0.
        if (selectedIndex >= routeOverlays.size()) selectedIndex = 0;

        // Example: with keys 11, 12 and 13, selectedIndex 1 resolves to route id 12.
        int key = routeOverlays.keyAt(selectedIndex);
        for (int i = 0; i < routeOverlays.size(); i++) {
            int k = routeOverlays.keyAt(i);
            routeOverlays.get(k).setTransparency(0.35f);
            routeOverlays.get(k).setZindex(0);
        }
        RouteOverLay overLay = routeOverlays.get(key);
        overLay.setTransparency(1f);
        overLay.setZindex(1);


        List<LatLng> latLngs = new ArrayList<>();
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (AMapNaviStep step : overLay.getAMapNaviPath().getSteps()) {
            for (NaviLatLng c : step.getCoords()) {
                LatLng ll = new LatLng(c.getLatitude(), c.getLongitude());
                latLngs.add(ll);
                b.include(ll);
            }
        }
        // 折线设置中心点
        if (routeListener != null) {
            routeListener.showPolyline(latLngs);
        }

        if (loadingCallback != null) {
            loadingCallback.hideLoading();
        }

        // Makes this route the one AMapNavi uses for navigation.
        navi.selectRouteId(key);

        //通知页面更新
        updateRouteModels();

        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 25));
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // With no route, later calls to showSelectedRoute stop after hiding the loading indicator.
        hasRoute = false;
        if (loadingCallback != null) {
            loadingCallback.hideLoading();
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.d(TAG, "计算路线规划");
        // aMap.clear() removes every marker and line from the map, station markers included,
        // before the new routes are drawn.
        aMap.clear();
        routeOverlays.clear();
        int[] ids = aMapCalcRouteResult.getRouteid();

        routeModels.clear();

        HashMap<Integer, AMapNaviPath> map = navi.getNaviPaths();
        for (int id : ids) {
            AMapNaviPath path = map.get(id);
            // Stops at the first id with no path, so later ids are not drawn either.
            if (path == null) break;
            addRouteOverlay(id, path);
        }

        // Each new result starts with its first route selected.
        selectedIndex = 0;
        showSelectedRoute();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }

    @Override
    public void onDown(float v, float v1) {
        dragging = true;
    }

    /**
     * The listener is told of every fix, failed ones included; the camera only moves when the
     * error code is 0, jumping to zoom level 10 on the fix.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (routeListener != null) {
            routeListener.onLocation(aMapLocation);
        }
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        Log.d(TAG, "当前经纬度：" + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());

        setCameraFollow(aMapLocation);

        LatLng mLoc = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        //移动中心点
        moveCameraTo(mLoc);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Log.d(TAG, "onMapClick");
        // A tap on the map is forwarded as the new centre.
        if (routeListener != null) {
            routeListener.onCenterChanged(latLng);
        }
    }

    /**
     * Only handled when a listener is set: the previous selection gets its normal icon back, the
     * listener is told, and the tapped marker gets the selected icon. Returning true consumes the
     * click so AMap's default marker handling does not run, while false leaves it to AMap.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (routeListener != null) {
            refreshSelectedIcon();
            routeListener.onMarkerSelected(marker);
            //选中当前的marker
            selectStationMarker(marker);
            return true;
        }
        return false;
    }

    /**
     * Finds the overlay whose polyline ids contain the tapped line and selects it by position; a
     * tap on the already selected route changes nothing.
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay overLay = routeOverlays.valueAt(i);
            if (overLay != null && overLay.getPolylineIdList().contains(polyline.getId())) {
                if (selectedIndex == i) return;
                selectedIndex = i;
                showSelectedRoute();
            }
        }

    }

    /**
     * Only the first scroll after a touch-down asks the listener to start locating, and dragging
     * is reset so the rest of the drag does not repeat it. Without a listener the flag stays set
     * until onUp.
     */
    @Override
    public void onScroll(float v, float v1) {
        if (dragging) {
            if (routeListener != null) {
                routeListener.startLocating();
                dragging = false;
            }
        }
    }

    @Override
    public void onUp(float v, float v1) {
        dragging = false;
    }

    private final ArrayList<Marker> stationMarkers = new ArrayList<>();
    /**
     * Station lookups are by exact marker position, so two stations at the same coordinates share
     * one entry and the later one in the list wins.
     */
    private final Map<LatLng, StationInfoModel> stationInfos = new HashMap<>();

    /**
     * Restores the unselected icon on the previously selected marker, if it is a known station.
     */
    private void refreshSelectedIcon() {
        if (selectedMarker == null) return;
        if (stationInfos.containsKey(selectedMarker.getPosition())) {
            selectedMarker.setIcon(createStationIcon(Objects.requireNonNull(stationInfos.get(selectedMarker.getPosition())), false));
        }
    }

    /**
     * Adds one unselected price marker per station and records it by position; the stored marker
     * list and lookup map are replaced, not merged.
     */
    @Override
    public void showStations(List<StationInfoModel> list) {
        MarkerOptions options;
        stationMarkers.clear();
        stationInfos.clear();
        for (int i = 0; i < list.size(); i++) {
            options = new MarkerOptions();
            options.icon(createStationIcon(list.get(i), false));
            options.position(new LatLng(list.get(i).getLat(), list.get(i).getLng()));
            Marker marker = aMap.addMarker(options);
            stationMarkers.add(marker);

            // The key is the position just set on the marker, which is what selectStationMarker
            // and refreshSelectedIcon look up later through marker.getPosition().
            stationInfos.put(options.getPosition(), list.get(i));
        }
    }

    /**
     * Only drops the way points, so the next calculation goes straight from start to end; drawn
     * routes and markers stay.
     */
    @Override
    public void clearOverlays() {
        if (!wayPoints.isEmpty()) {
            wayPoints.clear();
        }
    }

    private void showToast(String message) {
        Toaster.show(appContext, message);
    }

    /**
     * Jumps without animation to zoom level 10; used for location fixes.
     */
    private void moveCameraTo(LatLng location) {
        Log.d(TAG, "移动中心点：" + location.latitude + "," + location.longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10));
    }

    /**
     * Converts the given points to navigation coordinates and makes them the way points for the
     * next startLocating; a null or empty list leaves no way points.
     */
    @Override
    public void drawBoundary(List<LatLonPoint> latLonPoints) {
        List<NaviLatLng> geoPoints = new ArrayList<>();
        if (latLonPoints != null && latLonPoints.size() > 0) {
            for (LatLonPoint point : latLonPoints) {
                geoPoints.add(new NaviLatLng(point.getLatitude(), point.getLongitude()));
            }
        }

        if (wayPoints.size() > 0) {
            wayPoints.clear();
        }
        wayPoints.addAll(geoPoints);
    }

    @Override
    public void setLocationListener(MapEventListener listener) {
        routeListener = listener;
    }

    /**
     * The argument is matched against route ids: if one matches, that route becomes selected,
     * otherwise the current selection is shown again. Example: with keys 5 and 9, an argument of 9
     * selects index 1.
     */
    @Override
    public void notifyLifecycle(int lifecycleType) {
        if (routeOverlays.size() == 0) return;

        for (int i = 0; i < routeOverlays.size(); i++) {
            if (lifecycleType == routeOverlays.keyAt(i)) {
                this.selectedIndex = i;
                break;
            }
        }
        showSelectedRoute();
    }

    @Override
    public void setViewHelper(Navigator loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    /**
     * Replaces the single start point used by startLocating.
     */
    @Override
    public void moveTo(double lat, double lng) {
        if (startPoints.size() > 0) {
            startPoints.clear();
        }
        startPoints.add(new NaviLatLng(lat, lng));
    }

    @Override
    public void onLifecycleChanged(Context activity, int flag) {
        // Any other flag is ignored.
        switch (flag) {
            case 4: // resume
                mapHelper.startClient();
                mapView.onResume();
                break;
            case 8: // pause
                mapHelper.stopClient();
                mapView.onPause();
                break;
            // After this appContext is null, so showToast, createStationIcon and addRouteOverlay
            // can no longer be used; the shared AMapNavi instance is also destroyed when one was
            // obtained.
            case 32: // destroy
                mapHelper.release();
                mapView.onDestroy();
                appContext = null;
                startPoints.clear();
                endPoints.clear();
                wayPoints.clear();
                stationInfos.clear();
                routeOverlays.clear();
                routeModels.clear();
                if (navi != null) {
                    navi.removeAMapNaviListener(this);
                    AMapNavi.destroy();
                }
                break;
        }
    }

    private void setCameraFollow(AMapLocation location) {
        CameraPosition currentPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(18).bearing(0).tilt(30).build();
        AMapOptions options = new AMapOptions();
        options.zoomGesturesEnabled(false); //禁用缩放;
        options.scrollGesturesEnabled(false); //禁用平移
        options.tiltGesturesEnabled(false);
        options.camera(currentPosition);
    }

    /**
     * Draws one route with traffic colouring and the custom start, end and way point images, then
     * stores the overlay under its id. It also appends a summary with length, time, label,
     * endpoints and every step coordinate. The label counts summaries so far: the first route is
     * 方案1, the second 方案2.
     */
    private void addRouteOverlay(int id, AMapNaviPath path) {
        this.hasRoute = true;
        // Tilt is reset to 0 so routes are drawn on a flat map.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0f));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, path, appContext);

        routeOverLay.setTrafficLine(true);
        routeOverLay.setRouteOverlayOptions(buildOverlayOptions());
        routeOverLay.getRouteOverlayOptions().setOnRouteCameShow(false);
        routeOverLay.getAMapNaviPath().getLightList().clear();
        routeOverLay.setStartPointBitmap(BitmapFactory.decodeResource(this.appContext.getResources(), R.drawable.custtexture_green));
        routeOverLay.setEndPointBitmap(BitmapFactory.decodeResource(this.appContext.getResources(), R.drawable.custtexture_aim));
        routeOverLay.setWayPointBitmap(BitmapFactory.decodeResource(this.appContext.getResources(), R.drawable.custtexture_blue));

        routeOverLay.addToMap();
        routeOverlays.put(id, routeOverLay);
        MapMultilineModel polyline = new MapMultilineModel();
        polyline.setSelected(false);
        polyline.setDistance(routeOverLay.getAMapNaviPath().getAllLength());
        polyline.setTime(routeOverLay.getAMapNaviPath().getAllTime());

        polyline.setProject("方案" + (routeModels.size() + 1));
        polyline.setRouteId(id);

        if (startPoints.size() > 0) {
            polyline.setStartPoint(new LatLng(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude()));
        }
        if (endPoints.size() > 0) {
            polyline.setEndPoint(new LatLng(endPoints.get(0).getLatitude(), endPoints.get(0).getLongitude()));
        }

        List<LatLng> latLngs = new ArrayList<>();
        for (AMapNaviStep step : routeOverLay.getAMapNaviPath().getSteps()) {
            for (NaviLatLng c : step.getCoords()) {
                LatLng ll = new LatLng(c.getLatitude(), c.getLongitude());
                latLngs.add(ll);
            }
        }

        polyline.setAllLatLng(latLngs);
        routeModels.add(polyline);
    }

    /**
     * Also requests a single location fix, delivered to onLocationChanged; needs aMap, mapHelper
     * and appContext, which initMap sets first.
     */
    private void bindMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnPolylineClickListener(this);
        aMap.setAMapGestureListener(this);
        mapHelper.requestOnceLocation(appContext, this);
        mapView.getMap().addOnPolylineClickListener(this);
    }


    /**
     * Markers that are not known stations are ignored; a station marker gets the selected icon and
     * is remembered so the next tap can restore it.
     */
    public void selectStationMarker(Marker marker) {
        if (!(stationInfos.size() > 0)) return;
        if (!stationInfos.containsKey(marker.getPosition())) return;
        selectedMarker = marker;
        StationInfoModel info = stationInfos.get(marker.getPosition());

        marker.setIcon(createStationIcon(Objects.requireNonNull(info), true));
    }

    /**
     * Builds a price label view and turns it into a marker bitmap. Route types 0 and 1 each pick
     * their own background and text colour, with white text when selected. Any other type keeps
     * the default pink background with white text.
     */
    public BitmapDescriptor createStationIcon(StationInfoModel info, boolean isSelected) {
        int color = Color.WHITE, bg = R.drawable.bg_pricetitle_pink_r8;
        // mapView is passed only so layout parameters apply; the view is not attached to it.
        View inflate = LayoutInflater.from(appContext).inflate(R.layout.price_view_marker, mapView, false);
        TextView view = inflate.findViewById(R.id.txt_marker);

        switch (info.getStationRouteType()) {
            case 0:
                bg = isSelected ? R.drawable.bg_pricetitle_xpink : R.drawable.bg_pricetitle_xpink_r8;
                color = isSelected ? Color.WHITE : appContext.getResources().getColor(R.color.color_fa6797);
                break;
            case 1:
                bg = isSelected ? R.drawable.bg_pricetitle_pink : R.drawable.bg_pricetitle_pink_r8;
                color = isSelected ? Color.WHITE : appContext.getResources().getColor(R.color.color_ff437e);
                break;
        }
        view.setBackgroundResource(bg);
        view.setTextColor(color);

        view.setText(info.getPrice());
        return BitmapDescriptorFactory.fromView(inflate);
    }

    /**
     * The remaining navigation and gesture callbacks are required by the interfaces and left
     * empty.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    /**
     * Returning null from both lets AMap use its default info window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onDoubleTap(float v, float v1) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onFling(float v, float v1) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onLongPress(float v, float v1) {

    }

    @Override
    public void onMapStable() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onSingleTap(float v, float v1) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    /**
     * Marks the summary whose route id matches the overlay at selectedIndex and sends the full
     * list to the listener. Example: with keys 11 and 12 and selectedIndex 1, only the summary
     * with route id 12 is marked.
     */
    private void updateRouteModels() {
        if (routeModels.size() == 0) return;
        int rId = routeOverlays.keyAt(selectedIndex);
        for (MapMultilineModel m : routeModels) {
            m.setSelected(m.getRouteId() == rId);
        }
        if (routeListener != null) {
            routeListener.showMultilines(routeModels);
        }
    }


}
