/*
 * Shows the outcome of a fuel payment in one of four layouts, chosen by the type of the
 * PaymentResultModel passed under the "data" extra. Type 0 fills in the order details and a status
 * line. Type 1 shows a payment code with a supplier tip and sound, type 2 loads the model's URL
 * into an H5 fragment, and type 3 shows the code panel and asks the server for the current code. A
 * refresh is a one-shot Timer that fires after three seconds and calls the certificate endpoint
 * off the main thread; for a result of type "1" it stores the returned Base64 image in the model
 * and decodes it into the QR view. The timer and task are shared state, so stopQrRefresh must run
 * before each new schedule, and onStop cancels any pending one.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.DateFormatter;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.H5Fragment;
import com.zalderix.logistics_driver.oilmarket.entity.ResPaymentResult;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.OrderDetailModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentResultModel;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.Glide;
import com.quabevik.core.util.Toaster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import aspect.SingleClick;
import api.ApiPaths;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付下单后生成出来的界面,这里做了3个布局大改变
 */
public class PaymentResultActivity extends BaseActivity {

    @BindView(R.id.status_view)
    TextView statusView;

    //******************** view 1
    @BindView(R.id.img_deal)
    ImageView imgDeal;
    @BindView(R.id.con_default)
    ConstraintLayout conDefault;
    @BindView(R.id.tv_payment_money)
    TextView tvPaymentMoney;
    @BindView(R.id.tv_payment_order_id)
    TextView tvPaymentOrderId;
    @BindView(R.id.tv_payment_fuel_name)
    TextView tvPaymentFuelName;
    @BindView(R.id.tv_payment_fuel_unit)
    TextView tvPaymentFuelUnit;
    @BindView(R.id.tv_payment_fuel_time)
    TextView tvPaymentFuelTime;
    @BindView(R.id.tv_during_payment)
    TextView tvDuringPayment;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;

