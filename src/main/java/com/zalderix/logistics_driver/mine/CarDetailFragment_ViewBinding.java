/*
 * Wires CarDetailFragment's view fields and click handlers to its layout through ButterKnife's
 * Utils lookups, and undoes all of it in unbind. The four document images and tv_submit call
 * onClickDriving, while vg_driving_card calls onClick. Each clickable view is also kept in a field
 * of its own so unbind can detach its listener. unbind may run only once, and afterwards every
 * bound field on the fragment is null.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class CarDetailFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so it also records whether the bindings are still live.
     */
    private CarDetailFragment target;

    /**
     * Each of these fields holds one view with a click listener, kept only so unbind can remove
     * that listener.
     */
    private View view2131296843;
    private View view2131296873;
    private View view2131296874;
    private View view2131296844;
    private View view2131298109;
    private View view2131298008;

    public CarDetailFragment_ViewBinding(final CarDetailFragment target, View source) {
        this.target = target;

        target.tvCarno = Utils
                .findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'",
                        TextView.class);
        target.tvCartype = Utils
                .findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'",
                        TextView.class);
        target.etCarrule = Utils
                .findRequiredViewAsType(source, R.id.et_carrule, "field 'etCarrule'",
                        TextView.class);
        target.etCarweight = Utils
                .findRequiredViewAsType(source, R.id.et_carweight, "field 'etCarweight'",
                        TextView.class);
        // Required lookups fail here, at bind time, if the layout lacks the id. The description
        // string names the field and method for that error, and castView then checks the view's
        // type.
        View view = Utils
                .findRequiredView(source, R.id.iv_driver_card, "field 'driverCard' and method 'onClickDriving'");
        target.driverCard = Utils
                .castView(view, R.id.iv_driver_card, "field 'driverCard'", ImageView.class);
        view2131296843 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap on a card
        // opens only one preview.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDriving(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.iv_driving_card, "field 'driveringCard' and method 'onClickDriving'");
        target.driveringCard = Utils
                .castView(view, R.id.iv_driving_card, "field 'driveringCard'", ImageView.class);
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDriving(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.iv_transport_qa_card, "field 'transportCard' and method 'onClickDriving'");
        target.transportCard = Utils
                .castView(view, R.id.iv_transport_qa_card, "field 'transportCard'", ImageView.class);
        view2131296874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDriving(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.iv_transport_permit_card, "field 'transportPermitCard' and method 'onClickDriving'");
        target.transportPermitCard = Utils
                .castView(view, R.id.iv_transport_permit_card, "field 'transportPermitCard'", ImageView.class);
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDriving(p0);
            }
        });
        target.tvContact = Utils
                .findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'",
                        TextView.class);
        target.flContentGroup = Utils
                .findRequiredViewAsType(source, R.id.fl_content_group, "field 'flContentGroup'",
                        LinearLayout.class);
        target.emptymask = Utils
                .findRequiredViewAsType(source, R.id.emptymask, "field 'emptymask'",
                        FrameLayout.class);
        // Bound only for its click, with no field. It goes to onClick rather than onClickDriving.
        view = Utils.findRequiredView(source, R.id.vg_driving_card, "method 'onClick'");
        view2131298109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No field is kept for tv_submit. onClickDriving matches its id to start checkVehicle.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickDriving'");
        view2131298008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDriving(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarDetailFragment target = this.target;
        // Guards against a double unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // CarDetailFragment calls this from onDestroyView. Clearing the fields lets the old views
        // be released even though the fragment lives on.
        target.tvCarno = null;
        target.tvCartype = null;
        target.etCarrule = null;
        target.etCarweight = null;
        target.driverCard = null;
        target.driveringCard = null;
        target.transportCard = null;
        target.transportPermitCard = null;
        target.tvContact = null;
        target.flContentGroup = null;
        target.emptymask = null;

        // Removing each listener drops its anonymous listener, which holds a reference to target.
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
        view2131296874.setOnClickListener(null);
        view2131296874 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
        view2131298109.setOnClickListener(null);
        view2131298109 = null;
        view2131298008.setOnClickListener(null);
        view2131298008 = null;
    }
}
