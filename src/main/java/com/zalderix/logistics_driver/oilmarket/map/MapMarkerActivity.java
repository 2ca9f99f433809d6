/*
 * Shows a map of gas stations with a filter bar, a place search and a station detail panel.
 * initView creates a StationMapPresenter as the MapController and installs the map, filter and
 * search callbacks in checkAppVersion. It then starts two requests, one for station markers and
 * one for the fuel-name filter list. Filter callbacks write into the shared markerParams and call
 * loadStationMarkers again, which refills markerList and redraws the markers. Tapping a marker
 * fetches that station's detail into mapOilDetailView, and each request's Disposable is added to
 * the presenter.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.map.helper.MapCallback;
import com.zalderix.logistics_driver.oilmarket.map.helper.MapController;
import com.zalderix.logistics_driver.oilmarket.map.helper.StationMapPresenter;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberListModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMarkerListModel;
import com.zalderix.logistics_driver.oilmarket.map.model.RequestMarkerParams;
import com.zalderix.logistics_driver.oilmarket.map.view.FilterView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapOilDetailView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapPoiSearchView;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.quabevik.core.util.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import aspect.SingleClick;
import apierror.ApiErrorChecker;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MapMarkerActivity extends BaseActivity {
    /**
     * Request body for the marker query. It lives for the whole activity, so fuel, area and
     * highway filters combine instead of resetting each other.
     */
    private final RequestMarkerParams markerParams = new RequestMarkerParams();
    /**
     * Markers currently drawn. A successful load clears the list before refilling it, so the map
     * receives the full new set rather than an append.
     */
    private final List<MapMarkerListModel> markerList = new ArrayList<>();
    @BindView(R.id.top_view)
    ViewGroup topView;
    @BindView(R.id.map_mask)
    View viewMask;
    @BindView(R.id.filter_view)
    FilterView filterView;
    @BindView(R.id.map_route_detail)
    MapOilDetailView mapOilDetailView;
    @BindView(R.id.search_view)
    MapPoiSearchView mapPoiSearchView;
    @BindView(R.id.poi_location)
    TextView tvPoiLocation;
    /**
     * Holds only the most recent station-detail request so onDestroy can dispose it directly. The
     * same request is also registered with the presenter.
     */
    io.reactivex.disposables.Disposable subscription;
    MapView mapView;
    private MapController mapHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_mark;
    }

    // 刷新油号筛选信息
    private void refreshOilNumbersInfo() {
        // This GET sends an empty parameter map. HttpFunc unwraps the HttpResult envelope into the
        // list type given by the TypeToken, and the work runs on an io thread while results arrive
        // on the main thread so filterView can be updated.
        getPresenter().addDisposable(OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("oil/getFuelNameAppRoute", MapUtil.newMap())
                .map(new HttpFunc<List<FilterOilNumberListModel>>(new TypeToken<HttpResult<List<FilterOilNumberListModel>>>() {
                }.getType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filterList -> {
                    filterView.setFilterOilListData(filterList);
                }, throwable -> {
                    // Failures are shown as a toast and logged; the log uses "failed" when the
                    // throwable carries no message.
                    Toaster.show(MapMarkerActivity.this, throwable.getMessage());
                    Log.e(MapMarkerActivity.class.getSimpleName(), throwable.getMessage() == null ? "failed" : throwable.getMessage());
                }));
    }


    private void loadStationMarkers() {
        getNavigator().showLoading();
        // markerParams is serialised to JSON when this call is made, so the body carries every
        // filter set before it.
        getPresenter().addDisposable(OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("oil/getAllOilStationAppOnRoute", IHttpMethods.mGson.toJson(markerParams))
                .map(new HttpFunc<List<MapMarkerListModel>>(new TypeToken<HttpResult<List<MapMarkerListModel>>>() {
                }.getType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markerListModels -> {
                    if (markerList.size() > 0) markerList.clear();
                    markerList.addAll(markerListModels);
                    mapHelper.showStations(markerList);
                    if (!markerListModels.isEmpty()) {
                        return;
                    }
                    getNavigator().hideLoading();
                }, throwable -> {
                    // On error the loader is hidden and the failure only logged. markerList and
                    // the markers already drawn stay as they were.
                    getNavigator().hideLoading();
                    String info = throwable.getMessage() == null ? "failed" : throwable.getMessage();
                    Log.e(MapMarkerActivity.class.getSimpleName(), info);
                }));
    }

    /**
     * 重载返回键
     * 弹出POI选择就先关闭POI
     */
    @Override
    public void onBackPressed() {
        // The check compares against INVISIBLE exactly, so a search view set to any other hidden
        // state counts as open and is set to INVISIBLE instead of leaving the screen.
        if (mapPoiSearchView.getVisibility() == View.INVISIBLE) {
            super.onBackPressed();
        } else {
            mapPoiSearchView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.con_search, R.id.con_location, R.id.con_route, R.id.map_mask})
    @SingleClick
    public void onClick(View view) {
        // Each id in @OnClick has its own branch; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.con_search:
                // Opening search first closes the filter popups and hides the detail panel, so the
                // search overlay is the only panel showing.
                filterView.dismissAllPopups();
                unlockScreenOrientation();
                mapPoiSearchView.setVisibility(View.VISIBLE);
                break;
            case R.id.con_location:
                mapHelper.refreshRoutes();
                break;
            case R.id.con_route:
                PageNavigator.openMapRoute(this);
                break;
            case R.id.map_mask:
                filterView.dismissAllPopups();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest detail request is disposed here; the other requests were handed to the
        // presenter's disposables.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        if (markerList.size() > 0) {
            markerList.clear();
        }
        if (mapHelper != null) {
            mapHelper = null;
        }
        mapView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Filter popups are dismissed whenever the screen pauses, so none stay open on return.
        filterView.dismissAllPopups();
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        // 地图的初始化工作
        mapHelper = new StationMapPresenter();
        // init has to run before checkAppVersion installs the map callback and before the first
        // marker load, because both use mapHelper.
        mapHelper.init(this, mapView, savedInstanceState);
        mapHelper.setLoadingCallback(getNavigator());
        getComponentOwner().addComponent(mapHelper);

        StatusBarUtil.setStatusBar(getWindow(), true);
        // 设置地图、筛选和POI搜索的回调
        checkAppVersion();
        // 刷新油站数据、并加载到图层内
        loadStationMarkers();
        // 加载最新的油号信息
        refreshOilNumbersInfo();
    }

    /**
     * 隐藏油站详情
     */
    private void unlockScreenOrientation() {
        // Hides the station detail panel if it is visible. The map, search and filter handlers
        // call this whenever they take focus.
        if (mapOilDetailView.getVisibility() == View.VISIBLE) {
            mapOilDetailView.setVisibility(View.INVISIBLE);
        }
    }

    private void checkAppVersion() {
        // 地图操作相关的回调
        mapHelper.setMapCallback(new MapCallback() {

            @Override
            public void onMarkerSelected(Marker marker) {
                // 选择油站再拉取油站详情进行展示
                try {
                    // The marker's attached object is cast to the station id. A failed cast or any
                    // exception while starting the request is only logged, and the marker is still
                    // selected afterwards.
                    String stationId = (String) marker.getObject();// 取到 stationId
                    loadStationDetail(stationId);
                } catch (Exception e) {
                    Log.d(MapMarkerActivity.class.getSimpleName(), "未找到该油站");
                }

                mapHelper.selectStationMarker(marker);
            }

            @Override
            public void onLocationUpdated(AMapLocation location) {
                // A latitude of zero is treated as no fix, so neither the detail panel nor the
                // search view gets a location until a non-zero one arrives.
                if (location.getLatitude() != 0) {
                    // 把当前位置传入详情页面
                    LatLng locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    mapOilDetailView.setLocationLatLng(locationLatLng);
                    // 把当前位置传入POI搜索页面
                    mapPoiSearchView.setCurrentLocationLatLng(locationLatLng);
                }
            }

            @Override
            public void onMapClicked(LatLng latLng) {
                // 点击地图时隐藏油站详情
                unlockScreenOrientation();
            }

            @Override
            public void onMapReset() {
                // 返回到车辆位置时隐藏油站详情
                unlockScreenOrientation();
            }

            @Override
            public void onMessage(String msg) {
                // 该消息返回的是当前选择的地址信息
                tvPoiLocation.setText(msg);
            }
        });

        // 数据筛选组件相关的操作回调
        filterView.setFilterCallback(new FilterView.FilterCallback() {
            @Override
            public void onOilSelected(List<String> selectedOilNumbers) {
                // Only the fuel list is replaced; the area and highway filters already in
                // markerParams stay in the next request.
                markerParams.setFuelName(selectedOilNumbers);
                loadStationMarkers();
            }

            @Override
            public void onPopupDismiss() {
                mapPoiSearchView.setVisibility(View.INVISIBLE);
                viewMask.setVisibility(View.INVISIBLE);
                unlockScreenOrientation();
            }

            @Override
            public void onAreaSelected(String provice, String city, String area) {
                markerParams.setProvince(provice);
                markerParams.setCity(city);
                markerParams.setArea(area);

                // 优先取市，其次省，最后区县
                String cityText;
                if (!TextUtils.isEmpty(city)) {
                    cityText = city;
                } else if (!TextUtils.isEmpty(provice)) {
                    cityText = provice;
                } else {
                    cityText = area;
                }
                // When province, city and area are all empty, the map is reset through
                // refreshRoutes instead of showing a name. In both cases the markers reload with
                // the new area params.
                if (TextUtils.isEmpty(cityText)) {
                    mapHelper.refreshRoutes();
                } else {
                    mapHelper.showToast(cityText);
                }
                loadStationMarkers();
            }

            @Override
            public void onAllTypeSelected(String vipId) {
                String strType;
                // The id "-1" becomes an empty highway filter, and any other id is sent as it is;
                // for example, "1" sets highSpeed to "1". A null vipId would throw on equals.
                if (vipId.equals("-1")) {
                    strType = "";
                } else {
                    strType = vipId;
                }
                markerParams.setHighSpeed(strType);
                loadStationMarkers();
            }

            @Override
            public void onPopupShow() {
                unlockScreenOrientation();
                viewMask.setVisibility(View.VISIBLE);
            }
        });

        // POI搜索结果的回调
        mapPoiSearchView.setMapRouteSearchResult(poiModel -> {
            // A null result is ignored and leaves the search view open. Any non-null result closes
            // the view, even when its name or coordinates are missing.
            if (poiModel != null) {
                if (!TextUtils.isEmpty(poiModel.getLocationName())) {
                    tvPoiLocation.setText(poiModel.getLocationName());
                }
                // If either coordinate is zero the camera does not move, though the name may still
                // be updated.
                if (poiModel.getLatitude() != 0 && poiModel.getLongitude() != 0) {
                    mapHelper.moveCameraTo(new LatLng(poiModel.getLatitude(), poiModel.getLongitude()));
                }
                mapPoiSearchView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void loadStationDetail(String id) {
        getNavigator().showLoading();
        HashMap params = MapUtil.newMap();
        params.put("id", id);

        // Each tap overwrites subscription, so a newer detail request replaces the reference while
        // the older one stays tracked by the presenter.
        subscription = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("oil/getOilStationById", params)
                .map(new HttpFunc<StationInfoModel>(new TypeToken<HttpResult<StationInfoModel>>() {
                }.getType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stationInfoModel -> {
                    getNavigator().hideLoading();
                    // The panel is filled and expanded before it is made visible, so it first
                    // appears already populated.
                    mapOilDetailView.setData(stationInfoModel);
                    mapOilDetailView.ensureExpanded();
                    mapOilDetailView.setVisibility(View.VISIBLE);
                }, throwable -> {
                    // API errors and other failures go to different showError overloads, the
                    // second with 0 as its first argument; release() runs after either.
                    if (ApiErrorChecker.isApiError(throwable)) {
                        getStateView().showError(throwable);
                    } else {
                        getStateView().showError(0, throwable);
                    }
                    release();
                });

        getPresenter().addDisposable(subscription);
    }

}
