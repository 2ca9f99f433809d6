/*
 * Looks up the views of a MapRouteActivity layout by id, stores them in the activity's fields, and
 * sends clicks on nine of them to the activity's one onClick method through debouncing listeners.
 * The constructor does all lookups and listener wiring at once, right after the base binding has
 * done its own. unbind undoes this in order: it clears the activity's fields, detaches every
 * listener this class set, then hands over to the base class. Views that only carry a click
 * handler are kept in private fields here so unbind can still reach them. unbind works once per
 * instance, and a second call throws.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.view.FilterView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapMultiRouteDetailView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapOilDetailView;
import com.zalderix.logistics_driver.oilmarket.map.view.MapRouteSearchView;

public class MapRouteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, kept so unbind can clear its fields; unbind sets it to null, which is how
   * a repeated unbind is detected.
   */
  private MapRouteActivity target;

  /**
   * This field and the eight View fields below are held only so unbind can remove the click
   * listener from each view; the activity never sees them.
   */
  private View startLocationView;

  private View oneLocationView;

  private View twoLocationView;

  private View threeLocationView;

  private View endLocationView;

  private View maskView;

  private View btnCloseView;

  private View ivCloseView;

  private View ivDetailView;

  public MapRouteActivity_ViewBinding(final MapRouteActivity target, View source) {
    // The base binding runs first, so its own lookups are done before this subclass fills in the
    // rest of the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted text is used only to name the field in that error.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.mapOilDetailView = Utils.findRequiredViewAsType(source, R.id.map_route_detail, "field 'mapOilDetailView'", MapOilDetailView.class);
    target.mapRouteSearchView = Utils.findRequiredViewAsType(source, R.id.map_route_search_view, "field 'mapRouteSearchView'", MapRouteSearchView.class);
    target.mapMultiRouteDetailView = Utils.findRequiredViewAsType(source, R.id.map_multi_route_detail, "field 'mapMultiRouteDetailView'", MapMultiRouteDetailView.class);
    // For views that are both a field and a click target, one untyped lookup is followed by a
    // cast, so the field and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.start_location, "field 'tvStartLocation' and method 'onClick'");
    target.tvStartLocation = Utils.castView(view, R.id.start_location, "field 'tvStartLocation'", TextView.class);
    startLocationView = view;
    // DebouncingOnClickListener ignores a click that follows another before the listener has
    // re-enabled itself, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same onClick, and the activity tells the sources apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_location, "field 'tvOneLocation' and method 'onClick'");
    target.tvOneLocation = Utils.castView(view, R.id.one_location, "field 'tvOneLocation'", TextView.class);
    oneLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_location, "field 'tvTwoLocation' and method 'onClick'");
    target.tvTwoLocation = Utils.castView(view, R.id.two_location, "field 'tvTwoLocation'", TextView.class);
    twoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_location, "field 'tvThreeLocation' and method 'onClick'");
    target.tvThreeLocation = Utils.castView(view, R.id.three_location, "field 'tvThreeLocation'", TextView.class);
    threeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_location, "field 'tvEndLocation' and method 'onClick'");
    target.tvEndLocation = Utils.castView(view, R.id.end_location, "field 'tvEndLocation'", TextView.class);
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", FilterView.class);
    // The mask is stored as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.map_mask, "field 'viewMask' and method 'onClick'");
    target.viewMask = view;
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These last three views have no field in the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_route_add, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_route_exchange, "method 'onClick'");
    ivDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MapRouteActivity target = this.target;
    // This guard makes a second unbind fail instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    target.statusView = null;
    target.mapOilDetailView = null;
    target.mapRouteSearchView = null;
    target.mapMultiRouteDetailView = null;
    target.tvStartLocation = null;
    target.tvOneLocation = null;
    target.tvTwoLocation = null;
    target.tvThreeLocation = null;
    target.tvEndLocation = null;
    target.filterView = null;
    target.viewMask = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the activity.
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    oneLocationView.setOnClickListener(null);
    oneLocationView = null;
    twoLocationView.setOnClickListener(null);
    twoLocationView = null;
    threeLocationView.setOnClickListener(null);
    threeLocationView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    maskView.setOnClickListener(null);
    maskView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
