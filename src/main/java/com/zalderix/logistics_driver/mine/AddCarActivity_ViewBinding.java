/*
 * Binds AddCarActivity's action bar, the two tab header texts and the two underline views on top
 * of the base activity binding, and unbind clears them. No listeners are attached here; tab
 * switching is driven by events inside the activity.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class AddCarActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, so a second unbind call throws.
     */
    private AddCarActivity target;

    public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or, for the typed ones, the view is not that
        // class.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.ab_root_view, "field 'actionbar'", Actionbar.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNum'", TextView.class);
        target.tvCarInfoText = Utils.findRequiredViewAsType(source, R.id.tv_car_info_text, "field 'tvCarInfoText'", TextView.class);
        // The underlines are bound as plain View, since the activity only sets their background
        // colour.
        target.lineOtherInfo = Utils.findRequiredView(source, R.id.line_other_info, "field 'lineOtherInfo'");
        target.lineOtherCarInfo = Utils.findRequiredView(source, R.id.line_other_car_info, "field 'lineOtherCarInfo'");
        target.tvOtherInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_other_info_number, "field 'tvOtherInfoNumber'", TextView.class);
        target.tvOtherInfoText = Utils.findRequiredViewAsType(source, R.id.tv_other_info_text, "field 'tvOtherInfoText'", TextView.class);
    }

    @Override
    public void unbind() {
        AddCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.tvCarNum = null;
        target.tvCarInfoText = null;
        target.lineOtherInfo = null;
        target.lineOtherCarInfo = null;
        target.tvOtherInfoNumber = null;
        target.tvOtherInfoText = null;

        // The base bindings are cleared last, the reverse of construction.
        super.unbind();
    }
}
