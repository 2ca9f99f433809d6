/*
 * Shows a station's payment QR code and polls for the order it produces. initView fills the
 * station header from the serialized station argument and requests a code. Each code that arrives
 * arms a five-minute expiry task and starts queryOrder, which waits 3 s per attempt and retries
 * after each failure while the code is still valid. A found order opens the confirmation window,
 * whose success callback opens the pay-success screen and finishes the activity. A failure or an
 * expired code shows a reload text that requests a fresh code. onPause disposes both pending
 * requests, and onResume restarts the one that was running.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.common.OilConstants;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;
import com.zalderix.logistics_driver.oilmarket.entity.OilStation;
import com.zalderix.logistics_driver.oilmarket.entity.QRCodeMsgVO;
import com.zalderix.logistics_driver.oilmarket.gasstation.dialog.OilSurePaymentWindow;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilHttpFunc;
import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.oilmarket.util.OilUtils;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class OilQDCodePaymentFragment extends BaseFragment {

    Actionbar actionBar;
    TextView tvReloadDdCode;
    TextView tvPaymentStationName;
    LinearLayout llSupplierName;
    TextView tvSupplierName;
    ImageView ivQdcode;

    private OilStation mOilStation;
    private String mOrderId;

    private OilSurePaymentWindow surePaymentWindow;
    /**
     * A single timer thread lives as long as the fragment; it runs the expiry tasks and is
     * cancelled in onDestroy.
     */
    private final Timer timer = new Timer();
    private TimerTask mQdCodeTask;
    /**
     * The timer thread clears this when the current code's five-minute window lapses, and
     * queryOrder stops retrying once it is false; it is set back to true with each new code.
     */
    private boolean qdCodeValid = true;
    private OilEmptyView mEmptyView;
    /**
     * Set in onPause when the matching request was still pending, then consumed and cleared by
     * onResume to restart that request.
     */
    private boolean mResumeQdcode;
    private boolean mResumeQuery;

    /**
     * Builds the arguments that initView reads; the key here must match the one read there.
     */
    public static Bundle createBundle(OilStation station) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OIL_STATION", station);
        return bundle;
    }

    @Override
    public void initView(Context context, Bundle arguments) {
        // The station must be present in the arguments, because the next lines dereference it
        // straight away.
        mOilStation = (OilStation) getArguments().getSerializable("OIL_STATION");
        tvPaymentStationName.setText(mOilStation.getStationName());
        if (OilUtils.isEmpty(mOilStation.getSupplierName())) {
            llSupplierName.setVisibility(View.GONE);
        } else {
            llSupplierName.setVisibility(View.VISIBLE);
            tvSupplierName.setText("“" + mOilStation.getSupplierName() + "“");
        }

        // This has to be created before getPaymentQdcode, which calls hideLoading on it at once.
        mEmptyView = new OilEmptyView(getContext(), OilEmptyView.EmptyType.NATIVE);

        getPaymentQdcode();

        actionBar.setVisibility(View.VISIBLE);
        actionBar.setTitle("");
        actionBar.setTheme("trans");

        // Each successful code response cancels this task and replaces it with a newly scheduled
        // one.
        mQdCodeTask = new TimerTask() {

            @Override
            public void run() {
                qdCodeValid = false;
            }
        };
    }

    /**
     * Opens the confirmation window for a found order below the action bar, or closes it if it
     * reports that it is already showing. On success it dismisses the window, copies the station
     * name onto the order, opens the pay-success screen and finishes the host activity; cancel
     * does nothing.
     */
    private void showPopwindow(OilOrder order) {
        surePaymentWindow = new OilSurePaymentWindow(getActivity(), order, this,
                new OilSurePaymentWindow.SurePaymentWindowCallback() {
                    @Override
                    public void successCallback(OilOrder order) {
                        surePaymentWindow.dismiss();
                        order.setStationId_dictText(mOilStation.getStationName());
                        ActivityUtil.toSimpleActivity(getContext(), OilPaySuccessFragment.class.getName(), OilPaySuccessFragment.createArguments(order));
                        ((Activity) getContext()).finish();
                    }

                    @Override
                    public void cancelPay() {

                    }
                }, mOilStation.getStationName(), mOilStation.getOilUnit());
        if (surePaymentWindow.isShowing()) {
            surePaymentWindow.dismiss();
        } else {
            surePaymentWindow.setFocusable(true);
            surePaymentWindow.showAsDropDown(actionBar);
        }
    }

    Disposable queryOrderReuqetDis;

    /**
     * Any earlier poll is disposed first so only one stays live. Every attempt is delayed 3000 ms,
     * and on error it calls itself again while qdCodeValid holds. For example, with a valid code
     * and no payment, attempts run a little over 3 s apart, so at most about 100 fit into the
     * 300000 ms window before the timer stops them.
     */
    private void queryOrder() {
        if (queryOrderReuqetDis != null && !queryOrderReuqetDis.isDisposed()) {
            queryOrderReuqetDis.dispose();
        }

        queryOrderReuqetDis = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .put(OilConstants.GET_QDCODE_RESULT, "orderId=" + mOrderId)
                .map(new OilHttpFunc<OilOrder>(new TypeToken<HttpResult<OilOrder>>() {
                }.getType()))
                .delaySubscription(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilOrder>() {
                               @Override
                               public void accept(OilOrder order) throws Exception {
                                   showPopwindow(order);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // This exact failure message stops polling and shows the reload
                                   // text, whatever the state of the local timer.
                                   if ("二维码已失效！".equals(throwable.getMessage())) {
                                       getQdCodeFaild();
                                       return;
                                   }
                                   if (qdCodeValid) {
                                       queryOrder();
                                   } else {
                                       getQdCodeFaild();
                                   }
                               }
                           }
                );
    }

    Disposable getQdcodereuqetDis;

    /**
     * Requests a new code for the station, disposing any pending request first so that repeated
     * reload taps leave only one live. On success it restarts the expiry timer, shows the image
     * and starts polling with the new order id. On failure it shows the reload text and passes the
     * error to ErrorHandler.
     */
    private void getPaymentQdcode() {
        mEmptyView.hideLoading();
        if (getQdcodereuqetDis != null && !getQdcodereuqetDis.isDisposed()) {
            getQdcodereuqetDis.dispose();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stationId", mOilStation.getId());
        getQdcodereuqetDis = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .put(OilConstants.GET_PAYMENT_QD_CODE, "stationId=" + mOilStation.getId())
                .map(new OilHttpFunc<QRCodeMsgVO>(new TypeToken<HttpResult<QRCodeMsgVO>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QRCodeMsgVO>() {
                               @Override
                               public void accept(QRCodeMsgVO qrCodeMsgVO) throws Exception {
                                   qdCodeValid = true;
                                   // a TimerTask can only be scheduled once, so each new code gets a fresh one
                                   if (mQdCodeTask != null) {
                                       mQdCodeTask.cancel();
                                   }
                                   mQdCodeTask = new TimerTask() {

                                       @Override
                                       public void run() {
                                           qdCodeValid = false;
                                       }
                                   };
                                   // 5 * 60 * 1000 = 300000 ms, which is five minutes after the
                                   // code was received.
                                   timer.schedule(mQdCodeTask, 5 * 60 * 1000);
                                   mEmptyView.setVisibility(View.GONE);
                                   tvReloadDdCode.setVisibility(View.GONE);
                                   ivQdcode.setVisibility(View.VISIBLE);

                                   // This must be set before queryOrder, which sends it as the
                                   // orderId parameter.
                                   mOrderId = qrCodeMsgVO.getOrderId();
                                   // The inline base64 image is used when present; the URL is
                                   // loaded only when the base64 text is empty.
                                   if (OilUtils.isEmpty(qrCodeMsgVO.getQrcodeBase64())) {
                                       GlideUtils.loadImageView(ivQdcode.getContext(), qrCodeMsgVO.getQrcodeURL(), ivQdcode);
                                   } else {
                                       ivQdcode.setImageBitmap(stringToBitmap(qrCodeMsgVO.getQrcodeBase64()));
                                   }
                                   queryOrder();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   getQdCodeFaild();
                                   ErrorHandler.handle(getContext(), throwable);
                               }
                           }
                );
    }

    /**
     * Hides the code and shows the reload text, and a tap on that text requests a fresh code.
     * Setting the listener on every call simply replaces the previous one.
     */
    private void getQdCodeFaild() {
        mEmptyView.setVisibility(View.GONE);
        tvReloadDdCode.setVisibility(View.VISIBLE);
        ivQdcode.setVisibility(View.GONE);
        tvReloadDdCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPaymentQdcode();
            }
        });
    }

    /**
     * 字符串转化成bitmap类型
     */
    private Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Expects a data-URI string such as "data:image/png;base64,AAAA" and decodes the
            // second comma-separated piece. With no comma, the index 1 access throws and is
            // caught, so null is returned and the image view is left empty.
            String[] base64Strs = string.split(",");
            byte[] bitmapArray = Base64.decode(base64Strs[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public int getLayoutId() {
        return R.layout.oil_qdcode_payment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending code request takes precedence, because its success starts polling anyway.
        if (mResumeQdcode) {
            mResumeQdcode = false;
            getPaymentQdcode();
        } else if (mResumeQuery) {
            mResumeQuery = false;
            queryOrder();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records which requests were still live before disposing them, so that onResume restarts
        // exactly those.
        mResumeQdcode = getQdcodereuqetDis != null && !getQdcodereuqetDis.isDisposed();
        mResumeQuery = queryOrderReuqetDis != null && !queryOrderReuqetDis.isDisposed();
        if (getQdcodereuqetDis != null) {
            getQdcodereuqetDis.dispose();
        }
        if (queryOrderReuqetDis != null) {
            queryOrderReuqetDis.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling drops any pending expiry task and ends the timer thread, so qdCodeValid
            // is not changed after destruction.
            timer.cancel();
        }
    }
}
