/*
 * Connects the dialog's annotated fields and click handlers to views in its layout, and clears
 * them again on unbind. The constructor looks up each required view, casts it and stores it on the
 * target, then routes both clickable views to the target's onClick through a debouncing listener.
 * unbind undoes this and can run only once.
 */
package com.zalderix.logistics_driver.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class UpdateCertificateDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private UpdateCertificateDialog target;

  private View view2131297130;

  private View view2131296384;

  public UpdateCertificateDialog_ViewBinding(UpdateCertificateDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCertificateTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvCertificateTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // One lookup gives tvNotUpdate both its field and its click listener.
    view = Utils.findRequiredView(source, R.id.tvNotUpdate, "field 'tvNotUpdate' and method 'onClick'");
    target.tvNotUpdate = Utils.castView(view, R.id.tvNotUpdate, "field 'tvNotUpdate'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancelView only gets a listener; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.cancelView, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCertificateDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertificateTitle = null;
    target.tvContent = null;
    target.tvNotUpdate = null;

    // Removing the listeners drops the anonymous listeners' references to the target.
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;

    super.unbind();
  }
}
