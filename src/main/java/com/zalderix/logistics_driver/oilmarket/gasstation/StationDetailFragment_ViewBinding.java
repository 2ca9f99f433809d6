/*
 * Connects a station-detail fragment to its inflated layout. The constructor finds every required
 * view by id, casts it to the field's declared type and stores it in the fragment, then wires six
 * clickable views to the fragment's single onClick(View). This object keeps references to those
 * clickable views so that unbind, which may be called only once, can detach their listeners and
 * null every fragment field. Construction must follow inflation of a layout that contains all
 * these ids, and unbind must come before the views are discarded.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderix.logistics_driver.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.view.EmptyView;

public class StationDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null target is how a second unbind call is detected.
     */
    private StationDetailFragment target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. The back and navigation
     * views have no fragment field, so these are the only references to them.
     */
    private View backView;
    private View stationAddressView;
    private View stationDistanceView;
    private View stationImgCollectView;
    private View stationPayView;
    private View stationClickView;

    public StationDetailFragment_ViewBinding(final StationDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent from
        // source or the view is not the given type. A layout missing any of these ids therefore
        // cannot be bound at all.
        target.headStationImg = Utils.findRequiredViewAsType(source, R.id.head_station_img, "field 'headStationImg'", ImageView.class);
        target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
        target.stationOilImg = Utils.findRequiredViewAsType(source, R.id.station_oil_img, "field 'stationOilImg'", ImageView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
        target.conTopView = Utils.findRequiredViewAsType(source, R.id.con_top_view, "field 'conTopView'", TextView.class);
        target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
        target.stationFlag = Utils.findRequiredViewAsType(source, R.id.station_flag, "field 'stationFlag'", TextView.class);
        target.stationNo = Utils.findRequiredViewAsType(source, R.id.station_no, "field 'stationNo'", TextView.class);
        target.stationProvider = Utils.findRequiredViewAsType(source, R.id.station_provider, "field 'stationProvider'", TextView.class);
        // Looked up untyped first because the same View is needed both for the typed fragment
        // field and for attaching the click listener, and the description mentions both uses for
        // the error message.
        view = Utils.findRequiredView(source, R.id.station_address, "field 'stationAddress' and method 'onClick'");
        target.stationAddress = Utils.castView(view, R.id.station_address, "field 'stationAddress'", TextView.class);
        stationAddressView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been reset, then forwards the rest to onClick. Every clickable view here shares that
        // one handler, so the fragment must tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_distance, "field 'stationDistance' and method 'onClick'");
        target.stationDistance = Utils.castView(view, R.id.station_distance, "field 'stationDistance'", TextView.class);
        stationDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.conPrice = Utils.findRequiredViewAsType(source, R.id.con_price, "field 'conPrice'", ConstraintLayout.class);
        target.stationRecycler = Utils.findRequiredViewAsType(source, R.id.station_recycler, "field 'stationRecycler'", RecyclerView.class);
        target.stationPhone = Utils.findRequiredViewAsType(source, R.id.station_phone, "field 'stationPhone'", TextView.class);
        target.stationGxPhone = Utils.findRequiredViewAsType(source, R.id.station_gx_phone, "field 'stationGxPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.station_img_collect, "field 'stationImgCollect' and method 'onClick'");
        target.stationImgCollect = Utils.castView(view, R.id.station_img_collect, "field 'stationImgCollect'", ImageView.class);
        stationImgCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_pay, "field 'stationPay' and method 'onClick'");
        target.stationPay = Utils.castView(view, R.id.station_pay, "field 'stationPay'", TextView.class);
        stationPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.conInfo = Utils.findRequiredViewAsType(source, R.id.con_info, "field 'conInfo'", ConstraintLayout.class);
        target.conContactUs = Utils.findRequiredViewAsType(source, R.id.con_contact_us, "field 'conContactUs'", ConstraintLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        // Only a listener is bound here, because the fragment holds no field for this view.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_navigation, "method 'onClick'");
        stationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a repeated unbind throw rather than
        // clear an already-cleared fragment.
        StationDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the view hierarchy go, so the fragment does not
        // keep it alive after its view is gone.
        target.headStationImg = null;
        target.linearHeader = null;
        target.stationOilImg = null;
        target.statusView = null;
        target.conTopView = null;
        target.stationName = null;
        target.stationFlag = null;
        target.stationNo = null;
        target.stationProvider = null;
        target.stationAddress = null;
        target.stationDistance = null;
        target.conPrice = null;
        target.stationRecycler = null;
        target.stationPhone = null;
        target.stationGxPhone = null;
        target.stationImgCollect = null;
        target.stationPay = null;
        target.titleView = null;
        target.conInfo = null;
        target.conContactUs = null;
        target.scrollView = null;
        target.swipeRefreshLayout = null;
        target.emptyView = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, and
        // then this object forgets the view too.
        stationAddressView.setOnClickListener(null);
        stationAddressView = null;
        stationDistanceView.setOnClickListener(null);
        stationDistanceView = null;
        stationImgCollectView.setOnClickListener(null);
        stationImgCollectView = null;
        stationPayView.setOnClickListener(null);
        stationPayView = null;
        backView.setOnClickListener(null);
        backView = null;
        stationClickView.setOnClickListener(null);
        stationClickView = null;
    }
}
