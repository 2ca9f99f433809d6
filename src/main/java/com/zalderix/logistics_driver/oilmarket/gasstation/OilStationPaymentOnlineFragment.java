/*
 * Lets a driver place and pay an online fuel order at one station passed in the fragment
 * arguments. initView uses that station to show or hide the gun, money and litre inputs. The oil
 * picker stores the chosen grade in selectedPrice, and the gun picker reads its gun numbers from
 * that grade. The pay button checks the inputs and posts an order built from the selection and
 * orderTime, with the network work on an IO thread and the result on the main thread. A created
 * order opens a verification-code popup whose success callback opens the success page and finishes
 * the hosting activity.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilPickerDialog;
import com.zalderix.logistics_driver.oilmarket.entity.ComSelectEntity;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;
import com.zalderix.logistics_driver.oilmarket.entity.OilStation;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationPrice;
import com.zalderix.logistics_driver.oilmarket.gasstation.dialog.VerifyCodePopup;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;

import aspect.SingleClick;
import api.ApiPaths;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.zalderix.logistics_driver.oilmarket.adapter.MySingleListAdapter;
import app.map.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OilStationPaymentOnlineFragment extends BaseFragment {
    @BindView(R.id.actionBar)
    Actionbar                      actionBar;
    @BindView(R.id.tv_payment_station_name)
    TextView                       tvPaymentStationName; //加油站名称
    @BindView(R.id.ll_supplier_name)
    LinearLayout                   llSupplierName; //供应商名称
    @BindView(R.id.tv_supplier_name)
    TextView                       tvSupplierName; //供应商名称
    @BindView(R.id.tv_payment_oil)
    TextView                       tvPaymentOil;
    @BindView(R.id.tv_payment_gun_code)
    TextView                       tvPaymentGunCode;
    @BindView(R.id.et_payment_gun_count)
    EditText                       etPaymentGunCount;
    @BindView(R.id.et_payment_gun_amount)
    EditText                       etPaymentGunAmount;
    @BindView(R.id.ll_payment_gun_count)
    LinearLayout                   llPaymentGunCount;
    @BindView(R.id.ll_paymet_gun_amount)
    LinearLayout                   llPaymetnGunAmount;
    @BindView(R.id.ll_payment_gun)
    LinearLayout                   llPaymentGun;
    @BindView(R.id.tv_payment_btn)
    Button                         tvPaymentBtn; //支付按钮

    /**
     * Grade confirmed in the oil picker; null until a choice is confirmed, so the gun picker
     * refuses to open and createPayParams must not run before then.
     */
    private OilStationPrice selectedPrice;
    private OilStation      oilStation;
    private OilEmptyView    emptyView;
    /**
     * Last order request; it is disposed before a new one starts and in onDestroyView, so a late
     * response cannot touch views that are gone.
     */
    Disposable              requestDisposable;
    private OilPickerDialog oilPriceDialog;
    private OilPickerDialog gunDialog;
    private VerifyCodePopup payConfirmDialog;

    /**
     * Timestamp sent with every order; set once when the view is built and renewed only when the
     * verification popup cancels an order, so repeated submits before that carry the same value.
     */
    private Date orderTime = null;

    /**
     * Stores the station under the key that initView reads back; a fragment opened without these
     * arguments fails in initView because getArguments returns null.
     */
    public static Bundle createArguments(OilStation oilStation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OIL_STATION", oilStation);
        return bundle;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        oilStation = (OilStation) getArguments().getSerializable("OIL_STATION");
        orderTime = new Date();
        if (DisplayUtils.isNotNull(oilStation)) {
            tvPaymentStationName.setText(DisplayUtils.isBlank(oilStation.getStationName()) ? "暂无" : oilStation.getStationName());

            if (DisplayUtils.isBlank(oilStation.getSupplierName())) {
                llSupplierName.setVisibility(View.GONE);
            } else {
                llSupplierName.setVisibility(View.VISIBLE);
                tvSupplierName.setText("“" + oilStation.getSupplierName() + "“");
            }

            // Unit "1" shows only the money row and "2" only the litre row, matching
            // createPayParams, which fills oilMoney or oilLitre the same way; any other value
            // leaves both rows as the layout has them, and a null unit throws here.
            if (oilStation.getOilUnit().equals("1")) {
                llPaymentGunCount.setVisibility(View.GONE);
                llPaymetnGunAmount.setVisibility(View.VISIBLE);
            } else if (oilStation.getOilUnit().equals("2")) {
                llPaymentGunCount.setVisibility(View.VISIBLE);
                llPaymetnGunAmount.setVisibility(View.GONE);
            }
            // 1 shows the gun row and 2 hides it; the same flag decides whether onClick requires a
            // gun number and whether gunNo is sent.
            if (oilStation.getOrderNeedGun() == 1) {
                llPaymentGun.setVisibility(View.VISIBLE);
            } else if (oilStation.getOrderNeedGun() == 2) {
                llPaymentGun.setVisibility(View.GONE);
            }
        }
        // Reused by submitPayment to hide the loading state before a request and when it finishes.
        emptyView = new OilEmptyView(getContext(), OilEmptyView.EmptyType.NATIVE);

        //actionbar
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setTitle("");
        actionBar.setTheme("trans");
    }

    @Override
    public int getLayoutId() {
        return R.layout.oil_online_payment;
    }

    @Override
    public void onDestroyView() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Builds the order body from the current screen state; selectedPrice must already be set,
     * which the pay-button checks ensure because the oil text is only filled when a grade is
     * confirmed.
     */
    private HashMap<String, Object> createPayParams() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("stationID", oilStation.getId());//    油站ID
        // gunNo is sent only when the station requires a gun; otherwise the key is absent rather
        // than empty.
        if (oilStation.getOrderNeedGun() == 1) {
            queryMap.put("gunNo", tvPaymentGunCode.getText().toString().trim());// 	油枪枪号
        }
        queryMap.put("oilType", selectedPrice.getId());// 	油号ID
        // The entered field is sent as raw text and the other as the integer 0; for example,
        // entering 200 with unit "1" gives oilMoney "200" and oilLitre 0, and any other unit sends
        // neither key.
        if (oilStation.getOilUnit().equals("1")) {
            queryMap.put("oilMoney", etPaymentGunAmount.getText().toString());//	加油金额
            queryMap.put("oilLitre", 0);//	加油体积
        } else if (oilStation.getOilUnit().equals("2")) {
            queryMap.put("oilMoney", 0);//	加油金额
            queryMap.put("oilLitre", etPaymentGunCount.getText().toString());//	加油体积
        }
        // Uses the stored orderTime, not the moment of the call, with milliseconds after a colon.
        queryMap.put("timestamp", format.format(orderTime));
        return queryMap;
    }

    /**
     * 油枪
     */
    private void showGunPicker() {
        // A dialog that is still open is closed and dropped so only one gun picker exists at a
        // time.
        if (gunDialog != null && gunDialog.isShowing()) {
            gunDialog.dismiss();
            gunDialog = null;
        }
        if (DisplayUtils.isNotNull(selectedPrice)) {
            if (DisplayUtils.isNotBlank(selectedPrice.getGunNumbers())) {
                // Strips backslashes, square brackets and double quotes from the list text, then
                // splits on commas and trims each part; for example ["3", "5"] becomes 3, 5 and
                // yields codes "3" and "5".
                String gunStrs = selectedPrice.getGunNumbers().replaceAll("\\\\", "").replaceAll("[\\[\\]]", "").replaceAll("\"", "");
                if (DisplayUtils.isNotBlank(gunStrs)) {
                    String[] split = gunStrs.split(",");
                    List<ComSelectEntity> dataList = new ArrayList<>();
                    for (String str : split) {
                        ComSelectEntity temp = new ComSelectEntity();
                        temp.setCode(str.trim());
                        temp.setSelect(false);
                        dataList.add(temp);
                    }
                    MySingleListAdapter adapter = new MySingleListAdapter<ComSelectEntity>(dataList, getContext(), "gunNo");
                    adapter.notifyDataSetChanged();
                    gunDialog = new OilPickerDialog(getContext(), false, false, adapter, new OilPickerDialog.OnPickerButtonListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming with nothing selected leaves the gun text as it was.
                            gunDialog.dismiss();
                            //未选择或选择未知成员不进行处理
                            ComSelectEntity selectedItem = (ComSelectEntity) adapter.getmSelectItem();
                            if (DisplayUtils.isNotNull(selectedItem)) {
                                tvPaymentGunCode.setText(selectedItem.getCode());
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, "请选择枪号");
                    gunDialog.show();
                } else {
                    Toast.makeText(getContext(), "暂无油枪号，请联系管理员!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getContext(), "暂无油枪号，请联系管理员!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), "请先选择油品", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 选择油品
     */
    private void showOilPicker() {
        // With no grades there is nothing to pick, so no dialog is built.
        if (DisplayUtils.isEmpty(oilStation.getOilStationPriceList())) {
            Toast.makeText(getContext(), "本油站未维护油品信息，请联系管理员!", Toast.LENGTH_LONG).show();
            return;
        }
        // A dialog that is still open is replaced so at most one grade picker shows.
        if (oilPriceDialog != null && oilPriceDialog.isShowing()) {
            oilPriceDialog.dismiss();
            oilPriceDialog = null;
        }
        MySingleListAdapter adapter = new MySingleListAdapter<OilStationPrice>(oilStation.getOilStationPriceList(), getContext(), "oilPrice");
        adapter.notifyDataSetChanged();
        oilPriceDialog = new OilPickerDialog(getContext(), false, false, adapter, new OilPickerDialog.OnPickerButtonListener() {
            @Override
            public void onConfirm() {
                oilPriceDialog.dismiss();
                //未选择或选择未知成员不进行处理
                OilStationPrice selectedItem = (OilStationPrice) adapter.getmSelectItem();
                if (DisplayUtils.isNotNull(selectedItem)) {
                    selectedPrice = selectedItem;
                    // Shows the grade type followed by its name, using an empty string for either
                    // part that is missing.
                    tvPaymentOil.setText((TextUtils.isEmpty(selectedItem.getOilType()) ? "" : selectedItem.getOilType())
                            + (TextUtils.isEmpty(selectedItem.getOilName()) ? "" : selectedItem.getOilName()));
                }
            }

            @Override
            public void onCancel() {
            }
        }, "请选择油品");
        oilPriceDialog.show();
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */

    @OnClick({R.id.tv_payment_oil, R.id.tv_payment_btn, R.id.tv_payment_gun_code})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_payment_oil:
                showOilPicker();
                break;
            case R.id.tv_payment_gun_code:
                showGunPicker();
                break;
            case R.id.tv_payment_btn:
                // Checks run in order: grade, then gun when required, then money or litres by
                // unit; the first failure shows a toast and returns without sending anything.
                if (tvPaymentOil.getText() == null || DisplayUtils.isBlank(tvPaymentOil.getText().toString())) {
                    Toast.makeText(getContext(), "请选择油品信息!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (oilStation.getOrderNeedGun() == 1) {
                    if (tvPaymentGunCode.getText() == null || DisplayUtils.isBlank(tvPaymentGunCode.getText().toString())) {
                        Toast.makeText(getContext(), "请选择油枪信息!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (oilStation.getOilUnit().equals("1")) {
                    String str = etPaymentGunAmount.getText().toString();
                    if (etPaymentGunAmount.getText() == null || DisplayUtils.isBlank(etPaymentGunAmount.getText().toString())) {
                        Toast.makeText(getContext(), "请输入金额信息!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (oilStation.getOilUnit().equals("2")) {
                    if (etPaymentGunCount.getText() == null || DisplayUtils.isBlank(etPaymentGunCount.getText().toString())) {
                        Toast.makeText(getContext(), "请输入加油量信息!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The button stays unclickable until either subscribe callback in submitPayment
                // turns it back on, so a second order cannot be sent while one is pending.
                tvPaymentBtn.setClickable(false);
                submitPayment();
                break;
            default:
                break;
        }
    }

    /**
     * 创建订单，并且展示支付弹窗
     */
    private void submitPayment() {
        emptyView.hideLoading();
        // Any earlier request still running is cancelled, so only the newest response reaches the
        // screen.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Posts the parameters as JSON to the pay-order path and maps the reply into an OilOrder;
        // the mapping and request run on the IO scheduler and both callbacks on the main thread.
        requestDisposable = OilMarketHttpFactory.getInstance().getOilMethods().getApi().postBody(ApiPaths.PAY_ORDER, IHttpMethods.mGson.toJson(createPayParams()))
                .map(new OilResponseMapper<OilOrder>(new com.google.gson.reflect.TypeToken<com.zalderix.common.network.HttpResult<OilOrder>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(oilOrderObject -> {
                    emptyView.setVisibility(View.GONE);
                    tvPaymentBtn.setClickable(true);
                    showPayDialog(oilOrderObject);
                }, throwable -> {
                    emptyView.setVisibility(View.GONE);
                    tvPaymentBtn.setClickable(true);
                    // Failures go to the shared error handler, and the user can submit again
                    // because the button is clickable once more.
                    ErrorHandler.handle(getContext(), throwable);
                });
    }

    /**
     * 输入验证码，支付
     *
     * @param oilOrderObject OilOrder
     */
    private void showPayDialog(OilOrder oilOrderObject) {
        // The popup gets the order, this fragment, the station name and its unit, and reports back
        // through the two callbacks.
        payConfirmDialog = new VerifyCodePopup(getActivity(), oilOrderObject, this, new VerifyCodePopup.PaymentCallback() {
            @Override
            public void onPaySuccess(OilOrder oilOrder) {
                payConfirmDialog.dismiss();
                // The station name is copied into the order before it is handed to the success
                // page; the hosting activity then finishes, which requires the context to be an
                // Activity.
                oilOrder.setStationId_dictText(oilStation.getStationName());
                PageNavigator.openSimplePage(getContext(), OilPaySuccessFragment.class.getName(), OilPaySuccessFragment.createArguments(oilOrder));
                ((Activity) getContext()).finish();
            }

            @Override
            public void onCancelOrder() {
                // A cancelled order gets a fresh timestamp, so the next submit is sent with a new
                // time instead of the old one.
                orderTime = new Date();
            }
        }, oilStation.getStationName(), oilStation.getOilUnit());
        boolean isShowing = payConfirmDialog.isShowing();
        if (isShowing) {
            payConfirmDialog.dismiss();
        } else {
            // Made focusable so the popup can take keyboard input for the code, then shown
            // anchored below the action bar.
            payConfirmDialog.setFocusable(true);
            payConfirmDialog.showAsDropDown(actionBar);
        }
    }
}
