/*
 * Implements a three-part filter bar for a map screen (area, oil number and station type), where
 * each part opens its own drop-down popup. Taps reach onClick, which closes the other two popups
 * and calls the matching show method. That method builds its popup on first use, toggles it open
 * or closed and rotates the part's arrow. A choice made in a popup comes back through the popup's
 * listener, is passed to the FilterCallback, and restyles that part's label and arrow. The host
 * should call setFilterCallback, and must call setFilterOilListData before the oil part can open.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.driver2.home.dialog.RouteLocations;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.dialog.AllTypeFilterPopup;
import com.zalderix.logistics_driver.oilmarket.map.dialog.LocationPickerPopup;
import com.zalderix.logistics_driver.oilmarket.map.dialog.OilNumberFilterPopup;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterAllTypeModel;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberListModel;
import com.zalderix.logistics_driver.utils.ViewRotator;

import java.util.ArrayList;
import java.util.List;

import aspect.SingleClick;

/**
 * The three clickable containers, labels and arrow icons are filled in by ButterKnife.bind in
 * initView, so they are null until the constructor has run.
 */
public class FilterView extends LinearLayout {

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_oil)
    TextView tvOil;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.img_area)
    ImageView imgArea;
    @BindView(R.id.img_oil)
    ImageView imgOil;
    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.area_filter)
    LinearLayout areaFilter;
    @BindView(R.id.oil_filter)
    LinearLayout oilFilter;
    @BindView(R.id.all_filter)
    LinearLayout allFilter;
    /**
     * Each popup is created lazily the first time its part is opened and then reused, so its
     * listener and models are set only once.
     */
    private AllTypeFilterPopup allTypePopup;
    private OilNumberFilterPopup oilPopup;
    private LocationPickerPopup areaPopup;

    /**
     * Fixed station-type entries built in the constructor; the oil list comes from the host
     * through setFilterOilListData.
     */
    private List<FilterAllTypeModel> allTypeList;
    private List<FilterOilNumberListModel> oilNumberList;

    /**
     * True while a part's arrow is in its resting state. Showing a popup flips it to false after
     * one rotation, and dismissing flips it back, so repeated show or dismiss events cannot rotate
     * an arrow twice in a row.
     */
    private boolean allArrowInit = true;
    private boolean areaArrowInit = true;
    private boolean oilArrowInit = true;
    // 结果回调
    private FilterCallback filterCallback;
    /**
     * Read from the view's XML attributes: a style of 1 centres the three parts, any other value
     * aligns them to the start, and a height of 0 keeps the layout's own heights.
     */
    private int filterStyle;
    private int filterHeight;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Index 0 of the styleable is read as the style integer and index 1 as a pixel height.
            // Both default to 0, which is also what a code-only constructor call (attrs null)
            // leaves them at.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterView, defStyleAttr, 0);
            filterStyle = a.getInteger(0, 0);
            filterHeight = a.getDimensionPixelSize(1, 0);
            a.recycle();
        }
        // initView reads filterStyle and filterHeight, so it must run after the attributes are
        // read.
        initView();
        initAllTypeData();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_filter, this);
        ButterKnife.bind(this);
        if (filterStyle == 1) {
            areaFilter.setGravity(Gravity.CENTER);
            oilFilter.setGravity(Gravity.CENTER);
            allFilter.setGravity(Gravity.CENTER);
        } else {
            areaFilter.setGravity(Gravity.START);
            oilFilter.setGravity(Gravity.START);
            allFilter.setGravity(Gravity.START);
        }
        // With a height of, say, 120 px, each of the three containers gets a fixed 120 px height.
        // A height of 0 skips this.
        if (filterHeight == 0) return;
        ViewGroup.LayoutParams areaParams = areaFilter.getLayoutParams();
        areaParams.height = filterHeight;
        areaFilter.setLayoutParams(areaParams);
        ViewGroup.LayoutParams oilParams = oilFilter.getLayoutParams();
        oilParams.height = filterHeight;
        oilFilter.setLayoutParams(oilParams);
        ViewGroup.LayoutParams allParams = allFilter.getLayoutParams();
        allParams.height = filterHeight;
        allFilter.setLayoutParams(allParams);
    }

    /**
     * The first entry is built with value "-1" and the flag true; the other two use "1" and "0"
     * with false. AllTypeFilterPopup receives this list on first show.
     */
    private void initAllTypeData() {
        allTypeList = new ArrayList<>();
        FilterAllTypeModel model = new FilterAllTypeModel("全部", "-1", true);
        allTypeList.add(model);
        FilterAllTypeModel model1 = new FilterAllTypeModel("高速油站", "1", false);
        allTypeList.add(model1);
        FilterAllTypeModel model2 = new FilterAllTypeModel("线下油站", "0", false);
        allTypeList.add(model2);
    }

    /**
     * Closes every popup first, so the toggle in showAreaPopup never takes its close branch here
     * and the popup always opens, anchored below the given view.
     */
    public void onAreaClick(View view) {
        dismissAllPopups();
        showAreaPopup(view);
    }

    public void onOilClick(View view) {
        dismissAllPopups();
        showOilPopup(view);
    }

    public void onAllClick(View view) {
        dismissAllPopups();
        showAllTypePopup(view);
    }

    private void showAreaPopup(View view) {
        if (areaPopup == null) {
            areaPopup = new LocationPickerPopup(getContext());
            areaPopup.setListener(new LocationPickerPopup.LocationPickListener() {
                @Override
                public void onConfirm(RouteLocations result) {
                    // The host receives the extra, end and start labels, in that order, as
                    // province, city and area.
                    if (filterCallback != null) {
                        filterCallback.onAreaSelected(result.getExtraLabel(), result.getEndLabel(), result.getStartLabel());
                        // The label shows the most specific non-empty part. For example, if the
                        // start label is empty and the end label is "X", the part shows "X"; only
                        // if both are empty does it show the extra label.
                        String showName = result.getStartLabel();
                        if (TextUtils.isEmpty(showName)) {
                            showName = result.getEndLabel();
                        }
                        if (TextUtils.isEmpty(showName)) {
                            showName = result.getExtraLabel();
                        }
                        updateFilterText(tvArea, true, showName, imgArea);
                        if (areaPopup.isShowing()) {
                            areaPopup.dismiss();
                        }
                    }
                }

                // Clearing sends three empty strings and puts back the default area text with the
                // normal, unhighlighted style.
                @Override
                public void reset() {
                    if (filterCallback != null) {
                        filterCallback.onAreaSelected("", "", "");
                        updateFilterText(tvArea, false, getContext().getResources().getString(R.string.area), imgArea);
                        if (areaPopup.isShowing()) {
                            areaPopup.dismiss();
                        }
                    }
                }
            });
        }
        // Opening an already showing popup closes it instead. Otherwise the host is told a popup
        // is showing, and the arrow turns before the popup drops down.
        if (areaPopup.isShowing()) {
            areaPopup.dismiss();
        } else {
            if (filterCallback != null) {
                filterCallback.onPopupShow();
            }
            if (areaArrowInit) {
                setArrowState(imgArea, false);
                areaArrowInit = false;
            }
            areaPopup.showAsDropDown(view);
        }
        // The dismiss listener is set again on every call; each call installs the same behaviour,
        // replacing the previous listener.
        areaPopup.setOnDismissListener(() -> {
            notifyIfAllClosed();
            if (!areaArrowInit) {
                setArrowState(imgArea, true);
                areaArrowInit = true;
            }
        });
    }

    /**
     * Only clears the area picker's items and does not change whether it is showing; nothing
     * happens if the area part was never opened.
     */
    public void dismissAreaPopup() {
        if (areaPopup != null) {
            areaPopup.clearItems();
        }
    }

    private void showOilPopup(View view) {
        // Without oil data the oil part does nothing when tapped, so setFilterOilListData must
        // come first. A later call with new data does not reach a popup that is already built,
        // because setModels runs only on creation.
        if (oilNumberList == null || oilNumberList.size() == 0) return;
        if (oilPopup == null) {
            oilPopup = new OilNumberFilterPopup(getContext());
            oilPopup.setModels(oilNumberList);
            oilPopup.setListener(new OilNumberFilterPopup.OnFilterListener() {
                @Override
                public void onConfirm(List<String> result) {
                    if (filterCallback != null) {
                        filterCallback.onOilSelected(result);
                    }
                    // The label text stays the same string either way; only its style shows
                    // whether any oil number is selected. An empty result looks the same as a
                    // reset.
                    if (result.size() == 0) {
                        updateFilterText(tvOil, false, getContext().getResources().getString(R.string.filter_oil_number), imgOil);
                    } else {
                        updateFilterText(tvOil, true, getContext().getResources().getString(R.string.filter_oil_number), imgOil);
                    }
                    if (oilPopup.isShowing()) {
                        oilPopup.dismiss();
                    }
                }

                @Override
                public void reset() {
                    if (filterCallback != null) {
                        // Reset reports an empty list, which the host receives in the same form as
                        // a confirm with nothing selected.
                        filterCallback.onOilSelected(new ArrayList<>());
                    }
                    updateFilterText(tvOil, false, getContext().getResources().getString(R.string.filter_oil_number), imgOil);
                    if (oilPopup.isShowing()) {
                        oilPopup.dismiss();
                    }
                }

            });
            oilPopup.initView();
            oilPopup.setupRecyclerView();
        }
        if (oilPopup.isShowing()) {
            oilPopup.dismiss();
        } else {
            if (filterCallback != null) {
                filterCallback.onPopupShow();
            }
            if (oilArrowInit) {
                setArrowState(imgOil, false);
                oilArrowInit = false;
            }
            oilPopup.showAsDropDown(view);
        }
        oilPopup.setOnDismissListener(() -> {
            if (!oilArrowInit) {
                setArrowState(imgOil, true);
                oilArrowInit = true;
            }
            notifyIfAllClosed();
        });
    }

    private void showAllTypePopup(View view) {
        if (allTypeList == null || allTypeList.size() == 0) return;
        if (allTypePopup == null) {
            allTypePopup = new AllTypeFilterPopup(getContext());
            allTypePopup.setModels(allTypeList);
            allTypePopup.setListener(new AllTypeFilterPopup.AllTypeFilterListener() {
                @Override
                public void onFilterSelected(FilterAllTypeModel model) {
                    if (filterCallback != null) {
                        // The host gets the entry's value ("-1", "1" or "0"), and the label takes
                        // on the entry's name in highlighted style.
                        filterCallback.onAllTypeSelected(model.getTypeValue());
                    }
                    updateFilterText(tvAll, true, model.getTypeName(), imgAll);
                    if (allTypePopup.isShowing()) {
                        allTypePopup.dismiss();
                    }
                }

                @Override
                public void reset() {
                    if (filterCallback != null) {
                        // Reset sends an empty string rather than "-1", so the host can tell a
                        // reset apart from picking the first entry.
                        filterCallback.onAllTypeSelected("");
                    }
                    updateFilterText(tvAll, false, getContext().getResources().getString(R.string.all_type), imgAll);
                    if (allTypePopup.isShowing()) {
                        allTypePopup.dismiss();
                    }
                }
            });
            allTypePopup.initView();
            allTypePopup.setupRecycler();
        }
        if (allTypePopup.isShowing()) {
            allTypePopup.dismiss();
        } else {
            if (filterCallback != null) {
                filterCallback.onPopupShow();
            }
            if (allArrowInit) {
                setArrowState(imgAll, false);
                allArrowInit = false;
            }
            allTypePopup.showAsDropDown(view);
        }
        allTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!allArrowInit) {
                    setArrowState(imgAll, true);
                    allArrowInit = true;
                }
                notifyIfAllClosed();
            }
        });
    }

    /**
     * Opening a popup passes false and closing passes true to ViewRotator.rotateArrow; the flags
     * in the show methods decide when it is called.
     */
    private void setArrowState(ImageView view, boolean isExpanded) {
        Log.d(FilterView.class.getSimpleName(), "arrow->" + isExpanded);
        ViewRotator.rotateArrow(view, isExpanded);
    }

    /**
     * A valid selection uses the highlighted arrow drawable and text colour, and anything else
     * reverts to the normal pair. The text is replaced in both cases.
     */
    private void updateFilterText(TextView tv, boolean isValid, String content, ImageView arrow) {
        if (isValid) {
            arrow.setImageResource(R.drawable.ic_arrow_down_blue);
            tv.setTextColor(getResources().getColor(R.color.c_ff8400));
        } else {
            arrow.setImageResource(R.drawable.ic_arrow_down);
            tv.setTextColor(getResources().getColor(R.color.filter_text_normal));
        }
        tv.setText(content);
    }

    /**
     * Tells the host that nothing is open only when none of the popups built so far is showing;
     * popups not yet built count as closed. It runs from each popup's dismiss listener.
     */
    private void notifyIfAllClosed() {
        boolean typeExp = false;
        boolean areaExp = false;
        boolean oilExp = false;
        if (allTypePopup != null) {
            typeExp = allTypePopup.isShowing();
        }
        if (areaPopup != null) {
            areaExp = areaPopup.isShowing();
        }
        if (oilPopup != null) {
            oilExp = oilPopup.isShowing();
        }
        if (filterCallback != null && !typeExp && !areaExp && !oilExp) {
            filterCallback.onPopupDismiss();
        }
    }

    /**
     * Popups never built are skipped. Each dismissal triggers that popup's dismiss listener, which
     * restores its arrow.
     */
    public void dismissAllPopups() {
        if (allTypePopup != null && allTypePopup.isShowing()) {
            allTypePopup.dismiss();
        }
        if (oilPopup != null && oilPopup.isShowing()) {
            oilPopup.dismiss();
        }
        if (areaPopup != null && areaPopup.isShowing()) {
            areaPopup.dismiss();
        }
    }

    /**
     * Holds a reference to the list rather than copying it. It only takes effect if the oil popup
     * has not been built yet.
     */
    public void setFilterOilListData(List<FilterOilNumberListModel> list) {
        this.oilNumberList = list;
    }

    // Popups drop down below the whole filter bar, not the tapped item
    @SingleClick
    @OnClick({R.id.area_filter, R.id.oil_filter, R.id.all_filter})
    public void onClick(View view) {
        // Only the other two popups are closed here, so tapping the part whose popup is already
        // open reaches the show method's toggle and closes it.
        switch (view.getId()) {
            case R.id.all_filter: {
                if (oilPopup != null && oilPopup.isShowing()) {
                    oilPopup.dismiss();
                }
                if (areaPopup != null && areaPopup.isShowing()) {
                    areaPopup.dismiss();
                }
                showAllTypePopup(this);
                break;
            }
            case R.id.area_filter:
                if (allTypePopup != null && allTypePopup.isShowing()) {
                    allTypePopup.dismiss();
                }
                if (oilPopup != null && oilPopup.isShowing()) {
                    oilPopup.dismiss();
                }
                showAreaPopup(this);
                break;
            case R.id.oil_filter:
                if (areaPopup != null && areaPopup.isShowing()) {
                    areaPopup.dismiss();
                }
                if (allTypePopup != null && allTypePopup.isShowing()) {
                    allTypePopup.dismiss();
                }
                showOilPopup(this);
                break;
        }
    }

    /**
     * May be called at any time; the show methods and popup listeners read the field each time
     * they run, and skip the host while it is null.
     */
    public void setFilterCallback(FilterCallback callback) {
        this.filterCallback = callback;
    }

    public interface FilterCallback {
        void onPopupShow();

        void onPopupDismiss();

        /**
         * Filled from the location picker's extra, end and start labels respectively; all three
         * are empty strings on reset.
         */
        void onAreaSelected(String province, String city, String area);

        void onOilSelected(List<String> list);

        void onAllTypeSelected(String value);
    }
}
