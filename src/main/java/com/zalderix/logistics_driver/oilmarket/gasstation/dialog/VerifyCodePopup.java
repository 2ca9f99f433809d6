/*
 * Popup that shows an oil order's summary and completes payment with a verification code. The
 * get-code button posts SEND_VERIFY_CODE and, on success, starts a 300-second countdown that keeps
 * the button disabled. Submit posts PAY_ORDER with the entered code and reports the paid order
 * through PaymentCallback. Cancel drops pending requests and posts CANCEL_ORDER, closing the popup
 * on success. Each request keeps its Disposable in a field and disposes the previous one if it is
 * still live before starting, so repeated taps don't leave two of the same request running.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import com.zalderix.logistics_driver.R;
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
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.map.DisplayUtils;

import api.ApiPaths;

public class VerifyCodePopup extends PopupWindow {

    /**
     * Length of the resend countdown in seconds; also the number of ticks taken.
     */
    private int countdownSeconds = 300;
    private final Activity activity;

    private OilOrder order;
    private BaseFragment fragment;
    private PaymentCallback callback;
    private String stationName;
    private String orderType;

    private TextView orderSeqText;
    private TextView stationNameText;
    private TextView oilTypeText;
    private TextView priceText;
    private TextView oilNumText;
    private LinearLayout oilNumLayout;
    private TextView gunMoneyText;
    private EditText codeEdit;
    private TextView getCodeButton;
    private Button submitButton;
    private Button cancelButton;
    /**
     * True while the countdown is running, false once it reaches its last tick.
     */
    private boolean codeCounting;
    private OilEmptyView emptyView;
    /**
     * Countdown timer subscription; it is disposed before a new countdown replaces it.
     */
    private Disposable countdownSubscription;
    Disposable sendCodeSubscription;
    Disposable paySubscription;
    Disposable cancelSubscription;

    public VerifyCodePopup(Activity activity, OilOrder order, BaseFragment fragment, PaymentCallback callback, String stationName, String orderType) {
        this.activity = activity;
        this.order = order;
        this.fragment = fragment;
        this.callback = callback;
        this.stationName = stationName;
        this.orderType = orderType;
        initView();
    }

    //验证码倒计时
    private void startCountdown() {
        // Restarting disposes the old timer, so two countdowns don't update the button together.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        // interval emits 0, 1, 2 … one second apart, and take keeps countdownSeconds of them. With
        // 300, the first tick (0) shows 299s, and tick 299 re-enables the button with its original
        // label.
        countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == countdownSeconds - 1) {
                            codeCounting = false;
                            getCodeButton.setEnabled(true);
                            getCodeButton.setText("获取验证码");
                        } else {
                            codeCounting = true;
                            getCodeButton.setEnabled(false);
                            getCodeButton.setText((countdownSeconds - 1 - aLong) + "s");
                        }
                    }
                });
        // Registered with the fragment's presenter, so the timer is tracked along with the
        // fragment's other subscriptions.
        fragment.getPresenter().addDisposable(countdownSubscription);
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        emptyView.hideLoading();
        if (sendCodeSubscription != null && !sendCodeSubscription.isDisposed()) {
            sendCodeSubscription.dispose();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The server identifies the order by its id alone.
        map.put("orderID", order.getId());
        // Runs the request on the io scheduler and handles the result on the main thread, where
        // views may be touched.
        sendCodeSubscription = OilMarketHttpFactory.getInstance().getOilMethods().getApi().post(ApiPaths.SEND_VERIFY_CODE, map)
                .map(new OilResponseMapper<String>(new com.google.gson.reflect.TypeToken<com.zalderix.common.network.HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // After a send succeeds, the button is disabled right away; the countdown
                        // then takes over its label and re-enables it at the end.
                        emptyView.setVisibility(View.GONE);
                        getCodeButton.setEnabled(false);
                        startCountdown();
                        Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_LONG).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure leaves the button enabled so the user can try again, and
                        // passes the error to ErrorHandler.
                        emptyView.setVisibility(View.GONE);
                        emptyView.showMessage("验证码发送失败，请检查网络连接!");
                        ErrorHandler.handle(activity, throwable);
                    }
                });
    }

    private void initView() {
        View contentView = View.inflate(activity, R.layout.part_popup_verify_code, null);
        emptyView = new OilEmptyView(activity, OilEmptyView.EmptyType.NATIVE);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//浮动窗口的高
        orderSeqText = contentView.findViewById(R.id.tv_order_seq);
        stationNameText = contentView.findViewById(R.id.tv_order_station_name);
        oilTypeText = contentView.findViewById(R.id.tv_order_oil_name);
        priceText = contentView.findViewById(R.id.tv_order_oil_price);
        oilNumText = contentView.findViewById(R.id.tv_order_oil_num);
        oilNumLayout = contentView.findViewById(R.id.llayout_oil_num);
        gunMoneyText = contentView.findViewById(R.id.tv_gun_money);

        codeEdit = contentView.findViewById(R.id.edit_verify_code);
        codeEdit.requestFocus();
        getCodeButton = contentView.findViewById(R.id.tv_get_verify_code);
        submitButton = contentView.findViewById(R.id.btn_submit_verify_code);
        cancelButton = contentView.findViewById(R.id.btn_store_order_cancel);

        codeEdit.setText("");
        // Blank fields show a placeholder instead of empty text.
        orderSeqText.setText(DisplayUtils.isBlank(order.getOrderSeq()) ? "暂无" : order.getOrderSeq());
        stationNameText.setText(stationName);
        // Joins type, name and, if present, the level in full-width parentheses; missing parts are
        // left out. For example, type 92, name Gasoline and no level give "92Gasoline".
        oilTypeText.setText((TextUtils.isEmpty(order.getOilType()) ? "" : order.getOilType())
                + (TextUtils.isEmpty(order.getOilName()) ? "" : order.getOilName())
                + (DisplayUtils.isBlank(order.getOilLevel()) ? "" : "（" + order.getOilLevel() + "）"));
        // Prices round half up to two decimals; for example, 7.125 becomes 7.13.
        priceText.setText(DisplayUtils.isNull(order.getPrice()) ? "暂无" : order.getPrice().setScale(2, RoundingMode.HALF_UP).toString());
        // Order type "1" hides the quantity row; any other value, null included, shows it with
        // four decimals.
        if ("1".equals(orderType)) {
            oilNumLayout.setVisibility(View.GONE);
        } else {
            oilNumLayout.setVisibility(View.VISIBLE);
            oilNumText.setText(DisplayUtils.isNull(order.getOilNum()) ? "暂无" : order.getOilNum().setScale(4, RoundingMode.HALF_UP).toString());
        }
        gunMoneyText.setText(DisplayUtils.isNull(order.getGunMoney()) ? "暂无" : order.getGunMoney().setScale(2, RoundingMode.HALF_UP).toString());

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerifyCode();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or blank code is rejected with a toast, and no request is sent.
                if (codeEdit.getText() == null || DisplayUtils.isBlank(codeEdit.getText().toString())) {
                    Toast.makeText(activity, "请输入验证码!", Toast.LENGTH_LONG).show();
                } else {
                    // Made unclickable until the payment fails, so one code can't be submitted
                    // twice while a request is out; after a success it stays unclickable.
                    submitButton.setClickable(false);
                    payOrder();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pending send, pay and cancel requests are dropped before the cancel request goes
                // out, so a late reply from them can no longer update the popup.
                if (sendCodeSubscription != null) {
                    sendCodeSubscription.dispose();
                }
                if (paySubscription != null) {
                    paySubscription.dispose();
                }
                if (cancelSubscription != null) {
                    cancelSubscription.dispose();
                }
                cancelOrder();
            }
        });
    }

    /**
     * 支付
     */
    private void payOrder() {
        emptyView.hideLoading();
        if (paySubscription != null && !paySubscription.isDisposed()) {
            paySubscription.dispose();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderID", order.getId());
        // The code is trimmed before it is sent.
        map.put("code", codeEdit.getText().toString().trim());
        paySubscription = OilMarketHttpFactory.getInstance().getOilMethods().getApi().post(ApiPaths.PAY_ORDER, map)
                .map(new OilResponseMapper<OilOrder>(new com.google.gson.reflect.TypeToken<com.zalderix.common.network.HttpResult<OilOrder>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilOrder>() {
                    // Success shows a toast and hands the order returned by the server to the
                    // callback; the popup isn't dismissed here.
                    @Override
                    public void accept(OilOrder order) throws Exception {
                        emptyView.setVisibility(View.GONE);
                        Toast.makeText(activity, "支付成功!", Toast.LENGTH_LONG).show();
                        if (DisplayUtils.isNotNull(callback)) {
                            callback.onPaySuccess(order);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        emptyView.setVisibility(View.GONE);
                        ErrorHandler.handle(activity, throwable);
                        // Re-enables submit so the user can retry with another code.
                        submitButton.setClickable(true);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        emptyView.hideLoading();
        if (cancelSubscription != null && !cancelSubscription.isDisposed()) {
            cancelSubscription.dispose();
        }
        HashMap<String, Object> map = new HashMap<>();
        // As with the other requests, only the order id is sent.
        map.put("orderID", order.getId());
        cancelSubscription = OilMarketHttpFactory.getInstance().getOilMethods().getApi().post(ApiPaths.CANCEL_ORDER, map)
                .map(new OilResponseMapper<String>(new com.google.gson.reflect.TypeToken<com.zalderix.common.network.HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // On success the caller hears onCancelOrder and the popup closes. A failure
                        // is reported and the popup stays open.
                        if (DisplayUtils.isNotNull(callback)) {
                            callback.onCancelOrder();
                        }
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(activity, throwable);
                    }
                });
    }

    /**
     * Implemented by the caller to learn that an order was paid or cancelled.
     */
    public interface PaymentCallback {
        void onPaySuccess(OilOrder order);

        void onCancelOrder();
    }
}
