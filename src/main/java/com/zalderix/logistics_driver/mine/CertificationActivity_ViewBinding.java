/*
 * Looks up each step-indicator view by id in the source view and assigns it to the matching
 * CertificationActivity field, so the fields are usable as soon as the constructor returns; unbind
 * undoes this.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class CertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity, set to null by unbind so that a second unbind fails.
   */
  private CertificationActivity activity;

  public CertificationActivity_ViewBinding(CertificationActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each required lookup throws with the field name in its message when the inflated layout
    // lacks the id.
    activity.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    activity.userNum = Utils.findRequiredViewAsType(source, R.id.user_info_number, "field 'userNum'", TextView.class);
    activity.userText = Utils.findRequiredViewAsType(source, R.id.user_info_text, "field 'userText'", TextView.class);
    activity.carNum = Utils.findRequiredViewAsType(source, R.id.car_info_number, "field 'carNum'", TextView.class);
    activity.carText = Utils.findRequiredViewAsType(source, R.id.car_info_text, "field 'carText'", TextView.class);
    activity.carInfoLine = Utils.findRequiredView(source, R.id.car_info_line, "field 'carInfoLine'");
    activity.carUserInfoLine = Utils.findRequiredView(source, R.id.car_user_info_line, "field 'carUserInfoLine'");
    activity.otherInfoLine = Utils.findRequiredView(source, R.id.other_info_line, "field 'otherInfoLine'");
    activity.otherCarInfoLine = Utils.findRequiredView(source, R.id.other_car_info_line, "field 'otherCarInfoLine'");
    activity.tvOtherInfoNumber = Utils.findRequiredViewAsType(source, R.id.other_info_number, "field 'tvOtherInfoNumber'", TextView.class);
    activity.tvOtherInfoText = Utils.findRequiredViewAsType(source, R.id.other_info_text, "field 'tvOtherInfoText'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity keeps no view references, then lets the base binding
   * clear its own. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CertificationActivity activity = this.activity;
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
