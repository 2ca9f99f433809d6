/*
 * Connects LocationDialog's mTvOk to the location_ok view through ButterKnife and clears it again
 * in unbind. The superclass binding handles the base dialog's own views, in both directions.
 */
package com.zalderix.logistics_driver.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class LocationDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    private LocationDialog target;

    public LocationDialog_ViewBinding(LocationDialog target, View source) {
        super(target, source);

        this.target = target;

        target.mTvOk = Utils.findRequiredViewAsType(source, R.id.location_ok, "field 'mTvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        LocationDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOk = null;

        super.unbind();
    }
}
