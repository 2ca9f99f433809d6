/*
 * Looks up the pb and tv_state views inside the source view and assigns them to a
 * CommonFooterDelegate's fields, while unbind() sets those fields back to null. Because the stored
 * target is cleared first, a second unbind() throws IllegalStateException.
 */
package com.zalderix.driver2.impl;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;

public class CommonFooterDelegate_ViewBinding implements Unbinder {
  private CommonFooterDelegate target;

  public CommonFooterDelegate_ViewBinding(CommonFooterDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the footer layout
    // must contain both views.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mTv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonFooterDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPb = null;
    target.mTv_state = null;
  }
}
