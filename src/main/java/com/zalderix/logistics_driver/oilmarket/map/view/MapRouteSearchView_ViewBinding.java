/*
 * Binds MapRouteSearchView's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view in source by id, stores it in the matching field of the target,
 * and wires four clickable views to target.onClick through debouncing listeners. unbind reverses
 * this by nulling the fields and detaching the listeners, and it may only run once.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

/**
 * Holds the target and the clicked views so that unbind can undo exactly what the constructor set
 * up.
 */
public class MapRouteSearchView_ViewBinding implements Unbinder {
  private MapRouteSearchView target;

  private View tvClearHistoryView;
  private View searchMapRouteAddView;
  private View closeView;
  private View confirmView;

  public MapRouteSearchView_ViewBinding(final MapRouteSearchView target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field if the id is missing from the layout or the
    // view has the wrong type.
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'searchRecycler'", RecyclerView.class);
    target.searchRecyclerPoi = Utils.findRequiredViewAsType(source, R.id.recyclerView_poi, "field 'searchRecyclerPoi'", RecyclerView.class);
    target.searchRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'searchRecyclerHistory'", RecyclerView.class);
    target.tvSearchPoiType = Utils.findRequiredViewAsType(source, R.id.tv_search_poi_type, "field 'tvSearchPoiType'", TextView.class);
    target.nestedPoi = Utils.findRequiredViewAsType(source, R.id.nested_poi, "field 'nestedPoi'", NestedScrollView.class);
    target.nestedHistory = Utils.findRequiredViewAsType(source, R.id.nested_history, "field 'nestedHistory'", NestedScrollView.class);
    // The clear-history view is both stored in a field and wired to onClick, so one lookup serves
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    // Every click handler forwards the clicked view to the same onClick, which then branches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_map_route_add, "field 'searchMapRouteAdd' and method 'onClick'");
    target.searchMapRouteAdd = Utils.castView(view, R.id.search_map_route_add, "field 'searchMapRouteAdd'", ImageView.class);
    searchMapRouteAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close and confirm are wired to onClick only and have no field in the target.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapRouteSearchView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecycler = null;
    target.searchRecyclerPoi = null;
    target.searchRecyclerHistory = null;
    target.tvSearchPoiType = null;
    target.nestedPoi = null;
    target.nestedHistory = null;
    target.tvClearHistory = null;
    target.searchMapRouteAdd = null;

    // Detaching listeners stops clicks on views that outlive the binding from reaching a view
    // whose fields are now null.
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    searchMapRouteAddView.setOnClickListener(null);
    searchMapRouteAddView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
