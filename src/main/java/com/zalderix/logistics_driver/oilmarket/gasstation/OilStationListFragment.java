/*
 * Shows a list of gas stations, either around the device's location or within a chosen province,
 * city or area, optionally filtered by station name. In location mode a single position fix builds
 * a square latitude/longitude box of half-width 0.1. loadData then keeps widening that box by 0.1
 * and querying again until enough stations arrive, the half-width passes 10, or a 30-second timer
 * runs out. In area mode the query is paged 10 at a time. Both modes share mRequestParams,
 * mCurrentScop and the isByLocation, isRefresh and isLoadMore flags, which the swipe list's
 * refresh and load-more callbacks set before each query.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.res.Resources;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.ui.maintain.MaintainPageManager;
import com.zalderix.common.utils.LogUtil;
import dialog.ManagedDialog;
import com.zalderix.driver2.home.dialog.LocationRecorder;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.common.ActionbarListFragment;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.collect.OilCollectFilterWindow;
import com.zalderix.logistics_driver.oilmarket.common.OilConstants;
import com.zalderix.logistics_driver.oilmarket.common.OilPageLoaderAdapter;
import com.zalderix.logistics_driver.oilmarket.entity.OilResultPage;
import com.zalderix.logistics_driver.oilmarket.entity.OilStation;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationFilterCondition;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilHttpFunc;
import com.zalderix.logistics_driver.oilmarket.util.OilLocationUtil;
import com.zalderix.logistics_driver.oilmarket.util.OilUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kale.adapter.item.AdapterItem;

/**
 * Implements AMapLocationListener so this same instance receives the fix requested through
 * OilLocationUtil.
 */
