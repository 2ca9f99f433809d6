/*
 * Connects MemberPaymentResultActivity's view fields to views found in the source layout and
 * forwards clicks on the back view to onClick. unbind undoes this: it nulls the fields, detaches
 * the listener and then lets the parent binding clean up. Binding and unbinding pair up, and a
 * second unbind is rejected.
 */
package com.zalderix.logistics_driver.mine.member;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

public class MemberPaymentResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MemberPaymentResultActivity activity;

    public MemberPaymentResultActivity_ViewBinding(MemberPaymentResultActivity target, View source) {
        super(target, source);
        this.activity = target;
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionbar'", Actionbar.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_payment, "field 'tvOrderPayment'", TextView.class);
        // The back view is kept so that unbind can remove the listener it attaches here.
        View view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        this.clickView6 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    private View clickView6;

    @Override
    public void unbind() {
        MemberPaymentResultActivity target = this.activity;
        // A second unbind throws IllegalStateException instead of silently nulling fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.actionbar = null;
        target.tvPrice = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvOrderPayment = null;

        // Clearing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps it reachable.
        this.clickView6.setOnClickListener(null);
        this.clickView6 = null;
        super.unbind();
    }

}
