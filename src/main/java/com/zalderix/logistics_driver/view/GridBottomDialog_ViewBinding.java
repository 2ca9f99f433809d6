/*
 * Connects GridBottomDialog to its inflated layout. The constructor looks up the title and the
 * grid as required views and routes both button clicks through debounced listeners to the dialog's
 * onClick. unbind reverses this by clearing the dialog's fields and the button listeners, and it
 * may run only once.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class GridBottomDialog_ViewBinding implements Unbinder {
  private GridBottomDialog target;

  private View cancelView;
  private View confirmView;

  /**
   * Each lookup fails if its id is missing from source, so the layout must contain all four ids.
   */
  public GridBottomDialog_ViewBinding(final GridBottomDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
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
    GridBottomDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
