/*
 * Binds a station-list fragment to its layout: each required view is found by id, cast and stored
 * in the fragment. Two views, the mask and the map image, both forward debounced clicks to
 * onClickLocationEnd. Both clickable views are also kept here so unbind can detach their listeners
 * before nulling the fragment's fields, and unbind throws if called twice.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.view.PinFilterView;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

public class StationListFragment_ViewBinding implements Unbinder {
    private StationListFragment target;

    private View maskView;
    private View locationEndView;

    public StationListFragment_ViewBinding(final StationListFragment target, View source) {
        this.target = target;

        View view;
        target.tvStationTitle = Utils.findRequiredViewAsType(source, R.id.station_list_title, "field 'tvStationTitle'", TextView.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.linear_station_list, "field 'viewGroup'", ViewGroup.class);
        // The mask view is stored twice: in the fragment as a plain View and here for unbinding.
        // Its click goes to the same handler as the map image.
        view = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask' and method 'onClickLocationEnd'");
        target.viewMask = view;
        maskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLocationEnd(v);
            }
        });
        target.conList = Utils.findRequiredViewAsType(source, R.id.con_list, "field 'conList'", ConstraintLayout.class);
        target.pinFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'pinFilterView'", PinFilterView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        // The map image has no fragment field, so this binding holds its only reference.
        view = Utils.findRequiredView(source, R.id.img_map, "method 'onClickLocationEnd'");
        locationEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLocationEnd(v);
            }
        });
    }

    @Override
    public void unbind() {
        StationListFragment target = this.target;
        // A null target means unbind already ran. The field is cleared before the fragment's
        // views, so a second call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStationTitle = null;
        target.swipeRecyclerView = null;
        target.searchView = null;
        target.viewGroup = null;
        target.viewMask = null;
        target.conList = null;
        target.pinFilterView = null;
        target.emptyView = null;

        maskView.setOnClickListener(null);
        maskView = null;
        locationEndView.setOnClickListener(null);
        locationEndView = null;
    }
}
