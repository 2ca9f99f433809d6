/*
 * Lists the user's favourite oil stations in pages and lets the user filter them by station name
 * or remove stations that are out of service. A refresh first requests a location fix through
 * OilLocationUtil. onLocationChanged stores the user's point and then loads from either the paged
 * favourites endpoint or the name-search endpoint, chosen by isSearchByName. Responses go to
 * mAdapter.success, which replaces the rows on page 1 and otherwise appends. Before the rows are
 * added, each station gets its distance from the user's point. mRequestParams is the shared query
 * state: the filter window callbacks and the load handlers all read and write its pageNo and
 * stationName entries.
 */
package com.zalderix.logistics_driver.oilmarket.collect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zalderix.common.ui.maintain.MaintainPageManager;
import app.map.DisplayUtils;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.common.ActionbarListFragment;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.common.OilConstants;
import com.zalderix.logistics_driver.oilmarket.common.OilPageLoaderAdapter;
import com.zalderix.logistics_driver.oilmarket.entity.OilResultPage;
import com.zalderix.logistics_driver.oilmarket.entity.OilStation;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationFavorite;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationFilterCondition;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilHttpFunc;
import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.oilmarket.util.OilLocationUtil;
import com.zalderix.logistics_driver.oilmarket.util.OilUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * A fragment with a actionbar and a list.
 */
public class OilCollectStationListFragment extends ActionbarFragment implements AMapLocationListener {
    /**
     * Log lines from this fragment are tagged with ActionbarListFragment's class name.
     */
    private static final String TAG = ActionbarListFragment.class.getName();

    /**
     * Holds the cancel-favourite request; any unfinished one is disposed before a new one starts.
     */
    Disposable cancelReuqetDis;

    protected View inflate;
    protected LinearLayout mLlRoot;
    protected SwipeRecyclerView mSwiperecyclerview;
    protected OilPageLoaderAdapter<OilStationFavorite> mAdapter;
    /**
     * Raw map sent as the query for both list endpoints; it stays null until initData runs.
     */
    private HashMap mRequestParams;
    private Disposable mSubscribe;
    private OilEmptyView mEmptyView;
    private OilLocationUtil mOileLocationUtil;
    private Actionbar actionbar;
    private AMapLocation mLocation;
    /**
     * Set only after a successful location fix and used by handleListForAdapter as the origin for
     * station distances.
     */
    private DPoint mUserPoint;
    private OilCollectFilterWindow mFilterWindow;
    private Disposable mSubscribeWithName;
    /**
     * Chooses the endpoint for load-more and for the load that follows a location fix; set by
     * clickOk and cleared by clickReset.
     */
    private boolean isSearchByName = false;

    @BindView(R.id.vg_oil_station_header)
    ViewGroup vgOilStationHeader;

    @Override
    protected View getContentView() {
        return null;
    }

    /**
     * A return of 0 leaves the header stub uninflated; footerLayout follows the same rule.
     */
    protected int headerLayout() {
        return 0;
    }

