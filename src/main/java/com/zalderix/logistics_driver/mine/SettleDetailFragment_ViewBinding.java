/*
 * Binds the 25 annotated views of SettleDetailFragment by id and nulls them all on unbind.
 * ButterKnife.bind in the fragment finds this class by its name and returns it as the Unbinder
 * kept in the fragment's unbinder field. onDestroyView calls unbind once the fragment's view is
 * gone.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class SettleDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is set to null on unbind, which also marks the
     * binding as used.
     */
    private SettleDetailFragment target;

    /**
     * Every lookup runs against the given root view and is required. If an id is absent from the
     * layout or its view has another type, the constructor fails with an error naming the quoted
     * field, so the layout must keep all 25 ids with their current types.
     */
    public SettleDetailFragment_ViewBinding(SettleDetailFragment target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.ivIconFrom = Utils.findRequiredViewAsType(source, R.id.iv_icon_from, "field 'ivIconFrom'", ImageView.class);
        // viewLine is declared as a plain View, so it needs no cast and uses findRequiredView
        // rather than the typed lookup.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivIconTo = Utils.findRequiredViewAsType(source, R.id.iv_icon_to, "field 'ivIconTo'", ImageView.class);
        target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tv_from_label, "field 'tvFromLabel'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvToLabel = Utils.findRequiredViewAsType(source, R.id.tv_to_label, "field 'tvToLabel'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvRealWeight = Utils.findRequiredViewAsType(source, R.id.tv_real_weight, "field 'tvRealWeight'", TextView.class);
        target.tvRealLose = Utils.findRequiredViewAsType(source, R.id.tv_real_lose, "field 'tvRealLose'", TextView.class);
        target.tvRealLoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_lose_money, "field 'tvRealLoseMoney'", TextView.class);
        target.tvRealInfoprice = Utils.findRequiredViewAsType(source, R.id.tv_real_infoprice, "field 'tvRealInfoprice'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
        target.tvRealBank = Utils.findRequiredViewAsType(source, R.id.tv_real_bank, "field 'tvRealBank'", TextView.class);
        target.llPaytype = Utils.findRequiredViewAsType(source, R.id.ll_paytype, "field 'llPaytype'", LinearLayout.class);
        target.llExtrGroup = Utils.findRequiredViewAsType(source, R.id.ll_extr_group, "field 'llExtrGroup'", LinearLayout.class);
        // flContentGroup must be a ScrollView, because the fragment returns it as its content view
        // and makes it visible when data arrives.
        target.flContentGroup = Utils.findRequiredViewAsType(source, R.id.fl_contentgroup, "field 'flContentGroup'", ScrollView.class);
    }

    /**
     * Clears every view reference the constructor set, so the fragment does not keep its old views
     * after onDestroyView. There is no superclass binding to delegate to, unlike the activity's
     * binding.
     */
    @Override
    public void unbind() {
        SettleDetailFragment target = this.target;
        // A second call finds target null and throws IllegalStateException, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvCompany = null;
        target.tvStatus = null;
        target.tvNo = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.ivIconFrom = null;
        target.viewLine = null;
        target.ivIconTo = null;
        target.tvFromLabel = null;
        target.tvFrom = null;
        target.tvToLabel = null;
        target.tvTo = null;
        target.tvDate = null;
        target.tvWeight = null;
        target.tvRealWeight = null;
        target.tvRealLose = null;
        target.tvRealLoseMoney = null;
        target.tvRealInfoprice = null;
        target.tvRealPrice = null;
        target.tvRealBank = null;
        target.llPaytype = null;
        target.llExtrGroup = null;
        target.flContentGroup = null;
    }
}
