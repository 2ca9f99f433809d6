/*
 * Full-screen popup that masks the user's phone number, requests an SMS code, runs a 60-second
 * resend countdown and collects a code from an on-screen keypad, then submits the fuel payment
 * with that code. Keypad taps go through inputDigit, which fills the pin boxes and calls payOil at
 * the fourth digit. On success the hosting activity is finished and the payment result page opens.
 * An error mentioning the code marks every box and shows the error text until a digit is deleted.
 * setPaymentData must run before the fourth digit, since payOil reads the request model, and
 * inputCode, the pin boxes and errorShown are kept in step by inputDigit, deleteLastDigit and
 * setPinVisible.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.common.utils.SpecialCharChecker;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.gasstation.StationChooseOilFragment;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.OrderDetailModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PayQrCodeModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentRequestModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentResultModel;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.Gson;
import com.quabevik.core.util.Md5Util;
import com.quabevik.core.util.MainThreadRunner;
import com.quabevik.core.util.Toaster;

import api.ApiPaths;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 页面包含功能有:
 *               1. 根据用户手机号进行脱敏展示
 *               2. 调用验证码接口发送验证码。
 *               3. 验证码的重发逻辑，并进行倒计时。
 *               4. 验证码输入，包括数字输入页面和错误验证码处理
 */

public class PaymentVerifyCodeWindow extends PopupWindow {

    /**
     * Pin boxes in display order; the current length of inputCode picks which box is filled next
     * or cleared.
     */
    private final List<CheckBox> pinBoxes = new ArrayList<>();
    private final Context context;
    private final ResUserCenter userCenter;
    private final BaseFragment fragment;
    private PaymentRequestModel paymentRequest;
    private EmptyView loadingView;
    private GridLayout codeGrid;
    private CheckBox pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6;
    private TextView resendButton, errorView;
    /**
     * Unique string supplied by setPaymentData and copied into every PaymentResultModel built
     * after payment.
     */
    private String uniqueCode;
    private Disposable sendSmsDisposable, countdownDisposable;
    private OrderDetailModel orderDetail;
    /**
     * Digits entered so far; its length is both the next box index and the trigger for payment
     * once it reaches four.
     */
    private java.lang.StringBuffer inputCode;
    /**
     * True while the countdown still has ticks left; resendCode skips the request while it is set.
     */
    private boolean countingDown = false;
    /**
     * Number of one-second ticks in the resend countdown.
     */
    private int countdownSeconds = 60;
    /**
     * Set by setPinVisible; while true, the next deletion hides the error text and unchecks the
     * boxes.
     */
    private boolean errorShown = false;

    /**
     * Receives the server's pay result after payOil succeeds, by which point the input has been
     * cleared and the window dismissed.
     */
    public interface PaymentCallback {
        void onSuccess(PayQrCodeModel payQrCodeModel);
    }

    public PaymentVerifyCodeWindow(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.userCenter = UserSession.getUserCenter();

        View view = View.inflate(context, R.layout.activity_oilmarket_gasstation_verify_code, null);

        // initViews must run first because it sets the content view and creates inputCode, which
        // the keypad listeners read.
        initViews(view);
        bindKeypad(view);
    }

