/*
 * Binds a ProtocolDialog's four views from its inflated layout. Clicks on the OK button and on the
 * checkbox each go through their own debouncing listener to the dialog's onClick, which then
 * applies its own single-click check. unbind clears the fields and listeners and may run only
 * once.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View okView;

  private View cbPortocalView;

  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cb_portocal, "field 'cbPortocal' and method 'onClick'");
    target.cbPortocal = Utils.castView(view, R.id.cb_portocal, "field 'cbPortocal'", AppCompatCheckBox.class);
    cbPortocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of touching views that are
    // already null.
    this.target = null;

    target.ok = null;
    target.tvTitle = null;
    target.wvContent = null;
    target.cbPortocal = null;

    okView.setOnClickListener(null);
    okView = null;
    cbPortocalView.setOnClickListener(null);
    cbPortocalView = null;
  }
}