    protected int footerLayout() {
        return 0;
    }
    /**
     * @return layout id
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.oil_station_main_fragment;
    }

    @Override
    protected void bindViews() {
        ViewStub vsHeader = (ViewStub) getView().findViewById(R.id.vs_header);
        ViewStub vsFooter = (ViewStub) getView().findViewById(R.id.vs_footer);
        mOileLocationUtil = OilLocationUtil.getInstance();
        int layoutId = headerLayout();
        if (layoutId != 0) {
            vsHeader.setLayoutResource(layoutId);
            vsHeader.inflate();
        }
        int footerId = footerLayout();
        if (footerId != 0) {
            vsFooter.setLayoutResource(footerId);
            vsFooter.inflate();
        }
        // Binding runs after the stubs are inflated, so views inside an inflated header or footer
        // can be bound too.
        ButterKnife.bind(this, getView());
        mAdapter = new OilPageLoaderAdapter<OilStationFavorite>(null) {
            @Override
            public void success(int pageNo, int pageSize, int total, List<OilStationFavorite> datas) {
                try {
                    // Page 1 replaces the rows and later pages append. A refresh therefore shows
                    // only the first 10 rows, and load-more adds the next 10.
                    if (pageNo == 1) {
                        mAdapter.getData().clear();
                    }
                    // If handling the list throws, the error is printed, no rows are added, and
                    // the adapter is still notified below.
                    mAdapter.getData().addAll(handleListForAdapter(datas));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void preSuccess(int pageNo, int pageSize, int total, List<OilStationFavorite> oilPages) {
                LogUtil.e(TAG, "adapter preSuccess:" + (1 == pageNo));
            }

            @Override
            public void fail(int pageNo, Throwable error) {
                LogUtil.e(TAG, "adapter pageNo:" + error);
            }

            @Override
            public AdapterItem<OilStationFavorite> createItem(Object type) {
                return new OilFavoriteGasStationItem(getContext(), new OilFavoriteGasStationItem.OnFavoriteActionListener() {
                    @Override
                    public void onCancelCollect(OilStationFavorite stationFavorite) {
                        showAlertDialog(stationFavorite);
                    }

                    @Override
                    public void onItemClick(OilStationFavorite stationFavorite) {
                        // Tapping a row only shows the "station disabled" toast; the row's cancel
                        // action opens the removal dialog instead.
                        Toast.makeText(getContext(), "该油站已停用!", Toast.LENGTH_LONG).show();
                    }

                });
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
        mSwiperecyclerview.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1 and fetches a new location fix; the actual load
                // runs from onLocationChanged.
                mRequestParams.put("pageNo", 1);

                locationBeforeLoadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more skips locating and reuses the stored mUserPoint; the page number goes
                // up by one, for example from 2 to 3.
                mRequestParams.put("pageNo", getCurrentPageNo() + 1);
                if (isSearchByName) {
                    loadDataWithName();
                } else {
                    loadData();
                }

            }
        });
        //隐藏油站头部
        vgOilStationHeader.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The params must exist before locating, because the load started by onLocationChanged
        // reads them.
        initRequestParams();
        locationBeforeLoadData();
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        this.actionbar = actionbar;
        actionbar.setTitle("我的收藏");
        actionbar.setMenuRightLabel("筛选");//set rightMenu label text
        TextView view = actionbar.getmViewActionbarMenu1();
        Drawable drawable = getResources().getDrawable(R.drawable.filter_white);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first, or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(null, null, drawable, null);
        view.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 2));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow();

            }
        });
    }

    /**
     * 得到当前数据的页码数
     *
     * @return page
     */
    public int getCurrentPageNo() {
        // pageNo may be stored as an Integer or as another type; an Integer is returned as is,
        // anything else is parsed from its text, and a missing entry counts as page 1.
        Object ob = mRequestParams.get("pageNo");
        if (ob == null) return 1;
        if (ob instanceof Integer)
            return (int) ob;
        return Integer.parseInt(ob.toString());
    }

    /**
     * Describe:处理加载进来的数据
     */
    private List<OilStationFavorite> handleListForAdapter(List<OilStationFavorite> oilStationFavoriteList) {
        // A null or empty response becomes a new empty list. Otherwise each station's distance is
        // set in place: calculateLineDistance gives metres, so 2500 m is stored as 2.5 (km).
        if (oilStationFavoriteList == null || oilStationFavoriteList.isEmpty()) {
            oilStationFavoriteList = new ArrayList<>();
        } else {
            DPoint point;
            for (OilStationFavorite oilStationFavorite : oilStationFavoriteList) {
                point = new DPoint(oilStationFavorite.getOilStationPage().getLat(), oilStationFavorite.getOilStationPage().getLng());
                float lineDistance = CoordinateConverter.calculateLineDistance(mUserPoint, point);
                oilStationFavorite.getOilStationPage().setDistance((float) (lineDistance / 1000d));
            }
        }
        return oilStationFavoriteList;
    }

    private void locationBeforeLoadData() {
        // The fragment is the location listener, so the result arrives in onLocationChanged.
        mOileLocationUtil.startLocation(getContext(), this);
    }

    private void showPopwindow() {
        // Built once and reused; onPause drops it when it is showing, so the next tap builds a new
        // one.
        if (mFilterWindow == null) {
            mFilterWindow = new OilCollectFilterWindow(getActivity(), new OilCollectFilterWindow.FilterWindowCallback() {
                @Override
                public void clickOk(OilStationFilterCondition condition) {
                    isSearchByName = true;
                    // Stores the name for the search endpoint and returns to page 1 before the
                    // list is set to refreshing.
                    mRequestParams.put("stationName", condition.getOilStationName());
                    mRequestParams.put("pageNo", 1);
                    mSwiperecyclerview.setRefreshing(true);
                }

                @Override
                public void clickReset() {
                    isSearchByName = false;
                    // Removing the name means the paged endpoint is queried without a name filter.
                    mRequestParams.remove("stationName");
                    mRequestParams.put("pageNo", 1);
                    mSwiperecyclerview.setRefreshing(true);
                }
            });
        }
        // The window is seeded with the active name before the toggle, so it always shows the
        // current filter.
        mFilterWindow.initViewAndData(getStationNameParam());
        if (mFilterWindow.isShowing()) {
            mFilterWindow.dismiss();
        } else {
            // Focusable lets the name field take keyboard input.
            mFilterWindow.setFocusable(true);
            mFilterWindow.showAsDropDown(actionbar);
        }
    }

