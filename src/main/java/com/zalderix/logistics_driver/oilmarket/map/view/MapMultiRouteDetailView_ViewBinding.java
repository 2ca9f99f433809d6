/*
 * Connects a MapMultiRouteDetailView to its inflated layout: the constructor finds the route list
 * and two clickable containers in source, stores the list in the target's field and sends clicks
 * on both containers to target.onClick through debouncing listeners. unbind reverses this,
 * clearing the field and both listeners, and may run only once.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MapMultiRouteDetailView_ViewBinding implements Unbinder {
  private MapMultiRouteDetailView target;

  /**
   * Kept so unbind can detach the listener from this container after the target is released.
   */
  private View toggleView;

  private View naviView;

  /**
   * Each required lookup fails if its id is absent from source, so the layout must contain all
   * three ids.
   */
  public MapMultiRouteDetailView_ViewBinding(MapMultiRouteDetailView target, View source) {
    this.target = target;

    View view;
    target.routeRecycler = Utils.findRequiredViewAsType(source, R.id.route_recycler, "field 'routeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.con_bottom_detail, "method 'onClick'");
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_navigation, "method 'onClick'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapMultiRouteDetailView target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeRecycler = null;

    toggleView.setOnClickListener(null);
    toggleView = null;
    naviView.setOnClickListener(null);
    naviView = null;
  }
}
