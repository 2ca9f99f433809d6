/*
 * Shows a full-screen popup where the driver confirms an oil order with a four-digit SMS code
 * typed on an on-screen keypad. Tapping the resend label posts a send request for the user's
 * phone; on success a 60-tick countdown locks resending and the keypad grid. Each digit fills the
 * next box in checkBoxes and is appended to stringCode. The fourth digit triggers a verify call;
 * on success an order is saved from the PaymentRequestModel set by setPaymentRequest, and the
 * result goes to the outer ICreateOrderListener. A failed verification marks every box as checked
 * until a digit is deleted.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import android.content.Context;
import android.net.Uri;
import androidx.gridlayout.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.common.utils.SpecialCharChecker;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.CreateOrderModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PayQrCodeModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentRequestModel;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.Md5Util;
import com.quabevik.core.util.Toaster;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 支付window
 */
public class PaymentOilOrderWindow extends PopupWindow {

    /**
     * The six digit boxes, in on-screen order, so a list index is the position of a digit within
     * stringCode.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();

    private final Context mContext;
    private final BaseFragment mBaseFragment;
    private final ResUserCenter userCenter;
    private final OilEmptyView mEmptyView;
    /**
     * Holds the latest SMS send request, so a repeated tap can dispose the earlier one first.
     */
    private Disposable disposable;
    /**
     * True while the countdown is mid-way; sendSms only requests a code when this is false.
     */
    private boolean running = false;
    /**
     * Only this many digits are collected, so just the first four of the six boxes ever get text.
     */
    private final int INPUT_LENGTH = 4;
    /**
     * Number of one-second ticks the countdown emits before resending is allowed again.
     */
    private int maxTime = 60;
    private GridLayout gridLayout;
    private CheckBox enterOne;
    private CheckBox enterTwo;
    private CheckBox enterThree;
    private CheckBox enterFour;
    private CheckBox enterFive;
    private CheckBox enterSix;
    private TextView stationVerifyCodeTime;
    private TextView stationVerifyCodeError;
    private Disposable timeDisposable;
    /**
     * Digits typed so far, from zero to four characters long; its length is the index of the next
     * box to fill.
     */
    private StringBuffer stringCode;
    /**
     * Set while the error state is shown, so the next delete clears it.
     */
    boolean inputError = false;
    /**
     * Must be set before the fourth digit is entered; createOrder does nothing while it is null.
     */
    private PaymentRequestModel paymentRequestModel;
    private final ICreateOrderListener createOrderListener;
    /**
     * Holds the pending save-order request, which createOrder disposes before starting a new one.
     */
    Disposable codeRequestDispose;

    public interface IVerifyCode {//验证码回调
        void success();

        void failed();
    }

    public interface IPaymentCallback {//支付回调
        void paymentOk(PayQrCodeModel payQrCodeModel);
    }

    /**
     * Implemented here for the internal order call and also supplied by the caller to receive the
     * created order.
     */
    public interface ICreateOrderListener {//创建订单回调
        void createSuccess(String orderId, String orderNo, PaymentRequestModel paymentRequestModel);

        void failed();
    }

    /**
     * Builds the whole popup up front; initView must run before initListener, and it reads the
     * user's phone from DataManager for the masked hint and the SMS calls.
     */
    public PaymentOilOrderWindow(Context context, BaseFragment baseFragment, ICreateOrderListener createOrderListener) {
        mContext = context;
        mBaseFragment = baseFragment;
        this.createOrderListener = createOrderListener;
        userCenter = DataManager.getUserCenter();

        mEmptyView = new OilEmptyView(mContext, OilEmptyView.EmptyType.NATIVE);

        View view = View.inflate(mContext, R.layout.window_payment_oil_order, null);
        initView(view);
        initListener(view);
    }

