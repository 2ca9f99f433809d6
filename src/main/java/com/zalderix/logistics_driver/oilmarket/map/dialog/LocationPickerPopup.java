/*
 * A full-width drop-down that walks the user through a three-level location tree. It first shows
 * the root items, then the children of the item stored as extra, then the children of the item
 * stored as end; the pick at that last level is stored as start. The constructor inflates the
 * views and asks the AddressLoader singleton for the tree, and onAddressesLoaded stores the root
 * list and posts refreshItems. refreshItems reopens the deepest level the current selection
 * reaches. The level field tells the row click handler which slot a tapped item fills, and the
 * dots view lets the user jump back to an earlier level; picks survive reopening only after sure
 * or reset.
 */
package com.zalderix.logistics_driver.oilmarket.map.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.driver2.home.bean.LocationAsset;
import com.zalderix.driver2.home.dialog.RouteLocations;
import com.zalderix.driver2.view.SelectDotsView;
import com.zalderix.logistics_driver.AddressLoader;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;

import java.util.Arrays;
import java.util.List;

public class LocationPickerPopup extends PopupWindow implements SelectDotsView.DotTextProvider, AddressLoader.AddressCallback {
    private List<LocationAsset> rootItems;
    RecyclerView recyclerView;
    /**
     * Stays -1 until a show method or onDotSelected runs; a row tap at -1 matches no case and does
     * nothing.
     */
    private int level = -1;
    private final Context context;
    /**
     * The live selection that row taps and dot taps edit; sure passes this same object to the
     * listener.
     */
    private final RouteLocations selection = new RouteLocations();
    /**
     * Snapshot used to restore selection when the popup reopens without a commit; it is final, so
     * it is updated field by field.
     */
    private final RouteLocations savedSelection = new RouteLocations();
    private LocationAdapter adapter;
    SelectDotsView dotsView;
    TextView titleView;
    /**
     * Children list for level 1 or 2. It is set before the matching show method, which replaces
     * the rows only when it is non-null.
     */
    private List<LocationAsset> currentItems;
    private LocationPickListener listener;
    private boolean changed;
    private int savedLevel = -1;

