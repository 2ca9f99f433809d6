/*
 * Finds each view that BankItemHolder marks with BindView inside the row view and assigns it to
 * the holder's field; unbind later drops those references.
 */
package com.zalderix.logistics_driver.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class BankItemHolder_ViewBinding implements Unbinder {
  private BankItemHolder target;

  /**
   * findRequiredViewAsType throws when an id is absent from the layout or the view has another
   * type, so binding fails at once rather than leaving a null field.
   */
  public BankItemHolder_ViewBinding(BankItemHolder target, View source) {
    this.target = target;

    target.imgBankIcon = Utils.findRequiredViewAsType(source, R.id.img_bank_icon, "field 'imgBankIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvCompletePhone = Utils.findRequiredViewAsType(source, R.id.tv_complete_phone, "field 'tvCompletePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    BankItemHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBankIcon = null;
    target.tvName = null;
    target.imgCheck = null;
    target.llRoot = null;
    target.tvCompletePhone = null;
  }
}
