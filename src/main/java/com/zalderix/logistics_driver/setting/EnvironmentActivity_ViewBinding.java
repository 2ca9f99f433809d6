/*
 * Binds EnvironmentActivity's three view fields to views in the inflated layout, after the base
 * binding has done its own binding in the constructor, and clears them on unbind.
 */
package com.zalderix.logistics_driver.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

public class EnvironmentActivity_ViewBinding extends BaseActivity_ViewBinding {

    private EnvironmentActivity target;

    public EnvironmentActivity_ViewBinding(EnvironmentActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.llProductEnvironment = Utils.findRequiredViewAsType(source, R.id.ll_product_environment, "field 'llProductEnvironment'", LinearLayout.class);
        target.llDevEnvironment = Utils.findRequiredViewAsType(source, R.id.ll_dev_environment, "field 'llDevEnvironment'", LinearLayout.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionbar'", Actionbar.class);
    }

    @Override
    public void unbind() {
        EnvironmentActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llProductEnvironment = null;
        target.llDevEnvironment = null;
        target.actionbar = null;

        // The base bindings are cleared after this class's fields, the reverse of the constructor
        // order.
        super.unbind();
    }
}
