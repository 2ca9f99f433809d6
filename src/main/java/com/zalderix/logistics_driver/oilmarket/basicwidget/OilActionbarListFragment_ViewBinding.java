/*
 * Connects an OilActionbarListFragment's recycler-view and root fields to views found by id under
 * source. unbind clears them, so the fragment must not use them afterwards.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

public class OilActionbarListFragment_ViewBinding implements Unbinder {
  private OilActionbarListFragment target;

  public OilActionbarListFragment_ViewBinding(OilActionbarListFragment target, View source) {
    this.target = target;

    target.mSwiperecyclerview = Utils.findRequiredViewAsType(source, R.id.swiperecyclerview, "field 'mSwiperecyclerview'", SwipeRecyclerView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OilActionbarListFragment target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperecyclerview = null;
    target.mLlRoot = null;
  }
}
