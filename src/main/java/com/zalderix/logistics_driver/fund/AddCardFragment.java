/*
 * Lets a driver add a bank card with holder name, card number, reserved phone, SMS code and a bank
 * picked from a server list. The number and bank can also be filled by scanning the card. The
 * camera button needs a stored OCR token and permissions and launches the scanner with request
 * code 1024; onActivityResult then passes the saved image to OCR. Allowed bank names are fetched
 * once into cards and reused by the picker dialog. Commit validates the fields in order, posts
 * them as JSON, and on success broadcasts refresh events and closes the activity. Requesting a
 * code starts a 60-second resend countdown.
 */
package com.zalderix.logistics_driver.fund;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.common.utils.SpecialCharChecker;
import com.zalderix.common.utils.ErrorUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResCard;
import com.zalderix.logistics_driver.entity.ResSignupDetail;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.eventbus.EventWallt;
import com.zalderix.logistics_driver.mine.OcrRecognizer;
import com.zalderix.logistics_driver.mine.dialog.BankListDialog;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.passport.rx.HttpFunc;
import com.quabevik.core.util.Md5Util;
import com.quabevik.core.util.Toaster;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import aspect.SingleClick;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zalderix.logistics_driver.mine.wallet.event.EventWithDrawRefresh;
import io.reactivex.functions.Consumer;
import dialog.DialogHelper;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddCardFragment extends BaseFragment {

    //图片名
    private String imageName = "bank.jpg";
    //ocr识别码
    private String ocrToken;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Storage and camera permissions are requested together, and the scanner launch is handed to
     * permissionHelper as a callback rather than run directly.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Unbinder unbinder;
    /**
     * Read from the arguments built by createArguments and passed to BankListDialog; it stays
     * false when the fragment has no arguments.
     */
    boolean hiddenPhone = false;
    private BankListDialog bankListDialog;
    /**
     * Cache of allowed banks. It stays empty until loadBankList receives a non-empty list, and its
     * emptiness decides whether a tap on the bank field loads from the server or just opens the
     * picker.
     */
    private List<ResCard> cards;


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Length of the SMS resend lock in seconds, which is also the number of ticks the countdown
     * takes.
     */
    private int countdownSeconds = 60;
    /**
     * Both disposables are kept so onDestroyView can stop the timer and any pending save.
     */
    private Disposable countdownDisposable;
    private Disposable saveDisposable;

    /**
     * The "hiddenPhone" key must match the one read in initView.
     */
    public static Bundle createArguments(boolean hiddenPhone){
        Bundle args = new Bundle();
        args.putBoolean("hiddenPhone", hiddenPhone);
        return args;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_card;
    }

    @Override
    public void initView(Context content, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, getView());
        if (getArguments() != null) {
            hiddenPhone = getArguments().getBoolean("hiddenPhone");
        }
        // The holder name is prefilled from the logged-in user's session and can still be edited.
        etName.setText(UserSession.getUserCenter().getFullName());
        cards = new ArrayList<>();
        // combineLatest needs a value from both fields, and RxBinding's textChanges emits the
        // current text on subscribe. So commit is disabled at once while either field is empty,
        // and it toggles as the user types. The subscription is handed to the presenter to be
        // disposed with it.
        Disposable disposable = Observable.combineLatest(RxTextView.textChanges(etName), RxTextView.textChanges(etBankNo), (charSequence, charSequence2) -> !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2)).subscribe(aBoolean -> tvCommit.setEnabled(aBoolean));
        getPresenter().addDisposable(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code given to scanBankCard in onViewClicked; a cancelled scan or any
        // other code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1024) {
            onOcrResult();
        }
    }

    private void onOcrResult() {
        // The path is rebuilt from imageName, the same name given to the scanner, so recognition
        // reads the image just captured.
        OcrRecognizer.recognizeBankCard(getActivity(), FileUtil.getSaveFile(Application.getInstance(), imageName).getAbsolutePath(), result -> {
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
            } else {
                // For a result like "卡号：1234 5678\n...\n银行：X银行", bankNo becomes "12345678" and
                // bankName "X银行". With fewer than three lines or a missing colon, the code throws
                // and falls into the catch, which shows the same retry toast.
                try {
                    // line 0 carries the card number, line 2 the bank name, each after a full-width colon
                    String bankNo = result.split("\n")[0].split("：")[1].replace(" ", "");
                    String bankName = result.split("\n")[2].split("：")[1].replace(" ", "");
                    etBankNo.setText(bankNo);
                    tvBankName.setText(bankName);
                    Log.d("AddCardFragment", "onResult: back " + bankNo);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The save and countdown are disposed before unbinding so their callbacks stop before the
        // bound views are released.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @SingleClick
    @OnClick({R.id.iv_camera, R.id.tv_commit, R.id.tv_bank_name, R.id.tv_support_bank, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                // The OCR token must already be stored under "ocr_token"; without it the scanner
                // is never opened.
                ocrToken = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("ocr_token");
                if (TextUtils.isEmpty(ocrToken)) {
                    Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
                } else {
                    Runnable runnable = () -> PageNavigator.scanBankCard(getActivity(), imageName, 1024);
                    permissionHelper.request(permissions, runnable);
                }
                break;
            case R.id.tv_bank_name:
                // The first tap loads the list, and the dialog opens from the load callback; later
                // taps reuse the cached cards.
                if (cards.isEmpty()) {
                    loadBankList();
                } else {
                    showBankDialog();
                }
                break;
            case R.id.tv_support_bank:
                PageNavigator.openH5Page(getContext(), WebUrls.bankIssueUrl);
                break;
            case R.id.tv_commit:
                saveCard();
                break;

            case R.id.tv_get_code:
                // The phone is validated here as well as in saveCard, because a code can be
                // requested before commit.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(getContext(), "银行预留手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!SpecialCharChecker.isPhoneNumber(etPhone.getText().toString().trim())) {
                    Toast.makeText(getContext(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    sendSmsCode();
                }
                break;
        }
    }

    private void showBankDialog() {
        // A new dialog is built on each tap. selectBank marks the entry whose name equals the
        // current field text, so the picker shows the current choice.
        bankListDialog = new BankListDialog(hiddenPhone);
        bankListDialog.setCards(cards);
        selectBank(tvBankName.getText().toString());
        bankListDialog.setOnCardClickListener((v, card) -> {
            bankListDialog.dismissDialog();
            // Size and colour switch the field from its placeholder look to a chosen value.
            tvBankName.setTextSize(17);
            tvBankName.setTextColor(getResources().getColor(R.color.color_gray_3));
            tvBankName.setText(card.getName());
        });
        bankListDialog.setTag("请选择银行卡名称");
        DialogHelper.DialogBuilder builder = getPageHelper();
        builder.setDialog(bankListDialog);
        builder.show();
    }

    private void selectBank(String currentCard) {
        // Every card is reset, so only names equal to currentCard end up selected; placeholder
        // text matches none.
        for (int i = 0; i < cards.size(); i++) {
            ResCard card = cards.get(i);
            if (currentCard.equals(card.getName())) {
                card.setSelected(true);
            } else {
                card.setSelected(false);
            }
        }
    }

    private void loadBankList() {
        // The request runs on the computation scheduler and is delivered on the main thread,
        // because the callbacks touch views.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .get("v1/bankcard/allow/banks", MapUtil.newMap())
                .map(new HttpFunc<List<String>>(new TypeToken<HttpResult<List<String>>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // cards is cleared before refilling, so a repeated load does not add
                        // duplicates. A null or empty list leaves it empty and shows no dialog, so
                        // the next tap loads again.
                        cards.clear();
                        if (strings != null && !strings.isEmpty()) {
                            for (String s : strings) {
                                ResCard card = new ResCard();
                                card.setAllow(true);
                                card.setName(s);
                                if (s.equals(tvBankName.getText().toString())) {
                                    card.setSelected(true);
                                }
                                cards.add(card);
                            }
                            showBankDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toaster.show(getContext(), ErrorUtil.getErrorMessage(throwable));
                    }
                });
    }

    private void saveCard() {
        // The checks stop at the first failure, each with its own toast, in this order: name
        // present, Chinese, at most 7 characters; card number present and well formed; phone
        // present and well formed; a bank picked rather than the placeholder text.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(getContext(), "持卡人姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (!SpecialCharChecker.isChinese(etName.getText().toString().trim())) {
            Toast.makeText(getContext(), "持卡人姓名必须为汉字", Toast.LENGTH_SHORT).show();
        } else if (etName.getText().toString().trim().length() > 7) {
            Toast.makeText(getContext(), "持卡人姓名应为2-7个汉字", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etBankNo.getText().toString().trim())) {
            Toast.makeText(getContext(), "银行卡账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!SpecialCharChecker.isBankCardNo(etBankNo.getText().toString().trim())) {
            Toast.makeText(getContext(), "银行卡账号格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(getContext(), "银行预留手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!SpecialCharChecker.isPhoneNumber(etPhone.getText().toString().trim())) {
            Toast.makeText(getContext(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvBankName.getText().toString()) || "请选择银行名称".equals(tvBankName.getText().toString())) {
            Toast.makeText(getContext(), "请选择银行名称", Toast.LENGTH_SHORT).show();
        } else {
            // Commit stays disabled during the request to block a second submit; only the error
            // branch below re-enables it.
            tvCommit.setEnabled(false);
            setLoading(false);
            // Every field is trimmed and sent as a JSON body serialized with the shared Gson
            // instance.
            MapUtil.CustomerHashMap params = MapUtil.newMap()
                    .append("no", etBankNo.getText().toString().trim())
                    .append("name", tvBankName.getText().toString().trim())
                    .append("holder", etName.getText().toString().trim())
                    .append("phone", etPhone.getText().toString().trim())
                    .append("smsCode", etCode.getText().toString().trim());
            saveDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                    .postBody("v1/bankcard/save", IHttpMethods.mGson.toJson(params))
                    .map(new HttpFunc<ResSignupDetail>(new TypeToken<HttpResult<ResSignupDetail>>() {
                    }.getType()))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResSignupDetail>() {
                        @Override
                        public void accept(ResSignupDetail resSignupDetail1) throws Exception {
                            Toast.makeText(getContext(), "添加银行卡成功", Toast.LENGTH_SHORT).show();
                            // Posts the withdraw-refresh, bank-card and TYPE_REFRESH events before
                            // closing the host activity, so subscribers can reload.
                            EventBus.getDefault().post(new EventWithDrawRefresh());
                            EventBus.getDefault().post(new EventWallt());
                            EventBus.getDefault().post(new EventRefresh(EventRefresh.TYPE_REFRESH));
                            release();
                            getActivity().finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // release runs before either branch, so it runs whatever the error
                            // type is.
                            release();
                            // a NullPointerException is handled as a successful save
                            if (!(throwable instanceof NullPointerException)) {
                                tvCommit.setEnabled(true);
                                // The throwable's raw message is shown, unlike the list loader,
                                // which goes through ErrorUtil.
                                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "添加银行卡成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new EventWallt());
                                EventBus.getDefault().post(new EventWithDrawRefresh());
                                EventBus.getDefault().post(new EventRefresh(EventRefresh.TYPE_REFRESH));
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    private void sendSmsCode() {
        String deviceId = UserSession.getDeviceToken();
        // Uri.Builder encodes each query value. md5 is the MD5 of the MD5 of the device token
        // joined with "logistics".
        String url = Uri.parse("v1/sms/send")
                .buildUpon()
                .appendQueryParameter("phone", etPhone.getText().toString())
                .appendQueryParameter("deviceId", deviceId)
                .appendQueryParameter("md5", Md5Util.md5(Md5Util.md5(deviceId + "logistics")))
                .appendQueryParameter("type", "2")
                .toString();
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .post(url, MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Toast.makeText(getContext(), "验证码发送成功", Toast.LENGTH_SHORT).show();
                        // The button stays disabled until the countdown's last tick enables it
                        // again.
                        tvGetCode.setEnabled(false);
                        startCountdown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A NullPointerException starts the countdown just as success does, only
                        // without the toast; any other error goes to ErrorHandler.
                        if (!(throwable instanceof NullPointerException)) {
                            ErrorHandler.handle(getContext(), throwable);
                        } else {
                            tvGetCode.setEnabled(false);
                            startCountdown();
                        }
                    }
                });
    }

    private void startCountdown() {
        // A running countdown is cancelled so a repeated send restarts at the full length instead
        // of running two timers.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // interval emits 0, 1, 2 and so on, once per second after a one-second delay, and take(60)
        // stops after the sixtieth value, 59.
        countdownDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // With 60 seconds, tick 0 shows "59s" and tick 58 shows "1s"; tick 59 restores
                    // the label and enables the button again.
                    if (aLong == countdownSeconds - 1) {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                    } else {
                        tvGetCode.setEnabled(false);
                        tvGetCode.setText((countdownSeconds - 1 - aLong) + "s");
                    }
                });
    }
}
