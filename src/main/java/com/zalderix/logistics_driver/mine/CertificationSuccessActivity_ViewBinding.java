/*
 * Binds the action bar field and routes clicks on the receive_order view to onClick through
 * ButterKnife's debouncing listener, undoing both on unbind.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

public class CertificationSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CertificationSuccessActivity activity;

  private View viewSource;

  public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    activity.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", Actionbar.class);
    // Kept in a field so that unbind can remove its listener.
    viewSource = Utils.findRequiredView(source, R.id.receive_order, "method 'onClick'");
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationSuccessActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.actionBar = null;

    viewSource.setOnClickListener(null);
    viewSource = null;

    super.unbind();
  }
}
