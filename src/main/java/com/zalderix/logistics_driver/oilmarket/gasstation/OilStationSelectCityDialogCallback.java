/*
 * Shows a top-anchored dialog where the user drills down a province, city and district tree, then
 * confirms the choice into an oil-station filter. On bind it wires the views, installs an empty
 * adapter and asks the shared address loader for the top-level list. When that list arrives,
 * refreshList is posted to the UI thread and reopens the dialog at the deepest level the recorder
 * already holds. Row taps, header dots and the reset button all write the same recorder, then
 * redraw through one of three show methods, which swap the adapter items and set selectLevel.
 * Confirm hands the recorder to the filter context and closes the dialog.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.driver2.home.bean.LocationAsset;
import com.zalderix.driver2.home.dialog.LocationRecorder;
import com.zalderix.driver2.view.SelectDotsView;
import com.zalderix.logistics_driver.AddressLoader;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;

import java.util.Arrays;
import java.util.List;

/**
 * Serves both as the text source for the dot header and as the receiver of loaded addresses. In
 * the recorder, extra holds the chosen province, end the city and start the district, as the pick
 * methods show.
 */
public class OilStationSelectCityDialogCallback extends DialogManagerDelegate.SimpleDialogManager
        implements SelectDotsView.DotTextProvider, AddressLoader.AddressCallback {
    private CityAdapter adapter;
    private LocationRecorder selector;
    private List<LocationAsset> rootCities; //顶层list
    /**
     * Holds the children of the chosen province or city that the list shows at levels 1 and 2;
     * level 0 shows rootCities instead.
     */
    private List<LocationAsset> currentList;

    @BindView(R.id.safv_id)
    SelectDotsView mSelectDotView;
    @BindView(R.id.tv_order_list_date_notice)
    TextView mTv_notice;
    @BindView(R.id.rv_id)
    RecyclerView mRv;
    @BindView(R.id.action_bar_id)
    Actionbar mActionBar;
    @BindView(R.id.tv_title_id)
    TextView mTv_title;


    @Override
    protected int getWindowAnimations(Context context) {
        return -1;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dialog_oil_station_select_city;
    }

    @Override
    public void onBindData(Context context, View view, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, savedInstanceState, callback);
        mTv_title.setText("选择城市");
        mActionBar.setAlpha(0.6f);
        mSelectDotView.setCallback(this);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no items; rows appear only after onAddressesLoaded posts refreshList.
        adapter = new CityAdapter(null);
        mRv.setAdapter(adapter);
        // Runs after the adapter exists, because a load result leads to refreshList, which writes
        // to the adapter.
        registerListeners(context);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // The lists are dropped, not emptied: they belong to the shared address tree, which the
        // kept recorder and the next dialog still read. A callback that fires later shows nothing.
        this.rootCities = null;
        this.currentList = null;
        AddressLoader.getInstance().release();
    }

    private final OilFilterContext filterContext;

    /**
     * The confirmed choice is handed to filterContext.
     */
    public OilStationSelectCityDialogCallback(OilFilterContext filterContext) {
        this.filterContext = filterContext;
    }

    /**
     * The recorder is edited in place, so the next dialog opens at the levels chosen before. Must
     * be set before the dialog is shown.
     */
    public void setLocationRecorder(LocationRecorder recorder) {
        this.selector = recorder;
    }

    @Override
    public String getDotText(SelectDotsView view, int position) {
        // Gives the prompt for dot position 0, 1 or 2 (province, city, district); any other
        // position gets null.
        Resources resources = view.getContext().getResources();
        switch (position) {
            case 0:
                return resources.getString(R.string.select_province_notice);
            case 1:
                return resources.getString(R.string.select_city_notice);
            case 2:
                return resources.getString(R.string.select_area_notice);
            default:
                return null;
        }
    }

    /**
     * Callers must set currentList to the province's children first, since showTwoLevels fills the
     * adapter only from currentList.
     */
    public void pickProvince(LocationAsset locationAsset) {
        selector.setExtra(locationAsset);
        showTwoLevels();
    }

    public void pickCity(LocationAsset locationAsset) {
        selector.setEnd(locationAsset);
        showThreeLevels();
    }

    /**
     * Stays at level 2 and only refreshes the three dot labels; the list is not replaced, so the
     * tapped district can stay marked as selected.
     */
    public void pickDistrict(LocationAsset locationAsset) {
        selector.setStart(locationAsset);
        mSelectDotView.setTexts(Arrays.asList(selector.getExtraLabel(), selector
                .getEndLabel(), selector.getStartLabel()));

    }

    @Override
    public void onDotSelected(SelectDotsView view, int position, String text) {
        this.selectLevel = position;
        // Tapping a dot rolls back to that level: each deeper recorder field is cleared before the
        // list is rebuilt. For example, tapping dot 1 after a district was chosen clears end and
        // start, reloads the province's children and shows level 1.
        switch (position) {
            case 0:
                //全部(选择省份)
                selector.setExtra(null);
                selector.setEnd(null);
                selector.setStart(null);
                showOneLevel();
                break;

            case 1:
                //选择地市
                selector.setEnd(null);
                selector.setStart(null);
                currentList = getRegionChildren();
                showTwoLevels();
                break;

            case 2:
                //选择区域
                selector.setStart(null);
                currentList = getCityChildren();
                showThreeLevels();
                break;

            default:
                // Any position other than 0, 1 or 2 throws.
                throw new RuntimeException();
        }
    }

    private void showThreeLevels() {
        selectLevel = 2;
        mTv_notice.setText(R.string.select_area_notice);
        mSelectDotView.setTexts(Arrays.asList(selector.getExtraLabel(), selector.getEndLabel(), selector.getStartLabel()));

        // A null currentList leaves the previous rows in place rather than clearing the list.
        if (currentList != null) {
            adapter.getAdapterManager().replaceAllItems(currentList);
        }
    }

    private void showTwoLevels() {
        selectLevel = 1;
        mTv_notice.setText(R.string.select_city_notice);
        mSelectDotView.setVisibility(View.VISIBLE);
        // The empty second text adds a city dot with no label yet; the view is made visible
        // because level 0 may have hidden it.
        mSelectDotView.setTexts(Arrays.asList(selector.getExtraLabel(), ""));
        if (currentList != null) {
            adapter.getAdapterManager().replaceAllItems(currentList);
        }
    }

    private void showOneLevel() {
        selectLevel = 0;
        mSelectDotView.setTexts(Arrays.asList(selector.getExtraLabel(), ""));
        // The header is hidden at level 0 unless a province label is set, so it disappears after
        // reset or after tapping dot 0.
        mSelectDotView.setVisibility(TextUtils.isEmpty(selector.getExtraLabel()) ? View.GONE : View.VISIBLE);
        mTv_notice.setText(R.string.select_province_notice);
        if (rootCities != null) {
            adapter.getAdapterManager().replaceAllItems(rootCities);
        }
    }

    @aspect.SingleClick
    @OnClick(R.id.tv_confirm_id)
    public void onClickConfirm(View view) {
        //confirm
        filterContext.refreshByLocationType(selector);
        // Dismissing also drops the lists and releases the address loader.
        dismissDialog();
    }

    @aspect.SingleClick
    @OnClick(R.id.tv_reset_id)
    public void onClickReset(View view) {
        // Clearing all three fields before showOneLevel hides the dot header and lists provinces
        // again; nothing reaches filterContext until confirm.
        selector.setExtra(null);
        selector.setEnd(null);
        selector.setStart(null);
        showOneLevel();
    }

    /**
     * the current selection level: 0 province, 1 city, 2 district
     */
    private int selectLevel;

    /**
     * Returns null when no province is chosen, which the show methods treat as keeping the current
     * rows.
     */
    private List<LocationAsset> getRegionChildren() {
        if (selector.getExtra() == null) {
            return null;
        }
        return selector.getExtra()
                .getChildren();
    }

    /**
     * Needs both a province and a city and returns null if either is missing; the city's children
     * are its districts.
     */
    private List<LocationAsset> getCityChildren() {
        if (selector.getExtra() == null || selector.getEnd() == null) {
            return null;
        }
        return selector.getEnd().getChildren();
    }

    @Override
    public void onAddressesLoaded(List<LocationAsset> list) {
        this.rootCities = list;
        // The UI work is deferred with post so it runs on the main thread after this callback
        // returns.
        mSelectDotView.post(this::refreshList);
    }

    private void registerListeners(Context context) {
        AddressLoader.getInstance().setCallback(this);
        AddressLoader.getInstance().start(context);
    }

    private void refreshList() {
        // Nothing is drawn before the root list arrives. With a city or province chosen but no
        // children, no show method runs and the adapter keeps its current items.
        if (rootCities != null) {
            if (selector.getEnd() != null) { //show districts
                List<LocationAsset> list = getCityChildren();
                if (list != null) {
                    currentList = list;
                    showThreeLevels();
                }
            } else if (selector.getExtra() != null) { //show cities
                List<LocationAsset> list = getRegionChildren();
                if (list != null) {
                    currentList = list;
                    showTwoLevels();
                }
            } else {
                showOneLevel();
            }
        }
    }

    /**
     * Rows show each asset's label; the check icon and red text appear only for assets whose
     * isSelected is true.
     */
    private class CityAdapter extends QuickRecycleViewAdapter<LocationAsset> {

        public CityAdapter(List<LocationAsset> dataList) {
            super(R.layout.home_item_rv_address, dataList);
        }

        @Override
        protected void onBindData(Context context, final int position, final LocationAsset asset, int itemViewType, ViewHelper2 helper) {
            helper.setText(R.id.tv_home_address_item_id, asset.getLabel())
                    .setVisibility(R.id.ic_home_address_item, asset.isSelected())
                    .setTextColorRes(R.id.tv_home_address_item_id, asset.isSelected() ?
                            R.color.theme_red_F72E42 : R.color.text_222222)
                    .setRootOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap's meaning depends on selectLevel at that moment: at 0 and 1 it
                            // descends one level, listing the tapped asset's children and clearing
                            // the row selection; at 2 it records the district and marks that row
                            // selected. Every case scrolls back to the top.
                            switch (selectLevel) {
                                case 0:
                                    currentList = asset.getChildren();
                                    pickProvince(asset);
                                    getSelectHelper().clearSelectedPosition();
                                    mRv.scrollToPosition(0);
                                    break;

                                case 1:
                                    currentList = asset.getChildren();
                                    pickCity(asset);
                                    getSelectHelper().clearSelectedPosition();
                                    mRv.scrollToPosition(0);
                                    break;

                                case 2:
                                    currentList = asset.getChildren();
                                    pickDistrict(asset);
                                    getSelectHelper().select(position);
                                    mRv.scrollToPosition(0);
                                    break;
                            }
                        }
                    });
        }
    }
}
