/*
 * Binds AppraisalActivity's four rating bars, review field and submit button from the given root
 * view, and wires the button to onClickSubmit through a debouncing click listener. unbind reverses
 * this and succeeds only once per binding.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.driver2.R;
import com.zalderix.driver2.view.StarRatingBar;

public class AppraisalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppraisalActivity target;

  private View view2;

  public AppraisalActivity_ViewBinding(final AppraisalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mRting1 = Utils.findRequiredViewAsType(source, R.id.rting1, "field 'mRting1'", StarRatingBar.class);
    target.mRting2 = Utils.findRequiredViewAsType(source, R.id.rting2, "field 'mRting2'", StarRatingBar.class);
    target.mRting3 = Utils.findRequiredViewAsType(source, R.id.rting3, "field 'mRting3'", StarRatingBar.class);
    target.mRting4 = Utils.findRequiredViewAsType(source, R.id.rting4, "field 'mRting4'", StarRatingBar.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'mEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTv_submit' and method 'onClickSubmit'");
    target.mTv_submit = Utils.castView(view, R.id.tv_submit, "field 'mTv_submit'", TextView.class);
    // Kept so unbind can detach this listener after the target fields are cleared.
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
    AppraisalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails the check above and throws.
    this.target = null;

    target.mRting1 = null;
    target.mRting2 = null;
    target.mRting3 = null;
    target.mRting4 = null;
    target.mEt = null;
    target.mTv_submit = null;

    view2.setOnClickListener(null);
    view2 = null;

    // Superclass bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