    /**
     * Maps each keypad key to its digit, the delete key to deleteVerifyCode and the close icon to
     * dismiss.
     */
    private void initListener(View view) {
        final View closeImg = view.findViewById(R.id.close);
        closeImg.setOnClickListener((v) -> dismiss());
        final View viewOne = view.findViewById(R.id.one);
        viewOne.setOnClickListener((v) -> inputVerifyCode(1));

        final View viewTwo = view.findViewById(R.id.two);
        viewTwo.setOnClickListener((v) -> inputVerifyCode(2));

        final View viewThree = view.findViewById(R.id.three);
        viewThree.setOnClickListener((v) -> inputVerifyCode(3));

        final View viewFour = view.findViewById(R.id.four);
        viewFour.setOnClickListener((v) -> inputVerifyCode(4));

        final View viewFive = view.findViewById(R.id.five);
        viewFive.setOnClickListener((v) -> inputVerifyCode(5));

        final View viewSix = view.findViewById(R.id.six);
        viewSix.setOnClickListener((v) -> inputVerifyCode(6));

        final View viewSeven = view.findViewById(R.id.seven);
        viewSeven.setOnClickListener((v) -> inputVerifyCode(7));

        final View viewEight = view.findViewById(R.id.eight);
        viewEight.setOnClickListener((v) -> inputVerifyCode(8));

        final View viewNine = view.findViewById(R.id.nine);
        viewNine.setOnClickListener((v) -> inputVerifyCode(9));

        final View viewZero = view.findViewById(R.id.zero);
        viewZero.setOnClickListener((v) -> inputVerifyCode(0));

        final View viewDelete = view.findViewById(R.id.delete);
        viewDelete.setOnClickListener((v) -> deleteVerifyCode());
    }

    /**
     * Supplies the order data that createOrder sends once the code is verified.
     */
    public void setPaymentRequest(PaymentRequestModel paymentRequestModel) {
        this.paymentRequestModel = paymentRequestModel;
    }

    private void initView(View view) {
        final TextView stationVerifyCodeSend = view.findViewById(R.id.station_verify_code_send);
        stationVerifyCodeTime = view.findViewById(R.id.station_verify_code_time);
        stationVerifyCodeError = view.findViewById(R.id.station_verify_code_error);

        // Masks the number for display, keeping the first three and last four digits, so
        // "13812345678" shows as "138****5678"; if the phone fails the check, the hint keeps its
        // layout text.
        if (!userCenter.getPhone().isEmpty() && SpecialCharChecker.isPhoneNumber(userCenter.getPhone())) {
            final String verifyCodeHint = userCenter.getPhone();
            stationVerifyCodeSend.setText(mContext.getResources().getString(R.string.station_verify_code,
                    new StringBuilder()
                            .append(verifyCodeHint, 0, 3)
                            .append("****")
                            .append(verifyCodeHint, verifyCodeHint.length() - 4, verifyCodeHint.length())
                            .toString()));
        }

        stationVerifyCodeTime.setOnClickListener(v -> getRequestCode());
        gridLayout = view.findViewById(R.id.grid);
        enterOne = view.findViewById(R.id.enter_one);
        enterTwo = view.findViewById(R.id.enter_two);
        enterThree = view.findViewById(R.id.enter_three);
        enterFour = view.findViewById(R.id.enter_four);
        enterFive = view.findViewById(R.id.enter_five);
        enterSix = view.findViewById(R.id.enter_six);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Added in display order; inputVerifyCode and deleteVerifyCode address boxes by this
        // index.
        checkBoxes.add(enterOne);
        checkBoxes.add(enterTwo);
        checkBoxes.add(enterThree);
        checkBoxes.add(enterFour);
        checkBoxes.add(enterFive);
        checkBoxes.add(enterSix);
        stringCode = new StringBuffer();
    }

