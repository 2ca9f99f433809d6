/*
 * Looks up the required date TextView in the given source and stores it in QuotationHeadView's
 * tvDate. unbind clears it and throws if called a second time.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class QuotationHeadView_ViewBinding implements Unbinder {
  private QuotationHeadView target;

  public QuotationHeadView_ViewBinding(QuotationHeadView target, View source) {
    this.target = target;

    // Binding fails at once when the source lacks this id.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    QuotationHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
