/*
 * Shows a pull-to-refresh, paged list of gas stations near the device, or in a chosen area, sorted
 * by straight-line distance from the last location fix. The flow runs from a one-shot location
 * request in onLocationChanged, which seeds the shared query parameters and calls loadStations.
 * loadStations posts those parameters and then replaces or appends adapter items by page number.
 * The search box, filter popups, pull-to-refresh and load-more all edit the same query object,
 * reset or advance its page and call loadStations again. Lifecycle callbacks cancel in-flight work
 * on pause, restart it on resume and release the location client and EventBus registration on
 * destroy.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.ui.BaseFragment;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.utils.PermissionHelper;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.oilmarket.gasstation.event.CollectEvent;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.FindStationQueryParams;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.view.PinFilterView;
import com.zalderix.logistics_driver.oilmarket.map.MapMarkerActivity;
import com.zalderix.logistics_driver.oilmarket.map.dialog.LocationTipDialog;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberListModel;
import com.zalderix.logistics_driver.oilmarket.map.view.FilterView;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.zalderix.logistics_driver.view.recyclerview.ScrollVerticalLinearLayoutManager;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.Gson;
import com.quabevik.core.util.Toaster;
import com.zalderix.logistics_driver.R;

import app.map.DisplayUtils;
import app.map.LocationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import aspect.SingleClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import apierror.ApiErrorChecker;
import com.google.gson.reflect.TypeToken;

import adapter.StationAdapter;

/**
 * <p>
 * 附近油站列表界面
 */

