/*
 * Connects OilAccountDetailFragment to its inflated layout. The constructor looks up each view by
 * id inside the given root and stores it in the matching fragment field, and unbind reverses this
 * by clearing every field. Each lookup is required, so the ids and types here must stay in step
 * with the fragment's annotated fields and its layout.
 */
package com.zalderix.logistics_driver.oilmarket.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class OilAccountDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; clearing it marks the bindings as released.
     */
    private OilAccountDetailFragment target;

    public OilAccountDetailFragment_ViewBinding(OilAccountDetailFragment target, View source) {
        this.target = target;

        // A required lookup fails at once, with an error naming the field, if the view is missing
        // from the layout or is not of the given type.
        target.tvTradeObj = Utils.findRequiredViewAsType(source, R.id.tv_trade_obj, "field 'tvTradeObj'", TextView.class);
        target.tvTradeAmount = Utils.findRequiredViewAsType(source, R.id.tv_trade_amount, "field 'tvTradeAmount'", TextView.class);
        target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
        target.tvTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tvTradeDate'", TextView.class);
        target.tvTradeAbstract = Utils.findRequiredViewAsType(source, R.id.tv_trade_abstract, "field 'tvTradeAbstract'", TextView.class);
        target.tvTradeComment = Utils.findRequiredViewAsType(source, R.id.tv_trade_comment, "field 'tvTradeComment'", TextView.class);
        target.tvAccountSurplus = Utils.findRequiredViewAsType(source, R.id.tv_account_surplus, "field 'tvAccountSurplus'", TextView.class);
        target.tvAccountOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_account_order_no, "field 'tvAccountOrderNo'", TextView.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", Actionbar.class);
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.llAbstract = Utils.findRequiredViewAsType(source, R.id.ll_abstract, "field 'llAbstract'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OilAccountDetailFragment target = this.target;
        // A second unbind is treated as misuse and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the old view tree be collected while the fragment object
        // stays alive.
        target.tvTradeObj = null;
        target.tvTradeAmount = null;
        target.tvTradeType = null;
        target.tvTradeDate = null;
        target.tvTradeAbstract = null;
        target.tvTradeComment = null;
        target.tvAccountSurplus = null;
        target.tvAccountOrderNo = null;
        target.actionBar = null;
        target.svRoot = null;
        target.llAbstract = null;
    }
}
