/*
 * Binds the company and price text views of a quotation child row to a ChildHolder, then clears
 * them on unbind. Both child row layouts the adapter inflates must provide these two ids.
 */
package com.zalderix.logistics_driver.quotation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class QuotationAdapter$ChildHolder_ViewBinding implements Unbinder {
    private QuotationAdapter.ChildHolder target;

    public QuotationAdapter$ChildHolder_ViewBinding(QuotationAdapter.ChildHolder target, View source) {
        this.target = target;

        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        QuotationAdapter.ChildHolder target = this.target;
        // Clearing the target first makes unbind usable only once, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompany = null;
        target.tvPrice = null;
    }
}
