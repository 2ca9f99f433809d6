/*
 * Binds the five annotated views of PhoneVerifyActivity by id and clears them on unbind, leaving
 * the base activity's bindings to the superclass.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class PhoneVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneVerifyActivity target;

    public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target, View source) {
        // The superclass binds first, so the base activity's views are set before these lookups
        // run.
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // layout or the view has another type.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar_default, "field 'actionbar'", Actionbar.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneVerifyActivity target = this.target;
        // A second unbind throws instead of running again; target is cleared before the fields are
        // nulled and the superclass unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.etCode = null;
        target.tvPhone = null;
        target.tvCode = null;
        target.tvSumbit = null;

        super.unbind();
    }
}
