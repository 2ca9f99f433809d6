/*
 * Binds TransportBillDetailActivity's annotated fields to views in its layout and attaches the
 * track and contact click handlers. The constructor fills every field from the given source view,
 * throwing if a required id is absent or has the wrong type. unbind nulls those fields, detaches
 * both listeners and then defers to the base binding, which releases whatever it bound itself.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.driver2.R;
import com.zalderix.driver2.view.ItemInfoView;

public class TransportBillDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private TransportBillDetailActivity target;

    /**
     * Both clickable views are kept only so unbind can remove their listeners.
     */
    private View viewTrack;
    private View viewContract;

    public TransportBillDetailActivity_ViewBinding(final TransportBillDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mVgOperators = Utils.findRequiredViewAsType(source, R.id.vg_operators, "field 'mVgOperators'", ViewGroup.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply_join, "field 'mTvApply'", TextView.class);
        target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
        target.mTvModifyOrder = Utils.findRequiredViewAsType(source, R.id.tv_modify_order, "field 'mTvModifyOrder'", TextView.class);
        // The track view is both a bound field and a click target, so it is found once as a plain
        // View. It is then cast for the field and reused for the listener; the description string
        // names both uses in any lookup error.
        View trackView = Utils.findRequiredView(source, R.id.tv_track, "field 'mTv_track' and method 'onClickTrack'");
        target.mTv_track = Utils.castView(trackView, R.id.tv_track, "field 'mTv_track'", TextView.class);
        viewTrack = trackView;
        // Debounced, so rapid repeated taps on track call onClickTrack only once per burst.
        trackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTrack(v);
            }
        });
        // Each findRequiredViewAsType call throws if the id is missing or the view is not of the
        // requested class. A layout change that drops or retypes any of these views therefore
        // fails here, at bind time.
        target.mTv_addr_start = Utils.findRequiredViewAsType(source, R.id.address_start, "field 'mTv_addr_start'", TextView.class);
        target.mTv_addr_end = Utils.findRequiredViewAsType(source, R.id.address_end, "field 'mTv_addr_end'", TextView.class);
        target.mIv_bill_icon = Utils.findRequiredViewAsType(source, R.id.bill_icon, "field 'mIv_bill_icon'", ImageView.class);
        target.mTv_distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mTv_distance'", TextView.class);
        target.mBillInfoView = Utils.findRequiredViewAsType(source, R.id.billInfoView, "field 'mBillInfoView'", ItemInfoView.class);
        target.mFreightInfoView = Utils.findRequiredViewAsType(source, R.id.freightInfoView, "field 'mFreightInfoView'", ItemInfoView.class);
        target.mReceiveContractView = Utils.findRequiredViewAsType(source, R.id.receiveContractView, "field 'mReceiveContractView'", ItemInfoView.class);
        target.mSendContractView = Utils.findRequiredViewAsType(source, R.id.sendContractView, "field 'mSendContractView'", ItemInfoView.class);
        target.mItemInfo_settle = Utils.findRequiredViewAsType(source, R.id.settlementInfo, "field 'mItemInfo_settle'", ItemInfoView.class);
        target.mItemInfo_account = Utils.findRequiredViewAsType(source, R.id.accountInfo, "field 'mItemInfo_account'", ItemInfoView.class);
        target.mRv_images = Utils.findRequiredViewAsType(source, R.id.rv_bill_images, "field 'mRv_images'", RecyclerView.class);
        target.mTv_images = Utils.findRequiredViewAsType(source, R.id.tv_bill_images, "field 'mTv_images'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mNSV = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'mNSV'", NestedScrollView.class);
        target.nVg_track_top = Utils.findRequiredViewAsType(source, R.id.tracksView, "field 'nVg_track_top'", ViewGroup.class);
        target.mTv_excep = Utils.findRequiredViewAsType(source, R.id.excep_info_title, "field 'mTv_excep'", TextView.class);
        target.mItemView_excep = Utils.findRequiredViewAsType(source, R.id.exceptionView, "field 'mItemView_excep'", ItemInfoView.class);
        // The contact view drives only the click handler and is not stored on the activity.
        viewContract = Utils.findRequiredView(source, R.id.contact_cs, "method 'onClickContract'");
        viewContract.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContract(v);
            }
        });
    }

    @Override
    public void unbind() {
        TransportBillDetailActivity target = this.target;
        // Calling unbind twice throws here rather than clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All activity fields are nulled so the activity no longer holds references to the
        // layout's views after unbinding.
        target.mVgOperators = null;
        target.mTvApply = null;
        target.mTvUpload = null;
        target.mTvModifyOrder = null;
        target.mTv_track = null;
        target.mTv_addr_start = null;
        target.mTv_addr_end = null;
        target.mIv_bill_icon = null;
        target.mTv_distance = null;
        target.mBillInfoView = null;
        target.mFreightInfoView = null;
        target.mReceiveContractView = null;
        target.mSendContractView = null;
        target.mItemInfo_settle = null;
        target.mItemInfo_account = null;
        target.mRv_images = null;
        target.mTv_images = null;
        target.mMapView = null;
        target.mNSV = null;
        target.nVg_track_top = null;
        target.mTv_excep = null;
        target.mItemView_excep = null;

        // Listeners are removed before the fields are dropped, releasing the anonymous classes'
        // references to the activity.
        viewTrack.setOnClickListener(null);
        viewTrack = null;
        viewContract.setOnClickListener(null);
        viewContract = null;

        // The base binding is unbound last, after this class has released its own views.
        super.unbind();
    }
}
