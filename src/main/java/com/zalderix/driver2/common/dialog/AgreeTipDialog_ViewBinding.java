/*
 * Attaches this dialog's two button listeners after the base binding has handled the same ids, and
 * detaches them on unbind. Here both buttons are required: findRequiredView throws if either id is
 * missing, unlike the optional lookup of the base binding.
 */
package com.zalderix.driver2.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;

public class AgreeTipDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    private AgreeTipDialog target;

    private View view2131297940;

    private View view2131298097;

    public AgreeTipDialog_ViewBinding(final AgreeTipDialog target, View source) {
        // The base binding runs first and sets listeners on the same two views; the ones set below
        // replace them, and both forward to the same overridden handlers.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textView_button_no, "method 'onClickCancel'");
        view2131297940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_button_yes, "method 'onClickOk'");
        view2131298097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOk(p0);
            }
        });
    }

    @Override
    public void unbind() {
	    AgreeTipDialog target = this.target;
        // A second unbind throws; after this binding's own views are released, super.unbind clears
        // the base binding's references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131298097.setOnClickListener(null);
        view2131298097 = null;

        super.unbind();
    }
}
