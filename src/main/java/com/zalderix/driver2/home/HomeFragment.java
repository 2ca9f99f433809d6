/*
 * Drives the driver home screen: a banner pager, a three-column grid of entry tiles that open
 * other screens, and a list of recommended goods loaded from the server. initView(Context, Bundle)
 * registers with the bus and wires the views. loadBanners then starts the banner request and, when
 * the device is online, calls loadRecommendGoods, whose callbacks pick one of three states: the
 * list (showContent), an empty view (showEmpty) or a network error page (showError). Pull to
 * refresh and the retry buttons rerun loadBanners, while location updates and onRetry rerun only
 * the recommendation request with the latest province and city. The state methods share and toggle
 * the swipe layout, the content container and the holder overlay.
 */
package com.zalderix.driver2.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.common.utils.ErrorUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.ContainerActivity;
import com.zalderix.driver2.business.running.GoodRunningActivity;
import com.zalderix.driver2.business.running.ZoneActivity;
import com.zalderix.driver2.common.qrcode.QRActivity;
import com.zalderix.driver2.home.bean.BannerData;
import com.zalderix.driver2.home.bean.FindGoodQueryParams;
import com.zalderix.driver2.home.bean.RecommendGoodData;
import com.zalderix.driver2.utils.GridSpacingDecoration;
import com.zalderix.driver2.utils.BusManager;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.main.MainActivity;
import com.zalderix.logistics_driver.quotation.QuotationMainFragment;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.quabevik.adapter.BaseSelector;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.RecyclerViewUtils;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.imagepick.page.ImagePagerAdapter;
import com.quabevik.android.pullrefresh.SwipeRefreshLayout2;
import com.quabevik.android.util2.LauncherIntent;
import com.quabevik.core.util.BundleBuilder;
import com.quabevik.core.util.Logger;
import com.quabevik.java.base.util.Predicates;

import com.zalderix.driver2.home.adapter.FindGoodAdapter;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import lifecycle.LifecycleComponent;

