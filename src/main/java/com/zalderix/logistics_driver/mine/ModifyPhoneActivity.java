/*
 * Runs a two-step change of the signed-in driver's phone number. In step one the current number
 * comes from the session, the user requests an SMS code for it, and submitting sends that code to
 * the verify endpoint; a success reply swaps the form to the new-number row and sets step to 2. In
 * step two a code is sent to the new number, the number and code are posted to the update
 * endpoint, and a success reply logs out and clears the local session. The step field decides what
 * submit does, and both code buttons share one countdown subscription.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;
import com.quabevik.core.util.Md5Util;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import apierror.ApiErrorChecker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_process_text)
    TextView tvProcessText;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_newCode)
    TextView tvNewCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_newPhone)
    LinearLayout llNewPhone;
    @BindView(R.id.et_newPhone)
    EditText etNewPhone;
    @BindView(R.id.et_newCode)
    EditText etNewCode;
    /**
     * Holds the one running resend countdown; each startCountdown call replaces it and onDestroy
     * disposes it.
     */
    private Disposable countdownDisposable;
    /**
     * Current number read from the session in initView; it stays null when no user center is
     * cached, and it is used both to request and to verify the step-one code.
     */
    private String phone;
    /**
     * Is 1 while the old number's code is being verified and 2 once verification succeeds; onClick
     * branches on it.
     */
    private int step = 1;
    /**
     * Number of one-second ticks in a countdown; with 60 the button shows 59s down to 1s and is
     * re-enabled on the 60th tick.
     */
    private int countdownSeconds = 60; // 倒计时总秒数

    @Override
    public void initView(Context context, Bundle bundle) {
        // The current number is filled in only when a session user is cached.
        ResUserCenter userCenter = UserSession.getUserCenter();
        if (userCenter != null) {
            phone = userCenter.getPhone();
            tvPhone.setText(phone);
        }

        // Step-one rule: submit is enabled whenever the old-code field holds any text. textChanges
        // emits the current text on subscribe, so an empty field starts with submit disabled.
        RxTextView.textChanges(etCode)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (!TextUtils.isEmpty(etCode.getText().toString())) {
                            tvSubmit.setEnabled(true);
                        } else {
                            tvSubmit.setEnabled(false);
                        }

                    }
                });
        // Step-two rule: submit is enabled only when the new phone has exactly 11 characters and
        // the new code has at least 4, so 11 digits with a 3-character code gives false. This
        // subscription and the step-one one both write tvSubmit, so the last value emitted wins.
        Observable.combineLatest(
                RxTextView.textChanges(etNewPhone),
                RxTextView.textChanges(etNewCode),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                        boolean b = !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2);
                        if (b) {
                            if (charSequence.length() != 11 || charSequence2.length() < 4) {
                                b = false;
                            } else {
                                b = true;
                            }
                        }
                        return b;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                tvSubmit.setEnabled(aBoolean);
            }
        });
    }

    @SingleClick
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Step 1 verifies the old number's code; any other step value submits the number change.
        if (step == 1) {
            verifyCode();
        } else {
            setLoading(false);
            checkAppVersion();
        }

    }

    @SingleClick
    @OnClick(R.id.tv_code)
    public void onCodeClick(View view) {
        // Requests a code for the current number with type "5".
        sendSmsCode(tvCode, "5", phone);
    }

    @SingleClick
    @OnClick(R.id.tv_newCode)
    public void onNewCodeClick(View view) {
        // Requests a code for whatever the new-phone field holds, with type "7".
        sendSmsCode(tvNewCode, "7", etNewPhone.getText().toString());
    }

    /**
     * Sends the current phone and the trimmed code as query parameters and parses the raw JSON
     * reply. Only a code of 10000 moves to step 2 through isWindowTranslucent; any other code
     * shows the server's message, and release() runs on every path.
     */
    private void verifyCode() {
        //验证验证码
        MapUtil.CustomerHashMap params = MapUtil.newMap()
                .append("phone", phone)
                .append("smsCode", etCode.getText().toString().trim());
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/sms/verify",
                params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("code") == 10000) {
                            isWindowTranslucent();
                            release();
                            Toast.makeText(ModifyPhoneActivity.this.self, "验证成功", Toast.LENGTH_SHORT).show();
                        } else {
                            release();
                            Toast.makeText(ModifyPhoneActivity.this.self, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        release();
                        ErrorHandler.handle(ModifyPhoneActivity.this.self, throwable);
                    }
                });
    }

    /**
     * 开启倒计时
     */
    private void startCountdown(final TextView textView) {

        // Any running countdown is stopped first so that two intervals never write to the buttons
        // at once; because the field is shared, starting one on either button ends the other's.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // interval emits 0, 1, 2… one second apart, the first after one second; take caps it at
        // countdownSeconds ticks, and results are observed on the main thread because they change
        // views.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Tick n shows countdownSeconds - 1 - n seconds left: tick 0 shows 59s,
                        // tick 58 shows 1s, and the last tick (59) restores the text and
                        // re-enables the button.
                        if (aLong == countdownSeconds - 1) {
                            textView.setEnabled(true);
                            textView.setText("获取验证码");
                        } else {
                            textView.setEnabled(false);
                            textView.setText((countdownSeconds - 1 - aLong) + "s");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks from updating views after the activity is destroyed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    /**
     * Moves the form to step 2: hides the old-code row, shows the new-number row, lights the
     * progress marker and line, and disables submit until the step-two rule passes on a later
     * edit. Setting step here is what routes the next submit to checkAppVersion.
     */
    private void isWindowTranslucent() {
        llCode.setVisibility(View.GONE);
        llNewPhone.setVisibility(View.VISIBLE);
        tvSubmit.setEnabled(false);
        tvProcess.setEnabled(true);
        tvProcessText.setEnabled(true);
        line.setBackgroundColor(getResources().getColor(R.color.c_E7252C));
        step = 2;
        etCode.getText().toString();
        tvSubmit.setText("确认");

    }


    /**
     * Builds the send path from phone, device id, type and a signature made by MD5-hashing, twice,
     * the device id joined with a fixed salt string, then posts it with an empty map. On success
     * the button is disabled and the countdown starts.
     */
    private void sendSmsCode(final TextView textView, String type, String phone) {

        String deviceId = UserSession.getDeviceToken();
        String apiPath = Uri.parse("v1/sms/send").buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("deviceId", deviceId)
                .appendQueryParameter("md5", Md5Util.md5(Md5Util.md5(deviceId + "YOUR_SIGN_SALT")))
                .appendQueryParameter("type", type).toString();

        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().post(apiPath, MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        textView.setEnabled(false);
                        startCountdown(textView);
                        Toast.makeText(ModifyPhoneActivity.this.self, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // API errors go to the state view and other errors go to ErrorHandler,
                        // except a NullPointerException, which starts the same countdown as
                        // success; RxJava 2 raises that exception when a map step returns null.
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else if (!(throwable instanceof NullPointerException)) {
                            ErrorHandler.handle(ModifyPhoneActivity.this.self, throwable);
                        } else {
                            textView.setEnabled(false);
                            startCountdown(textView);
                        }
                    }
                });
    }

    /**
     * Posts the new number and its code as a JSON body. A reply code of 10000 shows a success
     * toast and then logs out through unlockScreenOrientation; any other code shows the server's
     * message.
     */
    private void checkAppVersion() {
        //修改手机号
        MapUtil.CustomerHashMap params = MapUtil.newMap()
                .append("phone", etNewPhone.getText().toString())
                .append("smsCode", etNewCode.getText().toString());
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/user/updatePhoneNo",
                IHttpMethods.mGson.toJson(params))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        JSONObject jsonObject = new JSONObject(string);
                        // release() runs before the code check so that both outcomes get it.
                        release();
                        if (jsonObject.getInt("code") == 10000) {
                            Toast.makeText(ModifyPhoneActivity.this.self, "手机号修改成功", Toast.LENGTH_LONG).show();
                            unlockScreenOrientation();
                        } else {
                            Toast.makeText(ModifyPhoneActivity.this.self, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error reaches the state view and release(); a NullPointerException
                        // skips the extra ErrorHandler report.
                        getStateView().showError(throwable);
                        release();
                        if (!(throwable instanceof NullPointerException)) {
                            ErrorHandler.handle(ModifyPhoneActivity.this.self, throwable);
                        }
                    }
                });

    }

    /**
     * 退出登录
     */
    private void unlockScreenOrientation() {

        // Posts logout and clears the local session on success. A non-API failure also clears it,
        // so the user still leaves, while an API error only shows the state view and keeps the
        // session.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().post("v1/user/logout", MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        clearLocalSession();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else {
                            clearLocalSession();
                        }
                    }
                });
    }

    private void clearLocalSession() {
        // The push alias, keyed by the device token, is removed only if a user is cached, so this
        // check must come before saveUserCenter(null) below; the callback ignores the result.
        ResUserCenter userCenter = UserSession.getUserCenter();
        if (userCenter != null) {
            PushAgent.getInstance(self).deleteAlias(UserSession.getDeviceToken(), "logistics_driver", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {

                }
            });
        }
        // Token and user are cleared before the login page opens.
        UserSession.saveToken(null);
        UserSession.saveUserCenter((ResUserCenter) null);
        PageNavigator.logoutToLogin(self);
    }
}
