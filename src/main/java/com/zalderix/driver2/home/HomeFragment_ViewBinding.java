/*
 * Binds HomeFragment's view fields to the views with matching ids in its layout and clears them
 * again on unbind.
 */
package com.zalderix.driver2.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.android.pullrefresh.SwipeRefreshLayout2;
import com.zalderix.logistics_driver.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup throws if its view is missing or has the wrong type, so the layout must contain
   * all six ids.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout2.class);
    target.mRv_type = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'mRv_type'", RecyclerView.class);
    target.mRv_src = Utils.findRequiredViewAsType(source, R.id.rv_goods_src, "field 'mRv_src'", RecyclerView.class);
    target.mVp_top = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp_top'", ViewPager.class);
    target.mVg_content = Utils.findRequiredViewAsType(source, R.id.vg_list_content, "field 'mVg_content'", ViewGroup.class);
    target.mVg_holder = Utils.findRequiredViewAsType(source, R.id.vg_holder, "field 'mVg_holder'", ViewGroup.class);
  }

  /**
   * Works once: target is cleared first, so a second call throws IllegalStateException. Afterwards
   * the fragment's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRv_type = null;
    target.mRv_src = null;
    target.mVp_top = null;
    target.mVg_content = null;
    target.mVg_holder = null;
  }
}