    //**************** view 3
    @BindView(R.id.con_image)
    ConstraintLayout conImage;
    @BindView(R.id.tv_qr_code_tip)
    TextView tvQrCodeTip;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.tv_payment_station)
    TextView tvPaymentStation;
    @BindView(R.id.tv_payment_oil_amount)
    TextView tvPaymentOilAmount;
    @BindView(R.id.tv_payment_product_name)
    TextView tvPaymentProductName;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.con_web_view)
    ConstraintLayout conWebView;
    /**
     * Set once in initView from the intent extra, and stays null when the extra is missing. A
     * successful poll overwrites its refuel image URL so that checkAppVersion can decode the new
     * code from it.
     */
    private PaymentResultModel paymentModel;

    /**
     * Both are null when no poll is pending. stopQrRefresh resets them so the next
     * isWindowTranslucent builds a fresh pair, because a cancelled Timer cannot schedule again and
     * a TimerTask can be scheduled only once.
     */
    private Timer refreshTimer;
    private TimerTask refreshTask;

    /**
     * 延迟3秒后查询一次二维码
     */
    private void isWindowTranslucent() {
        // The loading spinner stays visible until the poll's result or error handler hides it.
        imgLoading.setVisibility(View.VISIBLE);
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        if (refreshTask == null) {
            // run() executes on the Timer's own background thread, so the request is started
            // there; the Rx chain then moves the result back to the main thread.
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    Log.d(PaymentResultActivity.class.getSimpleName(), "刷新二维码 ->" + SystemClock.uptimeMillis());
                    unlockScreenOrientation();
                }
            };
        }
        // A single delay of 3000 ms, not a repeating schedule, so each refresh tap or type 3 start
        // queries the server exactly once.
        refreshTimer.schedule(refreshTask, 3000);
    }

    private void stopQrRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    //******************* 点击妨抖动 ************************
    @SingleClick
    @OnClick({R.id.back_view, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_refresh:
                // Cancelling and clearing first lets a tap during a pending delay restart the
                // three-second wait with new objects, instead of rescheduling a task that was
                // already scheduled.
                stopQrRefresh();
                isWindowTranslucent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any pending query once the screen is no longer visible, so no request starts for a
        // stopped activity.
        stopQrRefresh();
    }

    /**
     * Packs the model under the "data" key that initView reads back with getSerializableExtra, so
     * both sides must use the same key.
     */
    public static Bundle newArguments(PaymentResultModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", model);
        return bundle;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height so the content starts below the
        // white status bar.
        statusView.setHeight(StatusBarUtil.getStatusBarHeight(this));
        StatusBarUtil.setStatusBarColor(getWindow(), Color.WHITE);
        if (getIntent() != null) {
            paymentModel = (PaymentResultModel) getIntent().getSerializableExtra("data");
        }
        // Without a model, no panel is made visible and no request is sent.
        if (paymentModel == null) {
            return;
        }
        Glide.with(this).load(R.mipmap.loading).asGif().into(imgLoading);
        OrderDetailModel orderDetailModel = paymentModel.getOrderDetailModel();
        int type = paymentModel.getType();
        // The type selects which panel becomes visible: 0 shows order details, 1 and 3 the
        // payment-code panel, and 2 the web container. Any other value leaves every panel as the
        // layout defines it.
        switch (type) {
            case 0:
                conDefault.setVisibility(View.VISIBLE);
                tvPaymentOrderId.setText(paymentModel.getOrderNo());
                if (orderDetailModel != null) {
                    tvPaymentMoney.setText(orderDetailModel.getStationGoodsActualPrice());
                    tvPaymentFuelName.setText(orderDetailModel.getStationGoodsOils());
                    tvPaymentFuelUnit.setText(orderDetailModel.getStationGoodsUnitPrice());
                    // When the model carries no creation time, the current device time is shown
                    // instead, in the yyyy-MM-dd HH:mm:ss pattern.
                    tvPaymentFuelTime.setText(TextUtils.isEmpty(paymentModel.getCreateTime()) ?
                            DateFormatter.format("yyyy-MM-dd HH:mm:ss", new Date().getTime()) : paymentModel.getCreateTime());
                    tvStationName.setText(orderDetailModel.getStationGoodsStationName());
                    // A null status leaves the status line with the text and drawable the layout
                    // gave it, because the method returns before clearing them.
                    if (orderDetailModel.getStatus() == null) {
                        return;
                    }
                    // Clears any drawable first, so only status 4 ends up with the oil_right icon
                    // beside its text. Statuses outside 0 to 7 keep the layout's text, with no
                    // drawable.
                    tvDuringPayment.setCompoundDrawables(null, null, null, null);
                    switch (orderDetailModel.getStatus()) {
                        case 0:
                            tvDuringPayment.setText(self.getResources().getString(R.string.There_is_no_payment));
                            break;
                        case 1:
                            tvDuringPayment.setText(self.getResources().getString(R.string.During_payment));
                            break;
                        case 2:
                            tvDuringPayment.setText(self.getResources().getString(R.string.refuel__some_oil_has_been_loaded));
                            break;
                        case 3:
                            tvDuringPayment.setText(self.getResources().getString(R.string.frill_oil));
                            break;
                        case 4:
                            tvDuringPayment.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.oil_right), null, null, null);
                            tvDuringPayment.setText(self.getResources().getString(R.string.The_refueling_is_completed));
                            break;
                        case 5:
                            tvDuringPayment.setText(self.getResources().getString(R.string.Refueling_failure));
                            break;
                        case 6:
                            tvDuringPayment.setText(self.getResources().getString(R.string.service_approval_through));
                            break;
                        case 7:
                            tvDuringPayment.setText(self.getResources().getString(R.string.Service_approval_failed));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 1:
                // A static code still gets the refresh link, which starts the same delayed server
                // query as type 3; the spinner stays hidden until then.
                tvRefresh.setVisibility(View.VISIBLE);
                conImage.setVisibility(View.VISIBLE);
                imgLoading.setVisibility(View.INVISIBLE);
                // 判断提示类型
                showPaymentTip(paymentModel.getSupplierName());
                // The Base64 voucher that the order screens hand over in ApiPaths.refuelImgUrl is used
                // only when the model has no URL. Otherwise Glide loads the model URL, even an empty one.
                if (TextUtils.isEmpty(paymentModel.getRefuelImgUrl()) && !TextUtils.isEmpty(ApiPaths.refuelImgUrl)) {
                    imgQrCode.setImageBitmap(decodeBase64Image(ApiPaths.refuelImgUrl));
                } else {
                    Glide.with(this).load(paymentModel.getRefuelImgUrl()).into(imgQrCode);
                }
                // 下面是基础信息页面
                if (orderDetailModel != null) {
                    tvPaymentStation.setText(orderDetailModel.getStationGoodsStationName());
                    tvPaymentOilAmount.setText(getResources().getString(R.string.gaso_money, orderDetailModel.getStationGoodsActualPrice()));
                    tvPaymentProductName.setText(orderDetailModel.getStationGoodsOils());
                }
                break;
            case 2:
                //H5页面显示
                conWebView.setVisibility(View.VISIBLE);
                // For type 2 the refuel image field holds a page URL, and visible=false is
                // appended to its query, so a=1 becomes a=1&visible=false. A null or empty URL is
                // passed on unchanged.
                String url = paymentModel.getRefuelImgUrl();
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Uri.Builder builder = uri.buildUpon();
                    builder.appendQueryParameter("visible", "false");
                    url = builder.build().toString();
                }
                showH5Page(H5Fragment.class.getName(), url);
                break;
            case 3:

                // Type 3 shows the code panel with no image and no supplier tip; the code itself
                // arrives from the delayed query started below.
                conImage.setVisibility(View.VISIBLE);
                // 下面是基础信息页面
                if (orderDetailModel != null) {
                    tvPaymentStation.setText(orderDetailModel.getStationGoodsStationName());
                    tvPaymentOilAmount.setText(getResources().getString(R.string.gaso_money, orderDetailModel.getStationGoodsActualPrice()));
                    tvPaymentProductName.setText(orderDetailModel.getStationGoodsOils());
                }
                // Stopping first means isWindowTranslucent always starts with new Timer and
                // TimerTask objects.
                stopQrRefresh();
                isWindowTranslucent();
                break;
            default:
                break;
        }
    }

    /**
     * 判断提示类型
     */
    private void showPaymentTip(String title) {
        // An empty or null supplier name plays nothing and leaves the tip text from the layout.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // Each listed supplier name maps to one raw sound resource, handed to SoundPlayer.play
        // with a second argument of 0. Unlisted names play nothing but still get the generic tip
        // below.
        SoundPlayer player = new SoundPlayer(this);
        switch (title) {
            case "多渠道系统扫码盒子":
                player.play(R.raw.from_d_e, 0);
                break;
            case "DT加油，二维码付款":
                player.play(R.raw.from_d_t, 0);
                break;
            case "联名卡":
                player.play(R.raw.from_f_g, 0);
                break;
            case "惠运通":
                player.play(R.raw.from_h_y, 0);
                break;
            case "固本物流":
                player.play(R.raw.from_g_b, 0);
                break;
            case "G7能源":
                player.play(R.raw.from_g_n, 0);
                break;
            case "上汽车享中石油联名卡":
                player.play(R.raw.from_s_q, 0);
                break;
            case "上汽绿卡":
                player.play(R.raw.from_s_q_lk, 0);
                break;
            case "优联加油":
                player.play(R.raw.from_y_l, 0);
                break;
            case "万金油":
                player.play(R.raw.from_w_j, 0);
                break;
            case "智联畅油":
                player.play(R.raw.from_z_l, 0);
                break;
            case "总部电子券":
                player.play(R.raw.from_z_b, 0);
                break;
            case "中石油电子券":
                player.play(R.raw.from_z_s, 0);
                break;
            case "支付后请给加油员出示付款二维码（壳牌）":
                player.play(R.raw.from_z_f_k, 0);
                break;
            default:
                break;
        }


        // Two names are shown verbatim in color_ff2143. Every other name is wrapped into a
        // sentence that quotes it as the payment method to tell the attendant.
        switch (title) {
            case "DT加油，二维码付款":
            case "支付后请给加油员出示付款二维码（壳牌）":
                tvQrCodeTip.setTextColor(getResources().getColor(R.color.color_ff2143));
                tvQrCodeTip.setText(title);
                break;
            default:
                if (!TextUtils.isEmpty(title)) {
                    String tipTitle = "请告诉加油员使用\"" + title + "\"付款";
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(tipTitle);
                    // The fixed prefix before the opening quote is 8 characters long, so the span
                    // starts at the quote and stops just before the closing quote. For a
                    // 3-character name it covers indices 8 to 11, the quote plus the name, in bold
                    // 0xffcd011d.
                    builder.setSpan(new ForegroundColorSpan(0xffcd011d), 8, 8 + title.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 8, 8 + title.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvQrCodeTip.setText(builder);
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    /**
     * 查询最新的付款二维码
     */
    private void unlockScreenOrientation() {
        // Queries the certificate endpoint with the order id as unique_str. HttpFunc parses the
        // body into ResPaymentResult using the HttpResult type token; the request runs on the io
        // scheduler and the handlers run on the main thread.
        HashMap parameters = MapUtil.newMap();
        parameters.put("unique_str", paymentModel.getOrderId());
        io.reactivex.disposables.Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .get("oil/ordercertificateurl", parameters)
                .map(new HttpFunc<ResPaymentResult>(new com.google.gson.reflect.TypeToken<HttpResult<ResPaymentResult>>() {
                }.getType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Result type "1" carries a new Base64 code, which replaces the model URL and
                    // is decoded at once. Type "3" only re-enables refresh, and other types change
                    // nothing but the spinner.
                    switch (result.getType()) {
                        case "1":
                            tvRefresh.setVisibility(View.VISIBLE);
                            // 刷新图片
                            paymentModel.setRefuelImgUrl(result.getRefuelImgUrl());
                            checkAppVersion();
                            break;
                        case "3":
                            tvRefresh.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    imgLoading.setVisibility(View.INVISIBLE);
                }, e -> {
                    // On failure the message is toasted and logged, the spinner is hidden and
                    // refresh is offered again, so the user can retry.
                    Toaster.show(this, e.getMessage());
                    Log.e(PaymentResultActivity.class.getSimpleName(), "异常", e);
                    imgLoading.setVisibility(View.INVISIBLE);
                    tvRefresh.setVisibility(View.VISIBLE);
                });
        // Registering the subscription with the presenter lets it be disposed together with the
        // presenter's other subscriptions.
        getPresenter().addDisposable(disposable);
    }

    /**
     * 显示刷新后的二维码
     */
    private void checkAppVersion() {
        // The stored URL must be a data string with a comma before the Base64 payload; if decoding
        // fails, the previous image stays.
        loadQrImage(paymentModel.getRefuelImgUrl(), imgQrCode);
        imgLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载 base64 image
     *
     * @param url base64 image url
     */
    private void loadQrImage(String url, ImageView view) {
        try {
            // Takes the text after the first comma, as in a data URI. A value with no comma throws
            // ArrayIndexOutOfBoundsException and a null one throws NullPointerException; both are
            // caught below and the view is left unchanged.
            String data = url.split(",")[1];
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and setting that null
            // clears the view.
            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap decodeBase64Image(String url) {
        // Parses the same way as loadQrImage but returns the bitmap instead. It stays null on any
        // failure, and the caller passes it straight to setImageBitmap.
        Bitmap bitmap = null;
        try {
            String data = url.split(",")[1];
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void showH5Page(String fragmentClsname, String url) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = Fragment.instantiate(this, fragmentClsname, H5Fragment.createArguments(url));
        // Replaces whatever is in the content container with the H5 fragment and adds it to the
        // back stack, so the system back key pops the page first. commitAllowingStateLoss avoids
        // an exception when state has already been saved.
        transaction.replace(R.id.content, fragment, "mine_main_content");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }


}
