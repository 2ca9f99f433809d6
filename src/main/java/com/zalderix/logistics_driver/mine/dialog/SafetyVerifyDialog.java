/*
 * Shows a verification dialog, nine tenths of the screen wide, that displays the logged-in user's
 * phone, requests an SMS code for it, and passes the entered code to a SafetyVerifyListener.
 * onBindData reads the phone from UserSession and wires throttled click streams for confirm,
 * get-code and close. It also adds a text watcher that enables confirm only while the code field
 * is non-empty. A successful send starts a 60-second countdown that disables the get-code button
 * and shows the remaining seconds. Confirm disables itself before calling the listener and stays
 * disabled until updateConfirmState or a text change enables it again.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.TimeUnit;

public class SafetyVerifyDialog extends DialogManagerDelegate.SimpleDialogManager {


    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private SafetyVerifyListener listener;
    /**
     * Stored at bind time and used by the SMS error handler.
     */
    private Context context;

    /**
     * Length of the countdown in one-second ticks. It is used as the take count and also marks the
     * final tick.
     */
    private int countdownSeconds = 60; // 倒计时
    /**
     * Holds the current countdown subscription, which is replaced after each successful send once
     * the previous one is disposed.
     */
    private Disposable timer;
    /**
     * Passed through unchanged as the type query parameter of the SMS request.
     */
    private String type;
    /**
     * Taken from the cached user at bind time, and stays null when no user is cached.
     */
    private String phone;

    public SafetyVerifyDialog(String type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apk_mine_dialog_safety_verification_code; // 控件布局
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth(DisplayMetrics metrics) {

        // For example, a screen 1080 px wide gives a dialog 972 px wide.
        return (metrics.widthPixels * 9) / 10;
    }


    public void setListener(SafetyVerifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindData(Context context, View parent, Bundle data, DialogCallbacks.Callback callback) {
        super.onBindData(context, parent, data, callback);
        this.context = context;

        // 获取当前用户电话
        ResUserCenter center = UserSession.getUserCenter();
        if (center != null) {
            phone = center.getPhone();
            tvNum.setText(phone);
        }

        // 确认
        RxView.clicks(tvConfirm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS) //1秒内不响应重复点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Confirm is disabled before the listener runs, so a slow verification
                        // cannot be started twice.
                        tvConfirm.setEnabled(false);
                        if (listener != null) {
                            // The listener receives the trimmed code and this dialog, so it can
                            // dismiss the dialog or call updateConfirmState.
                            listener.onConfirm(etCode.getText().toString().trim(), SafetyVerifyDialog.this);
                        }
                    }
                });

        // 获取验证码
        RxView.clicks(tvGetCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS) //1秒内不响应重复点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        sendSmsCode();
                    }
                });

        // 关闭对话框
        RxView.clicks(imgClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS) //1秒内不响应重复点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismissDialog();
                    }
                });

        // textChanges emits the current text once on subscription, so confirm starts disabled
        // while the field is empty.
        RxTextView.textChanges(etCode)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        tvConfirm.setEnabled(!TextUtils.isEmpty(charSequence));
                    }
                });
    }

    /**
     * Applies the same rule as the text watcher. The text is not trimmed, so a field holding only
     * spaces enables confirm.
     */
    public void updateConfirmState() {
        tvConfirm.setEnabled(!TextUtils.isEmpty(etCode.getText().toString()));
    }

    private void startCountdown() {

        // Disposing the old timer stops two countdowns from writing to the button at the same
        // time.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }

        // interval emits 0, 1, 2 and so on, one value per second, and take stops it after 60
        // values, 0 through 59.
        timer = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Traced with 60: tick 0 shows 59s and tick 58 shows 1s. Tick 59, sixty
                        // seconds after the send, restores the label and enables the button.
                        if (aLong == countdownSeconds - 1) {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("获取验证码");
                        } else {
                            tvGetCode.setEnabled(false);
                            tvGetCode.setText((countdownSeconds - 1 - aLong) + "s");
                        }
                    }
                });
    }

    private void sendSmsCode() {
        // The check value is MD5 applied twice to the device token followed by the fixed suffix
        // logistics.
        String deviceId = UserSession.getDeviceToken();
        String md5 = com.quabevik.core.util.Md5Util.md5(
                com.quabevik.core.util.Md5Util.md5(deviceId + "logistics"));
        // The parameters travel in the query string, and appendQueryParameter percent-encodes
        // them. The POST body is an empty map.
        String url = Uri.parse("v1/sms/send").buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("deviceId", deviceId)
                .appendQueryParameter("md5", md5)
                .appendQueryParameter("type", type)
                .toString();

        // The request is subscribed on the computation scheduler and observed on the main thread,
        // where the toast and button updates take place.
        OilMarketHttpFactory.getInstance()
                .getHttpMethods()
                .getApi()
                .post(url, MapUtil.newMap())
                .map(new HttpFunc<String>(
                        new TypeToken<HttpResult<String>>() {
                        }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Toast.makeText(getContext(), "验证码发送成功", Toast.LENGTH_SHORT).show();
                        // The button is disabled at once because interval's first tick comes only
                        // after one second; without this it would stay tappable for that second.
                        tvGetCode.setEnabled(false);
                        startCountdown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 空结果同样按发送成功处理
                        if (throwable instanceof NullPointerException) {
                            tvGetCode.setEnabled(false);
                            startCountdown();
                        } else {
                            // Other failures go to the shared ErrorHandler. The button is left
                            // enabled, so the user can try again.
                            ErrorHandler.handle(context, throwable);
                        }
                    }
                });
    }

    /**
     * 安全验证
     */
    public interface SafetyVerifyListener {
        /**
         * 确认钩子事件
         *
         * @param code      验证码。
         * @param dialog    当前对话框
         */
        void onConfirm(String code, SafetyVerifyDialog dialog);
    }
}
