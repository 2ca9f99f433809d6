/*
 * Connects ScreenHolder's checkBox to the view with id checkbox inside the item view, and clears
 * it again on unbind.
 */
package com.zalderix.logistics_driver.utils.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class ScreenAdapter$ScreenHolder_ViewBinding implements Unbinder {
    private ScreenAdapter.ScreenHolder target;

    public ScreenAdapter$ScreenHolder_ViewBinding(ScreenAdapter.ScreenHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a CheckBox.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ScreenAdapter.ScreenHolder target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
    }
}
