/*
 * Wires SignatureShowActivity's views into its fields and forwards their clicks. The constructor
 * looks up three required views by id and stores them in the target's fields. It gives the two
 * tappable views a debounced listener that calls target.onViewClicked with the tapped view. unbind
 * undoes this in reverse: it nulls the fields, detaches the listeners, then lets the base binding
 * clean up. It may run only once per binding.
 */
package com.zalderix.logistics_driver.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.driver2.R;

public class SignatureShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignatureShowActivity target;

  private View llNullView;

  private View tvChangeView;

  public SignatureShowActivity_ViewBinding(final SignatureShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_null, "field 'llNull' and method 'onViewClicked'");
    target.llNull = Utils.castView(view, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    // Kept so unbind can still detach this listener after the target's field has been set to null.
    llNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignatureShowActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNull = null;
    target.tvChange = null;
    target.ivSignature = null;

    llNullView.setOnClickListener(null);
    llNullView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;

    // The base binding is released last, after this class has dropped its own views and listeners.
    super.unbind();
  }
}