    private void bindKeypad(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_key_1).setOnClickListener(v -> inputDigit(1));
        view.findViewById(R.id.tv_key_2).setOnClickListener(v -> inputDigit(2));
        view.findViewById(R.id.tv_key_3).setOnClickListener(v -> inputDigit(3));
        view.findViewById(R.id.tv_key_4).setOnClickListener(v -> inputDigit(4));
        view.findViewById(R.id.tv_key_5).setOnClickListener(v -> inputDigit(5));
        view.findViewById(R.id.tv_key_6).setOnClickListener(v -> inputDigit(6));
        view.findViewById(R.id.tv_key_7).setOnClickListener(v -> inputDigit(7));
        view.findViewById(R.id.tv_key_8).setOnClickListener(v -> inputDigit(8));
        view.findViewById(R.id.tv_key_9).setOnClickListener(v -> inputDigit(9));
        view.findViewById(R.id.tv_key_0).setOnClickListener(v -> inputDigit(0));
        view.findViewById(R.id.iv_key_delete).setOnClickListener(v -> deleteLastDigit());
    }

    private void initViews(View view) {
        loadingView = view.findViewById(R.id.ev_loading);
        loadingView.setProgressBackgroundColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.color_FFFFFF));
        TextView textView = view.findViewById(R.id.tv_phone_number);
        resendButton = view.findViewById(R.id.tv_send_code);
        errorView = view.findViewById(R.id.tv_error);
        // Masking keeps the first three and last four characters, so an 11-digit number shows
        // digits 1–3, four asterisks, then digits 8–11; a number failing the phone check leaves
        // the hint text as laid out.
        if (!userCenter.getPhone().isEmpty() && SpecialCharChecker.isPhoneNumber(userCenter.getPhone())) {
            String phoneNumber = userCenter.getPhone();
            String result = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4);
            textView.setText(context.getResources().getString(R.string.oilmarket_gasstation_verifycode_phone_hint, result));
        }
        // This calls sendSmsCode directly, without resendCode's countdown check; during the
        // countdown the button is disabled instead.
        resendButton.setOnClickListener(v -> {
            sendSmsCode();
        });

        codeGrid = view.findViewById(R.id.cpl_container);
        pinBox1 = view.findViewById(R.id.cb_pin_1);
        pinBox2 = view.findViewById(R.id.cb_pin_2);
        pinBox3 = view.findViewById(R.id.cb_pin_3);
        pinBox4 = view.findViewById(R.id.cb_pin_4);
        pinBox5 = view.findViewById(R.id.cb_pin_5);
        pinBox6 = view.findViewById(R.id.cb_pin_6);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Insertion order matches digit positions, so box i shows digit i of inputCode.
        pinBoxes.add(pinBox1);
        pinBoxes.add(pinBox2);
        pinBoxes.add(pinBox3);
        pinBoxes.add(pinBox4);
        pinBoxes.add(pinBox5);
        pinBoxes.add(pinBox6);

        inputCode = new java.lang.StringBuffer();
    }

    @Override
    public void dismiss() {
        // Also hides the loading view, so it is not left visible when the window is shown again.
        super.dismiss();
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void startCountdown() {
        // Any running countdown is disposed first, so two timers never update the button at once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // take limits the stream to countdownSeconds ticks: with 60, values 0 to 59 arrive one
        // second apart, the first after one second.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS).take(countdownSeconds).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // The last tick (59 when countdownSeconds is 60) re-enables the button and grid and
            // restores the retry text and colour.
            if (aLong == countdownSeconds - 1) {
                countingDown = false;
                resendButton.setEnabled(true);
                codeGrid.setEnabled(true);
                resendButton.setText("重新获取验证码");
                resendButton.setTextColor(context.getResources().getColor(R.color.color_108ee9));
            } else {
                countingDown = true;
                resendButton.setEnabled(false);
                codeGrid.setEnabled(false);
                // Remaining seconds are countdownSeconds - 1 - tick, so tick 0 shows 59s and tick
                // 58 shows 1s.
                resendButton.setText(countdownSeconds - 1 - aLong + "s后可重新获取");
                resendButton.setTextColor(context.getResources().getColor(R.color.color_979797));
            }
        });
        fragment.getPresenter().addDisposable(countdownDisposable);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showProgress();
    }

    /**
     * 清除验证码后关闭弹窗
     */
    private void clearInputAndDismiss() {
        // The length is read once up front because each deleteLastDigit call shrinks inputCode;
        // clearing through deleteLastDigit also empties each box and resets the error marks.
        int inputCodeLength = inputCode.toString().length();
        for (int i = 0; i < inputCodeLength; i++) {
            deleteLastDigit();
        }
        dismiss();
    }

    /**
     * Must be called before a fourth digit is entered: payOil reads paymentRequest, and the result
     * models carry uniqueCode and orderDetail.
     */
    public void setPaymentData(PaymentRequestModel paymentRequest, String uniqueStr, OrderDetailModel orderDetail) {
        this.paymentRequest = paymentRequest;
        this.uniqueCode = uniqueStr;
        this.orderDetail = orderDetail;
    }

    /**
        不在倒计时中时提示验证码已发送，并重新请求验证码
     */
    public void resendCode() {
        // The toast appears before the request is made, so it shows even if sending later fails.
        if (!countingDown) {
            Toaster.show(context, "验证码已发送");
            sendSmsCode();
        }
    }

    /**
     * 输入验证码，每输入一位触发一次，输入满4位时调用支付接口校验验证码
     * @param code 点击的数字
     */
    public void inputDigit(int code) {
        // Input is ignored once inputCode holds more than four digits.
        if (inputCode.length() < 0 || inputCode.length() > 4) {
            com.quabevik.core.util.Logger.d("InputVerifyCode", "参数异常："+ code);
            return;
        }
        int index = inputCode.length();
        // Only boxes 0 to 3 are ever filled, so the code is at most four digits; boxes 5 and 6 are
        // never written here.
        if (pinBoxes.isEmpty() || index > 3) {
            com.quabevik.core.util.Logger.d("InputVerifyCode", inputCode.toString());
            return;
        }
        TextView last = pinBoxes.get(index);
        last.setText(String.valueOf(code));
        inputCode.append(code);
        // The fourth digit submits at once; further taps hit the index check until digits are
        // deleted or a successful payment clears them.
        if (inputCode.length() == 4) {
            payOil(inputCode.toString(), payQrCodeModel -> {
                        // For type 1 with a refuel image URL, the URL goes to the shared
                        // ApiPaths.refuelImgUrl and the result model gets an empty string instead.
                        if (!TextUtils.isEmpty(payQrCodeModel.getRefuelImgUrl())
                                && payQrCodeModel.getType() == 1) {
                            // The field is cleared first and set again inside the posted task, so
                            // the new value is written on the main thread just before navigation.
                            ApiPaths.refuelImgUrl = "";

                            MainThreadRunner.post(() -> {
                                Log.d(StationChooseOilFragment.class.getSimpleName(), new Gson().toJson(payQrCodeModel));
                                ApiPaths.refuelImgUrl = payQrCodeModel.getRefuelImgUrl();
                                PaymentResultModel model = new PaymentResultModel(
                                        "", payQrCodeModel.getType(), payQrCodeModel.getUniqueStr(),
                                        payQrCodeModel.getOrderNo(), uniqueCode, payQrCodeModel.getPaymentTime(), orderDetail);
                                // requireNonNull throws if the fragment has no activity at this
                                // point.
                                Objects.requireNonNull(fragment.getActivity()).finish();
                                Log.d(StationChooseOilFragment.class.getSimpleName(), new Gson().toJson(model));
                                PageNavigator.openPaymentResult(context, model);
                            });
                        } else {
                            // Any other result carries the refuel image URL inside the model
                            // itself.
                            PaymentResultModel resultModel = new PaymentResultModel(
                                    payQrCodeModel.getRefuelImgUrl(), payQrCodeModel.getType(), payQrCodeModel.getUniqueStr(),
                                    payQrCodeModel.getOrderNo(), uniqueCode, payQrCodeModel.getPaymentTime(), orderDetail);
                            Objects.requireNonNull(fragment.getActivity()).finish();
                            Log.d(StationChooseOilFragment.class.getSimpleName(), new Gson().toJson(resultModel));
                            PageNavigator.openPaymentResult(context, resultModel);
                        }
                        // In the else branch this runs after navigation; in the type-1 branch it
                        // runs before the posted task executes.
                        dismiss();
            });
        }
        com.quabevik.core.util.Logger.d("InputVerifyCode", inputCode.toString());
    }

    /**
     * 发送短信接口，获取验证码
     */
    public void sendSmsCode() {
        // Loading shows before the phone check, so the empty-phone path has to hide it again.
        showLoading();

        if (TextUtils.isEmpty(userCenter.getPhone())) {
            loadingView.setVisibility(View.INVISIBLE);
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        // A request still in flight is cancelled, so only the latest response starts the
        // countdown.
        if (sendSmsDisposable != null && !sendSmsDisposable.isDisposed()) {
            sendSmsDisposable.dispose();
        }

        // The signature is a double MD5 of the device token joined to a fixed suffix; phone,
        // device id, signature and type are sent as query parameters on a POST with an empty body
        // map.
        String did = UserSession.getDeviceToken();
        String url = Uri.parse("v1/sms/send").buildUpon()
                .appendQueryParameter("phone", userCenter.getPhone())
                .appendQueryParameter("deviceId", did)
                .appendQueryParameter("md5", Md5Util.md5(Md5Util.md5(did + "logistics")))
                .appendQueryParameter("type", "8")
                .toString();

        // The request runs on the computation scheduler and delivers to the main thread, where the
        // view updates happen.
        sendSmsDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().post(url, MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.INVISIBLE);
                    startCountdown();
                    Toast.makeText(context, "验证码发送成功", Toast.LENGTH_LONG).show();
                }, e -> {
                    loadingView.setVisibility(View.INVISIBLE);
                    // With no network, only a toast appears and no countdown starts, so the user
                    // can retry at once. Other errors show their message and still start the
                    // countdown. A NullPointerException starts the countdown with no message.
                    if (!(e instanceof NullPointerException)) {
                        if (NetworkType.NONE == NetworkType.getNetworkType(context.getApplicationContext())) {
                            Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
                        } else {
                            startCountdown();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        startCountdown();
                    }
                });
    }

    /**
     * 删除最后一位输入验证码
     */
    public void deleteLastDigit() {
        // index is the last digit's position; an empty code gives -1 and the method returns
        // without change.
        int index = inputCode.length() - 1;
        if (index < 0 || index > 4) {
            com.quabevik.core.util.Logger.d("InputVerifyCode", "参数异常");
            return;
        }
        if (pinBoxes.isEmpty()) {
            return;
        }
        TextView last = pinBoxes.get(index);
        last.setText("");
        inputCode.deleteCharAt(index);
        // Any deletion after a rejected code clears the error marks.
        if (errorShown) {
            setPinVisible(false);
        }
    }

    /**
     *  当验证码输入错误时提示：验证码错误
     */
    public void setPinVisible(boolean visible) {
        // true checks every box, which is how a wrong code is marked, and shows the error text;
        // false reverses both.
        errorShown = visible;
        for (CheckBox checkBox : pinBoxes) {
            checkBox.setChecked(visible);
        }
        errorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 输入验证码后提交加油订单，输入验证码错误提示验证码输入错误，其他错误用Toast提示
     */
    public void payOil(String code, PaymentCallback callback) {

        showLoading();

        // Body fields come from the request model set by setPaymentData, plus the entered code as
        // smsCode; the map is serialized with the shared IHttpMethods Gson instance.
        Map<String, Object> map = new HashMap<>();
        map.put("stationIdSelf", paymentRequest.getStationSelf());
        map.put("stationPriceIdSelf", paymentRequest.getStationPriceSelf());
        map.put("money", paymentRequest.getMoney());
        map.put("quantity", paymentRequest.getQuantity());
        map.put("price", paymentRequest.getPrice());
        map.put("actualPrice", paymentRequest.getActualPrice());
        map.put("guns", paymentRequest.getGuns());
        map.put("smsCode", code);

        OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi().postBody("oil/oilPay", IHttpMethods.mGson.toJson(map))
                .map(new HttpFunc<PayQrCodeModel>(new TypeToken<HttpResult<PayQrCodeModel>>() {
                }.getType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payQrCodeModel -> {
                    // Input is cleared and the window dismissed before the callback runs.
                    loadingView.setVisibility(View.INVISIBLE);
                    clearInputAndDismiss();
                    if (callback != null) {
                        callback.onSuccess(payQrCodeModel);
                    }
                }, e -> {
                    LogUtil.d("PaymentOilOrderWindow", e.getMessage());
                    loadingView.setVisibility(View.INVISIBLE);
                    ErrorHandler.handle(context, e);
                    // ErrorHandler handles every error first; only messages containing 验证码
                    // (verification code) also mark the boxes. The digits stay as typed, so the
                    // user deletes them to retry.
                    if (e.getMessage() != null && e.getMessage().contains("验证码")) {
                        setPinVisible(true);
                    }
                });
    }
}
