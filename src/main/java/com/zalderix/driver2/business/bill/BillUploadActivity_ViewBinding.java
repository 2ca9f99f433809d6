/*
 * Connects the upload screen's annotated fields to views found in the given root, failing if a
 * required view is missing, and wires the submit view to onClickSubmit through a debouncing click
 * listener. unbind reverses this: it clears each field and the submit listener, and a second call
 * throws.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;
import com.google.android.material.card.MaterialCardView;

public class BillUploadActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private BillUploadActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View submitView;

  public BillUploadActivity_ViewBinding(final BillUploadActivity target, View source) {
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", Actionbar.class);
    target.mRvUploads = Utils.findRequiredViewAsType(source, R.id.rv_uploads, "field 'mRvUploads'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // Debouncing drops rapid repeat taps before they reach onClickSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
    target.mTvRejectTitle = Utils.findRequiredViewAsType(source, R.id.tv_reject_title, "field 'mTvRejectTitle'", TextView.class);
    target.mTvRejectDesc = Utils.findRequiredViewAsType(source, R.id.tv_reject_desc, "field 'mTvRejectDesc'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEtRealLoad = Utils.findRequiredViewAsType(source, R.id.et_real_load, "field 'mEtRealLoad'", EditText.class);
    target.mEtRealLoadUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mEtRealLoadUnit'", TextView.class);
    target.mVgReject = Utils.findRequiredViewAsType(source, R.id.vg_reject, "field 'mVgReject'", ViewGroup.class);
    target.mcReject = Utils.findRequiredViewAsType(source, R.id.mc_reject, "field 'mcReject'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    BillUploadActivity target = this.target;
    // A binding can be cleared only once; a second call finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mRvUploads = null;
    target.mTvSubmit = null;
    target.mTvRejectTitle = null;
    target.mTvRejectDesc = null;
    target.mTvTip = null;
    target.mEtRealLoad = null;
    target.mEtRealLoadUnit = null;
    target.mVgReject = null;
    target.mcReject = null;

    // Detaches the listener so the released view no longer refers to this binding.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
