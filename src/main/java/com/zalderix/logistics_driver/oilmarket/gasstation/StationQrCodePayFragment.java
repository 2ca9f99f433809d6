/*
 * Shows a payment QR code for one gas station. initView reads the station id, station name and
 * supplier name from the arguments that newInstance packs, plays a sound chosen by the supplier
 * name and writes a tip line. It then starts two requests: one fetches the QR code image, which
 * arrives either as a URL or as an inline base64 image, and the other fetches the account balance.
 * The QR request is held in the disposable field, is replaced on every reload including each state
 * change, and is disposed with the SoundPlayer in onDestroy. The balance request is handed to the
 * presenter instead.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.AccountModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PayQrCodeModel;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;

import apierror.ApiErrorChecker;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StationQrCodePayFragment extends BaseFragment {

    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.qr_code_station_name)
    TextView qrCodeStationName;
    @BindView(R.id.qr_code_tip)
    TextView qrCodeTip;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.payment_card_balance)
    TextView accountBalance;
    /**
     * Holds only the latest QR-code request, so a reload can cancel the one still in flight and
     * onDestroy can cancel whatever remains.
     */
    Disposable disposable;

    private String stationId;
    private String stationName;
    private  String supplierName;
    /**
     * Created in initView and released in onDestroy, so onDestroy relies on initView having run.
     */
    private SoundPlayer soundPlayer;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_qr_code_pay;
    }

    @Override
    public void onStateChanged(int status) {
        // Each state change issues a fresh QR-code request, while the balance is loaded only once,
        // from initView.
        super.onStateChanged(status);
        loadPayQrCode();
    }

    // Repeated quick clicks are filtered out by the SingleClick aspect.
    @OnClick(R.id.back)
    @SingleClick
    void onClick(View view) {
        if (view.getId() == R.id.back) {
            // requireNonNull throws if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Releasing the pool stops any announcement that is still loading or playing.
        soundPlayer.release();
    }

    /**
     * Returns the arguments bundle, not a fragment, and its three keys must match the ones
     * initView reads.
     */
    public static Bundle newInstance(String id, String name, String supplierName) {
        Bundle bundle = new Bundle();
        bundle.putString("stationId", id);
        bundle.putString("stationName", name);
        bundle.putString("supplierName", supplierName);
        return bundle;
    }

    @Override
    public void initView(Context context, final Bundle savedInstanceState) {
        // With no arguments the three fields stay null. The station name label is then set to null
        // and the QR request is built with a null station id.
        if (getArguments() != null) {
            stationId = getArguments().getString("stationId");
            stationName = getArguments().getString("stationName");
            supplierName = getArguments().getString("supplierName");
        }


        // Each play call starts an asynchronous load, so the announcement begins only after that
        // load completes.
        soundPlayer = new SoundPlayer(getContext());
        statusView.setHeight(StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())));
        qrCodeStationName.setText(stationName);
        // Only the exact labels below trigger a one-shot sound (loop 0), and any other supplier
        // name plays nothing.
        if (!TextUtils.isEmpty(supplierName)){
            // Announce the payment channel of the supplier.
            switch (supplierName) {
                case "上汽车享中石油联名卡":
                    soundPlayer.play(R.raw.from_s_q, 0);
                    break;
                case "联名卡":
                    soundPlayer.play(R.raw.from_f_g, 0);
                    break;
                case "固本物流":
                    soundPlayer.play(R.raw.from_g_b, 0);
                    break;
                case "总部电子券":
                    soundPlayer.play(R.raw.from_z_b, 0);
                    break;
                case "DT加油，二维码付款":
                    soundPlayer.play(R.raw.from_d_t, 0);
                    break;
                case "惠运通":
                    soundPlayer.play(R.raw.from_h_y, 0);
                    break;
                case "中石油电子券":
                    soundPlayer.play(R.raw.from_z_s, 0);
                    break;

                case "支付后请给加油员出示付款二维码（壳牌）":
                    soundPlayer.play(R.raw.from_z_f_k, 0);
                    break;
                case "优联加油":
                    soundPlayer.play(R.raw.from_y_l, 0);
                    break;
                case "G7能源":
                    soundPlayer.play(R.raw.from_g_n, 0);
                    break;
                case "上汽绿卡":
                    soundPlayer.play(R.raw.from_s_q_lk, 0);
                    break;
                case "智联畅油":
                    soundPlayer.play(R.raw.from_z_l, 0);
                    break;
                case "多渠道系统扫码盒子":
                    soundPlayer.play(R.raw.from_d_e, 0);
                    break;
                case "万金油":
                    soundPlayer.play(R.raw.from_w_j, 0);
                    break;

            }
        }
        if (!TextUtils.isEmpty(supplierName)){
            switch (supplierName) {
                // These two labels are shown word for word in the tip colour instead of being
                // placed inside the sentence.
                case "支付后请给加油员出示付款二维码（壳牌）":
                case "DT加油，二维码付款":
                    qrCodeTip.setTextColor(getResources().getColor(R.color.qr_code_tip_text));
                    qrCodeTip.setText(supplierName);
                    break;
                default:
                    if (!TextUtils.isEmpty(supplierName)) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        // The fixed prefix before the opening quote is eight characters, so index
                        // 8 is the quote and the name fills indices 9 to 8 + length. The span end,
                        // length + 9, is exclusive, so colour and bold cover the opening quote and
                        // the whole name but not the closing quote. For a four-character name the
                        // span runs from 8 to 13.
                        spannableStringBuilder.append("请告诉加油员使用\"").append(supplierName).append("\"付款");
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFCD011D), 8, supplierName.length() + 8 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 8, supplierName.length() + 8 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        qrCodeTip.setText(spannableStringBuilder);
                    }

            }
        }

        loadPayQrCode();
        loadAccountBalance();
    }

    private void loadAccountBalance() {
        // Each request pairs setLoading(false) with release() on both its success path and its
        // error path.
        setLoading(false);

        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .postBody("oil/getOilAccount", IHttpMethods.mGson.toJson(MapUtil.newMap()))
                .map(new HttpFunc<AccountModel>(new TypeToken<HttpResult<AccountModel>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        accountModel -> {
                            release();
                            // An empty or missing balance leaves the balance text unchanged.
                            if (!TextUtils.isEmpty(accountModel.getBalance())) {
                                accountBalance.setText(getResources().getString(R.string.payment_balance, accountModel.getBalance()));
                            }
                        },
                        error -> {
                            release();
                            // Any failure here goes both to the state view and to ErrorHandler,
                            // unlike the QR request, which handles API errors separately.
                            getStateView().showError(error);
                            ErrorHandler.handle(getContext(), error);
                        });

        getPresenter().addDisposable(disposable);
    }

    private void showQrCodeImage(String base64, ImageView imageView) {
        try {
            // The payload is expected as a data URI, and only the part after the first comma is
            // decoded. Input without a comma, bad base64 or a null string throws and is only
            // logged, which leaves the image unchanged.
            byte[] decode = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    private void loadPayQrCode() {
        setLoading(false);
        // Cancelling the previous request keeps an older, slower response from overwriting the
        // newer QR code.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationIdSelf", stationId);
        disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .postBody("oil/oilPay", IHttpMethods.mGson.toJson(params))
                .map(new HttpFunc<PayQrCodeModel>(new TypeToken<HttpResult<PayQrCodeModel>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        payQrCodeModel -> {
                            release();
                            // "0" is a URL loaded by GlideUtils and "1" is an inline base64
                            // image. Other values leave the image unchanged.
                            switch (payQrCodeModel.getImgType()) {
                                case "0":
                                    GlideUtils.loadImageView(getContext(), payQrCodeModel.getRefuelImgUrl(), qrCode, false);
                                    break;
                                case "1":
                                    showQrCodeImage(payQrCodeModel.getRefuelImgUrl(), qrCode);
                                    break;
                            }
                        },
                        throwable -> {
                            release();
                            // API errors are only shown in the state view. Other failures use the
                            // two-argument showError with 0 and are also passed to ErrorHandler.
                            if (ApiErrorChecker.isApiError(throwable)) {
                                getStateView().showError(throwable);
                            } else {
                                getStateView().showError(0, throwable);
                                ErrorHandler.handle(getContext(), throwable);
                            }
                        });
    }

}
