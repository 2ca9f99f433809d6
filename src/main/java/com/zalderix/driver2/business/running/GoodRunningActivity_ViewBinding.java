/*
 * Binds the pull-to-refresh layout and action bar of GoodRunningActivity by id, and nulls them on
 * unbind. The lookups throw if a view is missing or has the wrong type. A second unbind throws
 * IllegalStateException, because target is cleared first.
 */
package com.zalderix.driver2.business.running;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.zalderix.logistics_driver.R;

public class GoodRunningActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodRunningActivity target;

  public GoodRunningActivity_ViewBinding(GoodRunningActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'mPullLayout'", PullToRefreshLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", Actionbar.class);
  }

  @Override
  public void unbind() {
    GoodRunningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLayout = null;
    target.mActionBar = null;

    // The base binding is released after this class's fields.
    super.unbind();
  }
}
