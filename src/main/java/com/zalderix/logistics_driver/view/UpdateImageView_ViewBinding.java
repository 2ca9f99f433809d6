/*
 * Wires UpdateImageView to its layout: it looks up the two image views by id, stores them in the
 * target's fields and routes their clicks to onViewClicked. Clicks go through a debouncing
 * listener. unbind clears the fields and both click listeners and can run only once.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class UpdateImageView_ViewBinding implements Unbinder {
  private UpdateImageView target;

  private View ivUpdateView;

  private View ivDelView;

  public UpdateImageView_ViewBinding(final UpdateImageView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ivUpdate, "field 'ivUpdate' and method 'onViewClicked'");
    target.ivUpdate = Utils.castView(view, R.id.ivUpdate, "field 'ivUpdate'", ImageView.class);
    ivUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateImageView target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpdate = null;
    target.ivDel = null;

    ivUpdateView.setOnClickListener(null);
    ivUpdateView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
