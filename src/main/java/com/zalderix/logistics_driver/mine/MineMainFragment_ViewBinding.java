/*
 * Connects MineMainFragment's settings icon and its two frames to their fields, and routes
 * debounced clicks on the icon to target.onClick(). The icon is also kept in a private field so
 * unbind can remove its listener. unbind clears the target first, so a second call throws
 * IllegalStateException; it then nulls the three fragment fields and detaches the listener.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  private MineMainFragment target;

  /**
   * Held only so unbind can detach the listener from the settings icon.
   */
  private View view2131296953;

  public MineMainFragment_ViewBinding(final MineMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettings = null;
    target.mainContent = null;
    target.actionBarLayout = null;

    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
