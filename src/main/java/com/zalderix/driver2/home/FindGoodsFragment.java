/*
 * Shows a pull-to-refresh list of goods loaded from the v1/source/list endpoint, filtered by a
 * good type and by start and end locations that all live in one FindGoodQueryParams object.
 * initView reads the light-mode flag and optional preset params from the arguments, styles the
 * header, installs the adapter and starts the first load through onRetry. Clicking a header label
 * opens a dialog that edits the shared queryParams through GoodTypeCallback, whose callbacks call
 * onRetry to redraw the labels and reload. onExtraParams copies the params into each request. When
 * preset params are given, a background task resolves their province, city and area names into
 * LocationAsset nodes stored in the two RouteLocations handed to the location dialogs.
 */
package com.zalderix.driver2.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.home.adapter.FindGoodAdapter;
import query.GoodQueryHolder;
import dialog.ManagedDialog;
import com.google.gson.reflect.TypeToken;

import com.zalderix.common.network.HttpResult;
import com.zalderix.driver2.BaseListActivity;
import com.zalderix.driver2.BaseListFragment;
import com.zalderix.driver2.home.bean.FindGoodQueryParams;
import com.zalderix.driver2.home.bean.LocationAsset;
import com.zalderix.driver2.home.bean.RecommendGoodData;
import com.zalderix.driver2.home.dialog.GoodLocationDialogCallback;
import com.zalderix.driver2.home.dialog.GoodTypeDialogCallback;
import com.zalderix.driver2.home.dialog.RouteLocations;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.AddressLoader;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.ISelectable;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.quabevik.core.util.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The type argument is the full parsed response shape, a paged list of RecommendGoodData wrapped
 * in HttpResult; it must match the TypeToken in getRequestSpec.
 */
public class FindGoodsFragment extends BaseListFragment<HttpResult<ResPageNew<RecommendGoodData>>> {
    @BindView(R.id.pull_layout)
    PullToRefreshLayout mPullLayout;
    @BindView(R.id.map_actionbar)
    Actionbar mActionBar;
    @BindView(R.id.map_vg_header)
    ViewGroup mVg_header;
    @BindView(R.id.map_tv_good_type)
    TextView mTv_good_type;
    @BindView(R.id.map_tv_start_addr)
    TextView mTv_start_addr;
    @BindView(R.id.map_tv_end_addr)
    TextView mTv_end_addr;
    /**
     * Handle for the background location lookup scheduled in initView, kept so onDestroy can
     * dispose it.
     */
    private Disposable disposable;
    /**
     * Holds only the most recently opened dialog, so opening another replaces the reference and
     * onDestroy dismisses just the latest one.
     */
    private ManagedDialog dialogCallback;
    /**
     * One instance is shared by all three dialogs; every path through it ends in onRetry.
     */
    private GoodTypeCallback goodTypeCallback = new GoodTypeCallback();
    private AddressLoader.AddressCallback locationListener;
    /**
     * Filters sent with every request; initView replaces this default instance when preset params
     * arrive in the arguments.
     */
    private FindGoodQueryParams queryParams = new FindGoodQueryParams();
    /**
     * Final so the same instances given to the location dialogs are the ones the background lookup
     * fills in.
     */
    private final RouteLocations startLocationData = new RouteLocations();
    private final RouteLocations endLocationData = new RouteLocations();
    /**
     * Defaults to true when there are no arguments; true gives a white header with the action bar,
     * false a bill_link-coloured header without it.
     */
    private boolean isLightMode = true;

