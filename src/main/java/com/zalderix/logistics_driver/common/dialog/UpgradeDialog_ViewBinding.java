/*
 * Connects UpgradeDialog's view fields and delete action. The constructor finds the delete icon,
 * the content text and the update button by id in the root view and stores them in the dialog's
 * fields. Delete clicks go through a debouncing listener to onClickDelete. unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.zalderix.logistics_driver.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class UpgradeDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private UpgradeDialog target;

  private View deleteView;

  public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onClickDelete'");
    // castView checks that the found view is an ImageView before the assignment.
    target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    UpgradeDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDelete = null;
    target.tvUpdateContent = null;
    target.tvUpdate = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