import model.HomeEntry;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc  home.
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener {

    /**
     * The views below are filled by ButterKnife in initView and are null before that, so the load
     * and show methods must not run earlier.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout2 mSwipeLayout;
    @BindView(R.id.rv_goods_type)
    RecyclerView mRv_type;
    @BindView(R.id.rv_goods_src)
    RecyclerView mRv_src;
    @BindView(R.id.vp)
    ViewPager mVp_top;
    /**
     * Container inside the swipe layout that holds either the recommendation list or the plain
     * empty view.
     */
    @BindView(R.id.vg_list_content)
    ViewGroup mVg_content;
    /**
     * Overlay that takes the full-screen error and server-message pages while the swipe layout is
     * hidden.
     */
    @BindView(R.id.vg_holder)
    ViewGroup mVg_holder;

    /**
     * Created in initBannerPager; loadBanners replaces its items in place.
     */
    private ImagePagerAdapter<BannerData> bannerAdapter;
    /**
     * Last fix from onLocationChanged; while it is null, recommendations are requested without
     * province and city.
     */
    private AMapLocation location;

    /**
     * Checks connectivity first: when offline it shows the error page and returns, so neither
     * request is made. When online, the banner items are replaced only when the returned list is
     * non-empty, so an empty reply keeps the current banners. loadRecommendGoods is called
     * unconditionally right after the banner request is issued, whatever that request's outcome.
     */
    private void loadBanners(){
        // no network: show the error page
        if(getContext() != null && NetworkType.isDisconnected(getContext().getApplicationContext())){
            showError();
            return;
        }
        LifecycleComponent.RequestBuilder request = getPresenter().request(WebUrls.buildApiUrl("v1/banner"),
                 MapUtil.newMap());
        request.onSuccess(new TypeToken<HttpResult<List<BannerData>>>(){},
                list -> {
                    if(!Predicates.isEmpty(list)) {
                        bannerAdapter.getItems().clear();
                        bannerAdapter.addItems(list);
                    }
                });
        // A banner failure goes to the state view but does not stop the refresh spinner; that is
        // left to the recommendation callbacks.
        request.onError(t -> {
            getStateView().showError(t);
            t.printStackTrace();
        });
        request.execute();
        loadRecommendGoods();
    }
    /**
     * Sends province and city from the last location when there is one, otherwise an empty
     * parameter map. Both callbacks stop the refresh spinner, so a refresh ends when this request
     * finishes, whether it succeeds or fails.
     */
    private void loadRecommendGoods(){
        MapUtil.CustomerHashMap map = MapUtil.newMap();
        if(location != null){
            map.append("province", location.getProvince()).append("city", location.getCity());
        }
        LifecycleComponent.RequestBuilder request2 = getPresenter().request(WebUrls.buildApiUrl("v1/source/recommend"),
                map);
        request2.onSuccess(new TypeToken<HttpResult<List<RecommendGoodData>>>() {},
                list -> {
                    // An empty result shows the plain empty view inside the content area;
                    // otherwise the list is put back in the content area and all of its items are
                    // replaced.
                    if(list.isEmpty()){
                        showEmpty(null);
                    }else{
                        showContent();
                        ((QuickRecycleViewAdapter) mRv_src.getAdapter())
                                .getAdapterManager().replaceAllItems(list);
                    }
                    mSwipeLayout.setRefreshing(false);
                });

        request2.onError(t -> {
            t.printStackTrace();
            mSwipeLayout.setRefreshing(false);
            // Network failures get the error page with its reload button; other failures show the
            // error message in the full-screen empty page.
            if(ErrorUtil.isNetworkError(t)){
                showError();
            }else{
                showEmpty(ErrorUtil.getErrorMessage(t));
            }
            getStateView().showError(t);
        });
        request2.execute();
    }
    
    /**
     * The list's layout manager is set in initView before this runs; loadRecommendGoods fills the
     * items later through the adapter manager.
     */
    private void initSrcAdapter(){
        QuickRecycleViewAdapter<RecommendGoodData> adapter = new FindGoodAdapter(getActivity(), null);
        mRv_src.setAdapter(adapter);
        mRv_src.setNestedScrollingEnabled(true);
    }

    /**
     * Builds the three-column entry grid. Each tile's width is a third of the screen width after
     * taking off 4 px, using integer division: on a 1080 px wide screen, (1080 - 4) / 3 = 358 px.
     */
    private void initTypeGrid() {
         final  int itemWidth = (CommonUtils.getDisplayMetrics(getContext()).widthPixels - 4) / 3;
        QuickRecycleViewAdapter<HomeEntry> adapter =
                new QuickRecycleViewAdapter<HomeEntry>(R.layout.item_home_top, null ){
                    @Override
                    protected void onBindData(Context context, int i, HomeEntry item, int itemViewType, ViewHelper2 helper) {
                        // The fixed width is set on every bind, so recycled item views get it too.
                        View rootView = helper.getRootView();
                        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                        layoutParams.width = itemWidth;
                        rootView.setLayoutParams(layoutParams);

                        // The title comes from TypeItem.getTitle, and a tap passes the entry's
                        // type code to openEntry.
                        helper.setImageResource(R.id.iv_type, item.getIconRes())
                                .setText(R.id.tv_type, item.getTitle(context))
                         .setRootOnClickListener(v -> openEntry(item.getType()));
                    }
                };
        mRv_type.addItemDecoration(new GridSpacingDecoration(3,1,false));
        GridLayoutManager manager = RecyclerViewUtils.createGridLayoutManager(adapter, getContext(), 3);
        mRv_type.setNestedScrollingEnabled(false);
        mRv_type.setLayoutManager(manager);
        mRv_type.setAdapter(adapter);
        // In this order the grid shows type codes 1, 2 and 7 in the first row and 3, 4 and 5 in
        // the second; these are the codes that getTitle and openEntry switch on.
        List<HomeEntry> list = new ArrayList<>();
        list.add(new TypeItem(1, R.drawable.ic_home_single));
        list.add(new TypeItem(2, R.drawable.ic_home_batch));
        list.add(new TypeItem(7, R.drawable.ic_scan_max));
        list.add(new TypeItem(3, R.drawable.ic_home_running));
        list.add(new TypeItem(4, R.drawable.ic_home_zone));
        list.add(new TypeItem(5, R.drawable.ic_home_report));
        adapter.getAdapterManager().addItems(list);
    }
    /**
     * Each page loads the banner's picture URL through GlideUtils, center-cropped. loadBanners
     * fills the items later through bannerAdapter.
     */
    private void initBannerPager() {
        mVp_top.setAdapter(bannerAdapter = new ImagePagerAdapter<BannerData>(
                true,
                null
        ){
            @Override
            protected void bindImage(ImageView imageView, int i, BannerData data) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImageView(imageView.getContext(), data.getPicUrl(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });

    }

    /**
     * Switches to the list state: hides the overlay, shows the swipe layout and makes mRv_src the
     * only child of the content container, replacing any empty view that showEmpty(null) left
     * there.
     */
    private void showContent(){
        Logger.d("HomeFragment", "showContent", "");
        mVg_holder.setVisibility(View.GONE);
        mSwipeLayout.setVisibility(View.VISIBLE);
        // When mRv_src already sits in mVg_content, clearing first detaches it, so adding it again
        // does not fail on a view that already has a parent.
        mVg_content.removeAllViews();
        mVg_content.addView(mRv_src);

    }
    //show network error
    private void showError(){
        // Replaces the overlay's content with a freshly inflated error layout and hides the swipe
        // layout.
        Logger.d("HomeFragment", "showError", "");
        mSwipeLayout.setVisibility(View.GONE);
        mVg_holder.removeAllViews();
        View container = LayoutInflater.from(getActivity())
                .inflate(R.layout.include_net_error_home, mVg_holder, false);

        container.findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload returns to the list state and starts the spinner by hand, since no pull
                // gesture triggered it, before rerunning the full banner and recommendation load.
                showContent();
                mSwipeLayout.setRefreshing(true);
                loadBanners();
            }
        });
        // The top spacer is sized to the status bar height, so the error content starts below the
        // status bar.
        View guideline = container.findViewById(R.id.v_top);
        ViewGroup.LayoutParams layoutParams = guideline.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
        mVg_holder.addView(container);
        mVg_holder.setVisibility(View.VISIBLE);
    }
    //some empty. network is fine.
    private void showEmpty(String msg) {
        // A non-null message shows a full-screen page in the overlay with a server icon, the
        // message and a retry button that works like showError's reload. A null message puts a
        // plain empty view, without the spacer, inside the content area and keeps the swipe layout
        // visible, so pull to refresh still works.
        Logger.d("HomeFragment", "showEmpty", "");
        // mVg_content is passed only so the inflated root gets its layout params; the view is
        // attached to mVg_holder or mVg_content further down.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.include_empty_data_home, mVg_content, false);
        if(msg != null){
            mSwipeLayout.setVisibility(View.GONE);
            mVg_holder.setVisibility(View.VISIBLE);

            View guideline = root.findViewById(R.id.v_top);
            ViewGroup.LayoutParams layoutParams = guideline.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
            TextView textView = (TextView) root.findViewById(R.id.tv_notice);
            textView.setVisibility(View.VISIBLE);
            textView.setText(msg);
            ((ImageView)root.findViewById(R.id.iv_notice)).setImageResource(R.drawable.ic_bg_server);
            View btn_retry = root.findViewById(R.id.tv_reload);
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showContent();
                    mSwipeLayout.setRefreshing(true);
                    loadBanners();
                }
            });
            btn_retry.setVisibility(View.VISIBLE);
            //show in top!
            mVg_holder.removeAllViews();
            mVg_holder.addView(root);
        }else {

            // The view replaces the list inside the content area; showContent swaps mRv_src back
            // in on the next non-empty result.
            root.findViewById(R.id.v_top).setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.VISIBLE);
            mVg_holder.setVisibility(View.GONE);
            mVg_content.removeAllViews();
            mVg_content.addView(root);
        }
    }

    /**
     * Views must be bound before any setup touches them, and bannerAdapter must exist before the
     * success callback in loadBanners uses it, so the first load runs last.
     */
    protected void initView() {
        ButterKnife.bind(this, getView());
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRv_src.setLayoutManager(layoutManager);
        initBannerPager();
        initTypeGrid();
        initSrcAdapter();
         // pull to refresh reloads the banners
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBanners();
            }
        });
        loadBanners();
    }

    /**
     * Reruns only the recommendation request; the banners stay as they are.
     */
    @Override
    public void onRetry() {
        loadRecommendGoods();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_home;
    }

    /**
     * Pairs with the register call in initView(Context, Bundle).
     */
    @Override
    public void onDestroy() {
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Stores the fix and reloads recommendations, so the new province and city are sent.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        this.location = location;
        //reload recommend good
        onRetry();
    }

    /**
     * Registers with the bus before building the view; onDestroy unregisters.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        BusManager.getInstance().register(this);
        initView();
    }

    /**
     * Entry tile model holding a type code and an icon. getTitle maps codes 1 to 7 to string
     * resources and returns null for any other code.
     */
    private static class TypeItem extends BaseSelector implements HomeEntry{

        final int type;
        final int iconRes;
        public TypeItem(int type, int iconRes) {
            this.type = type;
            this.iconRes = iconRes;
        }
        @Override
        public String getTitle(Context context) {
            Resources resources = context.getResources();
            switch (type){
                case 1:
                    return resources.getString(R.string.good_type_single);

                case 2:
                    return resources.getString(R.string.good_type_batch);

                case 3:
                    return resources.getString(R.string.good_type_running);

                case 4:
                    return resources.getString(R.string.good_type_zone);

                case 5:
                    return resources.getString(R.string.good_type_report_price);

                case 6:
                    return resources.getString(R.string.good_type_offline);

                case 7:
                    return resources.getString(R.string.type_scan);
            }
            return null;
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }
    }

    /**
     * Routes a tile's type code. Codes 1, 2 and 6 open FindGoodsFragment in ContainerActivity with
     * good types "2", "3" and "1". Codes 3 and 4 start the running and zone screens for a result,
     * with request codes 3 and 2. Code 5 opens the quotation page, and 7 starts the QR screen with
     * a plain startActivity. Any other code does nothing.
     */
    private void openEntry(int type){
        MainActivity mainActivity= (MainActivity) getActivity();
        switch (type) {
            case 1: {
                // find goods
                BundleBuilder params = new BundleBuilder();
                params.put("find_good_param", new FindGoodQueryParams.Builder()
                        .setGoodTypesStr("2").build());
                ContainerActivity.start(mainActivity, FindGoodsFragment.class, params.build(), 1);
            }
                break;

            case 2: {
               // provide good
                BundleBuilder params = new BundleBuilder();
                params.put("find_good_param", new FindGoodQueryParams.Builder()
                        .setGoodTypesStr("3").build());
                ContainerActivity.start(mainActivity, FindGoodsFragment.class, params.build(), 1);
            }
                break;

            case 3:{
                LauncherIntent.Builder builder = new LauncherIntent.Builder();
                builder.setClass(mainActivity, GoodRunningActivity.class);
                LauncherIntent launcherIntent = builder.build();
                launcherIntent.startActivityForResult(3);
            }
                break;

            case 4:{
                LauncherIntent.Builder builder = new LauncherIntent.Builder();
                builder.setClass(mainActivity, ZoneActivity.class);
                LauncherIntent launcherIntent = builder.build();
                launcherIntent.startActivityForResult(2);
            }
                break;

            case 5:
                PageNavigator.openFragment(mainActivity, QuotationMainFragment.class.getName());
                break;

            case 6:{
                BundleBuilder params = new BundleBuilder();
                params.put("find_good_param", new FindGoodQueryParams.Builder()
                        .setGoodTypesStr("1").build());
                ContainerActivity.start(mainActivity, FindGoodsFragment.class, params.build(), 1);
            }
                break;

            case 7:{
                LauncherIntent.Builder builder = new LauncherIntent.Builder();
                builder.setClass(getActivity(), QRActivity.class);
                LauncherIntent launcherIntent = builder.build();
                launcherIntent.startActivity();
            }
            break;
        }
    }
}
