package com.zalderix.logistics_driver.oilmarket.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

public class MarkerMultiRouteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarkerMultiRouteActivity target;

  private View backView;

  private View closeView;

  private View naviView;

  public MarkerMultiRouteActivity_ViewBinding(final MarkerMultiRouteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionbar'", Actionbar.class);
    target.projectRecycler = Utils.findRequiredViewAsType(source, 2131297215, "field 'projectRecycler'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, 2131298199, "field 'tvTip'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, 2131298360, "field 'viewPager'", ViewPager.class);
    // Click-only views with no field on the activity. They are kept here so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, 2131296842, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131298056, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296841, "method 'onClick'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MarkerMultiRouteActivity target = this.target;
    // unbind may run once only. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.projectRecycler = null;
    target.tvTip = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    naviView.setOnClickListener(null);
    naviView = null;

    // Base bindings are released after this class's own bindings.
    super.unbind();
  }
}
