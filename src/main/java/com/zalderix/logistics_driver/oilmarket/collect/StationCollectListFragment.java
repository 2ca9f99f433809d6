/*
 * Shows the driver's favorite gas stations as a paged, pull-to-refresh list, nearest first. A
 * refresh first asks for a fresh device location and only loads once a fix arrives, because each
 * page is sorted by distance from that point. A load-more reuses the last fix and asks for the
 * next page from the shared params map. Each server response goes through the anonymous adapter's
 * appendPage. A CollectEvent for a listed station saves the scroll offset and sets the list
 * refreshing again.
 */
package com.zalderix.logistics_driver.oilmarket.collect;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.gasstation.event.CollectEvent;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.view.StationItemView;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.zalderix.passport.rx.HttpFunc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.map.DisplayUtils;
import app.map.LocationHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kale.adapter.item.AdapterItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zalderix.logistics_driver.common.PageListAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import aspect.SingleClick;

public class StationCollectListFragment extends ActionbarFragment implements AMapLocationListener {
    private static final String logTag = StationCollectListFragment.class.getName();

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;

    private PageListAdapter adapter;
    private OilEmptyView emptyView4;
    private Disposable requestDisposable;
    /**
     * Request body fields sent as JSON: pageSize stays 10 and pageNo is moved by refresh,
     * load-more and failed load-more.
     */
    private HashMap<String, Object> params;
    private LocationHelper locationHelper;
    /**
     * True for a refresh or first load, false for a load-more; it decides whether old rows are
     * dropped and whether a failure rolls pageNo back.
     */
    private boolean refreshing = true;
    /**
     * Last successful location fix; sortByDistance measures from it, so a load must not run before
     * onLocationChanged has set it.
     */
    private DPoint currentPoint;
    private AMapLocation location;
    @BindView(R.id.statusView)
    TextView statusView;
    /**
     * Vertical scroll offset saved by collectStation and reapplied after every page append; -1
     * means nothing saved.
     */
    private int scrollPosition = -1;

    @Override
    protected void initViews() {
        super.initViews();
        // Resets paging to page 1 with 10 rows per page.
        initParams();
    }

