package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;

public class CertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CertificationActivity activity;

  /**
   * The findRequired calls throw if the layout lacks a view, so every id here must exist in the
   * activity's layout.
   */
  public CertificationActivity_ViewBinding(CertificationActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.actionbar = Utils.findRequiredViewAsType(source, 2131296330, "field 'actionbar'", Actionbar.class);
    activity.userNum = Utils.findRequiredViewAsType(source, 2131298277, "field 'userNum'", TextView.class);
    activity.userText = Utils.findRequiredViewAsType(source, 2131298278, "field 'userText'", TextView.class);
    activity.carNum = Utils.findRequiredViewAsType(source, 2131296403, "field 'carNum'", TextView.class);
    activity.carText = Utils.findRequiredViewAsType(source, 2131296404, "field 'carText'", TextView.class);
    activity.carInfoLine = Utils.findRequiredView(source, 2131296402, "field 'carInfoLine'");
    activity.carUserInfoLine = Utils.findRequiredView(source, 2131296416, "field 'carUserInfoLine'");
    activity.otherInfoLine = Utils.findRequiredView(source, 2131297153, "field 'otherInfoLine'");
    activity.otherCarInfoLine = Utils.findRequiredView(source, 2131297152, "field 'otherCarInfoLine'");
    activity.tvOtherInfoNumber = Utils.findRequiredViewAsType(source, 2131297154, "field 'tvOtherInfoNumber'", TextView.class);
    activity.tvOtherInfoText = Utils.findRequiredViewAsType(source, 2131297155, "field 'tvOtherInfoText'", TextView.class);
  }

  /**
   * A second call throws. The activity reference is cleared before its fields, and the base
   * bindings are released last.
   */
  @Override
  public void unbind() {
    CertificationActivity activity = this.activity;
    // Guards against unbinding twice, which would otherwise null fields of an already released
    // activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.actionbar = null;
    activity.userNum = null;
    activity.userText = null;
    activity.carNum = null;
    activity.carText = null;
    activity.carInfoLine = null;
    activity.carUserInfoLine = null;
    activity.otherInfoLine = null;
    activity.otherCarInfoLine = null;
    activity.tvOtherInfoNumber = null;
    activity.tvOtherInfoText = null;

    super.unbind();
  }
}
