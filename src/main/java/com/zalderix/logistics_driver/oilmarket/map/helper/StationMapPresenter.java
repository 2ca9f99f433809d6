/*
 * Runs the station map: it sets up the map view and location, draws station markers on a
 * background thread, and keeps a 20 km circle on the camera centre inside which stations show
 * price labels instead of pins. showStations fills markerModels and starts MapDrawTask, which adds
 * the markers in one batch and records each in markers by coordinate. refreshMarkerIcons then
 * moves entries in and out of visibleMarkers as the circle moves. The volatile refreshing flag is
 * shared with the draw thread to abort drawing and to block icon work during a rebuild or
 * teardown.
 */
package com.zalderix.logistics_driver.oilmarket.map.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMarkerListModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MarkModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.map.LocationHelper;
import traffic.TrafficColorProvider;
import loading.Navigator;

/**
 * 负责处理地图的定位、绘制
 * <pre>
 * 绘制：拿到加油站数组后，通过子线程创建Marker并添加到地图
 * </pre>
 */
public class StationMapPresenter implements MapController, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMapGestureListener, AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, DistrictSearch.OnDistrictSearchListener {
    private final String tag = StationMapPresenter.class.getSimpleName();
    private AMap aMap;
    private Context context;
    private GeocodeSearch geocodeSearch;
    private MapCallback callback;
    private LocationHelper locationHelper;
    private Marker centerMarker = null, selectedMarker = null;//默认的覆盖物、选中时的加油站覆盖物
    private BitmapDescriptor markerIcon;
    /**
     * Pending station models. Written by showStations and read by the draw thread, hence the
     * copy-on-write list.
     */
    private final List<MapMarkerListModel> markerModels = new CopyOnWriteArrayList<>();
    /**
     * Keyed by coordinate, so two stations at the same LatLng keep only the later one.
     * visibleMarkers holds the subset currently showing a price icon.
     */
    private Map<LatLng, MarkModel> markers = new ConcurrentHashMap<>(), visibleMarkers = new ConcurrentHashMap<>();
    /**
     * zoomLevel is the zoom used by every camera move. A circleZoomThreshold of 0 means not yet
     * set, and onCameraChangeFinish sets both values once.
     */
    private float zoomLevel = 10, circleZoomThreshold = 0;
    private Navigator navigator;
    /**
     * Reused by every showStations call. The camera move and icon refresh happen only once a
     * location fix exists; hideLoading follows every draw.
     */
    private Runnable drawTask = new MapDrawTask(() -> {
        if (this.lastLocation != null) {
            moveCamera(centerMarker != null ? centerMarker.getPosition() : this.lastLocation);
            refreshMarkerIcons();
        }
        navigator.hideLoading();
    });
    /**
     * The last started draw thread. showStations joins it before starting another one.
     */
    private Thread drawThread;
    private Circle radiusCircle;
    /**
     * Read by the draw thread on each station, so setting it stops drawing before the next
     * station.
     */
    private volatile boolean refreshing;

