/*
 * Connects WithDrawActivity's view fields to views in the layout and sends clicks on the bank row
 * and the submit button to its onClick. unbind clears those fields and listeners again; binding
 * happens once in the constructor and unbinding may happen once.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.driver2.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class WithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; a second unbind finds it null and throws.
     */
    private WithDrawActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewChoseBank;

    private View viewSubmit;

    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails with this description, naming both the field and the method, if the view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_choseBank, "field 'llChoseBank' and method 'onClick'");
        target.llChoseBank = Utils.castView(view, R.id.ll_choseBank, "field 'llChoseBank'", LinearLayout.class);
        viewChoseBank = view;
        // DebouncingOnClickListener drops clicks that follow too closely, in addition to the
        // SingleClick annotation on onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bankIcon, "field 'bankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
        target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    }

    @Override
    public void unbind() {
        WithDrawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.llChoseBank = null;
        target.bankIcon = null;
        target.tvBankName = null;
        target.edMoney = null;
        target.tvTotal = null;
        target.tvSubmit = null;
        target.actionbar = null;

        // Listeners are removed before the views are released and before super.unbind.
        viewChoseBank.setOnClickListener(null);
        viewChoseBank = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        super.unbind();
    }
}
