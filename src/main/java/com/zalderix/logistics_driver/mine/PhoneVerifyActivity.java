/*
 * Verifies the signed-in user's phone with an SMS code, either before adding a bank card or, when
 * a card id arrives in the intent, before unbinding that card. Tapping the code label requests an
 * SMS for the user's phone and, on success, starts a 60-second countdown that keeps the label
 * disabled. Typing a code enables submit. Submit sends the phone and code either to the SMS-verify
 * endpoint, which then opens the add-card page, or together with the card id to the unbind
 * endpoint, which then posts refresh events. initView sets the phone, card id and verify type, and
 * every request and the countdown read that shared state afterwards.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.eventbus.EventWallt;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import com.zalderix.logistics_driver.mine.wallet.event.EventWithDrawRefresh;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import apierror.ApiErrorChecker;

public class PhoneVerifyActivity extends BaseActivity {

    @BindView(R.id.actionbar_default)
    Actionbar actionbar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;

    /**
     * Holds the running countdown so that a new countdown can cancel the old one and onDestroy can
     * stop ticks from touching views after the activity is gone.
     */
    private Disposable countdownDisposable;
    /**
     * Length of the countdown in one-second ticks; it is both the number of ticks taken from the
     * interval and the base for the remaining-seconds label.
     */
    private int countdownSeconds = 60;
    private String phone;
    private String cardId;
    /**
     * Sent as the "type" query parameter of the SMS request: initView chooses it once, "3" when a
     * card id is present and "2" otherwise.
     */
    private String verifyType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_verification;
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The key must match the "cardId" extra read in initView, so the returned bundle has to be
     * attached to the launching intent as extras.
     */
    public static Bundle newArguments(String cardId) {
        Bundle args = new Bundle();
        args.putString("cardId", cardId);
        return args;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // A null or empty card id selects the add-card flow and anything else selects the unbind
        // flow; this decides both the title here and the branch taken on submit.
        cardId = getIntent().getStringExtra("cardId");
        if (!TextUtils.isEmpty(cardId)) {
            verifyType = "3";
            actionbar.setTitle("解绑银行卡");
        } else {
            verifyType = "2";
            actionbar.setTitle("添加银行卡");
        }
        checkAppVersion();
        phone = UserSession.getUserCenter().getPhone();
        // Keeps the first four and the last three characters, so 12345678901 shows as 1234****901;
        // the phone must be non-null and have at least four characters, or substring throws.
        tvPhone.setText(phone.substring(0, 4) + "****" + phone.substring(phone.length() - 3, phone.length()));

        // textChanges emits the current text when subscribed, so submit starts disabled while the
        // field is empty and then follows each edit.
        RxTextView.textChanges(etCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                tvSumbit.setEnabled(!TextUtils.isEmpty(charSequence));
            }
        });

        // throttleFirst passes the first tap and drops further taps within one second, so a double
        // tap sends only one SMS request.
        RxView.clicks(tvCode).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                unlockScreenOrientation();
            }
        });
        tvSumbit.setOnClickListener(v -> {
            setLoading(false);
            if (!TextUtils.isEmpty(cardId)) {
                unbindBankCard();
            } else {
                isWindowTranslucent();
            }
        });
    }

    /**
     * Sends the phone and the trimmed code as GET parameters. A response code of 10000 counts as
     * success and opens the add-card page before finishing; any other code shows the server
     * message and keeps the screen open. release() is called on every outcome, including a
     * transport error, which is also shown on the state view and passed to ErrorHandler.
     */
    private void isWindowTranslucent() {
        MapUtil.CustomerHashMap params = MapUtil.newMap()
                .append("phone", phone)
                .append("smsCode", etCode.getText().toString().trim());
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/sms/verify", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        // A missing or non-numeric "code" makes getInt throw, and RxJava then
                        // delivers that exception to the error consumer below.
                        if (json.getInt("code") == 10000) {
                            release();
                            Toast.makeText(self, "验证成功", Toast.LENGTH_SHORT).show();
                            PageNavigator.openAddCard(self, true);
                            finish();
                        } else {
                            release();
                            Toast.makeText(self, json.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getStateView().showError(throwable);
                        release();
                        ErrorHandler.handle(self, throwable);
                    }
                });
    }

    /**
     * Posts the card id, phone and trimmed code to the unbind endpoint. release() runs before the
     * response code is checked, so it happens whatever the outcome; on a transport error it runs
     * in the error consumer instead.
     */
    private void unbindBankCard() {
        MapUtil.CustomerHashMap params = MapUtil.newMap()
                .append("id", cardId)
                .append("phone", phone)
                .append("smsCode", etCode.getText().toString().trim());

        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().post("v1/bankcard/unbind", params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    JSONObject json = new JSONObject(s);
                    release();
                    if (json.getInt("code") == 10000) {//刷新我的钱包
                        // These events go on the default EventBus, so any subscribers can reload
                        // without this activity holding references to them.
                        EventBus.getDefault().post(new EventRefresh(2));
                        EventBus.getDefault().post(new EventWallt());
                        EventBus.getDefault().post(new EventWithDrawRefresh());
                        Toast.makeText(self, "解绑成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // On a failed code the activity stays open, so the user can correct the
                        // code and submit again.
                        getStateView().showErrorCode(json.getInt("code"));
                        Toast.makeText(self, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    release();
                    ErrorHandler.handle(self, throwable);
                });
    }

    /**
     * Restarts the countdown, disposing any previous one first so that two timers never write the
     * label at once. The interval emits 0 to 59 one second apart. Ticks 0 to 58 show 59s down to
     * 1s through countdownSeconds - aLong - 1, and tick 59 re-enables the label with its request
     * text after 60 seconds.
     */
    private void initPointcuts() {
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == (countdownSeconds - 1)) {
                            tvCode.setEnabled(true);
                            tvCode.setText("获取验证码");
                        } else {
                            tvCode.setEnabled(false);
                            tvCode.setText((countdownSeconds - aLong - 1) + "s");
                        }
                    }
                });
    }

    /**
     * Requests an SMS code. The phone, the device token, a double MD5 of the token joined with a
     * fixed suffix, and verifyType all go in the query string built by Uri.Builder, while the body
     * map stays empty. Success shows a toast, disables the code label and starts the countdown.
     */
    private void unlockScreenOrientation() {
        String deviceToken = UserSession.getDeviceToken();
        String baseurl = "v1/sms/send";
        String url = Uri.parse(baseurl).buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("deviceId", deviceToken)
                .appendQueryParameter("md5", com.quabevik.core.util.Md5Util.md5(com.quabevik.core.util.Md5Util.md5(deviceToken + "MD5_SALT_PLACEHOLDER")))
                .appendQueryParameter("type", verifyType)
                .toString();
        OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .post(url, MapUtil.newMap())
                .map(new HttpFunc<String>(new com.google.gson.reflect.TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        Toast.makeText(self, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        tvCode.setEnabled(false);
                        initPointcuts();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // API errors appear on the state view. A NullPointerException is handled
                        // like a successful send and also starts the countdown. Any other error
                        // goes to ErrorHandler.
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else {
                            if (throwable instanceof NullPointerException) {
                                tvCode.setEnabled(false);
                                initPointcuts();
                            } else {
                                ErrorHandler.handle(self, throwable);
                            }
                        }
                    }
                });
    }

    /**
     * Sets the code field's hint with a size span covering the whole text; the true flag makes 14
     * a density-independent size, so the hint has a fixed size of its own.
     */
    private void checkAppVersion() {
        SpannableString spanHint = new SpannableString("请输入短信验证码");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        spanHint.setSpan(absoluteSizeSpan, 0, spanHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etCode.setHint(new SpannedString(spanHint));
    }

}
