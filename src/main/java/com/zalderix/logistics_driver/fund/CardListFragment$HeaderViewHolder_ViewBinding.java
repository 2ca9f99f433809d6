/*
 * Connects the views of the first-card header row to the fields of a
 * CardListFragment.HeaderViewHolder and releases them again. Unlike the regular row, it binds
 * tvStatus and tvHolder instead of tvUserName and tvOk. unbind drops the holder reference and
 * nulls all seven fields, and can run only once per binding.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class CardListFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private CardListFragment.HeaderViewHolder target;

  public CardListFragment$HeaderViewHolder_ViewBinding(CardListFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source and fails with an exception naming the quoted field
    // when the id is missing or the view has another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvHolder = Utils.findRequiredViewAsType(source, R.id.tv_holder, "field 'tvHolder'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  public void unbind() {
    CardListFragment.HeaderViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvNo = null;
    target.tvHolder = null;
    target.tvUnbind = null;
    target.sml = null;
  }
}
