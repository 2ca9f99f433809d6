/*
 * Adapts a transport bill and its sub-items to list row views: a subclass is picked per bill
 * status, given up to three bill operations and a page host, and then asked to bind.
 * bindTransportBill fills the bill's description, order number and join mark, then lays out the
 * operation buttons. bindQrCodeButton shows the entry QR button and opens EntryQRCodeActivity when
 * it is tapped. bindBillItem is empty here, and each status subclass overrides it to fill the
 * sub-item info block.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderix.driver2.PageView;
import com.zalderix.driver2.R;
import com.zalderix.driver2.business.bill.EntryQRCodeActivity;
import com.zalderix.driver2.business.bill.TransportBillStatusHelper;
import com.zalderix.driver2.business.bill.bean.TransportBillData;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.util2.LauncherIntent;

public class BaseListStatePerformer implements ListStatePerformer {
    /**
     * One helper per performer, reused across rows; bindTransportBill clears it after each use so
     * one row's views do not carry into the next.
     */
    private final TransportBillStatusHelper stateHelper = new TransportBillStatusHelper();
    private BillOperation firstOperation;
    private BillOperation secondOperation;
    private BillOperation thirdOperation;
    /**
     * Set through setHost; it is read by the QR click handler and passed to the operation binding,
     * so it must be set before either runs.
     */
    private PageView host;

    public BaseListStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
        this.firstOperation = op1;
        this.secondOperation = op2;
        this.thirdOperation = op3;
    }

    @Override
    public void setOperations(BillOperation[] array) {
        // The array must hold at least three elements or this throws
        // ArrayIndexOutOfBoundsException; elements past index 2 are ignored.
        firstOperation = array[0];
        secondOperation = array[1];
        thirdOperation = array[2];
    }

    @Override
    public void setHost(PageView host) {
        this.host = host;
    }

    @Override
    public void bindQrCodeButton(ViewHelper2 helper, final TransportBillData bill) {
        // The button is visible when a TMS QR code is present, or when a PYGT QR code is present,
        // the status is active and the audit result is exactly the string "1".
        helper.setVisibility(R.id.entry_qr_code_btn, (!TextUtils.isEmpty(bill.getPygtQrCode()) && TransportBillStatusHelper.isStatusActive(bill.getWaybillOrderStatus())
                && "1".equals(bill.getAuditResult()))
                || !TextUtils.isEmpty(bill.getTmsQrCode()));
        helper.setOnClickListener(R.id.entry_qr_code_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is read when the button is tapped, not when the row is bound, so a
                // later setHost changes where the QR screen is launched from.
                final Object host = getHost();
                final Activity activity;
                if (host instanceof Activity) {
                    activity = (Activity) host;
                } else if (host instanceof Fragment) {
                    activity = ((Fragment) host).getActivity();
                } else {
                    // Any host that is neither an Activity nor a Fragment, including a null host,
                    // throws and the launch is abandoned.
                    throw new RuntimeException();
                }
                //跳转到入场码界面
                LauncherIntent.Builder intent = new LauncherIntent.Builder();
                intent.setClass(activity, EntryQRCodeActivity.class);
                intent.putExtra("qrcode_content", bill.getScanQrCode());
                intent.putExtra("source_brand", bill.getSourceBrand());
                intent.putExtra("source_supplier", bill.getSourceSupplier());

                intent.putExtra("order_status", bill.getWaybillOrderStatus());
                intent.build().startActivity();
            }
        });
    }

    public PageView getHost() {
        return host;
    }

    @Override
    public final void bindTransportBill(Context context, int position, TransportBillData data, ViewHelper2 helper) {
        // Order matters: the text views are bound first, the actions are laid out, and the helper
        // is cleared last so no row's views stay held between calls.
        stateHelper.bind((TextView) helper.getView(R.id.bill_description),
                (TextView) helper.getView(R.id.order_no),
                (TextView) helper.getView(R.id.join_mark));
        // A new array is built on each call from the current fields, so operations replaced
        // through setOperations take effect on the next bind.
        stateHelper.bindActionsAt(host, position, data, helper,
                new BillOperation[]{firstOperation, secondOperation, thirdOperation});
        stateHelper.clear();
    }

    /**
     * The base performer leaves sub-items untouched; unrecognised statuses from the manager land
     * here and show no item details.
     */
    @Override
    public void bindBillItem(Context context, int position, BillItemDelegate delegate, ViewHelper2 helper) {

    }
}
