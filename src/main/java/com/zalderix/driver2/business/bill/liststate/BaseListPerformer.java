/*
 * Base for the per-status bill list performers: subclasses override bindBillItem to fill the card,
 * while this class holds the left and right buttons, the page host and the QR code button binding.
 * The host stored by setHost is read both by the QR click and by bindTransportBill, which hands
 * the buttons to the operation manager. setOperations swaps the buttons when ListPerformerManager
 * hands back a performer it already has.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.BillOrderOperationManager;
import com.zalderix.driver2.business.bill.EntryQRCodeActivity;
import com.zalderix.driver2.business.bill.bean.TransportBillData;
import com.zalderix.driver2.business.utils.ItemViewGetter;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.util2.LauncherIntent;
import com.quabevik.core.util.ViewHelper;

/**
 * Base performer of a bill list item.
 * (订单状态（orderStatus）1待装货 2装货中 3待确认装货 4已发货 5运输中 7待卸货 8卸货中 9已卸货 10待运费结算 11运费结算中 12待企业结算 13已结算 14拒绝接单 15确认取消 16结算中 17待卸货)
 */
public class BaseListPerformer implements ListStatePerformer {
    /**
     * Each performer has its own operation manager. It holds the row's buttons only while
     * bindTransportBill runs.
     */
    private final BillOrderOperationManager opm = new BillOrderOperationManager();
    /**
     * Page hosting the list; it stays null until setHost runs, and a QR click then throws because
     * null is neither an Activity nor a Fragment.
     */
    private PageView mAppContext;
    private BillButtonOperator left, right;

    public BaseListPerformer(BillButtonOperator left, BillButtonOperator right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Binds nothing, so a row whose status fell to ListPerformerManager's default case shows no
     * card text.
     */
    @Override
    public void bindBillItem(Context context, int position, BillItemDelegate item, ViewHelper2 helper) {

    }

    @Override
    public void setOperations(BillOperation[] operators) {
        // Expects at least two entries, both BillButtonOperator; a shorter array or another
        // BillOperation type throws.
        this.left = (BillButtonOperator) operators[0];
        this.right = (BillButtonOperator) operators[1];
    }

    @Override
    public void setHost(PageView appContext) {
        mAppContext = appContext;
    }

    @Override
    public void bindQrCodeButton(ViewHelper2 helper, final TransportBillData item) {
        // && binds tighter than ||, so the button shows when the Pygt code is non-empty,
        // showQrCode accepts the status and the audit result is "1", or whenever the Tms code is
        // non-empty regardless of the rest.
        boolean show = !TextUtils.isEmpty(item.getPygtQrCode()) && BillOrderOperationManager.showQrCode(item.getWaybillOrderStatus())
                && "1".equals(item.getAuditResult()) || !TextUtils.isEmpty(item.getTmsQrCode());
        helper.setVisibility(R.id.tv_spec1, show);
        helper.setOnClickListener(R.id.tv_spec1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageView context = getAppContext();
                Activity activity;
                // The launcher needs an Activity: a Fragment host lends its own, and any other
                // host type throws.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    if (!(context instanceof Fragment)) {
                        throw new RuntimeException();
                    }
                    Fragment fragment = (Fragment) context;
                    activity = fragment.getActivity();
                }
                // Passes the scan code, not the Pygt or Tms code tested above, under the key arg1.
                new LauncherIntent.Builder()
                        .setClass(activity, EntryQRCodeActivity.class)
                        .putExtra("arg1", item.getScanQrCode())
                        .build().startActivity();

            }
        });
    }

    public PageView getAppContext() {
        return mAppContext;
    }

    @Override
    public final void bindTransportBill(Context context, int position, TransportBillData item, ViewHelper2 helper) {
        // Attach, bind and detach run in this order on every call, and the method is final so
        // subclasses cannot reorder them; the two attached views are the row's tv_apply and
        // tv_upload.
        opm.attach((TextView) helper.getView(R.id.tv_apply), (TextView) helper.getView(R.id.tv_upload));
        opm.bind(mAppContext, position, item, helper, new BillButtonOperator[]{left, right});
        opm.detach();
    }

    public void performItemView(ViewHelper2 helper, final TransportBillData item) {
        helper.performViewGetter(R.id.itemView, new ItemViewGetter() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper viewHelper) {
                view.clear();
                view.setTitle(item.getSourceBrand() + "  " + AmountFormatter.formatAmount(item.getTransportUnit(),
                                item.getFreightDesc()))
                        .addLine("货主:  " + item.getSourceOwner())
                        .addLine("标签:  " + item.getLabel())
                        .apply();
            }
        });
    }

}
