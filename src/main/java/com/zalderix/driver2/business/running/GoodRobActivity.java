/*
 * Lets the driver take a goods offer passed in the launching intent. The screen shows the offer's
 * route, owner, load and price, loads the driver's cars into a selectable list, builds oil-card
 * choices from the offer and submits an order. initView reads the offer, fills the header and the
 * environmental-level spinner, sets up both selection lists and starts the car request. Tapping
 * rob runs the certificate check; on dismissal or an accepted cancel, checkAndRob validates the
 * environ choice and runs the signing check, and only a success code leads to createOrder. On
 * success the screen returns RESULT_OK and finishes. The selected car, the selected oil rule,
 * environType and robInfo are shared state read at order time.
 */
package com.zalderix.driver2.business.running;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.DateFormatter;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.business.running.bean.CarSelectItem;
import com.zalderix.driver2.business.running.bean.OilAssignRuleData;
import com.zalderix.driver2.business.running.bean.OilRuleItem;
import com.zalderix.driver2.business.running.bean.RobInfo;
import com.zalderix.driver2.home.bean.SimpleData;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.CertificateChecker;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResBaseCar;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.entity.ResUserCertificate;
import com.zalderix.logistics_driver.mine.model.VoidCallback;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;
import com.zalderix.logistics_driver.view.CenterDialog;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import aspect.SingleClick;
import io.reactivex.functions.Consumer;
import lifecycle.LifecycleComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.select.SelectAdapter;
import com.google.gson.reflect.TypeToken;

public class GoodRobActivity extends BaseActivity {

    /**
     * Id of the level currently chosen in the spinner. It stays null until the spinner reports a
     * selection, and checkAndRob rejects an empty value when the supply type is "1".
     */
    private String environType;
    /**
     * Spinner options copied from the cached common info in bindRobInfo; the list is empty if that
     * info or its list is missing.
     */
    private ArrayList<ResCommon.ItemBean> environTypeItems;

