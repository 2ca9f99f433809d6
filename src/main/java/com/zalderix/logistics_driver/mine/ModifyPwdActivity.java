/*
 * Runs a two-step password change for the signed-in user. In the first step it sends an SMS code
 * to the session's phone and verifies it. In the second it takes the new password twice and
 * submits it with the verified code as smsToken. The field step decides what the shared submit
 * button does, and showPasswordStep switches it from 1 to 2 after a successful verification. A
 * resend timer held in countdownDisposable drives the code button's label while it runs. After a
 * successful change, logout is called, and whether that request succeeds or fails, clearSession
 * wipes the stored token and user and opens the login page.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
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

import aspect.SingleClick;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.tv_process) TextView tvProcess;
    @BindView(R.id.tv_process_text) TextView tvProcessText;
    @BindView(R.id.line) View line;
    @BindView(R.id.ll_code) LinearLayout llCode;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tv_code) TextView tvCode;
    @BindView(R.id.tv_submit) TextView tvSubmit;
    @BindView(R.id.ll_pwd) LinearLayout llPwd;
    @BindView(R.id.et_pwd) EditText etPwd;
    @BindView(R.id.et_new_pwd) EditText etNewPwd;

    /**
     * Phone of the current user, read from the session in initView; it stays null if the session
     * holds no user center.
     */
    private String phone;
    /**
     * The code the user typed, captured when verification succeeds; modifyPassword sends it as
     * proof that the SMS step passed.
     */
    private String smsToken;
    /**
     * Holds 1 while the SMS code is being verified and 2 once the password fields are shown;
     * onClick reads it to route the submit tap.
     */
    private int step = 1;
    /**
     * Length of the resend wait; countdown takes this many one-second ticks.
     */
    private int countdownSeconds = 60;
    /**
     * Current countdown subscription, kept so that a new countdown or onDestroy can dispose it.
     */
    private Disposable countdownDisposable;

    @Override public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override public void initView(Context context, Bundle savedInstanceState) {

        // Shows both password fields as dots.
        etPwd.setTransformationMethod(new PasswordTransformationMethod());
        etNewPwd.setTransformationMethod(new PasswordTransformationMethod());

        ResUserCenter userCenter = UserSession.getUserCenter();
        if (userCenter != null) {
            phone = userCenter.getPhone();
            tvPhone.setText(phone);
        }

        // Enables submit only while the code field has text: typing "1" enables it, and deleting
        // it disables it again.
        RxTextView.textChanges(etCode).subscribe(new Consumer<CharSequence>() {
            @Override public void accept(CharSequence charSequence) throws Exception {
                if (!TextUtils.isEmpty(etCode.getText().toString())) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });

        // A second writer of the same submit button. RxTextView emits the current text on
        // subscribe, so combineLatest emits at once and then on every edit of either field, giving
        // true only when both are non-empty. The code-field listener above also sets tvSubmit, so
        // whichever emits last decides the button's state.
        Observable.combineLatest(
                RxTextView.textChanges(etPwd),
                RxTextView.textChanges(etNewPwd), new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence password, CharSequence newPassword) throws Exception {
                        return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(newPassword);
                    }
                })
                .subscribe(enable -> tvSubmit.setEnabled(enable));
    }

    // Repeated taps within a short interval are ignored by the single-click aspect.
    @SingleClick
    @OnClick(R.id.tv_code)
    public void onCodeClick(View view) {
        sendSmsCode();
    }

    @SingleClick
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Step 1 verifies the typed code; step 2 first checks that the two password fields match
        // and only then submits.
        if (step == 1) {
            verifySmsCode();
        } else {
            // Uses exact string equality, so "abc" and "abc " count as different and stop the
            // request with a toast.
            if (!etPwd.getText().toString().equals(etNewPwd.getText().toString())) {
                Toast.makeText(this, "两次密码不一致，请确认", Toast.LENGTH_SHORT).show();
                return;
            }
            setLoading(false);
            modifyPassword();
        }
    }

    /**
     * Requests an SMS code for the session phone; the result decides whether the code button is
     * disabled and the resend countdown starts.
     */
    private void sendSmsCode() {
        String deviceToken = UserSession.getDeviceToken();
        // The request is signed with a double MD5 of the device id and a fixed suffix.
        String url = Uri.parse("v1/sms/send").buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("deviceId", deviceToken)
                .appendQueryParameter("md5", Md5Util.md5(Md5Util.md5(deviceToken + "logistics")))
                .appendQueryParameter("type", "5")
                .toString();
        // The reply is unwrapped through HttpFunc into a String, and the callbacks run on the main
        // thread so they can touch the views.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .post(url, MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {}.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String smsCode) throws Exception {
                        tvCode.setEnabled(false);
                        countdown();
                        Toast.makeText(self, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        // API errors go to the state view, and other failures except
                        // NullPointerException go to ErrorHandler. A NullPointerException takes
                        // the same path as success: it disables the button and starts the
                        // countdown, but shows no toast.
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else if (!(throwable instanceof NullPointerException)) {
                            ErrorHandler.handle(self, throwable);
                        } else {
                            tvCode.setEnabled(false);
                            countdown();
                        }
                    }
                });

    }

    /**
     * Hides the code block, shows the password block, marks the progress indicator as reached and
     * stores the typed code in smsToken for modifyPassword. Submit is disabled here and is enabled
     * again by the password-field watcher once both fields have text.
     */
    private void showPasswordStep() {
        llCode.setVisibility(View.GONE);
        llPwd.setVisibility(View.VISIBLE);
        tvSubmit.setEnabled(false);
        tvProcess.setEnabled(true);
        tvProcessText.setEnabled(true);
        line.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        step = 2;
        smsToken = etCode.getText().toString().trim();
        tvSubmit.setText("确认");
    }

    /**
     * Checks the typed code with the server. The raw response is parsed as JSON rather than
     * through HttpFunc, so the server's message can be shown when the code is not accepted.
     */
    private void verifySmsCode() {
        MapUtil.CustomerHashMap params = MapUtil.newMap()
                .append("phone", phone)
                .append("smsCode", etCode.getText().toString().trim());

        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .get("v1/sms/verify", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override public void accept(String result) throws Exception {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        // Only code 10000 moves to step 2. Any other code keeps step 1 and shows
                        // the server's message, so the user can retype and tap again.
                        if (code == 10000) {
                            showPasswordStep();
                            // release runs on every outcome: success, a rejected code or an error.
                            release();
                            Toast.makeText(self, "验证成功", Toast.LENGTH_SHORT).show();
                        } else {
                            release();
                            Toast.makeText(self, object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        getStateView().showError(throwable);
                        release();
                        ErrorHandler.handle(self, throwable);
                    }
                });
    }


    /**
     * Sends the new password with modifyFlag true and the smsToken captured at verification,
     * serialized to a JSON body with the shared Gson instance. Only the first field's text is
     * sent; onClick has already checked that it equals the second.
     */
    private void modifyPassword() {
        MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("password", etPwd.getText().toString())
                .append("modifyFlag", true)
                .append("smsToken", smsToken);
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .postBody("v1/user/editPassoword", IHttpMethods.mGson.toJson(map))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        JSONObject object = new JSONObject(string);
                        release();
                        int code = object.getInt("code");
                        // On code 10000 the session is ended through logout, so the user must log
                        // in again with the new password. Other codes only show the server's
                        // message and leave the form as it is.
                        if (code == 10000) {
                            Toast.makeText(self, "密码修改成功", Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            Toast.makeText(self, object.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }
                }, throwable -> {
                    getStateView().showError(throwable);
                    release();
                    // A NullPointerException still reaches the state view but skips ErrorHandler.
                    if (!(throwable instanceof NullPointerException)) {
                        ErrorHandler.handle(self, throwable);
                    }
                });
    }

    /**
     * Counts down the resend wait on the code button, first disposing any countdown already
     * running so that two timers never write the label.
     */
    private void countdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // interval emits 0, 1, 2 and so on one second apart, and take stops after countdownSeconds
        // values; the first label appears one second after the call.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // With 60 seconds, tick 0 shows "59s" and tick 58 shows "1s". The last
                        // tick, 59, re-enables the button and restores its text.
                        if (aLong == countdownSeconds - 1) {
                            tvCode.setEnabled(true);
                            tvCode.setText("获取验证码");
                        } else {
                            tvCode.setEnabled(false);
                            tvCode.setText((countdownSeconds - 1) - aLong + "s");
                        }
                    }
                });
    }

    /**
     * Disposes the countdown so its ticks do not touch the views once the activity is destroyed.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Ends the server session. clearSession runs whether the request succeeds or fails, so the
     * local logout does not depend on the network.
     */
    private void logout() {
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .post("v1/user/logout", MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        clearSession();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        clearSession();
                    }
                });
    }

    /**
     * Removes the push alias for the device token only while a user center is stored, then clears
     * the stored token and user and sends the app to the login page. The alias callback ignores
     * its result.
     */
    private void clearSession() {
        if (UserSession.getUserCenter() != null) {
            PushAgent.getInstance(self).deleteAlias(UserSession.getDeviceToken(), "logistics_driver", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
        }
        UserSession.saveToken(null);
        UserSession.saveUserCenter((ResUserCenter) null);
        PageNavigator.logoutToLogin(self);
    }
}
