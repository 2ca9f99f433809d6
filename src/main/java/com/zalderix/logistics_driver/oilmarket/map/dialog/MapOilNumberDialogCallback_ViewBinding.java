/*
 * Fills MapOilNumberDialogCallback's title and list fields and routes clicks on tv_reset and
 * tv_confirm to onClickReset and onClickConfirm; unbind undoes all of this. Each click passes
 * first through ButterKnife's DebouncingOnClickListener and then through the dialog's own
 * repeated-click guard.
 */
package com.zalderix.logistics_driver.oilmarket.map.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class MapOilNumberDialogCallback_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private MapOilNumberDialogCallback dialog;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View resetView;

  private View confirmView;

  public MapOilNumberDialogCallback_ViewBinding(final MapOilNumberDialogCallback dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    dialog.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClickReset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClickConfirm(p0);
      }
    });
  }

  /**
   * A second call throws because this.dialog is already null. The listeners are removed because
   * the anonymous listeners capture the final dialog parameter, and removing them keeps the views
   * from still reaching the dialog.
   */
  @Override
  public void unbind() {
    MapOilNumberDialogCallback dialog = this.dialog;
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.tvTitle = null;
    dialog.recyclerView = null;

    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
