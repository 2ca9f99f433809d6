/*
 * Binds the QR payment fragment to its layout: five required views are found by id, cast and
 * stored in its fields, and the back view forwards debounced clicks to onClick. unbind may run
 * only once: it nulls the fields and removes the back listener, and a second call throws
 * IllegalStateException.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderix.logistics_driver.R;

public class StationQrCodePayFragment_ViewBinding implements Unbinder {
    private StationQrCodePayFragment target;

    private View backView;

    public StationQrCodePayFragment_ViewBinding(final StationQrCodePayFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws during construction, naming the quoted field.
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
        target.qrCodeStationName = Utils.findRequiredViewAsType(source, R.id.qr_code_station_name, "field 'qrCodeStationName'", TextView.class);
        target.qrCodeTip = Utils.findRequiredViewAsType(source, R.id.qr_code_tip, "field 'qrCodeTip'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
        target.accountBalance = Utils.findRequiredViewAsType(source, R.id.payment_card_balance, "field 'accountBalance'", TextView.class);
        // The back view has no fragment field, so backView is its only reference and lets unbind
        // detach the listener that holds the fragment.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StationQrCodePayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrCode = null;
        target.qrCodeStationName = null;
        target.qrCodeTip = null;
        target.statusView = null;
        target.accountBalance = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