    /**
     * After a committed session the current level and selection are copied into the saved pair.
     * Otherwise the saved pair is copied back, which undoes taps made since the last commit. The
     * tree is then requested again, and refreshItems rebuilds the list from the restored selection
     * when the loader calls back.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (changed) {
            savedLevel = level;
            RouteLocations routeLocations = (RouteLocations)selection.clone();
            savedSelection.setExtra(routeLocations.getExtra());
            savedSelection.setEnd(routeLocations.getEnd());
            savedSelection.setStart(routeLocations.getStart());
        } else {
            level = savedLevel;
            RouteLocations savedSelection = (RouteLocations) this.savedSelection.clone();
            selection.setExtra(savedSelection.getExtra());
            selection.setEnd(savedSelection.getEnd());
            selection.setStart(savedSelection.getStart());
        }
        loadLocations(context);
        changed = false;
    }

    public interface LocationPickListener {
        void onConfirm(RouteLocations selected);
        void reset();
    }

    public void setListener(LocationPickListener listener) {
        this.listener = listener;
    }

    /**
     * Views are built and loading starts here; setListener can come later because the buttons
     * check the listener on each tap.
     */
    public LocationPickerPopup(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Returns null unless both extra and end are set, so level 2 needs both earlier picks.
     */
    private List<LocationAsset> getDistrictItems() {
        if (selection.getExtra() == null || selection.getEnd() == null) {
            return null;
        } else {
            return selection.getEnd().getChildren();
        }
    }

    private List<LocationAsset> getCityItems() {
        if (selection.getExtra() == null) {
            return null;
        } else {
            return selection.getExtra().getChildren();
        }
    }

    /**
     * Shows three dots labelled from extra, end and start; a null currentItems leaves the previous
     * rows in place.
     */
    private void showDistrictLevel() {
        level = 2;
        dotsView.setTexts(Arrays.asList(selection.getExtraLabel(), selection.getEndLabel(), selection.getStartLabel()));
        if (currentItems != null) {
            adapter.getAdapterManager().replaceAllItems(currentItems);
        }
    }

    /**
     * Shows two dots: the chosen extra label and an empty slot for the next pick.
     */
    private void showCityLevel() {
        level = 1;
        titleView.setText(R.string.common_select_destination);
        dotsView.setVisibility(View.VISIBLE);
        dotsView.setTexts(Arrays.asList(selection.getExtraLabel(), ""));
        if (currentItems != null) {
            adapter.getAdapterManager().replaceAllItems(currentItems);
        }
    }

    private void showProvinceLevel() {
        level = 0;
        dotsView.setTexts(Arrays.asList(selection.getExtraLabel(), ""));
        // Hides the dots when the extra label is null or empty, as after a reset.
        dotsView.setVisibility(TextUtils.isEmpty(selection.getExtraLabel()) ? View.GONE : View.VISIBLE);
        titleView.setText(R.string.common_select_start);
        if (rootItems != null) {
            adapter.getAdapterManager().replaceAllItems(rootItems);
        }
    }

    /**
     * Picks the deepest level the selection reaches: districts if end is set, else cities if extra
     * is set, else the root list. Example: a restored selection with extra and end set reopens on
     * level 2. Nothing happens until rootItems has arrived.
     */
    private void refreshItems() {
        if (rootItems != null) {
            if (selection.getEnd() != null) {
                List<LocationAsset> districtItems = getDistrictItems();
                if (districtItems != null) {
                    currentItems = districtItems;
                    showDistrictLevel();
                }
            } else if (selection.getExtra() != null) {
                List<LocationAsset> cityItems = getCityItems();
                if (cityItems != null) {
                    currentItems = cityItems;
                    showCityLevel();
                }
            } else {
                showProvinceLevel();
            }
        }
    }

    /**
     * Empties the list objects themselves, not only the fields, so any other holder of the same
     * lists also sees them empty. refreshItems then does nothing until the next load.
     */
    public void clearItems() {
        if (rootItems != null) {
            rootItems.clear();
            rootItems = null;
        }
        if (currentItems != null) {
            currentItems.clear();
            currentItems = null;
        }
    }

    private void loadLocations(Context context) {
        AddressLoader.getInstance().setCallback(this);
        AddressLoader.getInstance().start(context);
    }

    @Override
    public void onAddressesLoaded(List<LocationAsset> locationAssets) {
        // View.post queues refreshItems on the UI thread, so the views are touched there even if
        // the loader calls back from another thread.
        rootItems = locationAssets;
        getContentView().post(this::refreshItems);
    }

    public void selectProvince(LocationAsset item) {
        selection.setExtra(item);
        showCityLevel();
    }

    public void selectCity(LocationAsset item) {
        selection.setEnd(item);
        showDistrictLevel();
    }

    /**
     * Stays on level 2 and only updates the third dot label.
     */
    public void selectDistrict(LocationAsset item) {
        selection.setStart(item);
        dotsView.setTexts(Arrays.asList(selection.getExtraLabel(), selection.getEndLabel(), selection.getStartLabel()));
    }

    /**
     * Placeholder text for dot i: 0 is start, 1 is destination, 2 is area; any other index gives
     * null.
     */
    @Override
    public String getDotText(SelectDotsView dotsView, int i) {
        Resources resources = dotsView.getContext().getResources();
        switch (i) {
            case 0:
                return resources.getString(R.string.common_select_start);
            case 1:
                return resources.getString(R.string.common_select_destination);
            case 2:
                return resources.getString(R.string.common_select_area);
        }
        return null;
    }

    /**
     * Tapping dot n returns to level n and clears every pick below it. For example, dot 1 keeps
     * extra, drops end and start, and lists extra's children again. Positions outside 0 to 2
     * throw.
     */
    @Override
    public void onDotSelected(SelectDotsView dotsView, int position, String newText) {
        level = position;
        switch (position) {
            case 0:
                selection.setExtra(null);
                selection.setEnd(null);
                selection.setStart(null);
                showProvinceLevel();
                break;
            case 1:
                selection.setEnd(null);
                selection.setStart(null);
                currentItems = getCityItems();
                showCityLevel();
                break;
            case 2:
                selection.setStart(null);
                currentItems = getDistrictItems();
                showDistrictLevel();
                break;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * The click handler reads the outer level field at tap time, not at bind time.
     */
    private class LocationAdapter extends QuickRecycleViewAdapter<LocationAsset> {

        public LocationAdapter(List<LocationAsset> data) {
            super(R.layout.pick_item_text, data);
        }

        @Override
        protected void onBindData(Context context, int position, LocationAsset item, int itemViewType, ViewHelper2 helper) {
            helper.setText(R.id.tv_content, item.getLabel())
                .setVisibility(R.id.iv_select, item.isSelected())
                .setTextColorRes(R.id.tv_content, item.isSelected() ? R.color.multiple_black87 : R.color.multiple_black70)
                .setRootOnClickListener(view -> {
                    // Taps at level 0 and 1 advance to the next level and clear the row highlight.
                    // A tap at level 2 only records start and highlights that row.
                    switch (level) {
                        case 0:
                            currentItems = item.getChildren();
                            selectProvince(item);
                            getSelectHelper().clearSelectedPosition();
                            recyclerView.scrollToPosition(0);
                            break;
                        case 1:
                            currentItems = item.getChildren();
                            selectCity(item);
                            getSelectHelper().clearSelectedPosition();
                            recyclerView.scrollToPosition(0);
                            break;
                        case 2:
                            currentItems = item.getChildren();
                            selectDistrict(item);
                            getSelectHelper().select(position);
                            recyclerView.scrollToPosition(0);
                            break;
                    }
                });
        }
    }

    public void initView() {
        View contentView = View.inflate(context, R.layout.view_location_picker, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reset needs a listener. It clears all three picks, shows the root list, notifies the
        // listener and dismisses, and marks the session committed so the next show keeps the
        // cleared state.
        contentView.findViewById(R.id.tv_reset).setOnClickListener(view -> {
            if (listener != null) {
                changed = true;
                selection.setExtra(null);
                selection.setEnd(null);
                selection.setStart(null);
                showProvinceLevel();
                listener.reset();
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            // initView, run from the constructor, always sets adapter, so only a missing listener
            // blocks confirm.
            if (listener != null && adapter != null) {
                changed = true;
                listener.onConfirm(selection);
                dismiss();
            }
        });
        recyclerView = contentView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data; rows arrive through replaceAllItems once the tree
        // loads.
        adapter = new LocationAdapter(null);
        recyclerView.setAdapter(adapter);
        dotsView = contentView.findViewById(R.id.select_dots);
        titleView = contentView.findViewById(R.id.tv_location_title);
        dotsView.setCallback(this);
        loadLocations(context);
    }

}
