/*
 * Dialog, shown at the top of the screen at full width, where the user picks a province, then a
 * city, then an area for either the route start or the route end. AddressLoader supplies the
 * province tree through onAddressesLoaded, and the list drills down through each item's children.
 * The shared RouteLocations records the picks (extra is the province, end the city, start the
 * area), and SelectDotsView shows them as steps the user can tap to go back up. Confirming writes
 * the three labels into the GoodQueryHolder's params and notifies it; dismissing releases the
 * loader. setLocationData must be called before the dialog binds, since every level method reads
 * locationData.
 */
package com.zalderix.driver2.home.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.R;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.home.bean.LocationAsset;
import com.zalderix.driver2.view.SelectDotsView;
import com.zalderix.logistics_driver.AddressLoader;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import query.GoodQueryHolder;
import aspect.SingleClick;

import java.util.Arrays;
import java.util.List;

/**
 * description: 选择起点，终点 dialog
 */
public class GoodLocationDialogCallback extends DialogManagerDelegate.SimpleDialogManager
        implements SelectDotsView.DotTextProvider, AddressLoader.AddressCallback {

    @BindView(R.id.selectDotView)
    SelectDotsView mSelectDotView;

    @BindView(R.id.tv_notice)
    TextView mTv_notice;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    Actionbar actionbar;

    private List<LocationAsset> provinceItems;
    private List<LocationAsset> currentItems;
    private LocationAdapter adapter;
    /**
     * Current list level: 0 for province, 1 for city, 2 for area. It stays -1 until a level is
     * shown, and the row click handler branches on it.
     */
    private int dotIndex = -1;
    /**
     * Decides whether picks go to the start* or end* fields of the query params.
     */
    private final boolean isStartPoint;
    private String title;
    private RouteLocations locationData;
    private final GoodQueryHolder callbackHolder;

    /**
     * The title is fixed here, before binding, and onBindData shows it.
     */
    public GoodLocationDialogCallback(GoodQueryHolder callbackHolder, boolean startPoint) {
        setTag(false);
        this.callbackHolder = callbackHolder;
        isStartPoint = startPoint;
        title = isStartPoint ? "选择起点" : "选择终点";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_location;
    }

    /**
     * Starts with an empty adapter; the address load started at the end fills it later through
     * onAddressesLoaded and refreshList.
     */
    @Override
    public void onBindData(Context context, View view, Bundle restore, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, restore, callback);
        if (title != null) {
            mTv_title.setText(title);
        }
        actionbar = view.findViewById(R.id.actionbar);
        actionbar.setAlpha(0.6f);
        mSelectDotView.setCallback(this);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LocationAdapter(null);
        mRv.setAdapter(adapter);
        registerListeners(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    private void registerListeners(Context context) {

        AddressLoader.getInstance().setCallback(this);
        AddressLoader.getInstance().start(context);
    }

    @Override
    protected int getWidth(android.util.DisplayMetrics metrics) {
        //精确宽度
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setLocationData(RouteLocations locationData) {
        this.locationData = locationData;
    }

    /**
     * Placeholder text for each dot: index 0, 1 and 2 give the province, city and area prompts,
     * and any other index gets null.
     */
    @Override
    public String getDotText(SelectDotsView view, int index) {
        Resources res = view.getContext().getResources();
        switch (index) {
            case 0:
                return res.getString(R.string.select_province);
            case 1:
                return res.getString(R.string.select_city);
            case 2:
                return res.getString(R.string.select_area);
        }
        return null;
    }

    /**
     * Tapping a dot steps back to that level and clears every pick below it. For example, tapping
     * the city dot clears the city and area but keeps the province, then lists that province's
     * children again. Indexes other than 0 to 2 throw.
     */
    @Override
    public void onDotSelected(SelectDotsView view, int index, String text) {
        dotIndex = index;
        switch (index) {
            case 0://点击了省
                locationData.setExtra(null);
                locationData.setEnd(null);
                locationData.setStart(null);
                showProvinceLevel();
                break;

            case 1://点击了市
                locationData.setEnd(null);
                locationData.setStart(null);
                currentItems = getCityChildren();
                showCityLevel();
                break;

            case 2://点击了区
                locationData.setStart(null);
                currentItems = getAreaChildren();
                showAreaLevel();
                break;

            default:
                throw new RuntimeException();
        }
    }

    private void showAreaLevel() {
        dotIndex = 2;
        mTv_notice.setText(R.string.select_area);
        mSelectDotView.setTexts(Arrays.asList(locationData.getExtraLabel(),
                locationData.getEndLabel(), locationData.getStartLabel()));
        if (currentItems != null) {
            adapter.getAdapterManager().replaceAllItems(currentItems);
        }
    }

    /**
     * Returns null unless both a province and a city are picked; callers then leave the list as it
     * was.
     */
    private List<LocationAsset> getAreaChildren() {
        if (locationData.getExtra() == null || locationData.getEnd() == null) {
            return null;
        }
        return locationData.getEnd().getChildren();
    }

    private List<LocationAsset> getCityChildren() {
        if (locationData.getExtra() == null) {
            return null;
        }
        return locationData.getExtra().getChildren();
    }

    /**
     * The second dot's text stays empty until a city is picked.
     */
    private void showCityLevel() {
        dotIndex = 1;
        mTv_notice.setText(R.string.select_city);
        mSelectDotView.setVisibility(View.VISIBLE);
        mSelectDotView.setTexts(Arrays.asList(locationData.getExtraLabel(), ""));
        if (currentItems != null) {
            adapter.getAdapterManager().replaceAllItems(currentItems);
        }
    }

    /**
     * Hides the dots when no province is picked, since there is no level to step back to.
     */
    private void showProvinceLevel() {
        dotIndex = 0;
        mSelectDotView.setTexts(Arrays.asList(locationData.getExtraLabel(), ""));
        mSelectDotView.setVisibility(TextUtils.isEmpty(locationData.getExtraLabel())?View.GONE:View.VISIBLE);
        mTv_notice.setText(R.string.select_province);
        if (provinceItems != null) {
            adapter.getAdapterManager().replaceAllItems(provinceItems);
        }
    }

    /**
     * Writes the province label into the query params immediately, before confirm. The row click
     * has already set currentItems to this province's children, and showCityLevel lists them.
     */
    public void onProvinceSelected(LocationAsset model) {
        locationData.setExtra(model);
        if (isStartPoint) {
            callbackHolder.getQueryParams().setStartProvince(model.getLabel());
        } else {
            callbackHolder.getQueryParams().setEndProvince(model.getLabel());
        }
        showCityLevel();
    }

    public void onCitySelected(LocationAsset model) {
        locationData.setEnd(model);
        showAreaLevel();
    }

    /**
     * Last level: nothing deeper is listed, and only the dot texts update to show all three picks.
     */
    public void onAreaSelected(LocationAsset asset) {
        locationData.setStart(asset);
        mSelectDotView.setTexts(Arrays.asList(locationData.getExtraLabel(), locationData.getEndLabel(), locationData.getStartLabel()));
    }

    /**
     * Posting to the dot view queues refreshList on the UI thread instead of touching views inside
     * the loader callback.
     */
    @Override
    public void onAddressesLoaded(List<LocationAsset> list) {
        this.provinceItems = list;
        mSelectDotView.post(this::refreshList);
    }

    /**
     * Restores the deepest level the existing picks allow: with a city picked it lists that city's
     * areas, with only a province it lists its cities, and otherwise it lists the provinces. If
     * the expected children are null, nothing is shown. Does nothing until the provinces have
     * loaded.
     */
    private void refreshList() {
        if (provinceItems != null) {
            if (locationData.getEnd() != null) {
                List<LocationAsset> dataList = getAreaChildren();
                if (dataList != null) {
                    currentItems = dataList;
                    showAreaLevel();
                }
            } else if (locationData.getExtra() != null) {
                List<LocationAsset> dataList = getCityChildren();
                if (dataList != null) {
                    currentItems = dataList;
                    showCityLevel();
                }
            } else {
                showProvinceLevel();
            }
        }
    }

    /**
     * Copies all three labels for the chosen side, replacing any earlier values, including the
     * province label set in onProvinceSelected. It then tells the holder the params changed and
     * closes the dialog.
     */
    @OnClick(R.id.btn_confirm)
    @SingleClick
    public void onClickConfirm(View v) {
        if (isStartPoint) {
            callbackHolder.getQueryParams().setStartProvince(locationData.getExtraLabel());
        } else {
            callbackHolder.getQueryParams().setEndProvince(locationData.getExtraLabel());
        }
        if (isStartPoint) {
            callbackHolder.getQueryParams().setStartCity(locationData.getEndLabel());
        } else {
            callbackHolder.getQueryParams().setEndCity(locationData.getEndLabel());
        }
        if (isStartPoint) {
            callbackHolder.getQueryParams().setStartArea(locationData.getStartLabel());
        } else {
            callbackHolder.getQueryParams().setEndArea(locationData.getStartLabel());
        }
        callbackHolder.onParamsChanged();
        dismissDialog();
    }

    /**
     * Clears only the dialog's picks and returns to the province list; it does not touch the query
     * params itself.
     */
    @OnClick(R.id.btn_reset)
    @SingleClick
    public void onClickReset(View v) {
        locationData.setExtra(null);
        locationData.setEnd(null);
        locationData.setStart(null);
        showProvinceLevel();
    }

    /**
     * Only the references are dropped: the lists belong to the shared address tree, which the
     * route locations and the next dialog still read.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        provinceItems = null;
        currentItems = null;
        AddressLoader.getInstance().release();
    }

    /**
     * Rows show the label and mark selected items with an icon and red text.
     */
    private class LocationAdapter extends QuickRecycleViewAdapter<LocationAsset> {

        public LocationAdapter(List<LocationAsset> list) {
            super(R.layout.lv_define_view_select_location_item, list);
        }

        @Override
        protected void onBindData(Context context, int i, LocationAsset asset, int headerLayoutCount, ViewHelper2 helper) {
            helper.setText(R.id.tv_content, asset.getLabel())
                    .setVisibility(R.id.iv_browse, asset.isSelected())
                    .setTextColorRes(R.id.tv_content, asset.isSelected() ?
                            R.color.common_color_red_f44c4c : R.color.common_color_666666)
                    .setRootOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Province and city clicks drill down and clear the selection. An area
                            // click only marks row i as selected, because there is no deeper
                            // level.
                            switch (dotIndex) {
                                case 0://点击了省
                                    currentItems = asset.getChildren();
                                    onProvinceSelected(asset);
                                    getSelectHelper().clearSelectedPosition();
                                    mRv.scrollToPosition(0);
                                    break;
                                case 1://点击了市
                                    currentItems = asset.getChildren();
                                    onCitySelected(asset);
                                    getSelectHelper().clearSelectedPosition();
                                    mRv.scrollToPosition(0);
                                    break;
                                case 2://点击了区
                                    currentItems = asset.getChildren();
                                    onAreaSelected(asset);
                                    getSelectHelper().select(i);
                                    mRv.scrollToPosition(0);
                                    break;
                            }

                        }
                    });
        }
    }
}
