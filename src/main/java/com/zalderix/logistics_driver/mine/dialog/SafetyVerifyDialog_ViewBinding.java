/*
 * ButterKnife binding that fills five view fields of SafetyVerifyDialog by id after the base
 * dialog binding has run. On unbind it clears them again and then hands over to the base.
 * findRequiredViewAsType throws when a view is missing or has another type, so a layout lacking
 * any of these ids fails during construction.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class SafetyVerifyDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    private SafetyVerifyDialog dialog;

    public SafetyVerifyDialog_ViewBinding(SafetyVerifyDialog dialog, View view) {
        super(dialog, view);
        this.dialog = dialog;
        dialog.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
        dialog.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        dialog.tvGetCode = Utils.findRequiredViewAsType(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        dialog.tvConfirm = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        dialog.imgClose = Utils.findRequiredViewAsType(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        SafetyVerifyDialog dialog = this.dialog;
        // A second unbind throws here, because the first one already cleared the stored dialog.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.dialog = null;
        dialog.etCode = null;
        dialog.tvNum = null;
        dialog.tvGetCode = null;
        dialog.tvConfirm = null;
        dialog.imgClose = null;

        // The base binding's fields are released last, after this class's own fields.
        super.unbind();
    }
}
