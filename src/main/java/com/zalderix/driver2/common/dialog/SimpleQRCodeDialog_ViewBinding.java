/*
 * Binds the dialog's QR image view from the layout, which must contain it, and on unbind clears it
 * together with the base bindings.
 */
package com.zalderix.driver2.common.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zalderix.driver2.R;

public class SimpleQRCodeDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private SimpleQRCodeDialog target;

  public SimpleQRCodeDialog_ViewBinding(SimpleQRCodeDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mIv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIv_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleQRCodeDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_qrcode = null;

    super.unbind();
  }
}
