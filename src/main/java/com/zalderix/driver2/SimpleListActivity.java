/*
 * List screen with an action bar and a pull-to-refresh container; the bound views go to the
 * subclass and to the base list activity.
 */
package com.zalderix.driver2;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;

/** simple list activity.
 */
public abstract class SimpleListActivity<T> extends BaseListActivity<T> {

  @BindView(R.id.action_bar)
  Actionbar mActionBar;
  @BindView(R.id.pull_ptr_container)
  PullToRefreshLayout mPullLayout;

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    // The subclass configures the action bar before the base class initialises the list.
    setupActionBar(mActionBar);
    super.initView(context, savedInstanceState);
  }

  @Override
  public PullToRefreshLayout getRefreshLayout() {
    return mPullLayout;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_list;
  }

  protected abstract void setupActionBar(Actionbar actionbar);

}
