/*
 * Plans a driving route of up to five stops (start, waypoints, end) on a map and shows the fuel
 * stations along it, with filter and detail panels. Search results or an added station fill
 * searchModels, drawRoute hands those stops to the map manager, and the manager reports the
 * planned polyline back through showPolyline. showPolyline turns that polyline into request
 * coordinates and calls initPointcuts to fetch stations. Station results are stored in stationMap
 * under a key built from longitude and latitude strings, and a marker tap looks up its station
 * with a key built the same way. Filter choices change the shared requestParams and run the
 * station request again, and each new request disposes the one before it.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.map.helper.NaviRouteMarkMapManager;
import com.zalderix.logistics_driver.oilmarket.map.helper.StationMapView;
import com.zalderix.logistics_driver.oilmarket.map.helper.MapEventListener;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberListModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchModel;
import com.zalderix.logistics_driver.oilmarket.map.model.RequestParamsModel;
import com.zalderix.logistics_driver.oilmarket.map.view.FilterView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapMultiRouteDetailView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapOilDetailView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapRouteSearchView;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.quabevik.core.util.Toaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import aspect.SingleClick;
import com.google.gson.reflect.TypeToken;

public class MapRouteActivity extends BaseActivity {

    private static final String tag = MapRouteActivity.class.getSimpleName();
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.map_route_search_view)
    MapRouteSearchView mapRouteSearchView;
    // 搜索的地点列表
    private final List<MapSearchModel> searchModels = new ArrayList<>();
    // 油站列表信息
    private final Map<String, StationInfoModel> stationMap = new ConcurrentHashMap<>();
    // 经纬列表点
    private final List<RequestParamsModel.RequestLatLng> latLngList = new ArrayList<>();
    // 请求参数
    private final RequestParamsModel requestParams = new RequestParamsModel();
    /**
     * Not bound by ButterKnife: it is looked up in initView, passed to the map manager, fed saved
     * state in onSaveInstanceState and dropped in onDestroy.
     */
    MapView mapView;
    @BindView(R.id.map_route_detail)
    MapOilDetailView mapOilDetailView;
    @BindView(R.id.map_multi_route_detail)
    MapMultiRouteDetailView mapMultiRouteDetailView;
    @BindView(R.id.filter_view)
    FilterView filterView;
    @BindView(R.id.start_location)
    TextView tvStartLocation;
    @BindView(R.id.one_location)
    TextView tvOneLocation;
    @BindView(R.id.two_location)
    TextView tvTwoLocation;
    @BindView(R.id.three_location)
    TextView tvThreeLocation;
    @BindView(R.id.end_location)
    TextView tvEndLocation;
    @BindView(R.id.map_mask)
    View viewMask;
    /**
     * Declared as StationMapView but created as NaviRouteMarkMapManager; it must exist before
     * bindCallbacks runs, because every map listener and route call goes through it.
     */
    private StationMapView routeMarkMapManager;
    /**
     * 当前定位的经纬
     */
    private LatLng currentLatLng;
    /**
     * Holds the latest station request so initPointcuts can dispose it before starting another;
     * otherwise an older response could arrive later and overwrite stationMap and the markers of a
     * newer filter.
     */
    private Disposable requestDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_route;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // The map is set up with savedInstanceState before the manager is registered as a
        // component and before any listener is bound.
        mapView = findViewById(R.id.mapView);
        routeMarkMapManager = new NaviRouteMarkMapManager();
        routeMarkMapManager.initMap(this, mapView, savedInstanceState);
        getComponentOwner().addComponent(routeMarkMapManager);
        routeMarkMapManager.setViewHelper(getNavigator());
        mapOilDetailView.setSettingsWayPoints(true);
        mapOilDetailView.updateButtons();
        bindCallbacks();
        isWindowTranslucent();
        // The status view works as a spacer whose height is the status bar height plus 10dp
        // converted to pixels.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        int extraPadding = com.uuzuche.lib_zxing.DisplayUtil.dip2px(this, 10F);
        statusView.setHeight(statusBarHeight + extraPadding);
        StatusBarUtil.setStatusBar(getWindow(), true);
        loadFuelNames();
    }

    @Override
    public void onBackPressed() {
        // Back closes the search panel first and only leaves the activity when the panel is
        // already INVISIBLE; a GONE panel also counts as open and is switched to INVISIBLE.
        if (mapRouteSearchView.getVisibility() == View.INVISIBLE) {
            super.onBackPressed();
        } else {
            mapRouteSearchView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * 监听路线搜索结果
     */
    private void isWindowTranslucent() {
        // Each search result replaces the whole stop list; drawRoute runs before the labels are
        // updated because it rewrites the coordinates of "我的位置" entries.
        mapRouteSearchView.setMapRouteSearchResult(routes -> {
            searchModels.clear();
            searchModels.addAll(routes);
                drawRoute();
            updateLocationLabels();
            mapRouteSearchView.setVisibility(View.INVISIBLE);
        });
    }

    private void hideOilDetail() {
        // Only a visible panel is changed, so calling this repeatedly from many events costs
        // nothing.
        if (mapOilDetailView.getVisibility() == View.VISIBLE) {
            mapOilDetailView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 绑定各种事件
     */
    private void bindCallbacks() {
        routeMarkMapManager.setLocationListener(new MapEventListener() {
            @Override
            public void showPolyline(List<LatLng> latLngs) {
                // Each new polyline replaces latLngList completely, then starts a station query
                // along it.
                Log.d(tag, "size:" + latLngs.size());
                latLngList.clear();
                for (LatLng latLng : latLngs) {
                    // Coordinates are stored as strings, longitude first, using Java's default
                    // double-to-string conversion.
                    RequestParamsModel.RequestLatLng req = new RequestParamsModel.RequestLatLng("" + latLng.longitude, "" + latLng.latitude);
                    latLngList.add(req);
                }
                initPointcuts();
            }

            @Override
            public void showMultilines(List<MapMultilineModel> models) {
                mapMultiRouteDetailView.setMapMultiRouteItemList(models);
                mapMultiRouteDetailView.refreshRoutes();
                mapMultiRouteDetailView.setVisibility(View.VISIBLE);
                hideOilDetail();
            }

            @Override
            public void onMarkerSelected(Marker marker) {
                // A tap finds a station only when the marker position gives the same key string as
                // the station's lng/lat did when stationMap was filled; any other marker or map
                // tap hides the detail panel.
                String key = new RequestParamsModel.RequestLatLng("" + marker.getPosition().longitude, "" + marker.getPosition().latitude).toString();
                if (stationMap.containsKey(key)) {
                    Log.d(tag, "handleClickMark" + marker.getPosition().latitude + "," + marker.getPosition().longitude);
                    final StationInfoModel model = stationMap.get(key);
                    if (model == null) {
                        return;
                    }
                    mapOilDetailView.setData(model);
                    mapOilDetailView.ensureExpanded();
                    mapOilDetailView.setVisibility(View.VISIBLE);
                } else {
                    //没有点击油站
                    hideOilDetail();
                }
            }

            @Override
            public void onLocation(AMapLocation aMapLocation) {
                // A latitude of exactly 0 is treated as no fix, and such a location changes
                // nothing.
                if (aMapLocation.getLatitude() != 0) {
                    currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    mapRouteSearchView.setCurrentLocationLatLng(currentLatLng);
                    mapOilDetailView.setLocationLatLng(currentLatLng);
                    mapMultiRouteDetailView.setLocationLatLng(currentLatLng);
                    tvStartLocation.setText("我的位置");
                    mapRouteSearchView.resetDefaultItems();
                }
            }

            @Override
            public void onCenterChanged(LatLng latLng) {
                hideOilDetail();
            }

            @Override
            public void startLocating() {
                hideOilDetail();
            }
        });

        filterView.setFilterCallback(new FilterView.FilterCallback() {
            @Override
            public void onAllTypeSelected(String highSpeed) {
                // "-1" stands for every road type and is sent as an empty string, so "-1" becomes
                // "" and any other value is sent unchanged.
                requestParams.setHighSpeed(highSpeed.equals("-1") ? "" : highSpeed);
                initPointcuts();
            }

            @Override
            public void onOilSelected(List<String> typeData) {
                // Each filter callback changes the shared requestParams and queries again, reusing
                // the latLngList from the last polyline.
                requestParams.setFuelName(typeData);
                initPointcuts();
            }

            @Override
            public void onAreaSelected(String provinceName, String cityName, String areaName) {
                requestParams.setProvince(provinceName);
                requestParams.setCity(cityName);
                requestParams.setArea(areaName);
                initPointcuts();
            }

            @Override
            public void onPopupShow() {
                hideOilDetail();
                // While a filter popup is open, the mask covers the map and the route list is
                // hidden; tapping the mask dismisses every popup through onClick.
                viewMask.setVisibility(View.VISIBLE);
                mapMultiRouteDetailView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPopupDismiss() {
                mapRouteSearchView.setVisibility(View.INVISIBLE);
                viewMask.setVisibility(View.INVISIBLE);
                hideOilDetail();
                mapMultiRouteDetailView.setVisibility(View.VISIBLE);
            }
        });


        // The index of the chosen alternative route is passed straight to the map manager.
        mapMultiRouteDetailView.setChangeRouteListener(routeIndex -> routeMarkMapManager.notifyLifecycle(routeIndex));

        mapOilDetailView.setWaysPointCallback(model -> {
            // A station can only be added as a waypoint once both a start and an end exist.
            if (searchModels.size() < 2) {
                return;
            }
            // Five stops means start, end and three waypoints, which matches the three waypoint
            // labels; a sixth stop only shows a message.
            if (searchModels.size() >= 5) {
                Toaster.show(MapRouteActivity.this, getResources().getString(R.string.map_limit_route_msg));
                return;
            }
            // 类型 2：途经点
            MapSearchModel waypoint = new MapSearchModel(model.getLng(), model.getLat(), model.getStationName(), 2, false, true);
            // The waypoint goes just before the last entry, so [start, end] becomes [start,
            // station, end].
            searchModels.add(searchModels.size() - 1, waypoint);
                drawRoute();
            updateLocationLabels();
            mapRouteSearchView.setVisibility(View.INVISIBLE);
        });
    }


    /**
     * Passing false does nothing; with no stops yet, the panel falls back to its default items
     * instead of the stored list.
     */
    public void showSearchView(boolean visible, boolean hasLoc) {
        if (visible) {
            mapRouteSearchView.setVisibility(View.VISIBLE);
            if (searchModels.size() > 0) {
                mapRouteSearchView.setSearchItems(searchModels, hasLoc);
            } else {
                mapRouteSearchView.resetDefaultItems();
            }
        }
    }

    @SingleClick
    @OnClick({R.id.back, R.id.start_location, R.id.one_location, R.id.two_location, R.id.three_location, R.id.end_location, R.id.map_route_exchange, R.id.map_route_add, R.id.map_mask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_location:
                // Focus is moved to the type-1 entry and taken from every other entry, so the
                // search panel edits the start.
                for (int i = 0; i < searchModels.size(); i++) {
                    MapSearchModel model = searchModels.get(i);
                    // 类型 1：起点
                    if (model.getType() == 1) {
                        model.setFocus(true);
                    } else {
                        model.setFocus(false);
                    }
                }
                showSearchView(true, false);
                break;
            case R.id.one_location:
            // Waypoint labels open the panel without changing which entry has focus.
            case R.id.two_location:
            case R.id.three_location:
                showSearchView(true, false);
                break;
            case R.id.end_location:
                for (int i = 0; i < searchModels.size(); i++) {
                    MapSearchModel model = searchModels.get(i);
                    // 类型 3：终点
                    if (model.getType() == 3) {
                        model.setFocus(true);
                    } else {
                        model.setFocus(false);
                    }
                }
                showSearchView(true, false);
                break;
            case R.id.map_route_add:
                showSearchView(true, true);
                break;
            case R.id.map_route_exchange:
                //1，只有一个地址 则交换首尾定位
                if (searchModels.size() <= 1) {
                    if (currentLatLng != null && currentLatLng.latitude != 0) {
                        mapRouteSearchView.toggleDefaultSearchModelExchange();
                        updateDefaultLocationLabels();
                    }
                    return;
                }
                // 其它情况反转地点列表并交换起点终点
                Collections.reverse(searchModels);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < searchModels.size(); i++) {
                    if (searchModels.get(i).getType() == 1) {
                        startPosition = i;
                    } else if (searchModels.get(i).getType() == 3) {
                        endPosition = i;
                    }
                }
                searchModels.get(startPosition).setType(3);
                searchModels.get(endPosition).setType(1);

                updateLocationLabels();
                drawRoute();
                break;
            case R.id.map_mask:
                filterView.dismissAllPopups();
                break;
        }
    }


    /**
     * Waypoints are collected in list order, so the route visits them in the order shown in the
     * labels.
     */
    private void drawRoute() {
        List<LatLonPoint> lefPoints = new ArrayList<>();
        for (MapSearchModel searchModel : searchModels) {
            // Entries named "我的位置" always take the latest located position, so a route drawn after
            // the user moves starts from where they now are.
            if ("我的位置".equals(searchModel.getLocationName())) {
                if (currentLatLng != null) {
                    searchModel.setLatitude(currentLatLng.latitude);
                    searchModel.setLongitude(currentLatLng.longitude);
                }
            }
            // 1：起点，2：途经点，3：终点
            switch (searchModel.getType()) {
                case 1:
                    routeMarkMapManager.moveTo(searchModel.getLatitude(), searchModel.getLongitude());
                    break;
                case 2:
                    lefPoints.add(new LatLonPoint(searchModel.getLatitude(), searchModel.getLongitude()));
                    break;
                case 3:
                    routeMarkMapManager.moveCamera(searchModel.getLatitude(), searchModel.getLongitude());
                    break;
            }
        }
        // 路径 规划
        if (searchModels.size() == 2) {
            routeMarkMapManager.clearOverlays();
        } else {
            routeMarkMapManager.drawBoundary(lefPoints);
        }
        routeMarkMapManager.startLocating();
    }

    private void updateLocationLabels() {
        tvStartLocation.setVisibility(View.VISIBLE);
        tvEndLocation.setVisibility(View.VISIBLE);
        int searchModelSize = searchModels.size();
        // Waypoint labels show by stop count: 3 stops show one label, 4 show two and 5 show three.
        tvOneLocation.setVisibility(searchModelSize > 2 ? View.VISIBLE : View.GONE);
        tvTwoLocation.setVisibility(searchModelSize > 3 ? View.VISIBLE : View.GONE);
        tvThreeLocation.setVisibility(searchModelSize > 4 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < searchModels.size(); i++) {
            MapSearchModel model = searchModels.get(i);
            // 1：起点，2：途经点，3：终点
            switch (model.getType()) {
                case 1:
                    tvStartLocation.setText(model.getLocationName());
                    break;
                case 3:
                    tvEndLocation.setText(model.getLocationName());
                    break;
                case 2:
                    // A waypoint's label is chosen by its list position, not by its order among
                    // waypoints: for [S, W1, W2, E], W1 at index 1 fills the first label and W2
                    // the second. Waypoints at other indices are skipped.
                    switch (i) {
                        case 1:
                            tvOneLocation.setText(model.getLocationName());
                            break;
                        case 2:
                            tvTwoLocation.setText(model.getLocationName());
                            break;
                        case 3:
                            tvThreeLocation.setText(model.getLocationName());
                            break;
                    }
                    break;
            }
        }
    }

    private void updateDefaultLocationLabels() {
        // When the default pair is swapped, "我的位置" moves to the end label and the start label is
        // blank.
        tvStartLocation.setText(mapRouteSearchView.getDefaultSearchModelExchange() ? "" : "我的位置");
        tvEndLocation.setText(mapRouteSearchView.getDefaultSearchModelExchange() ? "我的位置" : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is dropped only after super.onDestroy has finished.
        mapView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Popups are closed on pause so they are not left attached when the screen returns.
        filterView.dismissAllPopups();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map gets the same bundle so initMap can restore it from savedInstanceState.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 请求油站信息
     */
    public void initPointcuts() {
        // Both panels are hidden before a new query so they never show details from the previous
        // result set.
        if (mapOilDetailView.getVisibility() == View.VISIBLE) {
            mapOilDetailView.ensureExpanded();
            mapOilDetailView.setVisibility(View.INVISIBLE);
        }
        if (mapMultiRouteDetailView.getVisibility() == View.VISIBLE) {
            mapMultiRouteDetailView.setVisibility(View.INVISIBLE);
        }
        // With no polyline yet, the coordinate list is cleared so the query is not sent with stale
        // route points.
        if (latLngList.size() > 0) {
            requestParams.setLngLatList(latLngList);
        } else {
            requestParams.clearLatLngList();
        }
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // The route detail view gets the same requestParams instance, so later filter changes also
        // reach it.
        mapMultiRouteDetailView.setRequestParamsModel(requestParams);
        getNavigator().showLoading();
        // requestParams is posted as JSON; HttpFunc with this TypeToken turns the HttpResult into
        // the station list, and the network work runs on the IO scheduler while the result is
        // handled on the main thread.
        requestDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("oil/getOilStationAppRoute", IHttpMethods.mGson.toJson(requestParams))
                .map(new HttpFunc<List<StationInfoModel>>(new TypeToken<HttpResult<List<StationInfoModel>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                            getNavigator().hideLoading();
                            // On success the map's markers and stationMap are rebuilt together,
                            // keyed the same way onMarkerSelected builds its lookup key.
                            routeMarkMapManager.destroyMap();
                            stationMap.clear();
                            for (StationInfoModel model : list) {
                                RequestParamsModel.RequestLatLng latLng = new RequestParamsModel.RequestLatLng("" + model.getLng(), "" + model.getLat());
                                stationMap.put(latLng.toString(), model);
                            }
                            routeMarkMapManager.showStations(list);
                        }, e -> {
                            // On failure only the loading state ends; the previous stations and
                            // markers stay as they were.
                            getNavigator().hideLoading();
                            Log.e(tag, "" + e.getMessage());
                        }
                );
        // Added to the presenter's disposables so the request is also tracked outside this
        // activity's own field.
        getPresenter().addDisposable(requestDisposable);
    }

    /**
     * 获取油品类型列表
     */
    private void loadFuelNames() {
        // Fetched once from initView with the parameters from MapUtil.newMap(); if it fails, the
        // error is only logged and the filter receives no fuel list.
        Disposable d = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("oil/getFuelNameAppRoute", MapUtil.newMap())
                .map(new HttpFunc<List<FilterOilNumberListModel>>(new TypeToken<HttpResult<List<FilterOilNumberListModel>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> filterView.setFilterOilListData(list), e -> Log.e(tag, "油品类型列表加载失败:" + e.getMessage()));
        getPresenter().addDisposable(d);
    }
}
