/*
 * Login screen with two modes, SMS code and password, sharing one submit button. setupListeners
 * turns the four text fields and the agreement checkbox into the submit button's enabled state. It
 * also throttles taps on the code button into sendSmsCode, whose success starts a once-a-second
 * countdown that keeps that button disabled. Submitting first loads the dictionary into
 * UserSession when none is cached; submitLogin then builds the parameters for the current mode.
 * login chains the login request with the user-center request, stores token and user, and opens
 * the main or add-password page. Every subscription is added to the presenter's disposables.
 */
package com.zalderix.logistics_driver.mine;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResLogin;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.PhoneValidator;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;
import com.quabevik.core.util.Md5Util;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import aspect.SingleClick;

import java.util.concurrent.TimeUnit;

/**
 * 登录
 */

public class LoginFragment extends BaseFragment implements SimpleActivity.IntentBackHandler {
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code_phone)
    EditText etCodePhone;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ll_psw)
    LinearLayout llPsw;
    @BindView(R.id.et_psw_phone)
    EditText etPswPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login_kind_btn)
    TextView tvLoginKindBtn;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cb_protocal)
    AppCompatCheckBox cbProtocal;

    /**
     * True for SMS-code login, false for password login; it starts in code mode, only the mode
     * button flips it, and the enable rule, submitLogin and toggleLoginMode all read it.
     */
    private boolean codeLoginMode = true;
    /**
     * Tick count of the countdown: with 60 the button shows 59s down to 1s, then is re-enabled on
     * the 60th tick, about a minute after a successful send.
     */
    private int countdownSeconds = 60;
    /**
     * Set true on every countdown tick except the last, which sets it false.
     */
    private boolean countingDown;
    private Disposable countdownDisposable;

    // 两次返回键间隔时间（毫秒）
    private static final long BACK_PRESS_INTERVAL = 3000;
    /**
     * Time of the press that last showed the exit hint; it starts at zero, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    /**
     * Copied from the login response inside the flatMap and read after the user-center response
     * arrives to choose the next page.
     */
    private boolean hasPassword = false;

    /**
     * Returned by ButterKnife.bind in initViews and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Returning true swallows the press. A press more than 3000 ms after the recorded one shows
     * the hint and records its time; a press within 3000 ms returns false so the host handles it
     * normally. Example: presses at 10,000 and 12,000 ms let the second through, while a press at
     * 14,000 ms after only the one at 10,000 shows the hint again.
     */
    @Override
    public boolean consumeBackPress() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > BACK_PRESS_INTERVAL) {
            Toast.makeText(getContext(), "再点一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }


    /**
     * Binding must happen before setupListeners, because the listeners subscribe to the bound view
     * fields.
     */
    protected void initViews() {
        unbinder= ButterKnife.bind(this,getView());
        setupListeners();
    }

    /**
     * Override that routes setup to initViews, so binding and listener wiring happen here.
     */
    @Override
    public void initView(Context context, Bundle bundle) {
        initViews();
    }

    /**
     * Disposes a running countdown first so two timers never write to the button, then emits once
     * a second for countdownSeconds ticks, handled on the main thread. Tick n disables the button
     * and shows (countdownSeconds - 1 - n) seconds; the last tick, n = countdownSeconds - 1,
     * re-enables it and restores the label.
     */
    private void startCountdown() {
        if (countdownDisposable!= null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        countdownDisposable= Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == countdownSeconds - 1) {
                            countingDown = false;
                            tvGetcode.setEnabled(true);
                            tvGetcode.setText("获取验证码");
                        } else {
                            countingDown = true;
                            tvGetcode.setEnabled(false);
                            tvGetcode.setText((countdownSeconds - 1 - aLong) + "s");
                        }
                    }
                });

        // Added to the presenter's disposables like every other subscription in this class.
        getPresenter().addDisposable(countdownDisposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fetches v1/dict and saves the result through UserSession.saveCommonInfo before calling
     * submitLogin, so the login request is sent only after the dictionary is stored. On failure
     * the error goes to ErrorHandler and no login request is sent.
     */
    private void loadDictionary(){
        Disposable dis=OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .get("v1/dict", MapUtil.newMap())
                .map(new HttpFunc<ResCommon>(new TypeToken<HttpResult<ResCommon>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCommon>() {
                    @Override
                    public void accept(ResCommon resCommon) throws Exception {
                        UserSession.saveCommonInfo(resCommon);
                        submitLogin();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(getContext(),throwable);
                    }
                });
        getPresenter().addDisposable(dis);
    }

    /**
     * Disables submit to block repeat taps until login's error path re-enables it. The map always
     * carries the device token and device type, plus loginType 0 with phone and SMS code in code
     * mode, or loginType 1 with phone and password otherwise. Each mode reads only its own phone
     * field.
     */
    private void submitLogin(){
        tvSubmit.setEnabled(false);
        MapUtil.CustomerHashMap params= MapUtil.newMap();
        final String deviceId = UserSession.getDeviceToken();
        params.append("deviceId", deviceId)
                .append("deviceType", "android");
        if (codeLoginMode){
            String smsCode=etVcode.getText().toString();
            String phone=etCodePhone.getText().toString();
            params.append("loginType", 0)
                    .append("phone", phone)
                    .append("smsCode",smsCode);
        }else {
            String password=etPassword.getText().toString();
            params.append("loginType", 1)
                    .append("phone", etPswPhone.getText().toString())
                    .append("password", password);
        }
        login(params);
    }

    /**
     * Sets up two streams: one keeps the submit button's enabled state in step with the inputs,
     * the other turns taps on the code button into SMS requests.
     */
    private void setupListeners() {
        InitialValueObservable<CharSequence> vcodeO= RxTextView.textChanges(etVcode);
        InitialValueObservable<CharSequence> codePhoneO= RxTextView.textChanges(etCodePhone);
        InitialValueObservable<CharSequence> pswO= RxTextView.textChanges(etPassword);
        InitialValueObservable<CharSequence> pswPhoneO= RxTextView.textChanges(etPswPhone);
        Observable<Boolean> checkO=RxCompoundButton.checkedChanges(cbProtocal);
        // The RxBinding text and checked streams emit their current value on subscribe, so
        // combineLatest produces a result at once and again on any change. Only the current mode's
        // fields count. Code mode needs a valid phone, a code of exactly 4 characters and the
        // ticked checkbox, so a 3-digit code keeps submit disabled. Password mode needs a valid
        // phone, any non-empty password and the checkbox.
        Disposable disposable=Observable.combineLatest(codePhoneO, vcodeO, pswPhoneO, pswO,checkO, (codePhone, code, pswPhone, psw,checked) -> {
            if (codeLoginMode){
                return PhoneValidator.isValidPhone(String.valueOf(codePhone))&&!TextUtils.isEmpty(code)&&code.toString().length()==4&&checked;
            }else {
                return PhoneValidator.isValidPhone(String.valueOf(pswPhone))&&!TextUtils.isEmpty(psw)&&checked;
            }
        }).subscribe(aBoolean -> {
            tvSubmit.setEnabled(aBoolean);
        });
        getPresenter().addDisposable(disposable);
        // throttleFirst passes the first tap and drops further taps for the next 1000 ms. The
        // phone is checked before the network, so an invalid number shows the phone hint even
        // offline; a network type of 0 shows the weak-network toast instead of sending.
        Disposable dis= RxView.clicks(tvGetcode)
                .throttleFirst(1000L,TimeUnit.MILLISECONDS)
                .subscribe((y)->{
                    if(PhoneValidator.isValidPhone(etCodePhone.getText().toString())){
                        if (getContext() != null && NetworkType.getNetworkType(getContext().getApplicationContext()) == 0) {
                            Toast.makeText(getContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                        }else {
                            sendSmsCode();
                        }
                    }else {
                        Toast.makeText(getContext(),"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                    }
                });
        getPresenter().addDisposable(dis);
    }

    /**
     * Posts to v1/sms/send with an empty body and four query parameters: phone, device token, type
     * 1, and a double MD5 of the device token joined to a fixed string. On success it writes the
     * response into the code field when Application.inAppMessageDebug is false, disables the code
     * button and starts the countdown.
     */
    private void sendSmsCode(){
        String phone=etCodePhone.getText().toString();
        final String deviceId = UserSession.getDeviceToken();
        String url = Uri.parse("v1/sms/send").
                buildUpon().appendQueryParameter("phone", phone)
                .appendQueryParameter("deviceId", deviceId)
                .appendQueryParameter("md5", Md5Util.md5(Md5Util.md5(deviceId + "SMS_SIGN_SALT_PLACEHOLDER")))
                .appendQueryParameter("type", "1").toString();
        final Disposable dis= OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .post(url, MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>(){}.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        if (!Application.inAppMessageDebug){
                            etVcode.setText(response);
                        }
                        tvGetcode.setEnabled(false);
                        startCountdown();
                        Toast.makeText(getContext(), "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A NullPointerException is handled like a success: the button is disabled
                        // and the countdown starts, with no toast. Other errors show the
                        // weak-network message when no network is detected, otherwise the error's
                        // own message.
                        if(throwable instanceof NullPointerException){
                            tvGetcode.setEnabled(false);
                            startCountdown();
                        }else {
                            if (getContext() != null && NetworkType.getNetworkType(getContext().getApplicationContext()) == NetworkType.NONE) {
                                Toast.makeText(getContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        getPresenter().addDisposable(dis);

    }

    /**
     * One handler for the three views the binding class wires to it. Submit loads the dictionary
     * only when UserSession has none cached, so later logins skip that request.
     */
    @OnClick({R.id.tv_submit, R.id.tv_protocal, R.id.tv_login_kind_btn})
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (UserSession.getCommonInfo()==null){
                    //字典
                    loadDictionary();
                }else {
                    submitLogin();
                }
                break;
            case R.id.tv_protocal:
                //平台协议
                PageNavigator.openH5Page(getContext(),WebUrls.registerAgreementUrl);
                break;
            case R.id.tv_login_kind_btn:
                // The mode is flipped first because toggleLoginMode reads the new value to pick
                // the direction of the fade.
                codeLoginMode = !codeLoginMode;
                toggleLoginMode();
                break;
        }
    }

    /**
     * Fades from the other form to the active one and labels the button with the mode it would
     * switch to. It also recomputes submit's enabled state with the same rule as the combineLatest
     * in setupListeners, because flipping the mode changes no input and so triggers no emission.
     * The code-mode check has no empty test, since a length of 4 already rules out empty.
     */
    private void toggleLoginMode() {
        if (codeLoginMode) {
            crossfadeViews(llPsw, llCode);
            tvLoginKindBtn.setText("密码登录");
            boolean enable = PhoneValidator.isValidPhone(etCodePhone.getText().toString()) && etVcode.getText().toString().length()==4&&cbProtocal.isChecked();
            tvSubmit.setEnabled(enable);
        } else {
            crossfadeViews(llCode, llPsw);
            tvLoginKindBtn.setText("验证码登录");
            boolean enable = PhoneValidator.isValidPhone(etPswPhone.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())&&cbProtocal.isChecked();
            tvSubmit.setEnabled(enable);
        }
    }


    /**
     * 交叉淡化视图
     *
     * @param from 从该视图开始淡化
     * @param to   到该视图结束淡化
     */
    @SuppressLint("ResourceType")
    private void crossfadeViews(final View from, final View to) {
        // The casts require each animator resource to have a set as its root.
        AnimatorSet hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.crossfade_hide);
        AnimatorSet showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.crossfade_show);

        AnimatorSet animatorSet = new AnimatorSet();
        hideAnimator.setTarget(from);
        showAnimator.setTarget(to);
        animatorSet.playTogether(hideAnimator, showAnimator);

        // Start makes both views visible so the fade-out and fade-in are both seen. End and cancel
        // both leave from GONE and to VISIBLE, so an interrupted fade still shows exactly one
        // form.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                from.setVisibility(View.VISIBLE);
                to.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                from.setVisibility(View.GONE);
                to.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                from.setVisibility(View.GONE);
                to.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animatorSet.start();
    }

    /**
     * Sends the parameters as a JSON body to v1/user/loginV2, then flatMaps into a v1/user/center
     * request, so that request starts only after the token is saved. Success saves the user and
     * registers a push alias with the device token when a user is stored. It then opens the main
     * page if the account has a password, otherwise the add-password page, and finishes the
     * activity. A failure in either request re-enables submit, calls release, and passes the error
     * to the state view.
     */
    private void login(MapUtil.CustomerHashMap params){
        //1.登录接口，获取token
        //2.获取用户中心信息
        setLoading(false);
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .postBody("v1/user/loginV2", IHttpMethods.mGson.toJson(params))
                .map(new HttpFunc<ResLogin>(new TypeToken<HttpResult<ResLogin>>(){}.getType()))
                .flatMap(new Function<ResLogin, ObservableSource<ResUserCenter>>() {
                    @Override
                    public ObservableSource<ResUserCenter> apply(ResLogin resLogin) throws Exception {
                        //清除认证相关信息
                        UserSession.saveCertification((ResCertificationDetail) null);
                        // With a null response the token and hasPassword keep their previous
                        // values, yet the user-center request still runs.
                        if (resLogin != null) {
                            UserSession.saveToken(resLogin.getToken());
                            hasPassword = resLogin.getHasPassword();
                        }
                        //异步获取用户信息
                        return OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                                .get("v1/user/center", MapUtil.newMap())
                                .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>(){}.getType()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResUserCenter>() {
                    @Override
                    public void accept(ResUserCenter resUserCenter) throws Exception {
                        UserSession.saveUserCenter(resUserCenter);
                        //注册消息
                        if (UserSession.getUserCenter() != null) {
                            PushAgent.getInstance(getContext()).setAlias(UserSession.getDeviceToken(),
                                    "logistics_driver", (isSuccess, message) -> {
                                    });
                        }
                        if(hasPassword){
                            PageNavigator.openMain(getContext());
                        }
                        else {
                            PageNavigator.openAddPassword(getContext());
                        }

                        getActivity().finish();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvSubmit.setEnabled(true);
                        release();
                        // NullPointerException gets no toast here but still reaches the state view
                        // below.
                        if (!(throwable instanceof NullPointerException)) {
                            if (getContext() != null && NetworkType.getNetworkType(getContext().getApplicationContext()) == NetworkType.NONE) {
                                Toast.makeText(getContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        getStateView().showError(throwable);
                    }
                });
        getPresenter().addDisposable(disposable);
    }

    /**
     * Required by IntentBackHandler; new intents are ignored.
     */
    @Override
    public void handleNewIntent(Intent intent) {

    }

}