    /**
     * Writes the digit into the box at the current length, then appends it; when the length
     * reaches four, verification starts. Once four digits are held, index 4 fails the bound check,
     * so further taps change nothing until a digit is deleted.
     */
    public void inputVerifyCode(int number) {
        if (stringCode.length() < 0 || stringCode.length() > 4) {
            Logger.e("InputVerifyCode", "参数异常：" + number);
            return;
        }

        int index = stringCode.length();

        if (!checkBoxes.isEmpty() && index <= INPUT_LENGTH - 1) {
            final TextView checkBox = (TextView) checkBoxes.get(index);
            checkBox.setText(String.valueOf(number));
            stringCode.append(number);
            // Verification runs once per fourth digit; after a failure the user deletes and
            // retypes, which triggers it again.
            if (stringCode.length() == 4) {
                //验证验证码是否正确
                VerifyCode(stringCode.toString(), new IVerifyCode() {
                    @Override
                    public void success() {
                        //验证码正确后创建订单
                        createOrder(new ICreateOrderListener() {
                                        @Override
                                        public void createSuccess(String orderId, String orderNo, PaymentRequestModel paymentRequestModel) {
                                            // Closes the popup and clears the digits before
                                            // handing the new order's id and number to the outer
                                            // listener.
                                            dismiss();
                                            resetPayment();
                                            if (createOrderListener != null) {
                                                createOrderListener.createSuccess(orderId, orderNo, paymentRequestModel);
                                            }
                                        }

                                        // The outer listener is not told of a failed save; the
                                        // digits are cleared and the popup closes.
                                        @Override
                                        public void failed() {
                                            //让弹框消失
                                            resetPayment();
                                        }
                                    }
                        );
                    }

                    // Keeps all four digits and shows the error state; the next delete hides it
                    // again.
                    @Override
                    public void failed() {
                        //验证码不正确显示错误提示
                        inputError(true);
                    }
                });
            }
        }
        Logger.e("InputVerifyCode", stringCode.toString());
    }

    /**
     * 删除验证码
     */
    public void deleteVerifyCode() {
        // Targets the last entered digit; with nothing entered the index is -1, so the call only
        // logs and returns.
        int index = stringCode.length() - 1;
        if (index < 0 || index > 4) {
            Logger.e("InputVerifyCode", "参数异常");
            return;
        }

        if (!checkBoxes.isEmpty()) {
            final TextView checkBox = (TextView) checkBoxes.get(index);
            checkBox.setText("");
            // Clearing the box and removing the last character together keep the box text in step
            // with stringCode.
            stringCode = stringCode.deleteCharAt(index);
            if (inputError) {
                inputError(false);
            }
        }
    }

    /**
     * Shows the sent notice before the request is made, and skips both while the countdown runs.
     */
    public void sendSms() {
        if (!running) {
            Toaster.show(mContext, "验证码已发送");
            getRequestCode();
        }
    }

    /**
     * Requests an SMS code for the user's phone; on success, or on a NullPointerException from the
     * chain, it starts the countdown, while other errors only show a toast.
     */
    public void getRequestCode() {
        mEmptyView.hideLoading();
        if (TextUtils.isEmpty(userCenter.getPhone())) {
            Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        // Disposes an unfinished earlier send so only the latest request can start the countdown.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        final String token = DataManager.getDeviceToken();
        // The md5 parameter is MD5 applied twice to the device token followed by "logistics"; type
        // is fixed at "8".
        final String url = Uri.parse("v1/sms/send").buildUpon()
                .appendQueryParameter("phone", userCenter.getPhone())
                .appendQueryParameter("deviceId", token)
                .appendQueryParameter("md5", Md5Util.md5(Md5Util.md5(token + "logistics")))
                .appendQueryParameter("type", "8")
                .toString();

        disposable = HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .post(url, MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    mEmptyView.setVisibility(View.GONE);
                    countDown();
                    Toast.makeText(mContext, "验证码发送成功", Toast.LENGTH_LONG).show();
                }, (throwable) -> {
                    // A NullPointerException is handled like success: the countdown starts but no
                    // success toast is shown.
                    if (!(throwable instanceof NullPointerException)) {
                        if (NetworkType.NONE == NetworkType.getNetworkType(mContext)) {
                            Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        countDown();
                    }
                });
    }

    /**
     * Restarts the countdown from the beginning, disposing any earlier one, so a second send never
     * leaves two timers updating the label.
     */
    private void countDown() {
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }

        // Emits t = 0 to 59, one per second, with the first after one second; take(maxTime) ends
        // the stream after the last tick.
        timeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(maxTime)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((t) -> {
                    // The last tick, t = 59, arrives about 60 seconds after the start and
                    // re-enables the resend label and the keypad grid.
                    if (t == maxTime - 1) {
                        running = false;
                        stationVerifyCodeTime.setEnabled(true);
                        gridLayout.setEnabled(true);

                        stationVerifyCodeTime.setText("重新获取验证码");
                        final int colorGray = mContext.getResources().getColor(R.color.color_333333);
                        stationVerifyCodeTime.setTextColor(colorGray);
                    } else {
                        running = true;
                        stationVerifyCodeTime.setEnabled(false);
                        gridLayout.setEnabled(false);

                        // Shows the seconds left, maxTime - 1 - t: 59 at t = 0 down to 1 at t =
                        // 58.
                        stationVerifyCodeTime.setText((maxTime - 1 - t) + "s后可重新获取");
                        final int colorGray = mContext.getResources().getColor(R.color.color_78808a);
                        stationVerifyCodeTime.setTextColor(colorGray);
                    }
                });
        // Registered with the fragment's presenter so the timer's disposal can be handled with the
        // fragment's other subscriptions.
        mBaseFragment.getPresenter().addDisposable(timeDisposable);
    }

