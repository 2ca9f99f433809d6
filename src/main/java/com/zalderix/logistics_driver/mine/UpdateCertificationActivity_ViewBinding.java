/*
 * Wires UpdateCertificationActivity's three text fields and two click targets to its layout, on
 * top of the bindings the base class makes. The back and submit views both forward clicks to the
 * activity's one onClick, through debouncing listeners that drop rapid repeat taps. unbind clears
 * the fields, detaches and forgets both listeners, then lets the base class release its own
 * bindings.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class UpdateCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateCertificationActivity target;

  /**
   * Kept so unbind can remove the back view's listener; actionView holds the submit view for the
   * same reason.
   */
  private View updateSelfView;

  private View actionView;

  public UpdateCertificationActivity_ViewBinding(final UpdateCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tvUpdateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    updateSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so a single onClick serves both views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.tvUpdateName = null;
    target.tvUpdateTip = null;

    updateSelfView.setOnClickListener(null);
    updateSelfView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