public class StationListFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.linear_station_list)
    ViewGroup viewGroup;

    @BindView(R.id.swipe_layout)
    SwipeRecyclerView swipeRecyclerView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @BindView(R.id.filter_view)
    PinFilterView pinFilterView;

    @BindView(R.id.search)
    SearchView searchView;

    @BindView(R.id.con_list)
    ConstraintLayout conList;

    @BindView(R.id.station_list_title)
    TextView tvStationTitle;

    @BindView(R.id.view_mask)
    View viewMask;

    /**
     * Location client created in bindViews. Each fix stops it again, so every startLocating call
     * yields at most one onLocationChanged.
     */
    private LocationHelper locationManager;

    private ScrollVerticalLinearLayoutManager layoutManager;

    /**
     * Single query object read from a static holder. Search text, fuel, area, highway and page
     * settings made here go into every loadStations request, and other users of the same holder
     * see them too.
     */
    private final FindStationQueryParams queryParams = FindStationQueryParams.Holder.mInstance;

    private StationAdapter stationAdapter;

    /**
     * Created only when a context exists during bindViews. It shows the rationale message while
     * the system permission dialog is up and is dismissed when the result arrives.
     */
    private PermissionHelper locationPermissionHelper;
    /**
     * Handle of the current station request, kept so a newer request or onPause can cancel it. It
     * is null once disposed here.
     */
    private Disposable stationDisposable;

    /**
     * True for a first-page load (pull-to-refresh or first load) and false while a load-more is
     * running. It decides whether a successful response cancels the countdown and how the mask and
     * scroll position are reset.
     */
    private boolean isRefresh = true;
    /**
     * Set when the 30-tick countdown reaches its last tick. A later successful load then cancels
     * the countdown even during load-more.
     */
    private boolean countdownTimedOut = false;
    private Disposable countdownDisposable;
    /**
     * True while results come from the device's location. Area selection sets it false, which
     * changes the empty-list message and makes refresh reload directly instead of locating first.
     */
    private boolean isNearbyMode = true;

    //定位得到的经纬度，用于计算油站距离
    private AMapLocation currentLocation;
    /**
     * Origin for distance sorting, built as latitude then longitude from the last successful fix.
     */
    private DPoint currentPoint;

    private static final String logTag = StationListFragment.class.getName();

    /**
     * Tells onRequestPermissionsResult whether the permission request came from the map button
     * (true) or from the location retry path (false).
     */
    private boolean isManualLocate = false;

    private boolean isLocating = false;
    /**
     * Snapshots taken in onPause so onResume can restart whatever was interrupted.
     */
    private boolean resumeLocating = false;
    private boolean resumeLoading = false;

    View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_list;
    }

    @Override
    protected void bindViews() {
        // Registration pairs with the unregister in onDestroy. It lets collectStation receive
        // favourite changes made on other screens.
        EventBus.getDefault().register(this);
        locationManager = LocationHelper.createInstance();
        if (getView() != null) {
            // Binding must happen before any @BindView field below is touched, because the search
            // view, list and filter views are all used right after.
            ButterKnife.bind(this, getView());
        }
        if (getContext() != null) {
            searchView.setQueryHint(getContext().getResources().getString(R.string.search_by_oil_name));
            SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setTextColor(getContext().getResources().getColor(R.color.colorO4));
            searchAutoComplete.setHintTextColor(getContext().getResources().getColor(R.color.colorO8));
            searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            searchAutoComplete.setText("");
            // Starts each view creation with an empty name filter so a name left in the shared
            // query object does not silently narrow the first load.
            queryParams.clearStationName();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    LogUtil.d("onQueryTextSubmit", query);
                    hideKeyboard();
                    // A new search always restarts at page 1 with page size 10, so the adapter
                    // list is replaced rather than appended.
                    queryParams.setPage(1, 10);
                    queryParams.addStationName(query);
                    loadStations();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    LogUtil.d("onQueryTextChange", newText);
                    // Only an emptied box triggers a reload; typing other text just logs until the
                    // user submits.
                    if (TextUtils.isEmpty(newText)) {//查询条件清空重新加载
                        queryParams.setPage(1, 10);
                        queryParams.clearStationName();
                        loadStations();
                    }
                    return true;
                }
            });
            searchView.findViewById(R.id.search_close_btn).setOnClickListener(view -> {
                LogUtil.d("onClose", "close");
                searchAutoComplete.setText("");
                hideKeyboard();
                queryParams.clearStationName();
                queryParams.setPage(1, 10);
                loadStations();
            });
            locationPermissionHelper = new PermissionHelper(getActivity());
        }
        // The reload button on the empty view goes through the same refresh path as a pull, so in
        // nearby mode it relocates first.
        emptyView.setReloadClickedListener(view -> swipeRecyclerView.onRefresh());

        RecyclerView recyclerView = swipeRecyclerView.getRecyclerView();
        stationAdapter = new StationAdapter(recyclerView, getContext());
        layoutManager = new ScrollVerticalLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The first header row opens a help web page. The second header holds the inline filter
        // bar whose position drives the pinned copy and the mask.
        headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_header, recyclerView, false);
        swipeRecyclerView.addHeaderView(headerView, false);
        headerView.setOnClickListener(view -> PageNavigator.openH5Page(getContext(), WebUrls.addOilQaUrl));

        final View filterContainer = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_station_filters, recyclerView, false);
        filterView = filterContainer.findViewById(R.id.filterView);
        swipeRecyclerView.addHeaderView(filterContainer, true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//静止状态，刷新遮罩层
                    // When scrolling stops, the mask's top is the larger of the inline filter
                    // bar's bottom edge and 40dp. For example, a bar bottom of 30px on a 3x screen
                    // (40dp = 120px) puts the mask at 120px.
                    int topMargin = filterContainer.getBottom() >
                            com.uuzuche.lib_zxing.DisplayUtil.dip2px(Objects.requireNonNull(getContext()), 40) ?
                            filterContainer.getBottom() :
                            com.uuzuche.lib_zxing.DisplayUtil.dip2px(getContext(), 40);
                    setMaskTopMargin(topMargin);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no stations there is nothing to scroll past, so the pinned bar keeps
                // whatever visibility loadStations gave it.
                if (stationAdapter.getItems().size() == 0)
                    return;
                // A top at or above zero means the inline filter bar has scrolled off the top, so
                // the pinned copy is shown in its place.
                if (filterContainer.getTop() <= 0) {
                    //显示悬浮筛选条
                    if (pinFilterView.getVisibility() == View.INVISIBLE) {
                        pinFilterView.setVisibility(View.VISIBLE);
                    }
                } else {
                    //隐藏悬浮筛选条
                    if (pinFilterView.getVisibility() == View.VISIBLE) {
                        pinFilterView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        swipeRecyclerView.setAdapter(stationAdapter);
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                //getFilter data, and go next page
                isRefresh = false;
                // In nearby mode each load-more restarts the 30-second countdown. The response
                // cancels it only if the countdown has already timed out, because isRefresh is
                // false here.
                if (isNearbyMode) {
                    startCountdown();
                }
                // Advances one page of 10. If the request fails, loadStations steps the page back
                // so the next load-more asks for the same page again.
                queryParams.setPage(queryParams.getCurrentPageNo() + 1, 10);
                loadStations();
            }

            @Override
            public void onRefresh() {
                isRefresh = true;
                queryParams.setPage(1, 10);
                // In nearby mode a refresh gets a fresh fix first; onLocationChanged then resets
                // the query to the new coordinates and loads.
                if (isNearbyMode) {
                    startLocating();
                } else {
                    loadStations();
                }
            }
        });
        setupTitleView(tvStationTitle);
        Objects.requireNonNull(getView()).setBackgroundColor(getResources().getColor(R.color.colorO0));
        // Triggers the refresh path at once. In nearby mode that already calls startLocating, and
        // the call at the end of this method asks for a fix again.
        swipeRecyclerView.onRefresh();
        setupFilterCallbacks();
        loadFuelNames();
        startLocating();
    }

    FilterView filterView;

    public void openMapMarker() {
        PageNavigator.openMapMarker(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Closes any open filter popup when the fragment is hidden, so it does not stay over
        // another screen.
        super.onHiddenChanged(hidden);
        if (hidden) {
            filterView.dismissAllPopups();
        }
    }

    /**
     * 收藏完当前选中油站后，刷新此界面的列表
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void collectStation(CollectEvent event) {
        // Only the first station with a matching id has its favourite flag changed. The adapter is
        // then notified, so visible rows show the new state.
        if (event == null || stationAdapter == null || stationAdapter.getItems().isEmpty()) return;
        List<StationInfoModel> source = stationAdapter.getItems();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getStationId().equals(event.getId())) {
                source.get(i).setFavoriteFlag(event.isCollect() ? 1 : 0);
                stationAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    @SuppressLint("CheckResult")
    private void loadFuelNames() {
        // Fetches the fuel grade options with a GET, unwraps the response into a list and fills
        // the filter view on the main thread. A failure only shows a toast with the error message.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .get("oil/getFuelNameAppRoute", MapUtil.newMap())
                .map(new HttpFunc<List<FilterOilNumberListModel>>(new TypeToken<HttpResult<List<FilterOilNumberListModel>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                //Observable 在这个调度器、线程上执行订阅】
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filterOilNumberListModels -> filterView.setFilterOilListData(filterOilNumberListModels),
                        throwable -> {
                            Toaster.show(getContext(), throwable.getMessage());
                            Log.e(MapMarkerActivity.class.getSimpleName(), String.valueOf(throwable.getMessage()));
                        });

    }

    private void hideKeyboard() {
        // requireNonNull throws if the fragment is no longer attached to a context.
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
        searchView.clearFocus();
    }

    private void clearSearchFocus() {
        if (searchView.hasFocus())
            searchView.clearFocus();
    }

    private void resetQueryParams() {
        queryParams.clearAddress();
        // Needs currentLocation to be set. It is only called from onLocationChanged after a
        // successful fix stores it. The address is cleared first so the new coordinates, not an
        // earlier area, drive the search.
        queryParams.initQueryParams(currentLocation.getLongitude(), currentLocation.getLatitude());
    }

    @SuppressLint("CheckResult")
    private void loadStations() {
        // Cancelling the previous request first ensures only the latest query's result reaches the
        // list, for example when a filter changes while a page is still loading.
        if (stationDisposable != null) {
            stationDisposable.dispose();
            stationDisposable = null;
        }
        // Only a first-page load shows the progress state in the empty view. Load-more keeps the
        // current rows on screen.
        if (queryParams.getCurrentPageNo() <= 1) {
            pinFilterView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showProgress();
        }
        // The whole current query object is serialized to JSON and posted. The response is
        // unwrapped into one page of stations plus pagination totals and handled on the main
        // thread.
        stationDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .postBody("oil/getOilStation", IHttpMethods.mGson.toJson(queryParams.getCurrentParams()))
                .map(new HttpFunc<ResPageNew<StationInfoModel>>(new TypeToken<HttpResult<ResPageNew<StationInfoModel>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                //Observable 在这个调度器、线程上执行订阅】
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    emptyView.setVisibility(View.INVISIBLE);
                    List<StationInfoModel> stations = result.getList();
                    if (DisplayUtils.isEmpty(stations)) {
                        //每次获取到的集合一定要初始化！！
                        stations = new ArrayList<>();
                    }
                    swipeRecyclerView.setRefreshing(false);
                    swipeRecyclerView.finishLoadMore();

                    //loadStations success,cancel countdown
                    if (isRefresh || countdownTimedOut) {
                        cancelCountdown();
                    }
                    // Page 1 with no results: clear the list and show an empty message. The pinned
                    // filter bar stays visible only if a fuel, area or highway filter is active,
                    // so the user can loosen it.
                    if (result.getPagination().getPageNo() == 1 && stations.size() == 0) {
                        swipeRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                        stationAdapter.getItems().clear();
                        if ((queryParams.getFuelNameList() != null && queryParams.getFuelNameList().size() > 0) ||
                                !TextUtils.isEmpty(queryParams.getAddress()) ||
                                !TextUtils.isEmpty(queryParams.getHighSpeed())) {
                            pinFilterView.setVisibility(View.VISIBLE);
                            setMaskTopMargin(pinFilterView.getBottom());
                        } else {
                            pinFilterView.setVisibility(View.INVISIBLE);
                            setMaskTopMargin(0);
                        }
                        if (isNearbyMode) {
                            emptyView.showMessage("附近范围无油站!");
                        } else {
                            emptyView.showMessage("暂无符合条件的油站!");
                        }
                        emptyView.setReloadClickedListener(viewGroup -> swipeRecyclerView.onRefresh());
                    } else if (result.getPagination().getPageNo() == 1) {
                        stationAdapter.getItems().clear();
                        pinFilterView.setVisibility(View.INVISIBLE);
                        setMaskTopMargin(getContext()!=null?
                                com.uuzuche.lib_zxing.DisplayUtil.dip2px(getContext().getApplicationContext(),160):0);
                        swipeRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                    } else if (result.getPagination().getPageNo() <= 1 || isRefresh) {
                        pinFilterView.setVisibility(View.INVISIBLE);
                        setMaskTopMargin(pinFilterView.getBottom() + headerView.getBottom());
                        swipeRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                    } else {
                        pinFilterView.setVisibility(View.VISIBLE);
                        setMaskTopMargin(pinFilterView.getBottom());
                    }
                    // Sorting covers only this page's stations before they are appended, so the
                    // whole list is ordered page by page rather than globally.
                    stationAdapter.getItems().addAll(sortByDistance(stations));
                    stationAdapter.notifyDataSetChanged();
                    // When the loaded count reaches the server total, the footer says there are no
                    // more stations and load-more is switched off. For example, a total of 23 is
                    // reached after pages of 10, 10 and 3.
                    if (stationAdapter.getItemCount() == result.getPagination().getTotal() && stations.size() > 0) {
                        swipeRecyclerView.setFooterText("附近范围无更多油站信息");
                    }
                    swipeRecyclerView.setLoadMoreEnable(stationAdapter.getItemCount() < result.getPagination().getTotal());
                }, throwable -> {
                    //刷新请求没有成功，遮罩层也要跟着变化，并且刷新界面置于顶端（和成功的位置一致）
                    swipeRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                    setMaskTopMargin(pinFilterView.getBottom());
                    emptyView.showMessage("加载失败!");
                    Toaster.show(getContext(), "加载失败!", 1);
                    LogUtil.d(logTag, throwable);
                    swipeRecyclerView.stopRefresh();
                    swipeRecyclerView.setFooterLoading(false);
                    cancelCountdown();
                    // The page number is stepped back only for pages above 1, so a failed
                    // load-more of page 3 leaves the query at page 2.
                    if (queryParams.getCurrentPageNo() > 1) {
                        queryParams.setPage(queryParams.getCurrentPageNo() - 1, 10);
                    }

                    // Errors that ApiErrorChecker recognizes also open the maintenance page on top
                    // of the failure message.
                    if (ApiErrorChecker.isApiError(throwable)) {
                        getMaintainPageManager().showMaintain(throwable);
                    }
                });

    }

    /**
     * Use local mode request data the current location
     */
    private void startLocating() {
        // The flag is cleared in onLocationChanged or onPause. onPause records it so onResume can
        // restart an interrupted request.
        isLocating = true;
        locationManager.requestLocation(Objects.requireNonNull(getContext()).getApplicationContext(), this);
    }

    /**
     * The reload button is rewired to check the location permission before relocating.
     * isManualLocate is cleared so a permission result goes down the relocate path, not the map
     * path.
     */
    private void showLocationError() {
        swipeRecyclerView.setRefreshing(false);
        emptyView.showMessage("定位信息获取失败，请检查手机定位是否开启并重试！");
        emptyView.setReloadClickedListener(viewGroup -> {
            isManualLocate = false;
            requireLocationPermission(this::startLocating);
        });
    }

    /**
     * Sets each station's distance to the current fix in kilometres, then sorts in ascending
     * order. For example, 2,500 m is stored as 2.5. It relies on currentPoint from the last
     * successful fix, and an empty or null input returns a new empty list.
     */
    private List<StationInfoModel> sortByDistance(List<StationInfoModel> stations) {
        LogUtil.d(logTag, new Gson().toJson(stations));
        if (stations == null || stations.isEmpty()) return new ArrayList<>();
        DPoint sourcePoint;
        float result;
        for (StationInfoModel station : stations) {
            sourcePoint = new DPoint(station.getLat(), station.getLng());
            //计算两点间距离
            result = (float) (CoordinateConverter.calculateLineDistance(currentPoint, sourcePoint) / 1000.0);
            station.setDistance(result);
        }
        //按照距离进行升序排列
        Collections.sort(stations, (o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()));
        return stations;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // One fix is enough, so the client is stopped right away. An error code of 0 means
        // success; any other code, or a null location, shows the location error state.
        locationManager.stopClient();
        isLocating = false;
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //Init currentLocation
                currentLocation = aMapLocation;
                // currentPoint must be set before loadStations so the response can be sorted by
                // distance from this fix. resetQueryParams must run before the load so the request
                // carries these coordinates.
                currentPoint = new DPoint(currentLocation.getLatitude(), currentLocation.getLongitude());
                startCountdown();
                resetQueryParams();
                loadStations();
            } else {
                showLocationError();
            }
        } else {
            showLocationError();
        }
    }

    private void setupFilterCallbacks() {
        // The pinned bar has no popups of its own. Each tap is passed to the inline filter view,
        // which opens its popup anchored to the pinned bar.
        pinFilterView.setFilterClick(new PinFilterView.PinFilterClickListener() {
            @Override
            public void onOilClick() {
                if (filterView == null) return;
                filterView.onOilClick(pinFilterView);
            }

            @Override
            public void onAllClick() {
                if (filterView == null) return;
                filterView.onAllClick(pinFilterView);
            }

            @Override
            public void onAreaClick() {
                if (filterView == null) return;
                filterView.onAreaClick(pinFilterView);
            }
        });
        filterView.setFilterCallback(new FilterView.FilterCallback() {
            @Override
            public void onPopupShow() {
                // While a popup is open, list scrolling is disabled and the mask is shown. Tapping
                // the mask closes the popups through onClickLocationEnd.
                layoutManager.setScrollEnabled(false);
                viewMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPopupDismiss() {
                layoutManager.setScrollEnabled(true);
                viewMask.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onOilSelected(List<String> oilNames) {
                queryParams.setPage(1, 10);
                if (oilNames == null || oilNames.size() == 0) {
                    queryParams.clearFuelName();
                } else {
                    // The fuel list is cleared before adding, so each selection replaces the
                    // previous set of grades rather than adding to it.
                    queryParams.clearFuelName();
                    queryParams.addFuelNameList(oilNames);
                }
                pinFilterView.setOilText((oilNames != null && oilNames.size() > 0));
                loadStations();
            }

            @Override
            public void onAreaSelected(String area, String flag, String extra) {
                // Choosing an area drops the coordinates and restarts at page 1. A non-empty area
                // searches by address without locating.
                queryParams.clearLatLng().setPage(1, 10);
                if (!TextUtils.isEmpty(area)) {
                    queryParams.addAddress(area, flag, extra);
                    isNearbyMode = false;
                    loadStations();
                } else {
                    // An empty area clears the list and address and then locates again. The
                    // resulting fix re-seeds the coordinates through resetQueryParams.
                    isNearbyMode = false;
                    stationAdapter.setItems(null);
                    stationAdapter.notifyDataSetChanged();
                    queryParams.clearAddress();
                    startLocating();
                }
                pinFilterView.setAreaText(area, flag, extra);
            }

            @Override
            public void onAllTypeSelected(String tag) {
                queryParams.setPage(1, 10);
                // The tag "-1" is sent as an empty highway filter. The pinned bar's label state is
                // still set from whether the raw tag is empty.
                queryParams.addHighSpeed(tag.equals("-1") ? "" : tag);
                pinFilterView.setAllText(!TextUtils.isEmpty(tag), tag);
                loadStations();
            }
        });
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Emits ticks 0 to 29, one per second. The last tick, about 30 seconds after starting, marks
     * the countdown as timed out. Any earlier countdown is disposed first, so only one runs at a
     * time.
     */
    private void startCountdown() {
        countdownTimedOut = false;
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(30)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong == 29) {
                        countdownTimedOut = true;
                    }
                });
    }

    @Override
    public void onPause() {
        // Pausing cancels any pending station request, the countdown and the location client.
        // onResume restarts an interrupted location or station request.
        resumeLoading = stationDisposable != null && !stationDisposable.isDisposed();
        resumeLocating = isLocating;
        if (stationDisposable != null) {
            stationDisposable.dispose();
            stationDisposable = null;
        }

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        locationManager.stopClient();
        isLocating = false;
        filterView.dismissAllPopups();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending fix takes priority over a pending load, because a successful fix calls
        // loadStations itself. Both flags are cleared so the restart happens only once.
        if (resumeLocating) {
            resumeLocating = false;
            resumeLoading = false;
            startLocating();
        } else if (resumeLoading) {
            resumeLoading = false;
            loadStations();
        }
    }

    @SingleClick
    @OnClick({R.id.img_map, R.id.view_mask})
    public void onClickLocationEnd(View view) {
        // The map button checks the location permission before opening the map screen. Marking the
        // request as manual routes the permission result to the map path.
        switch (view.getId()) {
            case R.id.img_map:
                if (getContext() == null || getActivity() == null)
                    return;
                isManualLocate = true;
                requireLocationPermission(this::openMapMarker);
                break;
            case R.id.view_mask:
                filterView.dismissAllPopups();
                break;
        }
    }

    /**
     * Moves the mask's top edge to the given pixel offset. The area above it, such as the filter
     * bar, stays uncovered and usable while a popup is open.
     */
    public void setMaskTopMargin(int top) {
        ConstraintLayout.LayoutParams viewMaskLayoutParams = (ConstraintLayout.LayoutParams) viewMask.getLayoutParams();
        viewMaskLayoutParams.setMargins(0, top, 0, 0);
        viewMask.setLayoutParams(viewMaskLayoutParams);
    }

    private void requireLocationPermission(Runnable runnable) {
        if (getContext() == null) return;
        // On denial the rationale is shown and the system request is made with code 20. The
        // runnable is not run here; onRequestPermissionsResult continues the flow instead.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            locationPermissionHelper.setMessage("获取附近油站信息需授予位置信息权限");
            locationPermissionHelper.show();
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 20);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is matched by permission name, not by request code, and the helper dialog is
        // dismissed as soon as the location entry is found.
        for (int i = 0; i < grantResults.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationPermissionHelper.dismiss();
                // Relocate path: a grant starts locating, and a denial offers to open this app's
                // system settings page. The break stops the loop so the map path below is skipped.
                if (!isManualLocate) {
                    //Fragment init
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        startLocating();
                    } else {
                        LocationTipDialog dialog = new LocationTipDialog();
                        dialog.setListener(isSetting -> {
                            if (isSetting) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + Objects.requireNonNull(getActivity()).getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                        dialog.show(getActivity());
                    }
                    break;
                }
                //isManualLocate
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PageNavigator.openMapMarker(getContext());
                } else {
                    LocationTipDialog dialog = new LocationTipDialog();
                    dialog.setListener(isSetting -> {
                        if (isSetting) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + Objects.requireNonNull(getActivity()).getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            PageNavigator.openMapMarker(getContext());
                        }
                    });
                    dialog.show(getActivity());
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops search focus when the fragment stops, which also takes the soft keyboard focus off
        // the search field.
        clearSearchFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client and undoes the EventBus registration from bindViews, so
        // collectStation stops receiving events after destruction.
        locationManager.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        locationPermissionHelper.dismiss();
        filterView.dismissAreaPopup();
    }
}
