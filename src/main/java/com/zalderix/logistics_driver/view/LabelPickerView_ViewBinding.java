/*
 * Connects LabelPickerView to its inflated layout by resolving the label and select TextViews as
 * required views, and fails if either id is missing. unbind clears both fields and throws if it is
 * called twice.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class LabelPickerView_ViewBinding implements Unbinder {
  private LabelPickerView target;

  public LabelPickerView_ViewBinding(LabelPickerView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call hits the check above.
    this.target = null;

    target.tvLabel = null;
    target.tvSelect = null;
  }
}
