/*
 * Connects MapMarkerActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up each required view, assigns the six field views onto the target, and
 * gives five clickable views a DebouncingOnClickListener that forwards to target.onClick. unbind
 * reverses this by nulling the target's fields, removing the listeners and clearing its own
 * references. unbind works only once: a second call finds target null and throws.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.view.FilterView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapOilDetailView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapPoiSearchView;

public class MapMarkerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapMarkerActivity target;

  /**
   * These view references exist only so unbind can detach the listeners it set.
   */
  private View maskClickView;

  private View backButton;

  /**
   * Holds the con_search view, whose click opens the place search.
   */
  private View filterButton;

  private View refreshButton;

  private View navigateButton;

  public MapMarkerActivity_ViewBinding(final MapMarkerActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with the quoted description when the id is missing from the layout,
    // so a layout that drops one of these views fails as soon as binding runs.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ViewGroup.class);
    View view;
    // map_mask is both the viewMask field and a click target, which is why its description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.map_mask, "field 'viewMask' and method 'onClick'");
    target.viewMask = view;
    maskClickView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick,
    // which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPoiLocation = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'tvPoiLocation'", TextView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", FilterView.class);
    target.mapOilDetailView = Utils.findRequiredViewAsType(source, R.id.map_route_detail, "field 'mapOilDetailView'", MapOilDetailView.class);
    target.mapPoiSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mapPoiSearchView'", MapPoiSearchView.class);
    // back, con_search, con_location and con_route are bound only for their clicks; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_search, "method 'onClick'");
    filterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_location, "method 'onClick'");
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_route, "method 'onClick'");
    navigateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MapMarkerActivity target = this.target;
    // target is cleared first, so any later unbind call fails with this exception instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.viewMask = null;
    target.tvPoiLocation = null;
    target.filterView = null;
    target.mapOilDetailView = null;
    target.mapPoiSearchView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the target activity.
    maskClickView.setOnClickListener(null);
    maskClickView = null;
    backButton.setOnClickListener(null);
    backButton = null;
    filterButton.setOnClickListener(null);
    filterButton = null;
    refreshButton.setOnClickListener(null);
    refreshButton = null;
    navigateButton.setOnClickListener(null);
    navigateButton = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
