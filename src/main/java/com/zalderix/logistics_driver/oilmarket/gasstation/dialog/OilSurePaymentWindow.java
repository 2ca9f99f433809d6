/*
 * Shows a popup that confirms payment of a fuel order and lets the driver request an SMS code, pay
 * with it, or cancel the payment. The constructor fills every label from the passed OilOrder and
 * wires three buttons, each of which starts one network request: requesting the code, confirming
 * payment, or cancelling. Each request keeps its own Disposable field, so starting it again first
 * disposes the previous call of the same kind. A successful code request starts a 300-second
 * countdown on the code label. Payment success and cancellation are reported through
 * SurePaymentWindowCallback.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.common.OilConstants;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilHttpFunc;
import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.oilmarket.util.OilUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * PopupWindow whose content is inflated and bound once, in the constructor, through initView.
 */
public class OilSurePaymentWindow extends PopupWindow {
    /**
     * Source of the displayed values and of the order ID sent with all three requests.
     */
    private OilOrder mOilOrder;
    private final Activity context;
    /**
     * Used only to reach its presenter, which receives the countdown Disposable.
     */
    private BaseFragment mBaseFragment;
    private SurePaymentWindowCallback mSurePaymentWindowCallback;
    /**
     * Shown as the station name.
     */
    private String mOilName;

    /**
     * Callers receive the server's OilOrder after payment, or a notice when cancellation finishes,
     * whether or not the cancel request succeeded.
     */
    public interface SurePaymentWindowCallback {
        void successCallback(OilOrder data);

        void cancelPay();
    }

    private TextView tvOrderSeq;
    private TextView tvStationName;
    private TextView tvOilInfo;
    private TextView tvOilPrice;
    private TextView tvOilNum;
    private LinearLayout llOilCount;
    private TextView tvTotalAmount;
    private EditText etCode;
    private TextView tvGetcode;
    private Button tvPaymentBtn;
    private Button tvCancelBtn;
    private OilEmptyView mEmptyView;

    /**
     * When this equals "1", the quantity row is hidden.
     */
    private String mOilUnit;


    public OilSurePaymentWindow(Activity context, OilOrder data, BaseFragment baseFragment, OilSurePaymentWindow.SurePaymentWindowCallback surePaymentWindowCallback, String oilName, String oilUnit) {
        this.context = context;
        this.mOilOrder = data;
        this.mBaseFragment = baseFragment;
        this.mSurePaymentWindowCallback = surePaymentWindowCallback;
        this.mOilName = oilName;
        this.mOilUnit = oilUnit;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.oil_sure_payment_window, null);
        mEmptyView = new OilEmptyView(context, OilEmptyView.EmptyType.NATIVE);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        tvOrderSeq = (TextView) view.findViewById(R.id.tv_order_seq);
        tvStationName = (TextView) view.findViewById(R.id.tv_station_name);
        tvOilInfo = (TextView) view.findViewById(R.id.tv_oil_info);
        tvOilPrice = (TextView) view.findViewById(R.id.tv_oil_price);
        tvOilNum = (TextView) view.findViewById(R.id.tv_oil_num);
        llOilCount = (LinearLayout) view.findViewById(R.id.ll_oil_count);
        tvTotalAmount = (TextView) view.findViewById(R.id.tv_total_amount);
        etCode = (EditText) view.findViewById(R.id.et_code);
        // Focuses the code field so the driver can type the SMS code straight away.
        etCode.requestFocus();
        tvGetcode = (TextView) view.findViewById(R.id.tv_getcode);
        tvPaymentBtn = (Button) view.findViewById(R.id.tv_payment_btn);
        tvCancelBtn = (Button) view.findViewById(R.id.tv_cancel_btn);

        etCode.setText("");

