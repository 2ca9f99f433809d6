/*
 * Binds MarkerMultiRouteActivity's action bar, route recycler, tip text and view pager into its
 * fields, and connects three views to the activity's onClick through debouncing listeners. unbind
 * clears those fields, removes the three listeners, then unbinds the base class, and a second call
 * throws.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

public class MarkerMultiRouteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarkerMultiRouteActivity target;

  /**
   * This field and the two below are kept only so unbind can remove their click listeners; the
   * activity has no fields for these views.
   */
  private View backView;

  private View closeView;

  private View naviView;

  public MarkerMultiRouteActivity_ViewBinding(final MarkerMultiRouteActivity target, View source) {
    // The base binding runs before this subclass does its own lookups.
    super(target, source);

    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionbar'", Actionbar.class);
    target.projectRecycler = Utils.findRequiredViewAsType(source, R.id.project_recycler, "field 'projectRecycler'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_location_flag, "method 'onClick'");
    backView = view;
    // The debouncing listener lets only the first of quick repeated taps through, so onClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views call the same onClick, which picks the action from the view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_detail, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onClick'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MarkerMultiRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared, so the check above rejects a second
    // call.
    this.target = null;

    target.actionbar = null;
    target.projectRecycler = null;
    target.tvTip = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    naviView.setOnClickListener(null);
    naviView = null;

    // The base class is unbound last, after this class has cleared its own views and listeners.
    super.unbind();
  }
}
