/*
 * Binds AccountSafeActivity's phone text and connects its two modify buttons to onClick, on top of
 * the base activity binding. The super constructor runs first and super.unbind runs last, so the
 * base bindings exist before the subclass ones and outlive them.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class AccountSafeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept separately from the base class's reference and nulled to mark this layer as unbound.
     */
    private AccountSafeActivity target;

    /**
     * Holds the tv_phone_modify view so its listener can be detached.
     */
    private View firstView;
    /**
     * Holds the tv_pwd_modify view so its listener can be detached.
     */
    private View secondView;

    public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneText'", TextView.class);
        // Only a click is bound here, so the view gets no field and the error text mentions only
        // the method.
        view = Utils.findRequiredView(source, R.id.tv_phone_modify, "method 'onClick'");
        firstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_modify, "method 'onClick'");
        secondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneText = null;

        // Detaching the listeners drops their captured reference to the activity.
        firstView.setOnClickListener(null);
        firstView = null;
        secondView.setOnClickListener(null);
        secondView = null;

        // The base bindings are cleared after this class's own, the reverse of construction.
        super.unbind();
    }
}