    private void showAlertDialog(final OilStationFavorite oilStation) {
        // Confirming sends the cancel request; the negative button only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage("油站已停用，是否取消收藏?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelCollectOilStation(oilStation);
                    }
                })
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private String getStationNameParam() {
        // mRequestParams is still null if the window opens before initData, so "" is used
        // then.
        if (OilUtils.isNotNull(mRequestParams)) {
            Object stationName = mRequestParams.get("stationName");
            if (OilUtils.isNotNull(stationName)) {
                return stationName.toString();
            }
        }
        return "";
    }

    protected void initRequestParams() {
        // Default query: sorted by favoriteDate descending, 10 rows per page, starting at page 1.
        // Running this again would also drop any stationName filter.
        mRequestParams = new HashMap();
        mRequestParams.put("column", "favoriteDate");
        mRequestParams.put("order", "desc");
        mRequestParams.put("pageSize", 10); //每页展示多少数据
        mRequestParams.put("pageNo", 1); // 当前页码
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 0 with RESULT_OK reloads the list from page 1.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            mSwiperecyclerview.onRefresh();
        }
    }

    /**
     * 加载数据 查询口 根据query和pageNo条件过滤
     */
    private void loadData() {
        // Disposing the earlier request keeps only one paged load in flight, so a stale response
        // cannot overwrite newer rows.
        if (null != mSubscribe) {
            mSubscribe.dispose();
            mSubscribe = null;
        }

        if (mAdapter.getItemCount() == 0) {
            mEmptyView.hideLoading();
        }

        // Sends a GET with mRequestParams. OilHttpFunc unwraps the HttpResult into an
        // OilResultPage, and the result is delivered on the main thread.
        mSubscribe = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .get(OilConstants.GET_COLLECT_STATION_LIST_BY_PAGE, mRequestParams)
                .map(new OilHttpFunc<OilResultPage<OilStationFavorite>>(new TypeToken<HttpResult<OilResultPage<OilStationFavorite>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilResultPage<OilStationFavorite>>() {
                    @Override
                    public void accept(OilResultPage<OilStationFavorite> page) throws Exception {
                        // A null or empty records list becomes an empty list, so page 1 still
                        // clears old rows.
                        List<OilStationFavorite> records = page.getRecords();
                        if (OilUtils.isEmpty(records)) {
                            records = new ArrayList<>();
                        }
                        mSwiperecyclerview.setRefreshing(false);
                        mSwiperecyclerview.finishLoadMore();
                        // pageNo and pageSize are read back from the params through toString,
                        // which works whether they are stored as Integer or String.
                        mAdapter.success(Integer.parseInt(mRequestParams.get("pageNo").toString()),
                                Integer.parseInt(mRequestParams.get("pageSize").toString()),
                                page.getTotal(), records);
                        // Load-more stays on while fewer rows are shown than the server total.
                        // With a total of 23, it stays on after 10 and 20 rows and turns off at
                        // 23.
                        mSwiperecyclerview.setLoadMoreEnable(mAdapter.getData().size() < page.getTotal());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // During server maintenance, the maintenance page is shown and the refresh
                        // and load-more indicators are left as they are.
                        if (MaintainPageManager.checkMaintain(throwable)) {
                            getMaintainPageManager().showMaintain(throwable);
                            return;
                        }
                        mSwiperecyclerview.setRefreshing(false);
                        mSwiperecyclerview.finishLoadMore();
                        // The error view appears only when no rows are shown; otherwise the
                        // existing rows stay and only the indicators stop.
                        if (mAdapter.getItemCount() <= 0) {
                            mEmptyView.showError("加载失败，请重试!");
                            mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
                                @Override
                                public void onReloadClick(View view) {
                                    mSwiperecyclerview.onRefresh();
                                }
                            });
                        }
                    }
                });
    }

    private void loadDataWithName() {
        if (null != mSubscribeWithName) {
            mSubscribeWithName.dispose();
            mSubscribeWithName = null;
        }

        if (mAdapter.getItemCount() == 0) {
            mEmptyView.hideLoading();
        }

        /*
         * 接口返回收藏的油站list
         */


        mSubscribeWithName = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .get(OilConstants.SEARCH_MY_COLLECT_BY_NAME, mRequestParams)
                .map(new OilHttpFunc<List<OilStationFavorite>>(new TypeToken<HttpResult<List<OilStationFavorite>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OilStationFavorite>>() {
                    @Override
                    public void accept(List<OilStationFavorite> page) throws Exception {
                        List<OilStationFavorite> oilStationFavorites = page;
                        if (OilUtils.isEmpty(oilStationFavorites)) {
                            oilStationFavorites = new ArrayList<>();
                        }
                        mSwiperecyclerview.setRefreshing(false);
                        mSwiperecyclerview.finishLoadMore();
                        // The total given to the adapter is the size of this response, not an
                        // overall count from the server.
                        mAdapter.success(Integer.parseInt(mRequestParams.get("pageNo").toString()),
                                Integer.parseInt(mRequestParams.get("pageSize").toString()),
                                page.size(), oilStationFavorites);
                        // Load-more stays enabled only when this response held a full page of 10
                        // entries. A response of fewer than 10 turns it off.
                        mSwiperecyclerview.setLoadMoreEnable(10 <= page.size());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike loadData, this path has no maintenance check; every error goes
                        // straight to stopping the indicators.
                        mSwiperecyclerview.setRefreshing(false);
                        mSwiperecyclerview.finishLoadMore();
                        if (mAdapter.getItemCount() <= 0) {
                            mEmptyView.showError("加载失败，请重试!");
                            mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
                                @Override
                                public void onReloadClick(View view) {
                                    mSwiperecyclerview.onRefresh();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // Both list requests are disposed and locating is stopped, so no callback updates the
        // views while the fragment is paused.
        if (null != mSubscribe) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
        if (null != mSubscribeWithName) {
            mSubscribeWithName.dispose();
            mSubscribeWithName = null;
        }
        mOileLocationUtil.stopLocation();
        if (mFilterWindow != null &&
                mFilterWindow.isShowing()) {
            mFilterWindow.dismiss();
            mFilterWindow = null;
        }
        super.onPause();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Locating stops on the first callback, so each refresh uses one fix.
        mOileLocationUtil.stopLocation();
        if (null != aMapLocation) {
            // An AMap error code of 0 means the fix succeeded; any other code, or a null location,
            // leads to locationFaild.
            if (aMapLocation.getErrorCode() == 0) {
                mLocation = aMapLocation;
                mUserPoint = new DPoint(mLocation.getLatitude(), mLocation.getLongitude());
                if (isSearchByName) {
                    loadDataWithName();
                } else {
                    loadData();
                }
            } else {
                locationFaild();
            }

        } else {
            locationFaild();
        }

    }

    /**
     * Shows the location error in the empty view. Its reload retries locating rather than calling
     * onRefresh, so pageNo keeps whatever value it had.
     */
    private void locationFaild() {
        mSwiperecyclerview.setEmptyView(mEmptyView);
        mSwiperecyclerview.setRefreshing(false);
        mEmptyView.showError("定位信息获取失败，请检查手机定位是否开启并重试！");
        mEmptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                locationBeforeLoadData();

            }
        });
    }

    private void cancelCollectOilStation(OilStationFavorite stationPage) {
        mEmptyView.hideLoading();
        // An unfinished cancel request is disposed before a new one is sent.
        if (null != cancelReuqetDis && !cancelReuqetDis.isDisposed()) {
            cancelReuqetDis.dispose();
        }
        HashMap<String, Object> param = new HashMap<>();
        // The server identifies the favourite by the station's id, sent as "sid".
        param.put("sid", stationPage.getOilStationPage().getId());
        cancelReuqetDis = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .post(OilConstants.CANCEL_COLLECT_OIL_STATION, param)
                .map(new OilHttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_LONG).show();

                        // After a successful removal, the list is set to refreshing so the removed
                        // station can drop out.
                        mSwiperecyclerview.setRefreshing(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the cancel request are passed to ErrorHandler with this
                        // fragment's context.
                        ErrorHandler.handle(getContext(), throwable);
                    }
                });
    }
}
