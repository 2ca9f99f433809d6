/*
 * Connects the fragment's annotated fields to views in an inflated layout and sends clicks on the
 * oil, gun-number and pay views to the fragment's onClick. Every lookup is required, so a missing
 * id or a view of the wrong type throws while binding. unbind nulls the fields, removes the three
 * listeners and can run once; a second call throws IllegalStateException.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class OilStationPaymentOnlineFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private OilStationPaymentOnlineFragment target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View viewPaymentOil;
    private View viewPaymentGunCode;
    private View viewPaymentBtn;

    public OilStationPaymentOnlineFragment_ViewBinding(final OilStationPaymentOnlineFragment target, View source) {
        this.target = target;

        View view;
        target.tvPaymentStationName = Utils.findRequiredViewAsType(source, R.id.tv_payment_station_name, "field 'tvPaymentStationName'", TextView.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", Actionbar.class);
        // The description names both the field and the handler, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.tv_payment_oil, "field 'tvPaymentOil' and method 'onClick'");
        target.tvPaymentOil = Utils.castView(view, R.id.tv_payment_oil, "field 'tvPaymentOil'", TextView.class);
        viewPaymentOil = view;
        // The debouncing listener drops a click that arrives while another click is still being
        // handled, then forwards the view to onClick, which picks the action by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_payment_gun_code, "field 'tvPaymentGunCode' and method 'onClick'");
        target.tvPaymentGunCode = Utils.castView(view, R.id.tv_payment_gun_code, "field 'tvPaymentGunCode'", TextView.class);
        viewPaymentGunCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The money and litre inputs are both bound even though initView shows only one of them
        // for a given station.
        target.etPaymentGunCount = Utils.findRequiredViewAsType(source, R.id.et_payment_gun_count, "field 'etPaymentGunCount'", EditText.class);
        target.etPaymentGunAmount = Utils.findRequiredViewAsType(source, R.id.et_payment_gun_amount, "field 'etPaymentGunAmount'", EditText.class);
        target.llPaymentGunCount = Utils.findRequiredViewAsType(source, R.id.ll_payment_gun_count, "field 'llPaymentGunCount'", LinearLayout.class);
        target.llPaymetnGunAmount = Utils.findRequiredViewAsType(source, R.id.ll_paymet_gun_amount, "field 'llPaymetnGunAmount'", LinearLayout.class);
        target.llPaymentGun = Utils.findRequiredViewAsType(source, R.id.ll_payment_gun, "field 'llPaymentGun'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_payment_btn, "field 'tvPaymentBtn' and method 'onClick'");
        target.tvPaymentBtn = Utils.castView(view, R.id.tv_payment_btn, "field 'tvPaymentBtn'", Button.class);
        viewPaymentBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSupplierName = Utils.findRequiredViewAsType(source, R.id.ll_supplier_name, "field 'llSupplierName'", LinearLayout.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    }

    @Override
    public void unbind() {
        OilStationPaymentOnlineFragment target = this.target;
        // Fails fast if bindings were already cleared, instead of nulling a fragment's fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected after the fragment's view is gone, while
        // the fragment itself lives on.
        target.tvPaymentStationName = null;
        target.actionBar = null;
        target.tvPaymentOil = null;
        target.tvPaymentGunCode = null;
        target.etPaymentGunCount = null;
        target.etPaymentGunAmount = null;
        target.llPaymentGunCount = null;
        target.llPaymetnGunAmount = null;
        target.llPaymentGun = null;
        target.tvPaymentBtn = null;
        target.llSupplierName = null;
        target.tvSupplierName = null;

        // Removing the listeners stops the views from holding a reference to the fragment through
        // the click callbacks.
        viewPaymentOil.setOnClickListener(null);
        viewPaymentOil = null;
        viewPaymentGunCode.setOnClickListener(null);
        viewPaymentGunCode = null;
        viewPaymentBtn.setOnClickListener(null);
        viewPaymentBtn = null;
    }
}
