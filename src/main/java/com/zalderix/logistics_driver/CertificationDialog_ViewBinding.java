/*
 * Binds the dialog's cancel and ok views to its fields and routes clicks on both to its onClick
 * through debouncing listeners. The constructor keeps the two views so that unbind can detach
 * their listeners and null every reference. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.zalderix.logistics_driver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificationDialog_ViewBinding implements Unbinder {
    private CertificationDialog target;

    private View viewCancel;
    private View viewOk;

    public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and uses this description in
        // its message.
        view = Utils.findRequiredView(source, R.id.dialog_certification_halfway_cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.dialog_certification_halfway_cancel, "field 'cancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_certification_halfway_ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.dialog_certification_halfway_ok, "field 'ok'", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationDialog target = this.target;
        // target doubles as the bound flag: it is nulled below, so a second unbind finds null
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cancel = null;
        target.ok = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
