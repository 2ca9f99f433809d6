package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class OilEmptyView_ViewBinding implements Unbinder {
  private OilEmptyView target;

  /**
   * Every view is required: a missing ID or a view of the wrong type makes binding fail here
   * rather than later.
   */
  public OilEmptyView_ViewBinding(OilEmptyView target, View source) {
    this.target = target;

    target.mImIcon = Utils.findRequiredViewAsType(source, 2131296797, "field 'mImIcon'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, 2131298068, "field 'mTvMsg'", TextView.class);
    target.mTvMsgDis = Utils.findRequiredViewAsType(source, 2131298069, "field 'mTvMsgDis'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, 2131297212, "field 'mProgress'", DilatingDotsProgressBar.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, 2131297034, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, 2131298041, "field 'mTvLink'", TextView.class);
    target.mTvButton = Utils.findRequiredViewAsType(source, 2131297936, "field 'mTvButton'", TextView.class);
    target.vTop = Utils.findRequiredView(source, 2131298286, "field 'vTop'");
  }

  /**
   * The bindings can be cleared once only; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    OilEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling the fields again.
    this.target = null;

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