    /**
     * Maps a spinner position back to an item id. Positions line up because setupEnvironSpinner
     * builds its labels from environTypeItems in the same order.
     */
    class EnvironItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                long id) {
            environType = environTypeItems.get(position).getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @BindView(R.id.tv_carno)
    TextView tvCarNo;
    @BindView(R.id.tv_addr_start)
    TextView mTv_addr_start;
    @BindView(R.id.tv_addr_end)
    TextView mTv_addr_end;
    @BindView(R.id.tv_company)
    TextView mTv_company;
    @BindView(R.id.tv_load)
    TextView mTv_load;
    @BindView(R.id.tv_amount)
    TextView mTv_amount;
    @BindView(R.id.et_who)
    EditText mEt_who;
    @BindView(R.id.tv_desc)
    TextView mTv_desc;
    @BindView(R.id.tv_rob)
    TextView mTv_rob;
    @BindView(R.id.tr_environ_type)
    ViewGroup mTrEnvironType;
    @BindView(R.id.sp_environ_type)
    Spinner mSpEnvironType;

    @BindView(R.id.tv_rob_unit)
    TextView mTv_rob_unit;
    @BindView(R.id.card_view_car)
    CardView cardViewCar;
    @BindView(R.id.rcy_car)
    RecyclerView rcyCar;
    @BindView(R.id.ll_con_oil_card)
    ViewGroup conOilCard;
    @BindView(R.id.card_view_oil)
    CardView cardViewOil;
    @BindView(R.id.rcy_oil_card)
    RecyclerView rcyOilCard;
    @BindView(R.id.tv_oil_card)
    TextView tvOilCard;
    @BindView(R.id.img_down_car)
    ImageView imgDownCar;
    @BindView(R.id.img_down_oil)
    ImageView imgDownOil;
    @BindView(R.id.ll_oil_card)
    ViewGroup llOilCard;
    private SelectAdapter<CarSelectItem> carAdapter;
    private SelectAdapter<OilRuleItem> oilCardAdapter;

    private RobInfo robInfo;
    private CertificateChecker certificateChecker;


    /**
     * Starts the certificate check for the selected car before any order is placed. onClick calls
     * this only when carAdapter has items, so a selected car exists. The callbacks decide whether
     * the flow continues. onConfirm only opens the certificate page when needUpdate is 1 and never
     * proceeds to the order. onCancel proceeds only when needPopUp is 1 and expired is 0. dismiss
     * always proceeds.
     */
    private void isWindowTranslucent() {
        setLoading(false);
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carAdapter.getSelectedItem().getId());
        certificateChecker.setParams(map);
        certificateChecker.setCallback(new CertificateChecker.CertificateCallback() {
            @Override
            public void onConfirm(ResUserCertificate resUserCertificate) {
                release();
                if (resUserCertificate.getNeedUpdate() == 1) {

                    PageNavigator.openUserCertificate(GoodRobActivity.this, resUserCertificate);
                }
            }

            @Override
            public void onCancel(ResUserCertificate resUserCertificate) {
                release();
                if (resUserCertificate.getNeedPopUp() == 1
                        && resUserCertificate.getExpired() == 0) {
                    UserSession.saveUpdateInfoFlag(false, (int) DateFormatter.currentTime());
                    checkAndRob();
                }
            }

            @Override
            public void dismiss() {
                release();
                checkAndRob();
            }
        });
        certificateChecker.checkCertificate();

    }

    /**
     * Builds labels from item names in list order and preselects the last item whose name contains
     * 国六. For names [A, B国六, C国六] the default is index 2; with no match it stays at 0.
     */
    private void setupEnvironSpinner() {
        String[] levels = new String[environTypeItems.size()];
        int defaultSelected = 0;
        for (int i = 0; i < environTypeItems.size(); i++) {
            levels[i] = environTypeItems.get(i).getName();
            if (environTypeItems.get(i).getName().contains("国六")) {
                defaultSelected = i;
            }
        }
        ArrayAdapter<String> levelAdapter = new
                ArrayAdapter<>(this, R.layout.spinner_item, levels);
        levelAdapter.setDropDownViewResource(R.layout.spinner_drop_item);
        mSpEnvironType.setPrompt("请选择环保级别");
        mSpEnvironType.setAdapter(levelAdapter);
        mSpEnvironType.setOnItemSelectedListener(new EnvironItemSelectedListener());
        // The listener is attached before this call, so the selection it reports, including this
        // default, sets environType.
        mSpEnvironType.setSelection(defaultSelected, true);
    }

    /**
     * Requests up to 1000 cars on one page and fills the car list when the response arrives on the
     * main thread. The oil-card part below runs synchronously from robInfo, so it finishes before
     * the car list returns. A failed request shows the error in the state view.
     */
    private void loadCarsAndOilRule() {
        getNavigator().showLoading();
        MapUtil.CustomerHashMap params = MapUtil.newMap().append("pageNo", 1).append("pageSize", 1000);
        Disposable carListDisposable = OilMarketHttpFactory.getInstance()
                .getHttpMethods()
                .getApi()
                .post("v1/user/carList", params)
                .map(new HttpFunc<ResPageNew<ResBaseCar>>(
                        new TypeToken<HttpResult<ResPageNew<ResBaseCar>>>() {
                        }.getType()
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(car -> {
                    getNavigator().hideLoading();
                    if (car.getList() != null) {
                        populateCars(car.getList());
                    }
                }, err -> {
                    getNavigator().hideLoading();
                    getStateView().showError(err);
                    err.printStackTrace();
                });
        getPresenter().addDisposable(carListDisposable);

        //  --------------------------oilCard----------------

        if (robInfo.getOilRateList() != null && robInfo.getOilRateList().size() > 0) {
            OilAssignRuleData oilCard = new OilAssignRuleData();
            oilCard.setOilAssignRule(robInfo.getOilAssignRule());
            oilCard.setOilRateList(robInfo.getOilRateList());
            oilCardAdapter.setItems(oilCard.getRuleList());
            tvOilCard.setText(oilCard.getRuleList().get(0).getContent());
        }
        // The assign rule decides visibility. An empty rule hides the section and its arrow, and
        // "0" hides the section. "1" and "2" show a fixed, non-clickable value, but only when the
        // common config's first oilRateShow id is "1". "3" and "4" make the row clickable and show
        // the arrow. Any other value leaves the views as they were.
        if (TextUtils.isEmpty(robInfo.getOilAssignRule())) {
            conOilCard.setVisibility(View.GONE);
            imgDownOil.setVisibility(View.GONE);
        } else {
            //油卡规则
            switch (robInfo.getOilAssignRule()) {
                case "0":
                    conOilCard.setVisibility(View.GONE);
                    break;
                case "1":
                case "2":
                    llOilCard.setClickable(false);
                    imgDownOil.setVisibility(View.GONE);
                    ResCommon commonInfo = UserSession.getCommonInfo();
                    if (commonInfo == null) {
                        conOilCard.setVisibility(View.GONE);
                        // Returning here ends loadCarsAndOilRule early; nothing follows the
                        // switch, so no later step is skipped.
                        return;
                    }
                    if (commonInfo.getOilRateShow().size() == 0) {
                        conOilCard.setVisibility(View.GONE);
                        return;
                    } else {
                        //公共配置开启油卡比例显示时才显示
                        if (TextUtils.equals("1", commonInfo.getOilRateShow().get(0).getId())) {
                            conOilCard.setVisibility(View.VISIBLE);
                        } else {
                            conOilCard.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "3":
                case "4":
                    llOilCard.setClickable(true);
                    conOilCard.setVisibility(View.VISIBLE);
                    imgDownOil.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    /**
     * Guard before ordering: when the supply type is "1", an environmental level must be chosen.
     * Otherwise it runs the signing check and orders the offer's amount only if that check passes.
     */
    private void checkAndRob() {
        if (robInfo!=null&&robInfo.getSourceSupplyType().equals("1") && TextUtils.isEmpty(environType)) {
            com.quabevik.core.util.Toaster.show(getApplicationContext(), "请选择环保级别!");
            return;
        }
        checkSign(() -> createOrder(robInfo.getAmount()));
    }

    /**
     * Handles three views. The car and oil headers toggle their card only when the matching list
     * has items. The rob button needs at least one car before the certificate check starts; with
     * none it shows the add-car toast instead.
     */
    @OnClick(value = {R.id.tv_rob, R.id.ll_car, R.id.ll_oil_card})
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_car:
                if (carAdapter == null || carAdapter.getItemCount() == 0) {
                    return;
                } else {
                    toggleVisibility(cardViewCar);
                }
                break;
            case R.id.ll_oil_card:
                if (oilCardAdapter == null || oilCardAdapter.getItemCount() == 0) {
                    return;
                } else {
                    toggleVisibility(cardViewOil);
                }
                break;
            case R.id.tv_rob:
                if (carAdapter == null || carAdapter.getItemCount() == 0) {
                    com.quabevik.core.util.Toaster.show(getApplicationContext(), getString(R.string.toast_add_car));
                } else {
                    isWindowTranslucent();
                }
                break;
        }
    }

    /**
     * Builds the dialog shown when signing is required. Its OK button opens url with an
     * ACTION_VIEW intent and dismisses the dialog. getClickListener returns null for any type
     * other than "ok", so other buttons get no listener from here.
     */
    private CenterDialog createRobDialog(final String url) {
        CenterDialog dialog = new CenterDialog(this);
        dialog.setOptions(new CenterDialog.DefaultDialogOptions() {
            @Override
            public String getContent() {
                return getString(R.string.input_dialog_send_content);
            }

            @Override
            public String getPositiveText() {
                return getString(R.string.OK);
            }

            @Override
            public String getNegativeText() {
                return getString(R.string.input_dialog_send_negative);
            }

            @Override
            public String getTitle() {
                return getString(R.string.input_dialog_title);
            }

            @Override
            public View.OnClickListener getClickListener(String type) {
                switch (type) {
                    case "ok": {
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                self.startActivity(intent);
                                dialog.dismiss();
                            }
                        };
                    }
                }
                return null;
            }
        });
        return dialog;
    }

    /**
     * Converts cars into selectable items, keyed by id with the plate number as text, then selects
     * the first and shows its plate. With exactly one car the drop-down arrow is hidden. With no
     * cars the list is emptied and the plate text is left unchanged.
     */
    private void populateCars(List<ResBaseCar> car) {
        List<CarSelectItem> cars = new ArrayList<>();
        for (ResBaseCar c : car) {
            CarSelectItem item = new CarSelectItem();
            item.setId(c.getId());
            item.setContent(c.getVehiclePlateNo());
            item.setSelected(false);
            cars.add(item);
        }
        if (cars.size() > 0) {
            cars.get(0).setSelected(true);
            tvCarNo.setText(cars.get(0).getContent());
        }
        carAdapter.setItems(cars);
        if (cars.size() == 1) {   //只有一辆车时不能选择
            imgDownCar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // The offer arrives as a Parcelable under "arg1", and the following lines read it
        // directly, so callers have to supply it.
        robInfo = getIntent().getParcelableExtra("arg1");
        bindRobInfo(robInfo);
        // Created before any click can reach isWindowTranslucent, which uses it.
        certificateChecker = new CertificateChecker(this, false);
        mTv_rob_unit.setText(TransportUnitNameLookup.getTransportUnitName(robInfo.getTransportUnit()));
        rcyCar.setLayoutManager(new LinearLayoutManager(this));
        rcyCar.setHasFixedSize(true);
        rcyCar.setAdapter(carAdapter = new SelectAdapter<>(rcyCar));
        // Picking a car collapses the list, shows the chosen plate and redraws so the selection
        // mark moves; the oil-card list below follows the same pattern.
        carAdapter.setOnItemSelectListener(item -> {
            toggleVisibility(cardViewCar);
            tvCarNo.setText(item.getContent());
            carAdapter.notifyDataSetChanged();
        });

        rcyOilCard.setLayoutManager(new LinearLayoutManager(this));
        rcyOilCard.setHasFixedSize(true);
        rcyOilCard.setAdapter(oilCardAdapter = new SelectAdapter<>(rcyOilCard));
        oilCardAdapter.setOnItemSelectListener(item -> {
            toggleVisibility(cardViewOil);
            tvOilCard.setText(item.getContent());
            oilCardAdapter.notifyDataSetChanged();
        });


        loadCarsAndOilRule();


    }

    /**
     * Flips between VISIBLE and GONE. INVISIBLE counts as not visible, so it becomes VISIBLE.
     */
    private void toggleVisibility(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_rob;
    }

    /**
     * Posts an empty request and reads the raw JSON reply. Code 10000 runs callback. Code 22222
     * with a non-empty data string shows a non-cancelable dialog for that url. Any other code
     * shows the reply's message. A JSON exception thrown in accept is passed to the error
     * consumer, which shows it in the state view.
     */
    private void checkSign(VoidCallback callback) {
        Disposable d = OilMarketHttpFactory.getInstance()
                .getHttpMethods().getApi()
                .post("v1/user/checklufeitongSign", MapUtil.newMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        int ret = json.getInt("code");
                        if (ret == 10000) {
                            callback.execute();
                        } else if (ret == 22222) {
                            String url = json.getString("data");
                            if (!TextUtils.isEmpty(url)) {
                                Dialog dialog = createRobDialog(url);
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(self, json.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }
                }, err -> getStateView().showError(err));
        getPresenter().addDisposable(d);
    }

    /**
     * Fills the header from the offer. A missing car spec becomes an empty string for the load
     * text, and the driver's name is prefilled only when the user center is cached. The environ
     * row is shown only for supply type "1". The option list is built once per activity instance,
     * because it is filled only while null.
     */
    private void bindRobInfo(RobInfo robInfo) {
        mTv_addr_start.setText(robInfo.getStartAddr());

        mTv_addr_end.setText(robInfo.getEndAddr());

        mTv_company.setText(getString(R.string.txt_goods_owner_with_star, robInfo.getBrand()));
        String spec = TextUtils.isEmpty(robInfo.getCarSpec()) ? "" : robInfo.getCarSpec();
        mTv_load.setText(AmountFormatter.formatLoad(
                robInfo.getTransportUnit(), robInfo.getTotalAmount(), spec));
        mTv_amount.setText(AmountFormatter.formatPrice(robInfo.getFreight(), robInfo.getTransportUnit()));

        ResUserCenter userCenter = UserSession.getUserCenter();
        if (userCenter != null) {
            mEt_who.setText(userCenter.getFullName());
        }
        if (robInfo.getSourceSupplyType().equals("1")) {
            mTrEnvironType.setVisibility(View.VISIBLE);
        } else {
            mTrEnvironType.setVisibility(View.GONE);
        }

        if (environTypeItems == null) {
            environTypeItems = new ArrayList<>();
            if (UserSession.getCommonInfo() != null && UserSession.getCommonInfo().getenvironType() != null) {
                environTypeItems.addAll(UserSession.getCommonInfo().getenvironType());
            }
        }
        setupEnvironSpinner();

    }


    /**
     * Sends the offer id, the assign rule, the chosen rate with "%" removed, the amount and the
     * selected plate. For example, a selected rate of "30%" is sent as "30", and the rate is an
     * empty string when there are no oil choices. environ is added only for supply type "1".
     */
    private void createOrder(String amount) {
        getNavigator().showLoading(false);

        MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("sourceId", robInfo.getId())
                .append("oilAssignRule", robInfo.getOilAssignRule())
                .append("oilRate",
                        oilCardAdapter.getItemCount() != 0
                                ? oilCardAdapter.getSelectedItem().getContent().replace("%", "")
                                : "")
                .append("carryAmount", amount)
                .append("carNo", carAdapter.getSelectedItem().getContent());

        if (robInfo!=null&&robInfo.getSourceSupplyType().equals("1")) {
            map.append("environ", environType);
        }

        LifecycleComponent.RequestBuilder call =
                getPresenter().request(WebUrls.buildApiUrl("v1/waybill/order/create"), map);
        call.onSuccess(new TypeToken<HttpResult<SimpleData>>() {
                }, new Consumer<SimpleData>() {
                    @Override
                    public void accept(SimpleData o) throws Exception {
                        Log.d("accept", new Gson().toJson(o));
                        // The caller receives RESULT_OK with 1 under "arg1" and the success text
                        // under "arg2" before the screen closes.
                        GoodRobActivity.this.setResult(RESULT_OK,
                                new Intent()
                                        .putExtra("arg1", 1)
                                        .putExtra("arg2", getString(R.string.rob_success)));
                        finish();
                    }
                });
        call.onError(err -> {
            getStateView().showError(err);
            com.quabevik.core.util.Toaster.show(GoodRobActivity.this, err.getMessage());
        });
        // The loading shown at the start of createOrder is hidden through the completion callback,
        // which is registered apart from success and error.
        call.onComplete(() -> getNavigator().hideLoading());
        call.execute();
    }

}
