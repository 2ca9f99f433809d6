/*
 * Binds BillExceptionApplyActivity's reason list, cause field and submit button from the root
 * view, and routes debounced submit clicks to onClickSubmit. unbind releases them and works only
 * once.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.driver2.R;

public class BillExceptionApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillExceptionApplyActivity target;

  private View view2;

  public BillExceptionApplyActivity_ViewBinding(final BillExceptionApplyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, with the field name in
    // the message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'mRv'", RecyclerView.class);
    target.mEt_cause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'mEt_cause'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTv_submit' and method 'onClickSubmit'");
    target.mTv_submit = Utils.castView(view, R.id.tv_submit, "field 'mTv_submit'", TextView.class);
    // Held so unbind can remove the click listener later.
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillExceptionApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so calling unbind again fails on the check above instead of clearing twice.
    this.target = null;

    target.mRv = null;
    target.mEt_cause = null;
    target.mTv_submit = null;

    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
