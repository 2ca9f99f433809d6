/*
 * Binds FileWebViewActivity's action bar, WebView, progress bar and error container by id, and
 * wires the reload button to onClickRefresh through a debouncing listener; unbind clears them all
 * again.
 */
package com.zalderix.driver2.business;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

public class FileWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FileWebViewActivity target;

  private View refreshView;

  public FileWebViewActivity_ViewBinding(final FileWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionbar'", Actionbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mVg_error = Utils.findRequiredViewAsType(source, R.id.vg_net_error, "field 'mVg_error'", ViewGroup.class);
    // The reload view is kept in a field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClickRefresh'");
    refreshView = view;
    // A click passes Butter Knife's debouncing listener first and then the SingleClick check
    // inside onClickRefresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRefresh(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FileWebViewActivity target = this.target;
    // Unbinding twice throws; target is nulled before the fields are cleared, so a second call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.mWebView = null;
    target.mPb = null;
    target.mVg_error = null;

    refreshView.setOnClickListener(null);
    refreshView = null;

    super.unbind();
  }
}
