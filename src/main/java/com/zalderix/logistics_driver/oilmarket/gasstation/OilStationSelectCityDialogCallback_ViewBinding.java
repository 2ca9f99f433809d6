/*
 * Connects the dialog's annotated fields and click handlers to views in the inflated layout, and
 * detaches them again. The constructor looks up five required views by id, assigns them to the
 * target's fields, and attaches debouncing listeners to the reset and confirm views that call
 * onClickReset and onClickConfirm. unbind reverses each step and may run only once; a second call
 * throws.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.driver2.view.SelectDotsView;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class OilStationSelectCityDialogCallback_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    private OilStationSelectCityDialogCallback target45;
    private View resetView;
    private View confirmView;

    public OilStationSelectCityDialogCallback_ViewBinding(final OilStationSelectCityDialogCallback target45, View source) {
        super(target45, source);
        this.target45 = target45;
        // Each lookup throws if the id is missing or the view has another type; the string names
        // the field for that message.
        target45.mSelectDotView = Utils.findRequiredViewAsType(source, R.id.safv_id, "field 'mSelectDotView'", SelectDotsView.class);
        target45.mTv_notice = Utils.findRequiredViewAsType(source, R.id.tv_order_list_date_notice, "field 'mTv_notice'", TextView.class);
        target45.mRv = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'mRv'", RecyclerView.class);
        target45.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_id, "field 'mActionBar'", Actionbar.class);
        target45.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_id, "field 'mTv_title'", TextView.class);

        View view;
        // The listener views are kept in fields so unbind can detach them later.
        view = Utils.findRequiredView(source, R.id.tv_reset_id, "method 'onClickReset'");
        resetView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so rapid
        // taps on reset reach onClickReset once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target45.onClickReset(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_id, "method 'onClickConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target45.onClickConfirm(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OilStationSelectCityDialogCallback target45 = this.target45;
        // A null target means unbind already ran, hence the exception.
        if (target45 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target45 = null;
        target45.mSelectDotView = null;
        target45.mTv_notice = null;
        target45.mRv = null;
        target45.mActionBar = null;
        target45.mTv_title = null;
        // Listeners are removed before the view fields are dropped so the views no longer reach
        // the target; super.unbind then clears the base class bindings last.
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        super.unbind();
    }
}
