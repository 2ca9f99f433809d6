/*
 * Connects FilterView's fields and click handling to the inflated filter layout. The constructor
 * looks up each required view in source, assigns it to the matching FilterView field, and routes
 * clicks on the three containers to FilterView.onClick. unbind undoes this by clearing the fields
 * and click listeners, and may run only once.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class FilterView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FilterView target;

  /**
   * The three clickable containers are kept so that unbind can remove their click listeners.
   */
  private View areaFilterView;

  private View oilFilterView;

  private View allFilterView;

  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in this text if the layout
    // lacks the view, so all nine ids must be present in view_map_filter.
    view = Utils.findRequiredView(source, R.id.area_filter, "field 'areaFilter' and method 'onClick'");
    target.areaFilter = Utils.castView(view, R.id.area_filter, "field 'areaFilter'", LinearLayout.class);
    areaFilterView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then passes the clicked view to FilterView.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_filter, "field 'oilFilter' and method 'onClick'");
    target.oilFilter = Utils.castView(view, R.id.oil_filter, "field 'oilFilter'", LinearLayout.class);
    oilFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_filter, "field 'allFilter' and method 'onClick'");
    target.allFilter = Utils.castView(view, R.id.all_filter, "field 'allFilter'", LinearLayout.class);
    allFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The labels and arrow icons only need finding and casting because no click handler is
    // attached to them.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.imgArea = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'imgArea'", ImageView.class);
    target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
    target.imgOil = Utils.findRequiredViewAsType(source, R.id.img_oil, "field 'imgOil'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    // A second unbind throws rather than clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaFilter = null;
    target.oilFilter = null;
    target.allFilter = null;
    target.tvArea = null;
    target.imgArea = null;
    target.tvOil = null;
    target.imgOil = null;
    target.tvAll = null;
    target.imgAll = null;

    // Removing the listeners drops their references to the FilterView, then the stored views are
    // released.
    areaFilterView.setOnClickListener(null);
    areaFilterView = null;
    oilFilterView.setOnClickListener(null);
    oilFilterView = null;
    allFilterView.setOnClickListener(null);
    allFilterView = null;
  }
}
