/*
 * Butter Knife view binding for StationTipDialog. The constructor finds the acknowledge button and
 * the message list in the inflated view, assigns them to the dialog's fields and routes button
 * clicks to onClick. unbind clears those fields and the listener, then lets the parent binding
 * clean up.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import com.zalderix.logistics_driver.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;

public class StationTipDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private StationTipDialog target47;

  private View knowClickView;

  public StationTipDialog_ViewBinding(final StationTipDialog target, View source) {
    super(target, source);

    this.target47 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_i_know, "field 'tvIKnow' and method 'onClick'");
    target.tvIKnow = Utils.castView(view, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
    knowClickView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyContent = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'rcyContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StationTipDialog target = this.target47;
    // A second unbind throws, because target47 is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target47 = null;

    target.tvIKnow = null;
    target.rcyContent = null;

    knowClickView.setOnClickListener(null);
    knowClickView = null;

    super.unbind();
  }
}
