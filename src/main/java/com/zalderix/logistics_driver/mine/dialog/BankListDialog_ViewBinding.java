/*
 * Binds BankListDialog's views with ButterKnife. The constructor finds the RecyclerView and the
 * title TextView in the dialog root and assigns them to the dialog, throwing if either id is
 * absent. unbind nulls both fields and then lets the parent binding release its own views.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class BankListDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private BankListDialog target;

  public BankListDialog_ViewBinding(BankListDialog target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BankListDialog target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    super.unbind();
  }
}
