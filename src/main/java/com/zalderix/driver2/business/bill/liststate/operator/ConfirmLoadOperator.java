/*
 * Confirms loading of a bill. A settle dialog built from the bill's transport unit collects the
 * loaded amount, which is posted with the order id to the on-passage endpoint. If the response's
 * start flag is "1", the shipment is also registered with LocationOpenApi. A successful response,
 * or a NullPointerException from the request chain, ends in success(). success() hides loading,
 * toasts, posts an EventRefresh and finishes an Activity context. Other errors hide loading, toast
 * the message and also finish an Activity context.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.LoadingController;
import com.zalderix.driver2.business.bill.bean.WlhyUpload;
import com.zalderix.driver2.business.bill.dialog.SettleDialog;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.utils.DataUtil;
import com.google.gson.reflect.TypeToken;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.Toaster;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ConfirmLoadOperator extends BaseBillButtonOperator implements BillButtonOperator {

    private static final String TAG = ConfirmLoadOperator.class.getName();

    @Override
    public void onClick(Context context, int position, final BillDataDelegate item, ViewHelper2 helper) {
        new SettleDialog(DataUtil.getTransportUnit(item.getTransportUnit())) {
            @Override
            public void onClickOk(View v) {
                String input = getInput();
                // Empty input leaves the dialog open and sends nothing, because dismissDialog
                // comes after this check.
                if (TextUtils.isEmpty(input))
                    return;
                dismissDialog();

                // As in postApi, mFinish decides whether the callbacks get the activity, which
                // success() and the error path finish, or the application context, which they
                // leave alone.
                final Context context = mFinish ? getActivity() : getActivity().getApplicationContext();
                mAppContext.setLoading(false);
                final Context mContext = context;
                mAppContext.getPresenter().request("v1/waybill/order/onPassage",
                        MapUtil.newMap().append("orderId", item.getId()).append("loading", input))
                        .onSuccess(new TypeToken<HttpResult<WlhyUpload>>() {
                        }, new Consumer<WlhyUpload>() {
                            @Override
                            public void accept(WlhyUpload wlhyUpload) throws Exception {
                                // A null body skips registration but still counts as success.
                                if (wlhyUpload != null) {
                                    // Only the exact string "1" starts registration, and it starts
                                    // before success() can finish the activity context.
                                    if ("1".equals(wlhyUpload.getIsStartWlhyUpload())) {
                                        uploadStartData(mContext, item);
                                    }
                                }
                                success(mContext);
                            }
                        }).onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A NullPointerException is handled like a success: same toast, refresh
                        // event and finish.
                        if (throwable instanceof NullPointerException) {
                            success(mContext);
                        } else {
                            throwable.printStackTrace();
                            LoadingController.hideLoading(mAppContext);
                            Toaster.show(mContext, throwable.getMessage());

                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        }


                    }
                }).execute();
            }
        }.show(getActivity());
    }

    private void success(Context mContext) {
        LoadingController.hideLoading(mAppContext);

        Toaster.show(mContext, "确认装货 成功!");
        // Subscribers to EventRefresh receive the code 11 and decide what to reload.
        EventBus.getDefault().post(new EventRefresh(11));


        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * Builds one ShippingNoteInfo from the bill number, a fixed serial "0000" and the send and
     * receive area codes. It is passed to LocationOpenApi.start, and the result is only logged, so
     * failure does not change the confirm flow.
     */
    private void uploadStartData(Context mContext, final BillDataDelegate item) {

        ShippingNoteInfo info = new ShippingNoteInfo();
        info.setShippingNoteNumber(item.getBillNo());
        info.setSerialNumber("0000");
        info.setStartCountrySubdivisionCode(item.getSendCode());
        info.setEndCountrySubdivisionCode(item.getReceiveCode());

        LocationOpenApi.start(mContext, new ShippingNoteInfo[]{info},
                new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "onSuccess: .......");
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        Log.d(TAG, "onFailure: .......");
                    }
                });
    }


    @Override
    public String getText() {
        return "确认装货";
    }
}
