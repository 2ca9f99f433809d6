/*
 * Connects OilEmptyView's annotated fields to the child views of its inflated layout and releases
 * them again on unbind.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class OilEmptyView_ViewBinding implements Unbinder {
  private OilEmptyView target;

  /**
   * Looks up each child by id inside source and stores it on the target. A required lookup throws
   * if the id is missing or the view has a different type, so the layout must contain all eight
   * ids. The description string names the field in that error.
   */
  public OilEmptyView_ViewBinding(OilEmptyView target, View source) {
    this.target = target;

    target.mImIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'mImIcon'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvMsgDis = Utils.findRequiredViewAsType(source, R.id.tv_msg_dis, "field 'mTvMsgDis'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", DilatingDotsProgressBar.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mTvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'mTvButton'", TextView.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
  }

  @Override
  public void unbind() {
    OilEmptyView target = this.target;
    // The target reference is cleared on the first call, so a second unbind fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the target holds.
    target.mImIcon = null;
    target.mTvMsg = null;
    target.mTvMsgDis = null;
    target.mProgress = null;
    target.mLlEmpty = null;
    target.mTvLink = null;
    target.mTvButton = null;
    target.vTop = null;
  }
}
