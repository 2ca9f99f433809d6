/*
 * Looks up the six owner-card views by id under source, checks their types and assigns them to the
 * part. unbind sets each one back to null.
 */
package com.zalderix.driver2.business.running.part;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.view.StarRatingBar;

public class GoodDetailOwnerPart_ViewBinding implements Unbinder {
  private GoodDetailOwnerPart part;

  public GoodDetailOwnerPart_ViewBinding(GoodDetailOwnerPart part, View source) {
    this.part = part;

    // The text in quotes is used only in the error message when the view is missing or has the
    // wrong type.
    part.mTv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offeror_name, "field 'mTv_offer'", TextView.class);
    part.mTv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTv_location'", TextView.class);
    part.mTv_contract_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'mTv_contract_name'", TextView.class);
    part.mTv_contract_phone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'mTv_contract_phone'", TextView.class);
    part.mVg_rating = Utils.findRequiredViewAsType(source, R.id.vg_rating, "field 'mVg_rating'", ViewGroup.class);
    part.mRatingBar_owner = Utils.findRequiredViewAsType(source, R.id.ratingBar_owner, "field 'mRatingBar_owner'", StarRatingBar.class);
  }

  @Override
  public void unbind() {
    GoodDetailOwnerPart part = this.part;
    // Calling unbind on an already-cleared binder throws an IllegalStateException.
    if (part == null) throw new IllegalStateException("Bindings already cleared.");
    this.part = null;

    part.mTv_offer = null;
    part.mTv_location = null;
    part.mTv_contract_name = null;
    part.mTv_contract_phone = null;
    part.mVg_rating = null;
    part.mRatingBar_owner = null;
  }
}
