/*
 * Binds a StationFilterView to its inflated header. The city text view becomes the view's field,
 * and all three tappable views get a debouncing listener that forwards the tapped view to onClick.
 * References to the three views are held here, so unbind can detach the listeners.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class StationFilterView_ViewBinding implements Unbinder {
  private StationFilterView target;

  private View tvCityTextView;

  private View viewFilterView;

  private View btnFilterView;

  public StationFilterView_ViewBinding(final StationFilterView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city_text, "field 'tvCityText' and method 'onClick'");
    target.tvCityText = Utils.castView(view, R.id.tv_city_text, "field 'tvCityText'", TextView.class);
    tvCityTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // view_filter and btn_filter are looked up only for their listeners and are not stored on the
    // target; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.view_filter, "method 'onClick'");
    viewFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClick'");
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StationFilterView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityText = null;

    // Detaching the listeners drops their references to the target.
    tvCityTextView.setOnClickListener(null);
    tvCityTextView = null;
    viewFilterView.setOnClickListener(null);
    viewFilterView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