    /**
     * Must run after the map has loaded, because it reads the camera target and projection. Circle
     * radius is in metres, so 20000 is 20 km.
     */
    private void initCenterMarker() {
        LatLng center = aMap.getCameraPosition().target;
        Point point = aMap.getProjection().toScreenLocation(center);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(.5f, .5f).icon(getDefaultIcon()));
        radiusCircle = aMap.addCircle(new CircleOptions()
                .center(center)
                .radius(20000)
                .strokeColor(Color.argb(255, 1, 145, 255))
                .fillColor(Color.argb(50, 0, 145, 255))
                .strokeWidth(2));
        // Fixes the marker to the screen pixel of the camera target, so it stays at the view
        // centre while the map pans.
        centerMarker.setPositionByPixels(point.x, point.y);
        centerMarker.setToTop();
    }

    /**
     * Created lazily in getStationIcon, which runs on both the draw thread and the main thread.
     * They are volatile so each thread sees the cached descriptors.
     */
    private volatile BitmapDescriptor normalIcon, selectedNormalIcon, routeIcon, selectedRouteIcon, fallbackIcon;

    /**
     * Only states 4, 8 and 32 are handled. Any other value is ignored.
     */
    @Override
    public void onLifecycleChanged(Context owner, int state) {
        switch (state) {
            case 4:
                locationHelper.startClient();
                mapView.onResume();
                break;
            case 8:
                locationHelper.stopClient();
                mapView.onPause();
                break;
            case 32:
                // Set first so a running draw thread stops at its next check before the map and
                // the collections are torn down.
                refreshing = true;
                locationHelper.release();
                aMap.clear();
                mapView.onDestroy();
                drawTask = null;
                drawThread = null;
                clearAll();
                recycleIcons();
                context = null;
                locationHelper = null;
                break;
        }
    }

    /**
     * Runs on the thread that showStations starts. It builds options for stations with a price,
     * adds them all with one addMarkers call, then links each Marker back to its MarkModel and
     * runs the wrapped task on this same thread.
     */
    public class MapDrawTask implements Runnable {
        private final Runnable task;

        MapDrawTask(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            Log.d(tag, "开始绘画时间：" + SystemClock.uptimeMillis());
            ArrayList<MarkerOptions> markers = new ArrayList<>();
            for (int i = 0; i < markerModels.size(); i++) {
                MapMarkerListModel model = markerModels.get(i);
                if (refreshing) {
                    Log.d(tag, "中途停止绘画Marker");
                    break;
                }
                // A station with no price gets no marker and no entry in markers.
                if (model == null || TextUtils.isEmpty(model.getPrice())) {
                    continue;
                }
                LatLng latLng = new LatLng(model.getLat(), model.getLng());
                BitmapDescriptor icon = getStationIcon(model, false);
                markers.add(new MarkerOptions().icon(icon).position(new LatLng(model.getLat(), model.getLng())));
                MarkModel markModel = new MarkModel();
                markModel.setStationInfoModel(model);
                StationMapPresenter.this.markers.put(latLng, markModel);
            }
            // When drawing is aborted, nothing is added to the map and the wrapped task, including
            // hideLoading, is skipped.
            if (refreshing) {
                return;
            }
            // Passing false to addMarkers keeps the camera where it is instead of fitting it to
            // all markers.
            List<Marker> markerList = aMap.addMarkers(markers, false);
            for (Marker marker : markerList) {
                // Finds the model by the marker's reported position, which matches the LatLng
                // stored while building the options.
                MarkModel markModel = StationMapPresenter.this.markers.get(marker.getPosition());
                if (markModel == null) {
                    continue;
                }
                // The station id becomes the marker object. onMarkerClick uses a non-null object
                // to tell station markers from the centre marker.
                marker.setObject(markModel.getStationInfoModel().getId());
                markModel.setMarker(marker);
                StationMapPresenter.this.markers.put(marker.getPosition(), markModel);
            }
            Log.d(tag, "结束绘画时间：" + SystemClock.uptimeMillis());
            task.run();
        }
    }

    /**
     * Cached after the first call. recycleIcons does not release this one.
     */
    private BitmapDescriptor getDefaultIcon() {
        if (markerIcon == null) {
            markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.purple_pin);
        }
        return markerIcon;
    }

    /**
     * True between a touch-down and either touch-up or the first scroll, so onScroll reports a
     * reset once per gesture.
     */
    private boolean touching;
    private MapView mapView;
    /**
     * Set only by a successful fix. Until then, a draw neither moves the camera nor refreshes
     * icons.
     */
    private LatLng lastLocation;

    private void registerListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setAMapGestureListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        // Asks for a single fix, which arrives in onLocationChanged.
        locationHelper.requestOnceLocation(context, this);
        // geocodeSearch stays null if its constructor threw in init. Without it, reverse geocoding
        // does not run, and neither does the icon refresh that its reply triggers.
        if (geocodeSearch != null) geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onScroll(float dx, float dy) {
        if (touching && callback != null) {
            callback.onMapReset();
            touching = false;
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Runs in two passes. First, each marker already labelled keeps a price icon if still inside
     * the circle, or goes back to the plain pin and leaves visibleMarkers. Then every on-screen
     * marker inside the circle gets a price icon and joins visibleMarkers. Example: a station 5 km
     * from the camera centre is labelled, and after a 30 km pan the first pass turns it back into
     * a pin. Every icon set here is the unselected variant.
     */
    private void refreshMarkerIcons() {
        if (refreshing || radiusCircle == null) {
            return;
        }
        for (LatLng key : visibleMarkers.keySet()) {
            MarkModel model = visibleMarkers.get(key);
            if (model == null) {
                continue;
            }
            Marker marker = model.getMarker();
            if (marker == null) {
                continue;
            }
            MapMarkerListModel markModel = model.getStationInfoModel();
            if (markModel == null) {
                continue;
            }
            if (radiusCircle.contains(key)) {
                BitmapDescriptor icon = createPriceIcon(model.getStationInfoModel(), false);
                marker.setIcon(icon);
            } else {
                marker.setIcon(getStationIcon(markModel, false));
                // Removing during iteration is allowed, because the ConcurrentHashMap key set
                // iterator is weakly consistent.
                visibleMarkers.remove(key);
            }
        }
        for (Marker marker : aMap.getMapScreenMarkers()) {
            LatLng latLng = marker.getPosition();
            if (radiusCircle.contains(latLng)) {
                // The centre marker and any marker not created by the draw task have no entry here
                // and are skipped.
                MarkModel markModel = markers.get(latLng);
                if (markModel == null) {
                    continue;
                }
                visibleMarkers.put(latLng, markModel);
                BitmapDescriptor icon = createPriceIcon(markModel.getStationInfoModel(), false);
                if (markModel.getMarker() != null) {
                    markModel.getMarker().setIcon(icon);
                }
            }
        }
    }

    private void clearMarkerModels() {
        if (!markerModels.isEmpty()) {
            markerModels.clear();
        }
    }

    /**
     * Empties the models first, then destroys the map markers of both maps and clears them. It is
     * used before a redraw and on teardown.
     */
    private void clearAll() {
        clearMarkerModels();
        if (!markers.isEmpty()) {
            clearMarkers();
        }
        if (!visibleMarkers.isEmpty()) {
            Iterator<LatLng> iterator = visibleMarkers.keySet().iterator();
            while (iterator.hasNext()) {
                LatLng key = iterator.next();
                Marker marker = visibleMarkers.get(key).getMarker();
                if (marker != null) {
                    marker.destroy();
                }
            }
            visibleMarkers.clear();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (callback != null) {
            callback.onMapClicked(latLng);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onUp(float v, float v1) {
        touching = false;
    }

    @Override
    public void onDown(float v, float v1) {
        touching = true;
    }

    @Override
    public void onSingleTap(float v, float v1) {

    }

    @Override
    public void onLongPress(float v, float v1) {

    }

    @Override
    public void onDoubleTap(float v, float v1) {

    }

    @Override
    public void onFling(float v, float v1) {

    }

    /**
     * The callback gets every result, including failed ones. Only a result with error code 0
     * updates lastLocation and moves the camera.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (callback != null) {
            callback.onLocationUpdated(location);
        }
        if (location.getErrorCode() != 0) {
            return;
        }
        Log.d(tag, "当前经纬度：" + location.getLatitude() + "," + location.getLongitude());
        lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // radiusCircle is null until the map has loaded, so this branch runs only for fixes that
        // arrive before that.
        if (radiusCircle == null) {
            initCameraPosition(lastLocation);
        }
        moveCamera(lastLocation);
    }

    private void initCameraPosition(LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng).zoom(11.5f).bearing(0).tilt(30)
                .build();
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomGesturesEnabled(false);
        aMapOptions.scrollGesturesEnabled(false);
        aMapOptions.tiltGesturesEnabled(false);
        aMapOptions.camera(cameraPosition);
    }

    /**
     * Destroys each stored map marker, then empties the map. Entries with no Marker are just
     * dropped; these come from a draw that stopped before addMarkers.
     */
    public void clearMarkers() {
        if (!markers.isEmpty()) {
            Iterator<LatLng> iterator = markers.keySet().iterator();
            while (iterator.hasNext()) {
                LatLng key = iterator.next();
                Marker marker = markers.get(key).getMarker();
                if (marker != null) {
                    marker.destroy();
                }
            }
            markers.clear();
        }
    }

    @Override
    public void onMapLoaded() {
        // The centre marker and circle are created here, and the null checks on radiusCircle
        // elsewhere cover the time before this callback.
        initCenterMarker();
    }

    /**
     * Returning true consumes the click. Markers without an object, such as the centre marker,
     * return false and get the map's default handling. The previously selected marker is set back
     * to unselected before the callback hears of the new one.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() == null) {
            return false;
        }
        if (callback != null) {
            refreshSelectedIcon();
            callback.onMarkerSelected(marker);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Route type 0 picks the oil pins and 1 the gas pins. Any other type gets fallbackIcon, so a
     * type 2 station shows the plain oil pin even when selected is true. All descriptors are
     * cached after the first call.
     */
    public BitmapDescriptor getStationIcon(MapMarkerListModel model, boolean selected) {
        if (selectedNormalIcon == null) {
            selectedNormalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_check_oil);
        }
        if (normalIcon == null) {
            normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_oil);
        }
        if (selectedRouteIcon == null) {
            selectedRouteIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_check_gas);
        }
        if (routeIcon == null) {
            routeIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_gas);
        }
        BitmapDescriptor icon;
        switch (model.getStationRouteType()) {
            case 0:
                icon = selected ? selectedNormalIcon : normalIcon;
                break;
            case 1:
                icon = selected ? selectedRouteIcon : routeIcon;
                break;
            default:
                icon = null;
                break;
        }
        if (fallbackIcon == null) {
            fallbackIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_oil);
        }
        // 如果判断类型后，没有正确类型则返回默认的普通默认
        if (icon == null) {
            icon = fallbackIcon;
        }
        // 这里的 icon 一定不为空
        return icon;
    }

    /**
     * Releases and nulls each cached pin, so a later getStationIcon call loads them again.
     */
    public void recycleIcons() {
        if (normalIcon != null) {
            normalIcon.recycle();
            normalIcon = null;
        }
        if (selectedNormalIcon != null) {
            selectedNormalIcon.recycle();
            selectedNormalIcon = null;
        }
        if (routeIcon != null) {
            routeIcon.recycle();
            routeIcon = null;
        }
        if (selectedRouteIcon != null) {
            selectedRouteIcon.recycle();
            selectedRouteIcon = null;
        }
        if (fallbackIcon != null) {
            fallbackIcon.recycle();
            fallbackIcon = null;
        }
    }

    /**
     * While the zoom is at or above the threshold, the circle follows the camera target at 20 km.
     * Below it, the circle is hidden with radius 0, so contains() in refreshMarkerIcons stops
     * matching stations around the centre. Before the first camera-change finish the threshold is
     * 0, so the circle always shows.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        if (radiusCircle != null) {
            if (position.zoom >= circleZoomThreshold) {
                radiusCircle.setCenter(new LatLng(position.target.latitude, position.target.longitude));
                radiusCircle.setVisible(true);
                radiusCircle.setRadius(20000);
            } else {
                radiusCircle.setVisible(false);
                radiusCircle.setRadius(0);
            }
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Latches only once: zoomLevel is at least 6 afterwards, so the threshold never returns to
        // 0. Example: first finish at zoom 11.5 gives zoomLevel 11.5 and threshold 10.8; first
        // finish at zoom 4 gives zoomLevel 10 and threshold 9.3.
        if (circleZoomThreshold == 0) {
            zoomLevel = position.zoom < 6 ? 10 : position.zoom;
            circleZoomThreshold = zoomLevel - .7f;
        }
        // Reverse geocodes the new centre within 100 metres. The reply arrives in
        // onRegeocodeSearched, which also refreshes the price icons.
        RegeocodeQuery query = new RegeocodeQuery(TrafficColorProvider.toLatLonPoint(position.target), 100f, GeocodeSearch.AMAP);
        if (geocodeSearch != null) geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any code other than 1000, or any missing part of the result, gives an empty string
        // instead of null.
        String formatAddress = i == 1000
                && regeocodeResult != null
                && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                ? regeocodeResult.getRegeocodeAddress().getFormatAddress()
                : "";
        // Icons are refreshed only when a callback is set, so without one the labels never follow
        // the camera.
        if (callback != null) {
            callback.onMessage(formatAddress);
            refreshMarkerIcons();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onMapStable() {
    }

    public void clearMap() {
        aMap.clear();
    }

    /**
     * The application context is kept so the presenter does not hold the caller's context.
     * registerListeners runs last because it needs aMap, locationHelper and geocodeSearch.
     */
    @Override
    public void init(Context context, MapView mapView, Bundle savedInstanceState) {
        this.context = context.getApplicationContext();
        this.mapView = mapView;
        // MapView.onCreate must run before getMap.
        mapView.onCreate(savedInstanceState);
        // A repeat init reuses the existing map and skips restyling it.
        if (aMap == null) {
            aMap = mapView.getMap();
            MyLocationStyle style = new MyLocationStyle();
            style.showMyLocation(true);
            style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
            style.myLocationType(1);
            aMap.setMyLocationStyle(style);
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，默认是false
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图缩放按钮
            aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);//设置LOGO位置
        }
        if (locationHelper == null) {
            locationHelper = LocationHelper.createInstance();
        }
        try {
            geocodeSearch = new GeocodeSearch(context);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        registerListeners();
    }

    /**
     * Must be called before showStations, which uses navigator without a null check.
     */
    @Override
    public void setLoadingCallback(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void showStations(List<MapMarkerListModel> list) {
        navigator.showLoading();
        // 已经绘制过时，先停止并清空旧的Marker
        if (drawThread != null) {
            refreshing = true;
            try {
                // Blocks the caller until the old thread sees refreshing or finishes, including
                // its camera move and hideLoading. If that thread has already ended, join returns
                // at once.
                drawThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            clearAll();
            // aMap.clear also removes the circle and centre marker, so initCenterMarker rebuilds
            // them. That in turn needs the map to have loaded.
            clearMap();
            initCenterMarker();
            refreshing = false;
        }
        // On the first call nothing is cleared beforehand, and the new models are appended to
        // markerModels.
        markerModels.addAll(list);
        // An empty list still clears the old markers and calls showLoading, but no thread starts,
        // so hideLoading does not follow.
        if (list.isEmpty()) {
            return;
        }
        drawThread = new Thread(drawTask);
        drawThread.start();
    }

    /**
     * Only markers the draw task recorded are changed. A marker inside the circle gets the
     * selected price label, and one outside gets the selected pin. radiusCircle must exist, so
     * this needs the map to have loaded.
     */
    @Override
    public void selectStationMarker(Marker marker) {
        if (refreshing) {
            return;
        }
        if (markers.size() > 0 && markers.containsKey(marker.getPosition())) {
            selectedMarker = marker;
            MapMarkerListModel model = Objects.requireNonNull(markers.get(selectedMarker.getPosition())).getStationInfoModel();
            BitmapDescriptor icon = radiusCircle.contains(selectedMarker.getPosition()) ? createPriceIcon(model, true) : getStationIcon(model, true);
            selectedMarker.setIcon(icon);
        }
    }

    @Override
    public void refreshRoutes() {
        // Starts the helper's location client if both the helper and its client exist. Otherwise
        // it does nothing.
        if (locationHelper != null) {
            AMapLocationClient client = locationHelper.client;
            if (client != null) {
                client.startLocation();
            }
        }
    }

    @Override
    public void moveCameraTo(LatLng latLng) {
        moveCamera(latLng);
    }

    /**
     * Returns the previous selection to its unselected look, using a price label inside the circle
     * and a pin outside it.
     */
    private void refreshSelectedIcon() {
        if (refreshing) {
            return;
        }
        if (selectedMarker != null && markers.size() > 0 && markers.containsKey(selectedMarker.getPosition())) {
            MapMarkerListModel model = Objects.requireNonNull(markers.get(selectedMarker.getPosition())).getStationInfoModel();
            BitmapDescriptor icon = radiusCircle.contains(selectedMarker.getPosition()) ? createPriceIcon(model, false) : getStationIcon(model, false);
            selectedMarker.setIcon(icon);
        }
    }

    @Override
    public void setMapCallback(MapCallback callback) {
        this.callback = callback;
    }

    /**
     * Despite the name, it only logs the text and starts a district search for it. The result
     * moves the camera.
     */
    @Override
    public void showToast(String info) {
        Log.d(tag, "移动到：" + info);
        searchDistrict(info);
    }

    private void searchDistrict(String name) {
        try {
            DistrictSearch search = new DistrictSearch(context);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(name);
            query.setShowBoundary(true);//是否返回边界值
            search.setQuery(query);
            search.setOnDistrictSearchListener(this);
            search.searchDistrictAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always applies the current zoomLevel, so any zoom the user has set is undone. Example: after
     * the latch at 11.5, a move while zoomed to 14 goes back to 11.5.
     */
    private void moveCamera(LatLng latLng) {
        Log.d(tag, "移动中心点：" + latLng.latitude + "," + latLng.longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    //行政区域搜索的回调，移动到区域中心点
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult == null) {
            return;
        }

        // Only the first matching district is used, and the camera moves to its centre.
        if (districtResult.getDistrict() != null
                && districtResult.getDistrict().size() != 0) {
            LatLonPoint center = districtResult.getDistrict().get(0).getCenter();
            moveCamera(new LatLng(center.getLatitude(), center.getLongitude()));
        }
    }

    /**
     * Inflates a fresh label view on each call. mapView is passed only for layout params and is
     * not attached. Type 0 uses the oil backgrounds and type 1 the gas ones; any other type keeps
     * the unselected gas background with white text. Example: an unselected type 1 station gets
     * the unselected gas background and the marker_oil_text colour. It needs context, which is
     * null after state 32.
     */
    public BitmapDescriptor createPriceIcon(MapMarkerListModel m, boolean selected) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_map_marker_gas, mapView, false);
        TextView tvPrice = (TextView) v.findViewById(R.id.marker_name);
        int id = R.drawable.ic_map_gas_uncheck_background;
        int textColor = Color.WHITE;
        switch (m.getStationRouteType()) {
            case 0:
                id = selected ? R.drawable.ic_map_oil_background : R.drawable.ic_map_oil_uncheck_background;
                textColor = selected ? Color.WHITE : context.getResources().getColor(R.color.marker_gas_text);
                break;
            case 1:
                id = selected ? R.drawable.ic_map_gas_background : R.drawable.ic_map_gas_uncheck_background;
                textColor = selected ? Color.WHITE : context.getResources().getColor(R.color.marker_oil_text);
                break;
        }
        tvPrice.setBackgroundResource(id);
        tvPrice.setTextColor(textColor);
        tvPrice.setText(m.getPrice());
        return BitmapDescriptorFactory.fromView(v);
    }
}
