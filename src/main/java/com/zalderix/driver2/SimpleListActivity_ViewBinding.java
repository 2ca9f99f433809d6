/*
 * Binds the action bar and pull-to-refresh views of a SimpleListActivity from a root view, and
 * clears them again on unbind before the base binding clears its own.
 */
package com.zalderix.driver2;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;

public class SimpleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SimpleListActivity target;

  public SimpleListActivity_ViewBinding(SimpleListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", Actionbar.class);
    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_ptr_container, "field 'mPullLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SimpleListActivity target = this.target;
    // A binding can be cleared only once; target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mPullLayout = null;

    super.unbind();
  }
}
