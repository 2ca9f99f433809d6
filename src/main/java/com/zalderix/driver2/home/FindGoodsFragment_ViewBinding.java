/*
 * Binds FindGoodsFragment's view fields to views in the inflated layout and wires the clicks on
 * the three header labels to its handler methods, then undoes all of it in unbind. The constructor
 * looks up each view by id, failing if a required view is missing or of the wrong type, and keeps
 * the clickable views so unbind can remove their listeners. unbind can succeed only once; a second
 * call throws.
 */
package com.zalderix.driver2.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;

public class FindGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against unbinding twice.
   */
  private FindGoodsFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View goodTypeView;

  private View startAddrView;

  private View endAddrView;

  public FindGoodsFragment_ViewBinding(FindGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'mPullLayout'", PullToRefreshLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.map_actionbar, "field 'mActionBar'", Actionbar.class);
    target.mVg_header = Utils.findRequiredViewAsType(source, R.id.map_vg_header, "field 'mVg_header'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.map_tv_good_type, "field 'mTv_good_type' and method 'onClickGoodType'");
    target.mTv_good_type = Utils.castView(view, R.id.map_tv_good_type, "field 'mTv_good_type'", TextView.class);
    goodTypeView = view;
    // The debouncing listener filters clicks that arrive in quick succession before forwarding to
    // the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGoodType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_tv_start_addr, "field 'mTv_start_addr' and method 'onClickLocationStart'");
    target.mTv_start_addr = Utils.castView(view, R.id.map_tv_start_addr, "field 'mTv_start_addr'", TextView.class);
    startAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLocationStart(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_tv_end_addr, "field 'mTv_end_addr' and method 'onClickLocationEnd'");
    target.mTv_end_addr = Utils.castView(view, R.id.map_tv_end_addr, "field 'mTv_end_addr'", TextView.class);
    endAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLocationEnd(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindGoodsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLayout = null;
    target.mActionBar = null;
    target.mVg_header = null;
    target.mTv_good_type = null;
    target.mTv_start_addr = null;
    target.mTv_end_addr = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // fragment.
    goodTypeView.setOnClickListener(null);
    goodTypeView = null;
    startAddrView.setOnClickListener(null);
    startAddrView = null;
    endAddrView.setOnClickListener(null);
    endAddrView = null;
  }
}