        // Shows a placeholder text when the order has no sequence number.
        tvOrderSeq.setText(OilUtils.isEmpty(mOilOrder.getOrderSeq()) ? "暂无" : mOilOrder.getOrderSeq());
        tvStationName.setText(mOilName);
        // Joins oil type, oil name and oil level, with the level in full-width parentheses; each
        // missing part adds nothing, so type A, name B and no level gives "AB".
        tvOilInfo.setText((TextUtils.isEmpty(mOilOrder.getOilType()) ? "" : mOilOrder.getOilType()) + (TextUtils.isEmpty(mOilOrder.getOilName()) ? "" : mOilOrder.getOilName()) + (OilUtils.isEmpty(mOilOrder.getOilLevel()) ? "" : ("（" + mOilOrder.getOilLevel() + "）")));
        // Rounds the price half-up to two decimals, so 7.455 is shown as 7.46; a null price shows
        // the placeholder.
        tvOilPrice.setText(OilUtils.isNull(mOilOrder.getPrice()) ? "暂无" : mOilOrder.getPrice().setScale(2, RoundingMode.HALF_UP).toString());
        // Unit "1" hides the quantity row; any other value, including null, shows it.
        if ("1".equals(mOilUnit)) {
            llOilCount.setVisibility(LinearLayout.GONE);
        } else {
            llOilCount.setVisibility(LinearLayout.VISIBLE);
            // Quantity is rounded half-up to four decimals, so 12.34567 becomes 12.3457.
            tvOilNum.setText(OilUtils.isNull(mOilOrder.getOilNum()) ? "暂无" : mOilOrder.getOilNum().setScale(4, RoundingMode.HALF_UP).toString());
        }
        // The gun amount is shown as the total, rounded half-up to two decimals.
        tvTotalAmount.setText(OilUtils.isNull(mOilOrder.getGunMoney()) ? "暂无" : mOilOrder.getGunMoney().setScale(2, RoundingMode.HALF_UP).toString());

        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRequestCode();
            }
        });

        tvPaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent without a code; the toast asks for one.
                if (etCode.getText() == null || OilUtils.isEmpty(etCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Blocks repeat taps while the payment request runs; only the payment error
                // handler makes the button clickable again.
                tvPaymentBtn.setClickable(false);
                OilSurePaymentWindow.this.surePayment();
            }
        });

        tvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any code, payment or earlier cancel request still in flight, so their
                // handlers cannot run after cancellation begins.
                if (null != reuqetDis) {
                    reuqetDis.dispose();
                }
                if (null != payReuqetDis) {
                    payReuqetDis.dispose();
                }

                if (null != cancelPayReuqetDis) {
                    cancelPayReuqetDis.dispose();
                }

                OilSurePaymentWindow.this.cancelPayment();
            }
        });
    }


    /**
     * Countdown subscription; a new countdown replaces it.
     */
    private Disposable timeDisposable;
    /**
     * True while the countdown is running, false once it reaches its last tick.
     */
    private boolean running = false;
    /**
     * Length of the countdown in seconds, which is also the number of ticks taken.
     */
    private int maxTime = 300;

    /**
     * Counts down once per second on the code label. Ticks 0 to 298 show 299s down to 1s with the
     * label disabled; tick 299, at 300 seconds, re-enables it and restores the request text.
     */
    private void code() {
        // Disposing an earlier countdown keeps two timers from writing to the same label.
        if (null != timeDisposable && !timeDisposable.isDisposed())
            timeDisposable.dispose();

        timeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(maxTime)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // With maxTime 300 the last tick value is 299, the reset case; tick 0
                        // shows 300 - 1 - 0 = 299s.
                        if (aLong == (maxTime - 1)) {
                            running = false;
                            tvGetcode.setEnabled(true);
                            tvGetcode.setText("获取验证码");
                        } else {
                            running = true;
                            tvGetcode.setEnabled(false);
                            tvGetcode.setText((maxTime - 1 - aLong) + "s");
                        }
                    }
                });

        // Hands the timer to the fragment's presenter as well as keeping it in timeDisposable.
        mBaseFragment.getPresenter().addDisposable(timeDisposable);
    }

    /**
     * In-flight SMS code request; the cancel button also disposes it.
     */
    Disposable reuqetDis;

    /**
     * Posts the order ID to the SMS-code endpoint, decodes the reply as HttpResult<String> through
     * OilHttpFunc, runs on the io scheduler and handles the result on the main thread.
     */
    private void getRequestCode() {
        mEmptyView.hideLoading();
        if (null != reuqetDis && !reuqetDis.isDisposed()) {
            reuqetDis.dispose();
        }

        HashMap<String, Object> reuqetParams = new HashMap<String, Object>();
        reuqetParams.put("orderID", mOilOrder.getId());
        reuqetDis = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .post(OilConstants.GET_PHONE_SMS_CODE, reuqetParams)
                .map(new OilHttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String data) throws Exception {
                                   mEmptyView.setVisibility(View.GONE);
                                   // Disables the label at once, because the interval's first tick
                                   // only arrives after one second.
                                   tvGetcode.setEnabled(false);
                                   code();
                                   Toast.makeText(context, "验证码发送成功", Toast.LENGTH_LONG).show();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mEmptyView.setVisibility(View.GONE);
                                // On failure no countdown starts, so the label stays tappable for
                                // a retry.
                                mEmptyView.showError("验证码发送失败，请检查网络连接!");
                                ErrorHandler.handle(context, throwable);
                            }
                        });
    }

    Disposable payReuqetDis;

    /**
     * Sends the order ID and the trimmed code; the server's updated OilOrder is handed to
     * successCallback.
     */
    private void surePayment() {
        mEmptyView.hideLoading();
        if (null != payReuqetDis && !payReuqetDis.isDisposed()) {
            payReuqetDis.dispose();
        }

        HashMap<String, Object> payParams = new HashMap<String, Object>();
        payParams.put("orderID", mOilOrder.getId());
        payParams.put("code", etCode.getText().toString().trim());
        payReuqetDis = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .post(OilConstants.SURE_PAYMENT, payParams)
                .map(new OilHttpFunc<OilOrder>(new TypeToken<HttpResult<OilOrder>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilOrder>() {
                               @Override
                               public void accept(OilOrder data) throws Exception {
                                   mEmptyView.setVisibility(View.GONE);
                                   Toast.makeText(context, "支付成功!", Toast.LENGTH_LONG).show();
                                   // The window is not dismissed here; closing it after payment is
                                   // left to the callback.
                                   if (OilUtils.isNotNull(mSurePaymentWindowCallback)) {
                                       mSurePaymentWindowCallback.successCallback(data);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mEmptyView.setVisibility(View.GONE);
                                ErrorHandler.handle(context, throwable);
                                // Re-enables the payment button, disabled in its click handler, so
                                // the driver can retry.
                                tvPaymentBtn.setClickable(true);
                            }
                        });
    }

    /**
     * In-flight cancel request, replaced each time cancellation starts.
     */
    Disposable cancelPayReuqetDis;

    /**
     * Asks the server to cancel the order payment; on success and on failure alike, the callback's
     * cancelPay runs and the window is dismissed, so the driver always leaves the popup.
     */
    private void cancelPayment() {
        mEmptyView.hideLoading();
        if (null != cancelPayReuqetDis && !cancelPayReuqetDis.isDisposed()) {
            cancelPayReuqetDis.dispose();
        }

        HashMap<String, Object> payParams = new HashMap<String, Object>();
        payParams.put("orderID", mOilOrder.getId());
        cancelPayReuqetDis = HttpFactory.getInstance().getOilHttpMethods().getApi()
                .post(OilConstants.CANCEL_ORDER_PAYMENT, payParams)
                .map(new OilHttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String data) throws Exception {
                                   if (OilUtils.isNotNull(mSurePaymentWindowCallback)) {
                                       mSurePaymentWindowCallback.cancelPay();
                                   }
                                   dismiss();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (OilUtils.isNotNull(mSurePaymentWindowCallback)) {
                                    mSurePaymentWindowCallback.cancelPay();
                                }
                                dismiss();
                            }
                        });
    }

}