    /**
     * Any non-empty goodTypesStr gets the selected colour and arrow; the text comes from a fixed
     * mapping, e.g. "2" shows good_type_single, while other non-empty values reach the default
     * branch, which only logs.
     */
    private void updateGoodTypeUi() {
        Resources resources = getResources();
        int drawableId = isLightMode ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_down_light;
        int selected_drawableId = isLightMode ? R.drawable.ic_arrow_down_selected : R.drawable.ic_arrow_down_light_selected;
        int normal_textColor = resources.getColor(isLightMode ? R.color.mg15 : R.color.text_unselected_light);
        int selected_textColor = resources.getColor(isLightMode ? R.color.bill_link : R.color.white);

        // update ui for good type
        int iconRes, textColor;
        String text = null;
        if (!TextUtils.isEmpty(queryParams.getGoodTypesStr())) {
            iconRes = selected_drawableId;
            textColor = selected_textColor;
        } else {
            textColor = normal_textColor;
            iconRes = drawableId;
        }
        if (TextUtils.isEmpty(queryParams.getGoodTypesStr())) {
            text = getString(R.string.good_type);
        } else {
            switch (queryParams.getGoodTypesStr()) {
                case "1":
                    text = resources.getString(R.string.good_type_offline);
                    break;
                case "2":
                    text = resources.getString(R.string.good_type_single);
                    break;
                case "3":
                    text = resources.getString(R.string.good_type_batch);
                    break;
                default:
                    Logger.d("FindGood", "setGoodTypeUi", "");
                    break;
            }
        }
        mTv_good_type.setText(text);
        mTv_good_type.setTextColor(textColor);
        mTv_good_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    /**
     * Start label first, then end; each call restyles one label from queryParams.
     */
    private void updateAddrViews() {
        updateAddrText(true);
        updateAddrText(false);
    }

    /**
     * 更新header样式
     */
    private void updateHeaderStyle() {
        // Light mode uses white backgrounds, mg15 text and dark arrows; otherwise the background
        // is bill_link, the header gets a status-bar margin and text is white. initView calls
        // onRetry after this, so labels with an active filter end up with the selected styling
        // instead.
        int textColor = getResources().getColor(R.color.mg15);
        int textColorLight = getResources().getColor(R.color.white);
        mActionBar.setVisibility(isLightMode ? View.VISIBLE : View.GONE);
        if (isLightMode) {
            mVg_header.setBackgroundColor(Color.WHITE);
            getView().setBackgroundColor(Color.WHITE);

            mTv_good_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            mTv_start_addr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            mTv_end_addr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);

            mTv_good_type.setTextColor(textColor);
            mTv_start_addr.setTextColor(textColor);
            mTv_end_addr.setTextColor(textColor);
        } else {
            getView().setBackgroundColor(getResources().getColor(R.color.bill_link));
            mVg_header.setBackgroundColor(getResources().getColor(R.color.bill_link));
            applyStatusBarMargin(mVg_header);

            mTv_good_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_light, 0);
            mTv_start_addr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_light, 0);
            mTv_end_addr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_light, 0);

            mTv_good_type.setTextColor(textColorLight);
            mTv_start_addr.setTextColor(textColorLight);
            mTv_end_addr.setTextColor(textColorLight);
        }
    }

    /**
     * Labels are refreshed from queryParams before the base class reload, so they show the filters
     * in effect for the new request.
     */
    @Override
    public void onRetry() {
        updateGoodTypeUi();
        updateAddrViews();
        super.onRetry();
    }

    /**
     * Order matters: the views must already be bound for mActionBar and the header styling, and
     * onRetry runs last so per-label styling overrides the plain header styling.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        super.initView(context, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "arg1" flag chooses light mode, defaulting to true when absent.
            isLightMode = bundle.getBoolean("arg1", true);
            FindGoodQueryParams params = bundle.getParcelable("find_good_param");
            if (params != null) {
                queryParams = params;
                mActionBar.setShowBack(true);

                // The lookup runs on an io thread; the returned Disposable lets onDestroy cancel
                // it if it has not run yet.
                disposable = Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        loadLocationData(params);
                    }
                });
            }
        }
        updateHeaderStyle();
        // The adapter starts with no data; rows arrive through the base list loading.
        FindGoodAdapter adapter = new FindGoodAdapter(getActivity(), null);
        getRefreshLayout().setAdapter(adapter);
        onRetry();
    }

    /**
     * Registers a callback on the AddressLoader singleton and then starts it. For each side, the
     * province is matched by label at the top level and stored with setExtra, the city among the
     * province's children with setEnd, and the area among the city's children with setStart. A
     * miss stops the deeper lookups: if the start province matches but the city does not, extra
     * holds the province, end is set to null and start is left unchanged.
     */
    private void loadLocationData(FindGoodQueryParams params) {
        locationListener = new AddressLoader.AddressCallback() {
            @Override
            public void onAddressesLoaded(List<LocationAsset> locationAssets) {
                // start location data
                if (params.getStartProvince() != null) {
                    // init start area
                    LocationAsset provinceAsset = findProvinceAsset(locationAssets, params.getStartProvince());
                    startLocationData.setExtra(provinceAsset);
                    if (provinceAsset != null) {
                        LocationAsset cityAsset = findChildAsset(provinceAsset, params.getStartCity());
                        startLocationData.setEnd(cityAsset);

                        if (cityAsset != null) {
                            LocationAsset areaAsset = findChildAsset(cityAsset, params.getStartArea());
                            startLocationData.setStart(areaAsset);
                        }
                    }
                }
                // end location data
                if (params.getEndProvince() != null) { // init end area
                    LocationAsset provinceAsset = findProvinceAsset(locationAssets, params.getEndProvince());
                    endLocationData.setExtra(provinceAsset);
                    if (provinceAsset != null) {
                        LocationAsset cityAsset = findChildAsset(provinceAsset, params.getEndCity());
                        endLocationData.setEnd(cityAsset);

                        if (cityAsset != null) {
                            LocationAsset areaAsset = findChildAsset(cityAsset, params.getEndArea());
                            endLocationData.setStart(areaAsset);
                        }
                    }
                }
            }
        };
        AddressLoader.getInstance().setCallback(locationListener);
        // getContext() must be non-null here, because requireNonNull throws otherwise; the
        // application context is what the singleton receives.
        AddressLoader.getInstance().start(Objects.requireNonNull(getContext()).getApplicationContext());
    }

    /**
     * Linear scan returning the first child whose label equals childName, or null if none does; a
     * null childName matches nothing.
     */
    private LocationAsset findChildAsset(LocationAsset p_asset, String childName) {
        List<LocationAsset> children = p_asset.getChildren();
        for (LocationAsset ass : children) {
            if (ass.getLabel().equals(childName)) {
                return ass;
            }
        }
        return null;
    }

    /**
     * Same first-match scan as findChildAsset, over the top-level list.
     */
    private LocationAsset findProvinceAsset(List<LocationAsset> locationAssets, String province) {
        for (LocationAsset asset : locationAssets) {
            if (asset.getLabel().equals(province)) {
                return asset;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_find_goods;
    }

    @Override
    public PullToRefreshLayout getRefreshLayout() {
        return mPullLayout;
    }

    @Override
    public BaseListActivity.RequestSpec getRequestSpec() {
        // The TypeToken subclass captures the full generic type, which plain class literals cannot
        // express, so the response can be parsed into nested generics.
        return BaseListActivity.RequestSpec.of("v1/source/list", false,
                new TypeToken<HttpResult<ResPageNew<RecommendGoodData>>>() {
                }.getType());
    }

    @Override
    public List<? extends ISelectable> getListData(Object result) {
        // Delegates unchanged to the base extraction.
        return super.getListData(result);
    }

    @Override
    public void onExtraParams(Map<String, Object> map) {
        // queryParams writes its current filters into the request map, so changes made through the
        // dialogs apply from the next load on.
        queryParams.addRequestParams(map);
    }

    @Override
    public void onDestroy() {
        // Cancels a lookup that has not run yet.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (dialogCallback != null) {
            dialogCallback.dismiss(getActivity());
            dialogCallback = null;
        }
        // Clearing the singleton's callback stops it from holding this fragment's listener after
        // destruction.
        if (locationListener != null) {
            AddressLoader.getInstance().setCallback(null);
            locationListener = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.map_tv_good_type})
    @aspect.SingleClick
    public void onClickGoodType(View view) {
        // Each click builds a fresh dialog bound to the shared callback.
        dialogCallback = new GoodTypeDialogCallback(goodTypeCallback);
        dialogCallback.show(getActivity());
    }

    @OnClick({R.id.map_tv_start_addr})
    @aspect.SingleClick
    public void onClickLocationStart(View view) {
        // The true flag marks the start side; the dialog gets startLocationData, filled in by the
        // background lookup when preset params were given.
        dialogCallback = new GoodLocationDialogCallback(goodTypeCallback, true);
        ((GoodLocationDialogCallback) dialogCallback).setLocationData(startLocationData);
        dialogCallback.show(getActivity());
    }

    @OnClick({R.id.map_tv_end_addr})
    @aspect.SingleClick
    public void onClickLocationEnd(View view) {
        // Same as the start dialog but with false and endLocationData.
        dialogCallback = new GoodLocationDialogCallback(goodTypeCallback, false);
        ((GoodLocationDialogCallback) dialogCallback).setLocationData(endLocationData);
        dialogCallback.show(getActivity());
    }

    /**
     * Formats province, city and district for the chosen side through
     * AmountFormatter.formatAddress; an empty result shows the start_point or end_point
     * placeholder in the normal style, anything else shows the formatted text in the selected
     * colour with the selected arrow.
     */
    private void updateAddrText(boolean isStart) {
        Resources resources = getResources();
        int drawableId = isLightMode ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_down_light;
        int selected_drawableId = isLightMode ? R.drawable.ic_arrow_down_selected : R.drawable.ic_arrow_down_light_selected;
        int normal_textColor = resources.getColor(isLightMode ? R.color.mg15 : R.color.text_unselected_light);
        int selected_textColor = resources.getColor(isLightMode ? R.color.bill_link : R.color.white);
        TextView tv = isStart ? mTv_start_addr : mTv_end_addr;

        int iconRes, textColor;
        String text;
        String province = isStart ? queryParams.getStartProvince() : queryParams.getEndProvince();
        String city = isStart ? queryParams.getStartCity() : queryParams.getEndCity();
        String district = isStart ? queryParams.getStartArea() : queryParams.getEndArea();
        String locationInfo = AmountFormatter.formatAddress(province, city, district);
        if (TextUtils.isEmpty(locationInfo)) {
            iconRes = drawableId;
            textColor = normal_textColor;
            text = getString(isStart ? R.string.start_point : R.string.end_point);
        } else {
            iconRes = selected_drawableId;
            textColor = selected_textColor;
            text = locationInfo;
        }
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    /**
     * Inner class, so it reads and writes the outer queryParams directly; getQueryParams returns
     * that same live object, not a copy.
     */
    private class GoodTypeCallback implements GoodQueryHolder {
        @Override
        public void onGoodTypesSelected(String goodTypesStr) {
            // The field is assigned directly, then onRetry redraws the labels and reloads with the
            // new type.
            queryParams.goodTypesStr = goodTypesStr;
            onRetry();
        }

        @Override
        public void onParamsChanged() {
            // Called after the params were changed elsewhere, so it only redraws and reloads.
            onRetry();
        }

        @Override
        public FindGoodQueryParams getQueryParams() {
            return queryParams;
        }
    }

    
}
