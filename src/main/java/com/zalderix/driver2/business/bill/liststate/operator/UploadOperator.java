/*
 * Opens the receipt upload screen with the bill item, whether the host is the detail activity, and
 * the mode from getMode, which subclasses can override. From the detail activity it starts for a
 * result with request code 1298; otherwise it starts plainly. uploadImages sends images to the
 * image endpoint and collects each URL reported through onUploaded into mUploadedImages. On
 * completion doUpload posts that list as the bill's receipts.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;

import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.business.bill.BillUploadActivity;
import com.zalderix.driver2.business.bill.TransportBillDetailActivity;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.driver2.business.bill.liststate.BillItemDelegate;
import com.zalderix.driver2.business.utils.TransportBillUtils;
import com.zalderix.logistics_driver.common.CommonPath;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.util2.LauncherIntent;
import com.quabevik.core.util.Toaster;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UploadOperator extends BaseBillButtonOperator implements BillButtonOperator {

    public static final String TAG = UploadOperator.class.getName();

    /**
     * Shared by every upload run on this instance and emptied when a run completes.
     */
    private final List<String> mUploadedImages = new ArrayList<>();

    @Override
    public void onClick(final Context context, int position, BillDataDelegate delegate, ViewHelper2 helper) {

        if (getActivity() instanceof TransportBillDetailActivity) {
            // delegate is cast to BillItemDelegate to go into the intent, so it must be of that
            // type.
            new LauncherIntent.Builder()
                    .setClass(getActivity(), BillUploadActivity.class)
                    .putExtra("arg1", (BillItemDelegate) delegate)
                    .putExtra("arg2", getActivity() instanceof TransportBillDetailActivity)
                    .putExtra("arg3", getMode())
                    .build()
                    .startActivityForResult(1298);
        } else {
            new LauncherIntent.Builder()
                    .setClass(getActivity(), BillUploadActivity.class)
                    .putExtra("arg1", (BillItemDelegate) delegate)
                    .putExtra("arg2", false)
                    .putExtra("arg3", getMode())
                    .build()
                    .startActivity();
        }
    }

    private void uploadImages(final String waybillOrderNo, List<String> images) {
        mAppContext.getPresenter().upload(CommonPath.getApi("v1/image"), images)
                .onUploaded(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        mUploadedImages.add(url);
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toaster.show(getActivity(), "上传回单失败!");
                    }
                })
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                        // The collected URLs are posted first, then the list is cleared so the
                        // next run starts empty.
                        doUpload(waybillOrderNo, mUploadedImages);
                        mUploadedImages.clear();
                    }
                }).start();
    }

    private void doUpload(String waybillOrderNo, List<String> uploadedImages) {
        // Posts the URLs with the bill number as waybillOrderId, picks the context by mFinish as
        // postApi does, and adds a final false argument that postApi does not pass.
        TransportBillUtils.postApi(getAppContext(), mFinish ? getActivity() : getActivity().getApplicationContext(),
                CommonPath.getApi("v1/waybill/order/uploadReceipts"), MapUtil.newMap()
                .append("waybillOrderId", waybillOrderNo)
                .append("receipts", uploadedImages), "上传回单", false);
    }

    /**
     * The upload screen's mode: "1" is the first receipt upload, with the upload tip and at most 5
     * images.
     */
    protected String getMode() {
        return "1";
    }

    @Override
    public String getText() {
        return "上传回单";
    }
}
