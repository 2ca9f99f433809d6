/*
 * Drives a fuel-purchase screen for one gas station. It reads a serialized StationInfoModel from
 * its arguments, indexes the station's fuels and oil-gun entries by id, and selects the first oil
 * and gun. It then shows prices, gun choices and an amount area. The station's fixed-face-value
 * flag and oil unit decide whether the driver picks a preset amount, types money or types litres.
 * Amounts feed a shared OrderDetailModel and, when the station asks for it, a call to
 * oil/countMoneyQuantity three seconds after typing stops; the result rewrites the shown price and
 * the order. A calculating flag blocks payment and the detail popup while a calculation is
 * pending.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.utils.LinkTextBuilder;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.dialog.StationTipDialog;
import com.zalderix.logistics_driver.oilmarket.gasstation.dialog.GunSelectPopup;
import com.zalderix.logistics_driver.oilmarket.gasstation.dialog.OrderDetailPopup;
import com.zalderix.logistics_driver.oilmarket.gasstation.dialog.PaymentVerifyCodeWindow;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.AccountModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.CalculateMoneyModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseFixMoneyModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseGunModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseOilCallModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.CommonCallBack;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.OrderDetailModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentRequestModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.KeyboardUtils;
import com.zalderix.logistics_driver.utils.ViewRotator;
import com.zalderix.passport.rx.HttpFunc;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.quabevik.core.util.MainThreadRunner;
import com.quabevik.core.util.Toaster;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ChooseGunAdapter;
import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ChooseFixMoneyAdapter;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import aspect.SingleClick;

/**
 * Fragment whose bound views are filled in initView. The fields below hold the chosen oil and gun
 * as ids, names and list positions, and all of them must move together when a selection changes.
 */
