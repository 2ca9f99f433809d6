/*
 * Fills MarketItem's eight view fields from a row view, and unbind clears them. No listeners are
 * attached here, because the row click is set by MarketItem itself, so unbind only nulls fields.
 */
package com.zalderix.logistics_driver.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MarketItem_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call throws.
     */
    private MarketItem target;

    public MarketItem_ViewBinding(MarketItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the given class, and names
        // the field in the error.
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MarketItem target = this.target;
        // This guard makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The click listener that handleData set on cvRoot is left in place; only the fields are
        // cleared.
        target.tvFrom = null;
        target.tvTo = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvDate = null;
        target.ivLogo = null;
        target.tvName = null;
        target.cvRoot = null;
    }
}