public class OilStationListFragment extends ActionbarFragment implements AMapLocationListener {
    public static final int DEFAULT_MIN_COUNT = 10;
    private static final String TAG = ActionbarListFragment.class.getName();
    /**
     * Largest box half-width, in degrees of latitude and longitude; loadData stops widening once
     * mCurrentScop goes past it.
     */
    public static final Double DEFAULT_END_SCOP = 10D;
    /**
     * Both the starting half-width of the box and the step added on each widening. success
     * compares mCurrentScop to it by value to tell a first, unwidened query (clear the list) from
     * a widened one (append).
     */
    public static final Double DEFAULT_INTERVAL_SPACE = 0.1;
    ImageView ivStationSearch;
    protected OilPageLoaderAdapter<OilStation> mAdapter;
    protected View inflate;
    protected LinearLayout mLlRoot;
    protected SwipeRecyclerView mSwiperecyclerview;
    private HashMap<String, Object> mRequestParams;
    private OilLocationUtil mOileLocationUtil;
    private DPoint mUserPoint;
    private ManagedDialog mDialogComponent;
    /**
     * Receives the region picked in the city dialog and switches between area and location mode.
     */
    private StateContextImpl mStateContext = new StateContextImpl();
    private OilCollectFilterWindow mFilterWindow;
    private String mStationName;
    /**
     * The station query in flight; loadData and onPause dispose it, so an earlier response does
     * not reach the adapter after a new query starts.
     */
    private Disposable mSubscribe;
    private OilEmptyView mEmptyView;
    /**
     * Current half-width of the search box; initByLocationParams overwrites this initial value
     * with DEFAULT_INTERVAL_SPACE before a location query.
     */
    private Double mCurrentScop = 0.3;
    /**
     * Set by the list's refresh and load-more callbacks; loadData uses them to pick which "too few
     * results" test applies.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore = false;
    /**
     * Set on the timer's last tick; it stops further widening in loadData.
     */
    private boolean isLargeQueryTime = false;
    /**
     * True for location-based queries, false for area or name queries that go through loadByArea.
     */
    private boolean isByLocation = true;
    /**
     * Length, in seconds, of the widening timer started by startTimer.
     */
    private int maxTime = 30;
    private Disposable timeDisposable;
    /**
     * Region last chosen in the city dialog; loadByArea turns its labels into request parameters.
     */
    private LocationRecorder mCurrentCityInfo;
    /**
     * Handed to each new city dialog created in onClickLocationEnd.
     */
    private final LocationRecorder mEndRecorder = new LocationRecorder();
    TextView tvOrderText;
    TextView tvFilterText;
    TextView tvCityText;
    ViewGroup vgOilStationHeader;
    /**
     * Last successful fix; initByLocationParams and changeScop center the box on it, so they need
     * a successful onLocationChanged first.
     */
    private AMapLocation mLocation;
    private Actionbar actionbar;

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void bindViews() {
        // Header and footer stubs let subclasses add layouts through headerLayout and
        // footerLayout; a return of 0 leaves a stub uninflated.
        ViewStub viewStubHeader = (ViewStub) getView().findViewById(R.id.vs_header);
        ViewStub viewStubFooter = (ViewStub) getView().findViewById(R.id.vs_footer);
        mOileLocationUtil = OilLocationUtil.getInstance();
        int headerLayout = headerLayout();
        if (headerLayout != 0) {
            viewStubHeader.setLayoutResource(headerLayout);
            viewStubHeader.inflate();
        }
        int footerLayout = footerLayout();
        if (footerLayout != 0) {
            viewStubFooter.setLayoutResource(footerLayout);
            viewStubFooter.inflate();
        }
        // Binds after the stubs inflate, so views inside the header or footer layouts already
        // exist when bound.
        ButterKnife.bind(this, getView());
        // Merges a response into the list. In location mode it clears only when mCurrentScop
        // equals 0.1, the first unwidened query, and otherwise appends. In area mode it clears on
        // page 1. Each batch gets its distances and is sorted before being added, so the order
        // holds within a batch, not across the whole list.
        mAdapter = new OilPageLoaderAdapter<OilStation>(null) {
            @Override
            public void success(int pageNo, int pageSize, int totalCount, List<OilStation> result) {
                try {
                    if (isByLocation) {
                        if (DEFAULT_INTERVAL_SPACE.equals(mCurrentScop)) {
                            mAdapter.getData().clear();
                        }
                    } else {
                        if (pageNo == 1) {
                            mAdapter.getData().clear();
                        }
                    }
                    mAdapter.getData().addAll(handleListForAdapter(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void preSuccess(int pageNo, int pageSize, int totalCount, List<OilStation> result) {
                LogUtil.e(TAG, "adapter preSuccess:" + (1 == pageNo));
            }

            @Override
            public void fail(int pageNo, Throwable throwable) {
                LogUtil.e(TAG, "adapter pageNo:" + throwable);
            }

            @Override
            public AdapterItem<OilStation> createItem(Object o) {
                return new OilGasStationItem();
            }
        };
        mEmptyView = new OilEmptyView(getContext(), OilEmptyView.EmptyType.FUND);
        mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                mSwiperecyclerview.onRefresh();
            }
        });
        mSwiperecyclerview.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        mSwiperecyclerview.setAdapter(mAdapter);
        // The refresh and load-more gestures set the mode flags that loadData reads to decide how
        // to treat the response.
        mSwiperecyclerview.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh in location mode asks for a new fix; the query then starts from
                // onLocationChanged with the box reset to 0.1.
                isRefresh = true;
                isLoadMore = false;
                if (isByLocation) {
                    locationBeforeLoadData();
                } else {
                    // Area mode restarts at page 1 with 10 stations per page.
                    loadByArea(1, 10);
                }
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                isLoadMore = true;
                if (isByLocation) {
                    // Load more in location mode restarts the 30-second timer and widens the box
                    // by one step before querying, e.g. from 0.1 to 0.2.
                    startTimer();
                    changeScop(mCurrentScop, mCurrentScop + DEFAULT_INTERVAL_SPACE);
                    loadData();
                } else {
                    // The next page number is read back from the parameters of the last area
                    // query.
                    loadByArea(getCurrentPageNo() + 1, 10);
                }
            }
        });
        // setHeader dereferences actionbar, so setupActionbar must have run before bindViews.
        setHeader();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.oil_station_main_fragment;
    }

    @Override
    protected void initData() {
        // The first load always starts in location mode with a position fix.
        locationBeforeLoadData();
    }


    /**
     * Subclasses may return a layout resource to inflate into the header stub; 0 means no header.
     */
    protected int headerLayout() {
        return 0;
    }

    protected int footerLayout() {
        return 0;
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        this.actionbar = actionbar;
        actionbar.setTitle("油站列表");
        actionbar.setShowActionbarBack(false);
    }

    /**
     * Hides the stock action bar and styles the custom header in the theme color, with white text
     * and light arrows.
     */
    private void setHeader() {
        actionbar.setVisibility(View.GONE);
        getView().setBackgroundColor(getResources().getColor(R.color.colorTheme));
        vgOilStationHeader.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        setupTitleView(vgOilStationHeader);
        int white = getResources().getColor(R.color.white);
        tvOrderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_light, 0);
        tvFilterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_light, 0);
        tvCityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_light, 0);
        tvOrderText.setTextColor(white);
        tvFilterText.setTextColor(white);
        tvCityText.setTextColor(white);
    }

    /**
     * Shows the chosen region in the city tab. With no labels it falls back to the placeholder 省市
     * in gray with the plain arrow; otherwise it shows the formatted region in white with the
     * selected arrow.
     */
    private void setLocationUi() {
        Resources resources = getResources();
        int gray = resources.getColor(R.color.c_dddddd);
        int white = resources.getColor(R.color.white);
        String region = AmountFormatter.formatAddress(mCurrentCityInfo.getProvinceLabel(), mCurrentCityInfo.getCityLabel(), mCurrentCityInfo.getAreaLabel());
        int arrowRes = R.drawable.ic_arrow_down_light;
        if (TextUtils.isEmpty(region)) {
            arrowRes = R.drawable.ic_arrow_down_light;
            region = "省市";
            white = gray;
        } else {
            arrowRes = R.drawable.ic_arrow_down_light_selected;
        }
        tvCityText.setText(region);
        tvCityText.setTextColor(white);
        tvCityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0);
    }

    /**
     * interval emits ticks 0, 1, … once per second, and take(maxTime) stops after 30 of them, so
     * the flag is set on tick 29, about 30 seconds after the start. Any earlier timer is disposed
     * first, which keeps a single countdown.
     */
    private void startTimer() {
        if (timeDisposable != null && !(timeDisposable.isDisposed())) {
            timeDisposable.dispose();
        }
        timeDisposable = Observable.interval(1, TimeUnit.SECONDS).take(maxTime).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {
                            if (tick == maxTime - 1) {
                                isLargeQueryTime = true;
                            }
                        });
    }

    /**
     * 停止查询计时器
     */
    private void resetTimerAndFlag() {
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        // Cleared so the next refresh or load more can widen again.
        isLargeQueryTime = false;
    }

    /**
     * Opens or closes the station-name filter window.
     */
    public void onClickStationSearch(View view) {
        showPopwindow();
    }

    public void onClickGoodType(View view) {
    }

    public void onClickLocationStart(View view) {

    }


    /**
     * Creates a fresh city dialog on each click; mDialogComponent keeps it so onPause can dismiss
     * it.
     */
    public void onClickLocationEnd(View view) {
        mDialogComponent = new OilStationSelectCityDialogCallback(mStateContext);
        ((OilStationSelectCityDialogCallback) mDialogComponent).setLocationRecorder(mEndRecorder);
        mDialogComponent.show(getActivity());
    }

    /**
     * A recorder with a province switches to area mode and loads page 1. A missing recorder or
     * province returns to location mode, clears the list and requests a new fix.
     */
    private class StateContextImpl implements OilFilterContext {
        @Override
        public void refreshByLocationType(LocationRecorder locationRecorder) {
            mCurrentCityInfo = locationRecorder;
            setLocationUi();
            if (OilUtils.isNotNull(locationRecorder)) {
                if (OilUtils.isNotNull(locationRecorder.getProvince())) {
                    isByLocation = false;
                    loadByArea(1, 10);
                } else {
                    isByLocation = true;
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    locationBeforeLoadData();
                }
            } else {
                isByLocation = true;
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                locationBeforeLoadData();
            }
        }
    }

    /**
     * The window is created once and reused; each call reloads it with the current name and then
     * toggles it.
     */
    private void showPopwindow() {
        if (mFilterWindow == null) {
            mFilterWindow = new OilCollectFilterWindow(getActivity(), new OilCollectFilterWindow.FilterWindowCallback() {
                @Override
                public void clickOk(OilStationFilterCondition filterCondition) {
                    mStationName = filterCondition.getOilStationName();
                    // Area mode makes the refresh go through loadByArea, which sends the new name.
                    isByLocation = false;
                    mSwiperecyclerview.setRefreshing(true);
                }

                @Override
                public void clickReset() {
                    // Reset also stays in area mode and only drops the name; loadByArea skips an
                    // empty name, so the query then uses the region filters alone.
                    isByLocation = false;
                    mStationName = "";
                    if (mRequestParams != null) {
                        mRequestParams.put("pageNo", 1);
                    }
                    mSwiperecyclerview.setRefreshing(true);
                }
            });
        }
        mFilterWindow.initViewAndData(getStationNameParam());
        if (mFilterWindow.isShowing()) {
            mFilterWindow.dismiss();
        } else {
            mFilterWindow.setFocusable(true);
            mFilterWindow.showAsDropDown(actionbar);
        }
    }

    /**
     * Returns the station name sent in the last query, or an empty string when there are no
     * parameters or no name.
     */
    private String getStationNameParam() {
        if (OilUtils.isNotNull(mRequestParams)) {
            Object stationName = mRequestParams.get("stationName");
            if (OilUtils.isNotNull(stationName)) {
                return stationName.toString();
            }
        }
        return "";
    }

    /**
     * mRequestParams must already exist. An Integer is returned directly, any other value is
     * parsed from its text, and a missing entry counts as page 1.
     */
    public int getCurrentPageNo() {
        Object pageNo = mRequestParams.get("pageNo");
        if (pageNo == null) {
            return 1;
        }
        int i;
        if (pageNo instanceof Integer) {
            i = (int) pageNo;
        } else {
            i = Integer.parseInt(pageNo.toString());
        }
        return i;
    }

    /**
     * Starts a fresh location query with half-width 0.1 around the fix; e.g. longitude 116.4 gives
     * lng_begin 116.3 and lng_end 116.5. Location mode never advances pageNo, so each response
     * covers the whole box, up to 99 stations.
     */
    private void initByLocationParams() {
        // Assigning the constant object itself also makes the reference comparison in handlList
        // true, until changeScop replaces it with a newly boxed value.
        mCurrentScop = DEFAULT_INTERVAL_SPACE;
        double lng = mLocation.getLongitude();
        double lat = mLocation.getLatitude();
        mRequestParams = new HashMap<>();
        //拼接参数
        mRequestParams.put("lng_begin", lng - mCurrentScop);
        mRequestParams.put("lng_end", lng + mCurrentScop);
        mRequestParams.put("lat_begin", lat - mCurrentScop);
        mRequestParams.put("lat_end", lat + mCurrentScop);
        mRequestParams.put("status", "ACTIVE");
        mRequestParams.put("stopFlag", 0);
        mRequestParams.put("pageNo", 1);
        mRequestParams.put("pageSize", 99);
    }

    /**
     * Recenters the box on mLocation with the new half-width; only the four bounds change, so
     * status, page and size stay as initByLocationParams set them.
     */
    private void changeScop(double oldScop, double newScop) {
        mCurrentScop = newScop;
        double lng = mLocation.getLongitude();
        double lat = mLocation.getLatitude();
        Log.e("OilStationListFragment", "经纬度半径范围 -> " + mCurrentScop);
        mRequestParams.put("lng_begin", lng - mCurrentScop);
        mRequestParams.put("lng_end", lng + mCurrentScop);
        mRequestParams.put("lat_begin", lat - mCurrentScop);
        mRequestParams.put("lat_end", lat + mCurrentScop);
    }

    /**
     * Gives each station its straight-line distance from mUserPoint, converted from meters to
     * kilometers, then sorts the batch in place by OilStation's own ordering. Null or empty input
     * yields a new empty list.
     */
    private List<OilStation> handleListForAdapter(List<OilStation> result) {
        List<OilStation> handledList;
        if (result == null || result.isEmpty()) {
            handledList = new ArrayList<>();
        } else {
            // 设置距离（公里）并按距离排序
            for (OilStation item : result) {
                DPoint point = new DPoint(item.getLat(), item.getLng());
                double distance = CoordinateConverter.calculateLineDistance(mUserPoint, point);
                item.setDistance((float) (distance / 1000));
            }
            Collections.sort(result);
            handledList = result;
        }
        return handledList;
    }


    /**
     * Picks which stations from a response to add. After the box has widened, the response covers
     * the whole bigger box, so stations whose id is already in the adapter are dropped; e.g.
     * stored ids {1,2} and response {1,2,3} leave {3}. On the first unwidened query, in area mode,
     * or when the adapter is empty, the response is returned whole.
     */
    private List<OilStation> handlList(List<OilStation> result) {
        if (OilUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        if (isByLocation) {
            List<OilStation> data = mAdapter.getData();
            // == compares Double references here. It holds while mCurrentScop still refers to
            // DEFAULT_INTERVAL_SPACE as assigned in initByLocationParams; a value boxed in
            // changeScop fails it.
            if (isByLocation && mCurrentScop == DEFAULT_INTERVAL_SPACE) {
                return result;
            } else {
                if (OilUtils.isEmpty(data)) {
                    return result;
                } else {
                    List<OilStation> diff = new ArrayList<>();
                    for (OilStation item : result) {
                        boolean contains = false;
                        for (OilStation stored : data) {
                            if (item.getId().equals(stored.getId())) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            diff.add(item);
                        }
                    }
                    return diff;
                }

            }
        } else {
            return result;
        }

    }

    /**
     * Requests a fix with this fragment as the listener; the result arrives in onLocationChanged.
     */
    private void locationBeforeLoadData() {
        mOileLocationUtil.startLocation(getContext(), this);
    }

    /**
     * Builds a new parameter map, so no box bounds from location mode remain; only a non-empty
     * name and non-empty region labels are sent.
     */
    private void loadByArea(int pageNo, int pageSize) {
        mRequestParams = new HashMap<>();
        mRequestParams.put("status", "ACTIVE");
        mRequestParams.put("stopFlag", 0);
        mRequestParams.put("pageNo", pageNo);
        mRequestParams.put("pageSize", pageSize);
        if (OilUtils.isNotEmpty(mStationName)) {
            mRequestParams.put("stationName", mStationName);
        }
        if (OilUtils.isNotNull(mCurrentCityInfo)) {
            if (OilUtils.isNotEmpty(mCurrentCityInfo.getProvinceLabel())) {
                mRequestParams.put("provinceName", mCurrentCityInfo.getProvinceLabel());
            }
            if (OilUtils.isNotEmpty(mCurrentCityInfo.getCityLabel())) {
                mRequestParams.put("cityName", mCurrentCityInfo.getCityLabel());
            }
            if (OilUtils.isNotEmpty(mCurrentCityInfo.getAreaLabel())) {
                mRequestParams.put("areaName", mCurrentCityInfo.getAreaLabel());
            }
        }
        loadData();
    }


    /**
     * Runs one station query with mRequestParams and routes the response by mode. Location mode
     * may call this method again after widening the box. That loop ends on enough results, a
     * half-width over 10, or the timer flag. Area mode passes the page straight to the adapter.
     */
    private void loadData() {
        // Only one query is live at a time; the previous one is disposed before a new one starts,
        // including each recursive widening.
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }

        // 首次加载时显示加载中提示
        if (mAdapter.getItemCount() == 0) {
            mEmptyView.hideLoading();
        }
        mSubscribe = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .get(OilConstants.QUERY_GAS_STATION_LIST_BY_PAGE, mRequestParams)
                .map(new OilHttpFunc<OilResultPage<OilStation>>(new TypeToken<HttpResult<OilResultPage<OilStation>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        oilResultPage -> {
                            List<OilStation> records = oilResultPage.getRecords();
                            if (OilUtils.isEmpty(records)) {
                                records = new ArrayList<>();
                            }
                            if (isByLocation) {
                                //状态控制（重要）
                                if (isLoadMore && records.size() - mAdapter.getItemCount() < 10 || isRefresh && records.size() < 10) {
                                    // Stops widening once the half-width passes 10 or the
                                    // 30-second timer has fired. Load more is turned off only in
                                    // the first case, so after a timeout the user can still load
                                    // more.
                                    if (mCurrentScop > DEFAULT_END_SCOP || isLargeQueryTime) {
                                        //超过DEFAULT_END_SCOP或查询超时,停止计时器
                                        mSwiperecyclerview.setRefreshing(false);
                                        mSwiperecyclerview.finishLoadMore();
                                        if (mCurrentScop > DEFAULT_END_SCOP) {
                                            mSwiperecyclerview.setLoadMoreEnable(false);
                                        }
                                        resetTimerAndFlag();
                                        // A refresh that ends here replaces the list instead of
                                        // appending to it.
                                        if (isRefresh) {
                                            mAdapter.getData().clear();
                                        }
                                        // Page values of 0 are passed because location mode does
                                        // not page; success decides whether to clear from
                                        // mCurrentScop.
                                        mAdapter.success(0, 0, 0, handlList(records));
                                        //这里情况:1.根本就没有获取到 显示该范围没有油站 2.显示上一页的数据
                                        if (mAdapter.getItemCount() <= 0) {
                                            mEmptyView.showError("附近范围无油站!");
                                            mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
                                                @Override
                                                public void onReloadClick(View view) {
                                                    mSwiperecyclerview.onRefresh();
                                                }
                                            });
                                        } else {
                                            mSwiperecyclerview.setFooterText("附近范围无更多油站信息");
                                        }
                                    } else {
                                        //扩大范围继续查询
                                        changeScop(mCurrentScop, mCurrentScop + DEFAULT_INTERVAL_SPACE);
                                        // Queries again with the wider box; the timer keeps
                                        // running across these calls.
                                        loadData();
                                    }
                                } else {
                                    //这里保证条件成立中获取到的数据一定是本次想要获得的
                                    resetTimerAndFlag();
                                    //注意:这里每加载下一页,只会显示这一页多出来的记录(应该是全体的)
                                    mAdapter.success(0, 0, 0, handlList(records));
                                    mSwiperecyclerview.setRefreshing(false);
                                    mSwiperecyclerview.finishLoadMore();
                                    // Load more stays on while the half-width is below 10.
                                    mSwiperecyclerview.setLoadMoreEnable(mCurrentScop >= DEFAULT_END_SCOP ? false : true);
                                    if (mAdapter.getItemCount() <= 0) {
                                        mEmptyView.showError("附近范围无油站!");
                                        mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
                                            @Override
                                            public void onReloadClick(View view) {
                                                mSwiperecyclerview.onRefresh();
                                            }
                                        });
                                    }
                                }
                            } else {
                                mSwiperecyclerview.setRefreshing(false);
                                mSwiperecyclerview.finishLoadMore();
                                // Passes the real page number so success clears on page 1. The
                                // total lets load more stop once every record is shown; e.g. 20
                                // shown of 23 keeps it on.
                                mAdapter.success(Integer.parseInt(mRequestParams.get("pageNo").toString()), Integer.parseInt(mRequestParams.get("pageSize").toString()), oilResultPage.getTotal(), handlList(records));
                                mSwiperecyclerview.setLoadMoreEnable(mAdapter.getData().size() < oilResultPage.getTotal());
                                if (mAdapter.getItemCount() <= 0) {
                                    mEmptyView.showError("暂无符合条件的油站!");
                                    mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
                                        @Override
                                        public void onReloadClick(View view) {
                                            mSwiperecyclerview.onRefresh();
                                        }
                                    });
                                }
                            }
                        },
                        throwable -> {
                            // A maintenance response shows the maintenance page and leaves the
                            // refresh indicators and the timer as they are.
                            if (MaintainPageManager.checkMaintain(throwable)) {
                                getMaintainPageManager().showMaintain(throwable);
                                return;
                            }
                            mSwiperecyclerview.setRefreshing(false);
                            mSwiperecyclerview.finishLoadMore();
                            Toast.makeText(getContext(), "加载失败!", Toast.LENGTH_SHORT).show();
                            // Stops the timer so the next query starts without the timeout flag.
                            resetTimerAndFlag();
                            if (mAdapter.getItemCount() <= 0) {
                                mEmptyView.showError("加载失败，请重试!");
                                mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
                                    @Override
                                    public void onReloadClick(View view) {
                                        mSwiperecyclerview.onRefresh();
                                    }
                                });
                            }
                        });

    }

    /**
     * Stops every background source tied to the page: the query, the timer, location updates and
     * any open city dialog. The timer is disposed without clearing isLargeQueryTime.
     */
    @Override
    public void onPause() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
        if (timeDisposable != null && !(timeDisposable.isDisposed())) {
            timeDisposable.dispose();
        }
        mOileLocationUtil.stopLocation();
        if (mDialogComponent != null) {
            mDialogComponent.dismiss(getActivity());
            mDialogComponent = null;
        }
        super.onPause();
    }

    /**
     * Location is stopped first, so updates end after this fix. A fix with error code 0 attaches
     * the empty view, starts the timer, builds the 0.1 box and queries.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        mOileLocationUtil.stopLocation();
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mSwiperecyclerview.setEmptyView(mEmptyView);
            //定位成功回调信息，设置相关消息
            mLocation = aMapLocation;
            mUserPoint = new DPoint(mLocation.getLatitude(), mLocation.getLongitude());
            startTimer();
            initByLocationParams();
            loadData();
        } else {
            locationFaild();
        }
    }

    /**
     * Shows the location error with a reload action that asks for a new fix, rather than running
     * the last query again.
     */
    private void locationFaild() {
        mSwiperecyclerview.setEmptyView(mEmptyView);
        mSwiperecyclerview.setRefreshing(false);
            /* 定位失败，显示页面错误提示语 **/
        mEmptyView.showError("定位信息获取失败，请检查手机定位是否开启并重试！");
        mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                locationBeforeLoadData();
            }
        });
    }
}