    //创建订单
    private void createOrder(ICreateOrderListener listener) {
        // Sends the order fields as a JSON body and reports the new order's id and number, or
        // reports failure after ErrorHandler has shown the error. Any earlier save request is
        // disposed first, so only one result reaches a listener.
        if (codeRequestDispose != null && !codeRequestDispose.isDisposed()) {
            codeRequestDispose.dispose();
        }

        // Returns without calling the listener, so the popup stays open with all four digits
        // entered.
        if (paymentRequestModel == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("money", paymentRequestModel.getMoney());
        // Platform "1" sends fuelName and "0" sends fuelNo; any other value sends neither, while
        // platform itself is always sent.
        switch (paymentRequestModel.getPlatform()){
            case "1":
                map.put("fuelName", paymentRequestModel.getFuelName());
                break;
            case "0":
                map.put("fuelNo", paymentRequestModel.getFuelNo());
                break;
        }
        map.put("si_id", paymentRequestModel.getSiId());
        map.put("guns", paymentRequestModel.getGuns());
        map.put("platform", paymentRequestModel.getPlatform());
        map.put("quantity", paymentRequestModel.getQuantity());
        map.put("price", paymentRequestModel.getUnitPrice());

        codeRequestDispose = HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .postBody("oil/saveOrder",HttpMethods.mGson.toJson(map))
                .map(new HttpFunc<CreateOrderModel>(new TypeToken<HttpResult<CreateOrderModel>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    if (listener != null) {
                        listener.createSuccess(result.getId(),result.getOrderNo(),paymentRequestModel);
                    }
                }, throwable -> {
                    ErrorHandler.handle(mContext, throwable);
                    if (listener != null) {
                        listener.failed();
                    }
                });
    }

    //验证验证码 接口
    private void VerifyCode(String smsCode, IVerifyCode code) {
        // Sends the phone and the four digits; the raw response string is parsed as JSON, and only
        // a code of 10000 counts as success, while any other code shows the server's message.
        // Network errors also report failure, after the error is passed to ErrorHandler.
        mEmptyView.hideLoading();
        MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("phone", userCenter.getPhone())
                .append("smsCode", smsCode);

        HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .get("v1/sms/verify", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 10000) {
                        // The callback runs before the loading view is hidden and the toast shown,
                        // so the order request is already under way.
                        code.success();
                        mEmptyView.setVisibility(View.GONE);
                        Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();
                    } else {
                        code.failed();
                        mEmptyView.setVisibility(View.GONE);
                        Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    code.failed();
                    mEmptyView.setVisibility(View.GONE);
                    ErrorHandler.handle(mContext, throwable);
                });
    }

    /**
     * Calls deleteVerifyCode once per stored digit, which empties every box and clears any error
     * state, then closes the popup.
     */
    private void resetPayment() {
        final String str = stringCode.toString();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            deleteVerifyCode();
        }
        dismiss();
    }

    /**
     * The checked state of every box marks the error; INVISIBLE rather than GONE keeps the error
     * text's space in the layout.
     */
    public void inputError(boolean error) {
        inputError = error;
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(error);
        }
        stationVerifyCodeError.setVisibility(error ? View.VISIBLE : View.INVISIBLE);
    }
}
