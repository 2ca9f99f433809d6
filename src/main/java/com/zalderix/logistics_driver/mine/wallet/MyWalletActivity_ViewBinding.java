/*
 * Binds MyWalletActivity's views from its layout: three fields are looked up and cast, and six
 * clickable views are all wired to the activity's one onClick, which tells them apart by the view
 * it receives. The constructor calls the base binder first, so the base class's bindings exist
 * before this class's. A reference to each clicked view is kept only so unbind can detach its
 * listener. unbind clears the fields and the target, so a second call throws, and then lets the
 * base class clear its own bindings.
 */
package com.zalderix.logistics_driver.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.ViewPagerSwipeRefreshLayout;

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared, and that is
   * what the guard in unbind checks.
   */
  private MyWalletActivity target44;

  /**
   * Each of these six fields exists only so unbind can remove that view's listener.
   */
  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  private View fifthClickView;

  private View sixthClickView;

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    this.target44 = target;

    // findRequiredViewAsType fails if the id is missing from the layout or has the wrong type; the
    // quoted text names the field in that error.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
    // One local is reused for each lookup; the field set right after each lookup is what keeps the
    // reference.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    firstClickView = view;
    // The debouncing listener drops rapid repeat taps. It passes the tapped view through, so the
    // activity switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_charge_linear, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_favorite_linear, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bill_linear, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_linear, "method 'onClick'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_linear, "method 'onClick'");
    sixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target44;
    // A second unbind, or one after the target has gone, fails loudly here instead of touching
    // cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled first, so even if a later step throws, the binder already counts as
    // cleared.
    this.target44 = null;

    target.statusView = null;
    target.viewPager = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners releases the anonymous classes, which each capture the activity.
    this.firstClickView.setOnClickListener(null);
    this.firstClickView = null;
    this.secondClickView.setOnClickListener(null);
    this.secondClickView = null;
    this.thirdClickView.setOnClickListener(null);
    this.thirdClickView = null;
    this.fourthClickView.setOnClickListener(null);
    this.fourthClickView = null;
    this.fifthClickView.setOnClickListener(null);
    this.fifthClickView = null;
    this.sixthClickView.setOnClickListener(null);
    this.sixthClickView = null;

    // The base class clears its own bindings last, after this subclass's state is gone.
    super.unbind();
  }
}
