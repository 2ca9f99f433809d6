/*
 * Binds MarketDetailFragment's view fields to the matching views under source and sends taps on
 * the phone and accept text views to the fragment's onClick, and unbind undoes all of it. The
 * constructor does every lookup at once, so a layout missing any of these ids fails when binding
 * rather than later. The two clickable views are kept in b and c so that unbind can detach their
 * listeners. target also acts as a flag: it is null once the bindings have been cleared.
 */
package com.zalderix.logistics_driver.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MarketDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    private MarketDetailFragment target;

    /**
     * Holds the tv_tophone view only so unbind can remove its click listener.
     */
    private View b;
    /**
     * Holds the tv_accept view for the same reason b holds tv_tophone.
     */
    private View c;

    public MarketDetailFragment_ViewBinding(final MarketDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is not the given
        // class, and the quoted text names the field in that error.
        target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.ivIconFrom = Utils.findRequiredViewAsType(source, R.id.iv_icon_from, "field 'ivIconFrom'", ImageView.class);
        // viewLine is bound as a plain View, so no class check applies to it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivIconTo = Utils.findRequiredViewAsType(source, R.id.iv_icon_to, "field 'ivIconTo'", ImageView.class);
        target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tv_from_label, "field 'tvFromLabel'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvToLabel = Utils.findRequiredViewAsType(source, R.id.tv_to_label, "field 'tvToLabel'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // Looked up once as a View and then cast, so the field and the click listener refer to the
        // same instance.
        view = Utils.findRequiredView(source, R.id.tv_tophone, "field 'tvTophone' and method 'onClick'");
        target.tvTophone = Utils.castView(view, R.id.tv_tophone, "field 'tvTophone'", TextView.class);
        b = view;
        // The debouncing listener suppresses repeated clicks that arrive before the previous one
        // has been dispatched. It forwards the tapped view to target.onClick, so the fragment can
        // tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as tv_tophone; both buttons share the single target.onClick handler.
        view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
        target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flContentGroup = Utils.findRequiredViewAsType(source, R.id.fl_content_group, "field 'flContentGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MarketDetailFragment target = this.target;
        // This guard makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's references to every bound view.
        target.llBtns = null;
        target.ivLogo = null;
        target.tvCompany = null;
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
        target.tvWeight = null;
        target.tvUser = null;
        target.tvPhone = null;
        target.tvDate = null;
        target.tvInfo = null;
        target.tvTophone = null;
        target.tvAccept = null;
        target.flContentGroup = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures target and would otherwise keep the fragment reachable from the view.
        b.setOnClickListener(null);
        b = null;
        c.setOnClickListener(null);
        c = null;
    }
}