public class StationChooseOilFragment extends BaseFragment {
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.payment_card_balance)
    TextView accountBalance;
    @BindView(R.id.head_station_img)
    ImageView headStationImg;
    @BindView(R.id.station_price)
    TextView stationPrice;
    @BindView(R.id.station_price_detail_arrow)
    ImageView stationPriceDetailArrow;

    @BindView(R.id.oil_no)
    TextView oilNo;
    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.oil_sale_price)
    TextView oilSalePrice;
    @BindView(R.id.oil_old_price)
    TextView oilOldPrice;
    @BindView(R.id.station_choose_gun_no)
    TextView stationChooseGunNo;
    @BindView(R.id.station_choose_gun_no_flag)
    TextView stationChooseGunNoFlag;
    @BindView(R.id.station_choose_gun_no_list)
    RecyclerView stationChooseGunNoRecyclerView;
    @BindView(R.id.station_payment)
    TextView stationPayment;

    @BindView(R.id.station_oil_price_flag)
    TextView stationOilPriceFlag;
    @BindView(R.id.station_input_price)
    EditText stationInputPrice;
    @BindView(R.id.station_input_price_unit)
    TextView stationInputPriceUnit;
    @BindView(R.id.station_input_litre)
    EditText stationInputLitre;
    @BindView(R.id.station_input_litre_unit)
    TextView stationInputLitreUnit;

    @BindView(R.id.station_price_loading)
    TextView tvStationPriceLoading;

    @BindView(R.id.station_choose_price)
    TextView stationChoosePrice;
    @BindView(R.id.station_choose_price_list)
    RecyclerView stationChoosePriceRecycler;

    @BindView(R.id.bottom_con)
    ConstraintLayout bottomCon;
    @BindView(R.id.anchor_view)
    TextView anchorView;
    @BindView(R.id.anchor_bottom_view)
    TextView anchorBottomView;

    /**
     * Station data read from the "data" argument. checkAmountIncomplete and initStationInfo skip
     * their work when it is null.
     */
    private StationInfoModel stationInfo;

    /**
     * Fuels keyed by id. onOilChosen and updateOilView look up the same chosen oil id here and in
     * oilGunMap, so a fuel and its oil-gun entry share one id.
     */
    private final Map<String, StationInfoModel.FuelsDTO> fuelMap = new HashMap<>();
    private final Map<String, StationInfoModel.OilFuelGunListDTO> oilGunMap = new HashMap<>();
    /**
     * Oil-gun entries in station order. initStationInfo replaces this with the station's own list,
     * so selectedOilIndex indexes that list and GunSelectPopup is built from it.
     */
    List<StationInfoModel.OilFuelGunListDTO> oilGunList = new ArrayList<>();

    /**
     * Empty until the first oil is chosen, so the first onOilChosen call sees a change unless the
     * oil id itself is empty.
     */
    private String selectedOilId = "";
    /**
     * Gun display name, later sent as the payment's guns. It is set together with selectedGunId by
     * initStationInfo, chooseGun and the gun click handler.
     */
    private String selectedOilNoName;
    private String selectedGunId = "";

    private ChooseGunAdapter gunAdapter;

    private GunSelectPopup gunSelectPopup;

    private OrderDetailPopup orderDetailPopup;

    private PaymentVerifyCodeWindow paymentWindow;

    /**
     * True only when the station sells preset amounts (fixed face value "1"). It is set in
     * checkAmountIncomplete, which also creates fixMoneyAdapter.
     */
    private boolean isFixMoneyMode = false;

    private ChooseFixMoneyAdapter fixMoneyAdapter;

    /**
     * Marks the oil at selectedOilIndex as checked in the shared models and, if that oil has guns,
     * the gun at selectedGunIndex too. It only sets flags to true, and unchecking is left to
     * chooseGun and the click handlers. Both indexes must be in range for the current lists.
     */
    private void setData() {
        oilGunList.get(selectedOilIndex).setChecked(true);
        if (!oilGunList.get(selectedOilIndex).getGunList().isEmpty()) {
            List<ChooseGunModel> gunList = oilGunList.get(selectedOilIndex).getGunList();
            gunList.get(selectedGunIndex).setChecked(true);
        }
    }

    private void showtips() {
        // The station's transaction note is shown in a dialog only when it is non-empty.
        if (!TextUtils.isEmpty(stationInfo.getStationTransaction())) {
            StationTipDialog tipDialog = new StationTipDialog(stationInfo.getStationTransaction());
            tipDialog.show(getActivity());
        }
    }

    /**
     * Fetches the driver's oil account with an empty JSON body on an IO thread and handles the
     * result on the main thread. release runs on both success and error, pairing with the
     * setLoading call above.
     */
    private void queryAccount() {
        setLoading(false);
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .postBody("oil/getOilAccount", IHttpMethods.mGson.toJson(MapUtil.newMap()))
                .map(new HttpFunc<AccountModel>(new TypeToken<HttpResult<AccountModel>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    release();
                    // An empty balance leaves the label's previous text in place.
                    if (!TextUtils.isEmpty(result.getBalance()))
                        accountBalance.setText(getResources().getString(R.string.string_account_balance, result.getBalance()));
                }, e -> {
                    release();
                    ErrorHandler.handle(getContext(), e);
                });
        // Handed to the presenter, as is every request made in this class.
        getPresenter().addDisposable(disposable);
    }

    /**
     * Position of the chosen entry in oilGunList, set by onOilChosen; setData uses it to mark the
     * entry checked.
     */
    private int selectedOilIndex;

    /**
     * Position of the chosen gun in the chosen oil's gun list. It is set by chooseGun and the gun
     * click handler, and reset to 0 when the oil changes while the gun id stays the same.
     */
    private int selectedGunIndex;

    /**
     * Builds the preset-amount grid, used only in fixed-face-value mode. Flex direction 0 and wrap
     * 1 are Flexbox's row and wrap constants, so the amount chips fill rows left to right and
     * wrap.
     */
    private void initPriceRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        stationChoosePriceRecycler.setLayoutManager(flexboxLayoutManager);

        fixMoneyAdapter = new ChooseFixMoneyAdapter(stationChoosePriceRecycler);
        // Clicking an unchecked amount makes it the order's money, checks only that item, and asks
        // the server to recalculate. Clicking the already checked item does nothing.
        fixMoneyAdapter.setOnItemClick((model, pos) -> {
            if (!model.getChecked()) {
                for (int i = 0; i < fixMoneyAdapter.getItems().size(); i++) {
                    if (model.getId().equals(fixMoneyAdapter.getItems().get(i).getId())) {
                        orderDetail.setStationGoodsOilPrice(model.getMoney());
                    }
                    fixMoneyAdapter.getItems().get(i).setChecked(model.getId().equals(fixMoneyAdapter.getItems().get(i).getId()));
                }
                // The callbacks are empty because countMoney already updates the price view and
                // order on success and shows a toast on failure.
                countMoney(new CommonCallBack() {
                    @Override
                    public void doError() {

                    }

                    @Override
                    public void doNext() {

                    }
                });
                fixMoneyAdapter.notifyDataSetChanged();
            }
        });
        stationChoosePriceRecycler.setAdapter(fixMoneyAdapter);
    }

    /**
     * Attaches input handling to the money and litre boxes. Both run filterInputPrice, which trims
     * the text and restarts the delayed calculation.
     */
    private void setEditText() {
        stationInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // Filtering runs first, then the typed amount is shown as the price and stored as
                // the order money, which the delayed countMoney will send. Because
                // filterInputPrice may rewrite the Editable, this callback can run again for the
                // rewritten text.
                filterInputPrice(charSequence, stationInputPrice);
                updatePriceView(charSequence.toString());
            }
        });

        stationInputLitre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // The litre box does not touch the price view. The price appears only when
                // countMoney returns an actual price.
                filterInputPrice(charSequence, stationInputLitre);
            }
        });
    }

    /**
     * Preloads the station logo and swaps it in with rounded bottom corners on success, or keeps
     * the default logo on failure. It then seeds the gun grid, and the preset amounts in fixed
     * mode, from the first oil, and creates the payment window. gunAdapter must already exist, so
     * initView calls this after building it.
     */
    private void initStationView() {
        if (!TextUtils.isEmpty(stationInfo.getLogo())) {
            GlideUtils.preloadImageView(getContext(), stationInfo.getLogo(), new GlideUtils.IGlideLoad() {
                @Override
                public void error() {
                    GlideUtils.loadImageViewWithTransformationOnlyResId(getContext(), R.mipmap.icon_station_default_logo, headStationImg,
                            12, RoundedCornersTransformation.CornerType.BOTTOM, 14, 3);
                }

                @Override
                public void success() {
                    GlideUtils.loadImageViewWithTransformationOnlyUrl(getContext(), stationInfo.getLogo(), headStationImg,
                            12, RoundedCornersTransformation.CornerType.BOTTOM, 14, 3);
                }
            });
        }
        // The first oil here is the one initStationInfo selected, so the grid and the order agree
        // at start.
        if (oilGunList != null && !oilGunList.isEmpty()) {
            gunAdapter.setItems(oilGunList.get(0).getGunList());
            if (isFixMoneyMode)
                fixMoneyAdapter.setItems(oilGunList.get(0).getFixMoneyList());
        }

        paymentWindow = new PaymentVerifyCodeWindow(getContext(), this);
    }

    /**
     * Indexes fuels and oil-gun entries by id, then selects the first oil through onOilChosen,
     * which fills the order and the views. The first gun is recorded only after that call, so
     * onOilChosen receives the initial empty gun id and null gun name. When the first oil has no
     * guns, both become empty strings.
     */
    private void initStationInfo() {
        // Requires a non-empty fuel list; the oil-gun list is indexed only in that case.
        if (stationInfo != null && !stationInfo.getFuelList().isEmpty()) {
            for (StationInfoModel.FuelsDTO dto : stationInfo.getFuelList()) {
                fuelMap.put(dto.getId(), dto);
            }

            for (StationInfoModel.OilFuelGunListDTO dto : stationInfo.getOilGunList()) {
                oilGunMap.put(dto.getId(), dto);
            }

            oilGunList = stationInfo.getOilGunList();
            if (oilGunList != null && !oilGunList.isEmpty()) {
                onOilChosen(new ChooseOilCallModel(oilGunList.get(0).getId(), oilGunList.get(0).getFuelNo(),
                        oilGunList.get(0).getFuelName(), selectedGunId, selectedOilNoName));
                if (!stationInfo.getOilGunList().get(0).getGunList().isEmpty()) {
                    String gunId = stationInfo.getOilGunList().get(0).getGunList().get(0).getId();
                    selectedGunId = !TextUtils.isEmpty(gunId) ? gunId : "";
                    selectedOilNoName = stationInfo.getOilGunList().get(0).getGunList().get(0).getOilNoName();
                } else {
                    selectedGunId = "";
                    selectedOilNoName = "";
                }
            }
        }
    }

    /**
     * Chooses the amount area from the station flags. Fixed face value "1" shows the preset grid
     * and sets isFixMoneyMode. Value "2" shows the money box for oil unit "1" or the litre box for
     * oil unit "2". Other values leave the layout defaults. This must run before initStationInfo,
     * because onOilChosen fills fixMoneyAdapter in fixed mode.
     */
    private void checkAmountIncomplete() {
        if (stationInfo != null)
            switch (stationInfo.getFixedFaceValueTransaction()) {
                case "1":
                    isFixMoneyMode = true;
                    stationOilPriceFlag.setVisibility(View.GONE);
                    stationChoosePrice.setVisibility(View.VISIBLE);
                    stationChoosePriceRecycler.setVisibility(View.VISIBLE);
                    initPriceRecyclerView();
                    break;
                case "2":
                    switch (stationInfo.getOilUnit()) {
                        case "1":
                            stationOilPriceFlag.setText(getResources().getString(R.string.station_input_price));
                            stationInputPrice.setVisibility(View.VISIBLE);
                            stationInputPriceUnit.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            stationOilPriceFlag.setText(getResources().getString(R.string.station_input_litre));
                            stationInputLitre.setVisibility(View.VISIBLE);
                            stationInputLitreUnit.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
    }

    /**
     * The single pending calculation task. It is recreated after destroyCountMoneyTimerTask clears
     * it, since a java.util.TimerTask cannot be scheduled again once it has been scheduled or
     * cancelled.
     */
    private TimerTask timerTask;

    // 输入后延迟3秒再计算金额
    private void countMoneyDelay() {
        // Timer and task are created lazily. Callers first cancel and clear both through
        // destroyCountMoneyTimerTask, so each call schedules a new task on a new Timer thread.
        if (timer == null)
            timer = new Timer();
        if (timerTask == null) {
            // The loading label is posted to the main thread before the task is scheduled.
            MainThreadRunner.post(() -> tvStationPriceLoading.setVisibility(View.VISIBLE));
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's background thread. countMoney copes by switching
                    // its button change to the UI thread and observing the request result on the
                    // main thread.
                    Log.d(StationChooseOilFragment.class.getSimpleName(), "计算价格 ->" + SystemClock.uptimeMillis());
                    countMoney(null);
                }
            };
        }
        // Set at scheduling time, so payment and the detail popup are blocked during the
        // three-second wait as well as during the request.
        calculating = true;
        timer.schedule(timerTask, 3000);
    }

    /**
     * Shared order state. onOilChosen, updatePriceView, the amount handlers and countMoney write
     * it, and the detail popup and toPayment read it.
     */
    private final OrderDetailModel orderDetail = new OrderDetailModel();

    /**
     * Toggles the verify-code payment window, but only while the soft keyboard is hidden; an open
     * detail popup is closed first. Opening builds a PaymentRequestModel from the station id,
     * chosen oil id, gun name and the order's money, quantity, actual and unit prices. It then
     * requests a code and dims the activity window to 0.4 until the window is dismissed.
     */
    private void toPayment() {
        boolean keyboardShown = KeyboardUtils.isKeyboardShown(Objects.requireNonNull(getActivity()));
        if (!keyboardShown) {
            if (orderDetailPopup != null && orderDetailPopup.isShowing())
                orderDetailPopup.dismiss();
            if (paymentWindow != null) {
                if (paymentWindow.isShowing()) {
                    paymentWindow.dismiss();
                } else {
                    PaymentRequestModel paymentModel = new PaymentRequestModel();
                    paymentModel.setStationSelf(stationInfo.getId());
                    paymentModel.setStationPriceSelf(selectedOilId);
                    paymentModel.setMoney(orderDetail.getStationGoodsOilPrice());
                    paymentModel.setGuns(selectedOilNoName);
                    paymentModel.setQuantity(orderDetail.getStationGoodsFuel());
                    paymentModel.setActualPrice(orderDetail.getStationGoodsActualPrice());
                    paymentModel.setPrice(orderDetail.getStationGoodsUnitPrice());
                    paymentWindow.setPaymentData(paymentModel, stationInfo.getSupplierName(), orderDetail);
                    paymentWindow.resendCode();
                    paymentWindow.setFocusable(true);
                    paymentWindow.setOutsideTouchable(false);
                    paymentWindow.setAnimationStyle(R.style.popupwindow_anim);
                    paymentWindow.setBackgroundDrawable(new ColorDrawable(0));
                    paymentWindow.showAsDropDown(anchorBottomView);
                    setWindowAlpha(0.4f, getActivity());
                    paymentWindow.setOnDismissListener(() -> setWindowAlpha(1f, Objects.requireNonNull(getActivity())));
                }
            }
        }
    }

    /**
     * Cancels any pending calculation and clears calculating. Cancelling the Timer also ends its
     * thread, so the next countMoneyDelay call must build a new one.
     */
    private void destroyCountMoneyTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        calculating = false;
    }

    /**
     * 创建携带油站信息的参数
     */
    public static Bundle newArguments(StationInfoModel station) {
        // The key "data" must match the one initView reads, and the model is stored as a
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", station);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_choose_oil;
    }

    @SingleClick
    @OnClick({R.id.oil_no, R.id.station_price_detail, R.id.station_payment, R.id.back})
    void onClick(View view) {
        // Back finishes the activity. oil_no toggles the oil and gun popup. station_payment opens
        // payment unless a calculation is pending. station_price_detail toggles the order
        // breakdown.
        switch (view.getId()) {
            case R.id.back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.oil_no: {
                if (stationInfo == null) return;
                // The popup is built once from oilGunList; later openings only move its selection
                // to selectedGunIndex.
                if (gunSelectPopup == null)
                    gunSelectPopup = new GunSelectPopup(getContext(), oilGunList);
                else
                    gunSelectPopup.selectGun(selectedGunIndex);
                gunSelectPopup.setFocusable(true);
                gunSelectPopup.setOutsideTouchable(true);
                gunSelectPopup.setAnimationStyle(R.style.popupwindow_anim);
                gunSelectPopup.setBackgroundDrawable(new ColorDrawable(0));

                if (gunSelectPopup.isShowing())
                    gunSelectPopup.dismiss();
                else {
                    gunSelectPopup.showAsDropDown(anchorBottomView);
                    setWindowAlpha(0.4f, getActivity());
                }
                // Closing the popup, by any route, applies its chosen oil and gun through
                // onOilPopupDismissed.
                gunSelectPopup.setOnDismissListener(() -> onOilPopupDismissed());
                break;
            }
            case R.id.station_payment:
                if (calculating) {
                    Toaster.show(getContext(), "正在计算,请稍等...");
                    return;
                }
                toPayment();
                break;
            case R.id.station_price_detail:
                // The breakdown is refreshed from orderDetail before the checks below. It is not
                // shown while the keyboard is up, when the order money is empty or exactly "0.0",
                // or while calculating.
                boolean keyboardShown = KeyboardUtils.isKeyboardShown(Objects.requireNonNull(getActivity()));
                if (!keyboardShown) {
                    if (orderDetailPopup != null)
                        orderDetailPopup.bindDetail(orderDetail);
                    else
                        orderDetailPopup = new OrderDetailPopup(getContext(), orderDetail, () -> toPayment());

                    if (TextUtils.isEmpty(orderDetail.getStationGoodsOilPrice()) || "0.0".equals(orderDetail.getStationGoodsOilPrice())) {
                        Toaster.show(getContext(), "暂无明细");
                        return;
                    }
                    if (calculating) {
                        Toaster.show(getContext(), "正在计算,请稍等...");
                        return;
                    }
                    if (orderDetailPopup.isShowing())
                        orderDetailPopup.dismiss();
                    else {
                        orderDetailPopup.setFocusable(true);
                        orderDetailPopup.setOutsideTouchable(true);
                        orderDetailPopup.setAnimationStyle(R.style.popupwindow_anim);
                        orderDetailPopup.setBackgroundDrawable(new ColorDrawable(0));
                        orderDetailPopup.showAsDropDown(anchorView);
                        // The arrow is rotated on open and rotated back by onGunPopupDismissed
                        // when the popup closes.
                        ViewRotator.rotateArrow(stationPriceDetailArrow, false);
                    }
                    orderDetailPopup.setOnDismissListener(() -> onGunPopupDismissed());
                }
                break;
        }
    }

    /**
     * Restores full window brightness, then applies the popup's choice in order. onOilChosen
     * updates the oil, order and price; chooseGun updates the gun flags and grid; setData marks
     * both as checked by index.
     */
    public void onOilPopupDismissed() {
        setWindowAlpha(1f, Objects.requireNonNull(getActivity()));
        ChooseOilCallModel chooseOilModel = gunSelectPopup.getChooseOilModel();
        onOilChosen(chooseOilModel);
        chooseGun(chooseOilModel);
        setData();
    }

    public void onGunPopupDismissed() {
        ViewRotator.rotateArrow(stationPriceDetailArrow, true);
    }

    /**
     * Stopping cancels any pending delayed calculation so it cannot fire while the fragment is
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        destroyCountMoneyTimerTask();
    }

    /**
     * Applies a gun choice when its id differs from selectedGunId. Within the chosen oil's gun
     * list it checks only the matching gun and records its index, stores the gun's id and name
     * (empty when missing), and shows that list in the grid. When the gun id is the same, it only
     * resets the gun index to 0 if the oil id differs from selectedOilId.
     */
    private void chooseGun(ChooseOilCallModel chooseOilModel) {
        if (!selectedGunId.equals(chooseOilModel.getGunId())) {
            if (oilGunMap.containsKey(chooseOilModel.getOilId())) {
                StationInfoModel.OilFuelGunListDTO gunDTO = oilGunMap.get(chooseOilModel.getOilId());
                if (gunDTO != null) {
                    final List<ChooseGunModel> gunModels = gunDTO.getGunList();
                    // If no gun matches, all guns are unchecked and selectedGunIndex keeps its old
                    // value.
                    for (int i = 0; i < gunModels.size(); i++) {
                        if (gunModels.get(i).getId().equals(chooseOilModel.getGunId())) {
                            gunModels.get(i).setChecked(true);
                            selectedGunIndex = i;
                        } else
                            gunModels.get(i).setChecked(false);
                    }
                    selectedGunId = TextUtils.isEmpty(chooseOilModel.getGunId()) ? "" : chooseOilModel.getGunId();
                    selectedOilNoName = !TextUtils.isEmpty(chooseOilModel.getGunName()) ? chooseOilModel.getGunName() : "";
                    // An oil with no guns leaves the grid showing the previous list; updateOilView
                    // hides the gun section in that case.
                    if (gunDTO.getGunList() != null && gunDTO.getGunList().size() > 0) {
                        gunAdapter.setItems(gunDTO.getGunList());
                    }
                }
            }
        } else {
            if (!chooseOilModel.getOilId().equals(selectedOilId)) {
                selectedGunIndex = 0;
            }
        }
    }

    /**
     * Applies an oil choice only when the oil changed and is a known fuel; otherwise nothing
     * happens. It copies the station name, unit price and fuel name into the order, and takes the
     * money and actual price from the price label. It then records the oil's index and id and
     * refreshes the oil views. When the station asks for amount calculation
     * (needCountMoneyQuantity 1), it recalculates for the new unit price.
     */
    private void onOilChosen(ChooseOilCallModel chooseOilModel) {
        if (!selectedOilId.equals(chooseOilModel.getOilId()) && fuelMap.containsKey(chooseOilModel.getOilId())) {
            StationInfoModel.FuelsDTO fuelDTO = fuelMap.get(chooseOilModel.getOilId());
            orderDetail.setStationGoodsStationName(stationInfo.getStationName());
            if (fuelDTO != null) {
                orderDetail.setStationGoodsUnitPrice(fuelDTO.getNewPrice());
                orderDetail.setStationGoodsOils(fuelDTO.getFuelName());
            }

            if ("2".equals(stationInfo.getOilUnit())) {
                // In litre mode the order quantity is whatever the litre box holds, possibly
                // empty, until countMoney returns a quantity.
                orderDetail.setStationGoodsFuel(stationInputLitre.getText().toString());
            }

            if (!TextUtils.isEmpty(stationPrice.getText().toString())) {
                // The label is "¥ " plus the amount (see updatePriceView), so "¥ 200.5" becomes
                // "200.5". An empty label gives "0.0" for both prices.
                String price = stationPrice.getText().toString().replace("¥", "").trim();
                orderDetail.setStationGoodsOilPrice(TextUtils.isEmpty(price) ? "0.0" : price);
                orderDetail.setStationGoodsActualPrice(!TextUtils.isEmpty(price) ? price : "0.0");
            } else {
                orderDetail.setStationGoodsOilPrice("0.0");
                orderDetail.setStationGoodsActualPrice("0.0");
            }
            // If the id is not in oilGunList, selectedOilIndex keeps its previous value.
            for (int i = 0; i < oilGunList.size(); i++) {
                if (oilGunList.get(i).getId().equals(chooseOilModel.getOilId())) {
                    selectedOilIndex = i;
                    break;
                }
            }
            selectedOilId = chooseOilModel.getOilId();
            Log.d("chooseOilId", selectedOilId + "," + chooseOilModel.getOilFuelNo() + "," + chooseOilModel.getOilFuelName());
            updateOilView(chooseOilModel.getOilId());
            if (1 == stationInfo.getNeedCountMoneyQuantity()) {
                switch (stationInfo.getOilUnit()) {
                    case "1":
                        switch (stationInfo.getFixedFaceValueTransaction()) {
                            case "1":
                                // Fixed mode: the new oil's preset amounts replace the grid, the
                                // first amount is shown and stored as the order money, and the
                                // server recalculates. On failure the price is cleared.
                                StationInfoModel.OilFuelGunListDTO cash3DSListDTO = oilGunMap.get(chooseOilModel.getOilId());
                                if (cash3DSListDTO != null && cash3DSListDTO.getFixMoneyList() != null && cash3DSListDTO.getFixMoneyList().size() > 0) {
                                    fixMoneyAdapter.setItems(cash3DSListDTO.getFixMoneyList());
                                    updatePriceView(cash3DSListDTO.getFixMoneyList().get(0).getMoney());
                                    countMoney(new CommonCallBack() {
                                        @Override
                                        public void doError() {
                                            updatePriceView("");
                                        }

                                        @Override
                                        public void doNext() {

                                        }
                                    });
                                }
                                break;
                            case "2":
                                // Money mode recalculates only when an amount is already typed,
                                // reusing it as the order money.
                                if (!TextUtils.isEmpty(stationInputPrice.getText().toString())) {
                                    updatePriceView(stationInputPrice.getText().toString());
                                    countMoney(null);
                                }
                                break;
                        }
                        break;
                    case "2":
                        // Litre mode recalculates only when a quantity has been typed.
                        if (TextUtils.isEmpty(stationInputLitre.getText().toString()))
                            return;
                        countMoney(null);
                        break;
                }
            }
        }
    }

    /**
     * True from countMoneyDelay until countMoney's request succeeds or fails, or until the task is
     * destroyed. The click handler reads it to refuse payment and the detail popup.
     */
    private boolean calculating = false;

    /**
     * 按升数计算时只传quantity
     * 按金额计算时只传money
     */
    private void countMoney(CommonCallBack commonCallBack) {
        // Payment is disabled first and is re-enabled only through updatePriceView with a
        // non-empty price other than "0.0". Every request sends the station id, chosen oil id and
        // unit price. Fixed mode adds the order money; money mode adds it only when it is
        // non-empty; litre mode adds the typed quantity instead. In money or litre mode with no
        // input, the method returns before any request.
        setPayEnabled(false);
        Map map = MapUtil.newMap();
        map.put("stationIdSelf", stationInfo.getId());
        map.put("stationPriceIdSelf", selectedOilId);
        map.put("price", orderDetail.getStationGoodsUnitPrice());
        switch (stationInfo.getFixedFaceValueTransaction()) {
            case "1":
                map.put("money", orderDetail.getStationGoodsOilPrice());
                break;
            case "2":
                switch (stationInfo.getOilUnit()) {
                    case "1":
                        if (TextUtils.isEmpty(orderDetail.getStationGoodsOilPrice())) return;
                        map.put("money", orderDetail.getStationGoodsOilPrice());
                        break;
                    case "2":
                        if (TextUtils.isEmpty(stationInputLitre.getText().toString()))
                            return;
                        String quantity = stationInputLitre.getText().toString();
                        // A trailing dot gets a zero appended, so "15." is sent as "15.0";
                        // quantity + 0 concatenates the int as text.
                        map.put("quantity", stationInputLitre.getText().toString().endsWith(".") ? quantity + 0 : quantity);
                        break;
                }
                break;
        }
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .postBody("oil/countMoneyQuantity", IHttpMethods.mGson.toJson(map))
                .map(new HttpFunc<CalculateMoneyModel>(new TypeToken<HttpResult<CalculateMoneyModel>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The fields are applied in order: the quantity goes into the order, the
                    // actual price goes through updatePriceView (which also overwrites the order
                    // money and actual price), and then the server money is stored. So money "200"
                    // with actual price "190.5" leaves the order's money at "200" and its actual
                    // price at "190.5".
                    calculating = false;
                    if (!TextUtils.isEmpty(result.getQuantity()))
                        orderDetail.setStationGoodsFuel(result.getQuantity());
                    if (!TextUtils.isEmpty(result.getActualPrice()))
                        updatePriceView(result.getActualPrice());
                    if (!TextUtils.isEmpty(result.getMoney())) {
                        //金额以"."结尾时补0
                        String money = result.getMoney();
                        // "300." becomes "300.0".
                        String newMoney = money.endsWith(".") ? money + 0 : money;
                        orderDetail.setStationGoodsOilPrice(newMoney);
                    }
                    if (commonCallBack != null) {
                        commonCallBack.doNext();
                    }
                    tvStationPriceLoading.setVisibility(View.GONE);
                }, e -> {
                    // On failure the server message is shown and payment stays disabled, since
                    // nothing here re-enables it.
                    tvStationPriceLoading.setVisibility(View.GONE);
                    calculating = false;
                    if (commonCallBack != null) {
                        commonCallBack.doError();
                    }
                    Toaster.show(getContext(), e.getMessage());
                });
        getPresenter().addDisposable(disposable);
    }

    /**
     * Created by countMoneyDelay and cancelled and cleared by destroyCountMoneyTimerTask.
     */
    private Timer timer;

    /**
     * Shows the price as "¥ " at 14dp followed by the amount at 23dp bold, and stores the amount
     * as both the order money and actual price. A trailing dot gains a zero, so "12." shows as "¥
     * 12.0". An empty price clears the label and stores "0.0". Payment is enabled for any
     * non-empty price except the exact string "0.0".
     */
    final void updatePriceView(String price) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥ ");
        // The symbol span covers positions 0 to 2, the two characters "¥ ", so the amount span
        // starts at 2.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!price.isEmpty()) {
            if (price.endsWith("."))
                price = price + "0";
            spannableStringBuilder.append(price);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(22 + 1, true),
                    2, 2 + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    2, 2 + price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        stationPrice.setText(price.isEmpty() ? "" : spannableStringBuilder);
        orderDetail.setStationGoodsOilPrice(price.isEmpty() ? "0.0" : price);
        orderDetail.setStationGoodsActualPrice(price.isEmpty() ? "0.0" : price);
        setPayEnabled(!price.isEmpty() && !price.equals("0.0"));
    }

    /**
     * Posted through runOnUiThread because countMoney, which calls this, can run on the Timer
     * thread. A disabled button is also faded to 0.6 alpha.
     */
    private void setPayEnabled(boolean isEnabled) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            stationPayment.setAlpha(isEnabled ? 1f : 0.6f);
            stationPayment.setEnabled(isEnabled);
        });
    }

    /**
     * Fills the oil row for a fuel id: name, unit price, savings and the station's own price. An
     * empty station price hides that label with INVISIBLE, which keeps its space. The gun section
     * is hidden when the oil's gun list is empty.
     */
    private void updateOilView(String id) {
        if (fuelMap.containsKey(id)) {
            StationInfoModel.FuelsDTO fuelDTO = fuelMap.get(id);
            if (fuelDTO != null) {
                oilNo.setText(fuelDTO.getFuelName());
                String price = "¥" + (fuelDTO.getNewPrice());
                oilPrice.setText(LinkTextBuilder.create(price)
                        .setSizeSpan(DisplayUtil.dip2px(getContext(), 12), false, "¥").build());

                oilSalePrice.setText("省¥" + (fuelDTO.getSalePrice()));

                if (TextUtils.isEmpty(fuelDTO.getStationPrice())) {
                    oilOldPrice.setVisibility(View.INVISIBLE);
                    oilOldPrice.setText(getResources().getString(R.string.old_oil_price_empty, "--"));
                } else {
                    oilOldPrice.setVisibility(View.VISIBLE);
                    oilOldPrice.setText(getResources().getString(R.string.old_oil_price, fuelDTO.getStationPrice()));
                }
            }
        }
        if (oilGunMap.containsKey(id)) {
            StationInfoModel.OilFuelGunListDTO cash3DSListDTO = oilGunMap.get(id);
            if (cash3DSListDTO != null) {
                stationChooseGunNo.setVisibility(cash3DSListDTO.getGunList().isEmpty() ? View.GONE : View.VISIBLE);
                stationChooseGunNoFlag.setVisibility(cash3DSListDTO.getGunList().isEmpty() ? View.GONE : View.VISIBLE);
                stationChooseGunNoRecyclerView.setVisibility(cash3DSListDTO.getGunList().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                stationChooseGunNo.setVisibility(View.GONE);
                stationChooseGunNoFlag.setVisibility(View.GONE);
                stationChooseGunNoRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Setup order matters. Arguments are read, checkAmountIncomplete builds the amount area
        // and fixMoneyAdapter, and initStationInfo selects the first oil. The gun grid and its
        // adapter are built before initStationView seeds them. Input watchers, the account query
        // and the tips dialog come last.
        if (getContext() != null) {
            if (getArguments() != null)
                stationInfo = (StationInfoModel) getArguments().getSerializable("data");
            checkAmountIncomplete();
            initStationInfo();

            statusView.setHeight(StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())));
            GlideUtils.loadImageViewWithTransformationOnlyResId(getContext(), R.mipmap.icon_station_default_logo, headStationImg,
                    12, RoundedCornersTransformation.CornerType.BOTTOM, 14, 3);

            // Guns are laid out four per row.
            stationChooseGunNoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            gunAdapter = new ChooseGunAdapter(stationChooseGunNoRecyclerView);
            gunAdapter.setOnItemClick((model, pos) -> {
                // Clicking an unchecked gun checks only that gun and stores its index, id and
                // display name, and setData marks the selection in the shared models. Clicking the
                // already checked gun does nothing.
                if (!model.getChecked()) {
                    for (int i = 0; i < gunAdapter.getItems().size(); i++) {
                        if (model.getId().equals(gunAdapter.getItems().get(i).getId())) {
                            selectedGunIndex = i;
                        }
                        gunAdapter.getItems().get(i).setChecked(model.getId().equals(gunAdapter.getItems().get(i).getId()));
                    }
                    selectedGunId = model.getId().isEmpty() ? "" : model.getId();
                    selectedOilNoName = model.getOilNoName();
                    gunAdapter.notifyDataSetChanged();
                    setData();
                }
            });
            stationChooseGunNoRecyclerView.setAdapter(gunAdapter);
        }
        initStationView();
        setEditText();
        queryAccount();
        showtips();
    }

    /**
     * Dims the whole activity window: 0.4 while a popup is open and 1 after it closes.
     * FLAG_DIM_BEHIND is added each time.
     */
    private void setWindowAlpha(float alpha, FragmentActivity fragmentActivity) {
        WindowManager.LayoutParams params = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        params.alpha = alpha;
        fragmentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
    }

    // 限制输入长度和小数位数，并在需要时延迟计算金额
    private void filterInputPrice(Editable editable, EditText editText) {
        // Keeps at most two decimals and a limited length, turns a lone "." into "0.", collapses a
        // leading zero, then restarts the delayed calculation. Each editable.replace makes the
        // TextWatcher run this method again on the new text.
        String text = editable.toString();
        if (text.contains(".")) {
            // With a dot present, the box accepts up to 11 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            editText.setFilters(filters);

            // Digits after the dot are cut to two: "12.345" has 3 after the dot, so it becomes
            // substring(0, 5), which is "12.34".
            if (text.length() - 1 - text.indexOf(".") > 2) {
                text = text.substring(0, text.indexOf(".") + 2 + 1);
                editable.replace(0, editable.length(), text.trim());
            }

            // A second dot typed at the end is dropped: "1.." becomes "1." and the method returns.
            if (text.endsWith("..")) {
                text = text.substring(0, text.length() - 1);
                editable.replace(0, editable.length(), text.trim());
                return;
            } else {
                // split drops trailing empty parts, so "1." splits to one part and is kept, while
                // "1.5." splits to two and loses its last dot, becoming "1.5".
                if (text.split("\\.").length > 1 && text.endsWith(".")) {
                    text = text.substring(0, text.length() - 1);
                    editable.replace(0, editable.length(), text.trim());
                    return;
                }
            }
        } else {
            // Without a dot, the box accepts 9 characters, and text longer than 8 is cut to 8.
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};
            editText.setFilters(filters);

            if (text.length() > 8) {
                text = text.substring(0, 8);
                editable.replace(0, editable.length(), text.trim());
            }
        }
        // "." becomes "0.".
        if (text.trim().equals(".")) {
            text = "0" + text;
            editable.replace(0, editable.length(), text.trim());
        }
        // A leading zero not followed by a dot replaces the whole text with "0": "05" becomes "0",
        // while "0.5" is kept.
        if (text.startsWith("0") && text.trim().length() > 1) {
            if (text.charAt(1) != '.') {
                editable.replace(0, editable.length(), "0");
            }
        }

        // Only stations with needCountMoneyQuantity 1 recalculate. An empty box clears the price
        // and order money and disables payment. Otherwise the pending task is cancelled and a new
        // three-second one scheduled, so typing "2", "0", "0" quickly sends one request for "200".
        if (1 == stationInfo.getNeedCountMoneyQuantity()) {
            switch (stationInfo.getOilUnit()) {
                case "1":
                    if (TextUtils.isEmpty(stationInputPrice.getText().toString())) {
                        orderDetail.setStationGoodsOilPrice("0.0");
                        stationPrice.setText("");
                        setPayEnabled(false);
                    } else {
                        destroyCountMoneyTimerTask();
                        countMoneyDelay();
                    }
                    break;
                case "2":
                    if (TextUtils.isEmpty(stationInputLitre.getText().toString())) {
                        orderDetail.setStationGoodsOilPrice("0.0");
                        stationPrice.setText("");
                        setPayEnabled(false);
                    } else {
                        destroyCountMoneyTimerTask();
                        countMoneyDelay();
                    }
                    break;
            }
        }
    }
}