    protected void initParams() {
        params = new HashMap<>();
        params.put("pageSize", 10);
        params.put("pageNo", 1);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        //  注册事件
        EventBus.getDefault().register(this);
        if (getView() != null) {
            ButterKnife.bind(this, getView());
        }

        emptyView4 = new OilEmptyView(getContext(), OilEmptyView.EmptyType.FUND);
        // The reload button only sets the list refreshing again.
        emptyView4.setReloadClickedListener(view -> swipeRecyclerView.setRefreshing(true));

        locationHelper = LocationHelper.createInstance();
        adapter = new PageListAdapter<StationInfoModel>(null) {
            @Override
            public void showFirstPage(int status, int what, int arg, List<StationInfoModel> response) {
                LogUtil.e(logTag, "adapter preSuccess:" + (1 == status));
            }

            @Override
            public void appendPage(int status, int what, int arg, List<StationInfoModel> response) {
                //  加载完成
                try {
                    // The pageNo from the response is passed in as status, so page 1 replaces the
                    // rows and later pages are appended.
                    if (1 == status) {
                        adapter.getData().clear();
                    }
                    // Only the rows of this page are sorted, so the list is ordered by distance
                    // within each page, not across pages.
                    adapter.getData().addAll(sortByDistance(response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();

                // Restores the offset saved when a favorite changed, so the list keeps its place
                // after the reload.
                if (scrollPosition != -1) {
                    swipeRecyclerView.scrollTo(0, scrollPosition);
                }
            }


            @Override
            public AdapterItem<StationInfoModel> createItem(Object type) {
                return new StationItemView(getContext());
            }

            @Override
            public void showError(int what, Throwable throwable) {
                LogUtil.e(logTag, "adapter pageNo:" + throwable);
            }
        };
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRecyclerView.setAdapter(adapter);

        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                params.put("pageNo", 1);
                // A refresh gets a new location first; onLocationChanged then calls loadFavorites.
                startLocating();
            }

            @Override
            public void onLoadMore() {
                refreshing = false;
                // Moves to the page after the current one, for example from 2 to 3.
                params.put("pageNo", addEmptyView() + 1);
                loadFavorites();
            }
        });

        statusView.setHeight(StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())));
        //  -1 即白色 (0xFFFFFFFF)
        StatusBarUtil.setStatusBarColor(getActivity().getWindow(), -1);

        swipeRecyclerView.setRefreshing(true);
    }

    /**
     * 当前页码
     */
    public int addEmptyView() {
        Object mPageNo = params.get("pageNo");
        if (mPageNo == null) {
            return 1;
        }
        if (mPageNo instanceof Integer) {
            return (int) mPageNo;
        } else {
            return Integer.parseInt(mPageNo.toString());
        }
    }

    private void loadFavorites() {

        // Cancels any request still running so only the latest response changes the list.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }

        if (adapter.getItemCount() == 0) {
            emptyView4.hideLoading();
        }

        requestDisposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .postBody("oil/getFavoriteOilStation", IHttpMethods.mGson.toJson(params))
                .map(new HttpFunc<ResPageNew<StationInfoModel>>(new com.google.gson.reflect.TypeToken<HttpResult<ResPageNew<StationInfoModel>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(rpn -> {
                    List<StationInfoModel> list = rpn.getList();
                    if (DisplayUtils.isEmpty(list)) {
                        // A null or empty page becomes an empty list, so the steps below still run
                        // and update the load state.
                        list = new ArrayList<>();
                    }
                    // Stops both the refresh and the load-more indicators, whichever one started
                    // the request.
                    swipeRecyclerView.setRefreshing(false);
                    swipeRecyclerView.finishLoadMore();

                    if (refreshing) {
                        adapter.getData().clear();
                    }

                    adapter.appendPage(rpn.getPagination().getPageNo(), rpn.getPagination().getPageSize(), 0, list);
                    // Load-more stays enabled while the row count is below the server
                    // total; for example, 10 rows of 25 keeps it on.
                    swipeRecyclerView.setLoadMoreEnable(adapter.getItemCount() < rpn.getPagination().getTotal());

                    if (adapter.getItemCount() <= 0) {
                        // Nothing to show, so the empty view gets the no-favorites message and a
                        // reload button.
                        emptyView4.showMessage("暂无收藏的油站!");
                        emptyView4.setReloadClickedListener(view -> swipeRecyclerView.setRefreshing(true));
                    } else {
                        swipeRecyclerView.setFooterText("暂无更多油站信息");
                    }

                }, throwable -> {
                    if (!refreshing) {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again: a failed page 3 leaves pageNo at 2.
                        params.put("pageNo", addEmptyView() - 1);
                    }
                    swipeRecyclerView.setRefreshing(false);
                    swipeRecyclerView.finishLoadMore();
                    Toast.makeText(getContext(), "加载失败!", Toast.LENGTH_SHORT).show();

                    // The error message replaces the list only when no rows are shown; otherwise
                    // the toast alone reports the failure.
                    if (adapter.getItemCount() <= 0) {
                        emptyView4.showMessage("加载失败，请重试!");
                        emptyView4.setReloadClickedListener(view -> swipeRecyclerView.setRefreshing(true));
                    }
                });

    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // The application context is passed so the location request does not hold on to this
        // fragment's context.
        locationHelper.requestLocation(Objects.requireNonNull(getContext()).getApplicationContext(), this);
    }

    private void showLocationFailure() {
        swipeRecyclerView.setEmptyView(emptyView4);
        swipeRecyclerView.setRefreshing(false);
        emptyView4.showMessage("定位信息获取失败，请检查手机定位是否开启并重试！");
        // After a location failure, the reload button asks for a location again instead of
        // refreshing.
        emptyView4.setReloadClickedListener(view -> startLocating());
    }

    /**
     * POSTING runs this on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void collectStation(CollectEvent event) {
        if (event == null) {
            return;
        }
        if (adapter == null || adapter.getData().isEmpty()) {
            return;
        }
        List<StationInfoModel> orginList = adapter.getData();
        StationInfoModel tempModel;
        for (int i = 0; i < orginList.size(); i++) {
            tempModel = orginList.get(i);
            // Only the first station whose id matches the event triggers a reload; other events
            // are ignored.
            if (!tempModel.getStationId().equals(event.getId())) {
                continue;
            }
            //  列表中有该油站时记下滚动位置并重新加载
            scrollPosition = swipeRecyclerView.getScrollY();
            swipeRecyclerView.setRefreshing(true);

            break;
        }
    }

    @OnClick({R.id.image_back})
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.image_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks do not reach the views of a destroyed
        // fragment.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        locationHelper.release();
        // Checked first because unregistering an object that is not registered is an EventBus
        // error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The client is stopped on every callback, so each startLocating yields one fix.
        locationHelper.stopClient();
        if (aMapLocation != null) {
            // An error code of 0 means the fix succeeded.
            if (aMapLocation.getErrorCode() == 0) {
                swipeRecyclerView.setEmptyView(emptyView4);
                location = aMapLocation;
                currentPoint = new DPoint(location.getLatitude(), location.getLongitude());
                loadFavorites();
            } else {
                // A null location and a non-zero error code are handled the same way.
                showLocationFailure();
            }
        } else {
            showLocationFailure();
        }
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_collection_list;
    }


    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setVisibility(View.GONE);
    }


    private List<StationInfoModel> sortByDistance(List<StationInfoModel> sourceList) {
        if (sourceList == null || sourceList.isEmpty()) {
            return new ArrayList<StationInfoModel>();
        }
        DPoint tempPoint;
        for (StationInfoModel tempModel : sourceList) {
            tempPoint = new DPoint(tempModel.getLat(), tempModel.getLng());
            // The library returns meters, and the value is stored in kilometers: 2500 m becomes
            // 2.5.
            double distance = CoordinateConverter.calculateLineDistance(currentPoint, tempPoint) / 1000.0;
            tempModel.setDistance((float) distance);
        }

        //  按距离由近到远排序
        Collections.sort(sourceList, (stationInfoModel, stationInfoModel2) -> Double.compare(stationInfoModel.getDistance(), stationInfoModel2.getDistance()));
        // Distances are set and sorted on the given list itself, and that same list is returned.
        return sourceList;
    }

}
