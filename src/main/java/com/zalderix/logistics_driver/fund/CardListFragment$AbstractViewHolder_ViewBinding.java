/*
 * Connects the views of a regular card row to the fields of a CardListFragment.AbstractViewHolder
 * and releases them again. The constructor finds each id inside the row's root view and stores it
 * on the holder with its concrete type. unbind drops the holder reference and nulls all seven
 * fields, and can run only once per binding.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class CardListFragment$AbstractViewHolder_ViewBinding implements Unbinder {
  private CardListFragment.AbstractViewHolder target;

  public CardListFragment$AbstractViewHolder_ViewBinding(CardListFragment.AbstractViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source and fails with an exception naming the quoted field
    // when the id is missing or the view has another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  public void unbind() {
    CardListFragment.AbstractViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tvNo = null;
    target.tvOk = null;
    target.tvUnbind = null;
    target.sml = null;
  }
}
