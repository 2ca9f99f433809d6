/*
 * Binds an OilStationListFragment to the views of its inflated layout. The constructor looks up
 * each view by id and stores it in a field of the fragment. It also attaches click listeners that
 * forward to the fragment's handler methods. Views that get a listener are kept in fields here as
 * well, so that unbind can detach those listeners later. The constructor needs the inflated layout
 * as source, and unbind may run only once; afterwards the fragment's view fields are null again.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

public class OilStationListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and a null value then marks that the
     * bindings were already cleared.
     */
    private OilStationListFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on this view; the three view
     * fields below serve the same purpose.
     */
    private View vgOilStationHeaderView;
    private View tvFilterTextView;
    private View tvCityTextView;
    private View ivStationSearchView;

    public OilStationListFragment_ViewBinding(final OilStationListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
        // absent from source. A layout missing any of these ids therefore fails here, not later
        // through a null field.
        target.mSwiperecyclerview = Utils.findRequiredViewAsType(source, R.id.swiperecyclerview, "field 'mSwiperecyclerview'", SwipeRecyclerView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        // The view is first fetched untyped because the same reference also receives the click
        // listener. It is then cast separately for the fragment's typed field.
        view = Utils.findRequiredView(source, R.id.vg_oil_station_header, "field 'vgOilStationHeader' and method 'onClickGoodType'");
        target.vgOilStationHeader = Utils.castView(view, R.id.vg_oil_station_header, "field 'vgOilStationHeader'", ViewGroup.class);
        vgOilStationHeaderView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap reaches onClickGoodType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoodType(p0);
            }
        });
        target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_text, "field 'tvFilterText' and method 'onClickLocationStart'");
        target.tvFilterText = Utils.castView(view, R.id.tv_filter_text, "field 'tvFilterText'", TextView.class);
        tvFilterTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLocationStart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_text, "field 'tvCityText' and method 'onClickLocationEnd'");
        target.tvCityText = Utils.castView(view, R.id.tv_city_text, "field 'tvCityText'", TextView.class);
        tvCityTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLocationEnd(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_station_search, "field 'ivStationSearch' and method 'onClickStationSearch'");
        target.ivStationSearch = Utils.castView(view, R.id.iv_station_search, "field 'ivStationSearch'", ImageView.class);
        ivStationSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStationSearch(p0);
            }
        });

    }

    @Override
    public void unbind() {
        OilStationListFragment target = this.target;
        // A second call to unbind reaches this throw because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwiperecyclerview = null;
        target.mLlRoot = null;
        target.vgOilStationHeader = null;
        target.tvOrderText = null;
        target.tvFilterText = null;
        target.tvCityText = null;
        target.ivStationSearch = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so
        // these views cannot keep the fragment alive after unbind.
        vgOilStationHeaderView.setOnClickListener(null);
        vgOilStationHeaderView = null;
        tvFilterTextView.setOnClickListener(null);
        tvFilterTextView = null;
        tvCityTextView.setOnClickListener(null);
        tvCityTextView = null;
        ivStationSearchView.setOnClickListener(null);
        ivStationSearchView = null;
    }
}
