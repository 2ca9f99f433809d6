/*
 * Binds ProtocolActivity's views in ButterKnife style. The constructor finds each required view by
 * id, casts it into the activity's fields, and wires OK and the checkbox to onClick through
 * debouncing listeners. unbind reverses this: it nulls the fields, removes the listeners and then
 * calls the base unbind.
 */
package com.zalderix.logistics_driver.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class ProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProtocolActivity target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View viewCbPortocal;

  private View viewOk;

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cb_portocal, "field 'cbPortocal' and method 'onClick'");
    target.cbPortocal = Utils.castView(view, R.id.cb_portocal, "field 'cbPortocal'", AppCompatCheckBox.class);
    viewCbPortocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
    target.tvTitle = null;
    target.wvContent = null;
    target.cbPortocal = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCbPortocal.setOnClickListener(null);
    viewCbPortocal = null;

    super.unbind();
  }
}
