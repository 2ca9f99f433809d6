/*
 * Binds FeedbackFragment's four view fields to views in the fragment's inflated layout and sets
 * them to null on unbind. There is no base binding, so unbind clears only these fields.
 */
package com.zalderix.logistics_driver.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.ImageGroupView;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the layout or the
    // view has another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.igvContracts = Utils.findRequiredViewAsType(source, R.id.igv_contracts, "field 'igvContracts'", ImageGroupView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.igvContracts = null;
    target.tvCounter = null;
    target.actionbar = null;
  }
}
