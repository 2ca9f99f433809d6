/*
 * Shows one oil order on a detail screen and lets the driver cancel or delete it. initView reads
 * the order id and station name from the Bundle built by newInstance, hides the content and starts
 * loadOrderDetail. That method queries a paged list endpoint filtered by id and renders the first
 * record through showOrder. Cancel and delete send requests through the same OilOrderApi and
 * OilResponseMapper chain; cancel reloads the detail on success, delete ends the host Activity
 * with RESULT_OK. Each request kind keeps its own Disposable, disposed before a repeat call and in
 * onDestroyView.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import com.zalderix.logistics_driver.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import api.ApiPaths;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;
import com.zalderix.logistics_driver.oilmarket.entity.OilResultPage;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.view.Actionbar;

import apierror.ApiErrorChecker;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.util.HashMap;

import app.map.DisplayUtils;

public class OilOrderDetailFragment extends BaseFragment {

    /**
     * Read once in initView and used by all three requests as the order key.
     */
    private String orderId;
    /**
     * Shown as passed in by the caller, since the order record is not used for the station name.
     */
    private String stationName;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.ll_operator)
    LinearLayout llOperator;

    @BindView(R.id.bt_delete_order)
    Button btDeleteOrder;

    @BindView(R.id.bt_cancel_order)
    Button btCancelOrder;

    @BindView(R.id.toolbar)
    Actionbar actionBar;

    @BindView(R.id.tv_trunck_no)
    TextView tvTrunckNo;

    @BindView(R.id.v_certificate)
    CardView cvCertificate;

    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;

    @BindView(R.id.iv_order_state_icon)
    ImageView ivOrderStateIcon;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.tv_order_seq)
    TextView tvOrderSeq;

    @BindView(R.id.tv_station_name)
    TextView tvStationName;

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;

    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.tv_oil_info)
    TextView tvOilInfo;

    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;

    @BindView(R.id.tv_oil_num)
    TextView tvOilNum;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * One Disposable per request kind, so a new request cancels only an earlier one of the same
     * kind.
     */
    Disposable listDisposable;
    Disposable cancelDisposable;
    Disposable deleteDisposable;

    /**
     * Built in code rather than bound from the layout; its reload listener runs loadOrderDetail
     * again.
     */
    private OilEmptyView emptyView;

    /**
     * Returns only the arguments Bundle, not a fragment; its two keys must match the ones initView
     * reads.
     */
    public static Bundle newInstance(String id, String stationName) {
        Bundle args = new Bundle();
        args.putString("order_id", id);
        args.putString("oil_station_name", stationName);
        return args;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oil_order_detail;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Needs the Bundle from newInstance set as arguments; without it getArguments() returns
        // null and this line throws.
        orderId = getArguments().getString("order_id");
        stationName = getArguments().getString("oil_station_name");
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setTitle("订单详情");

        emptyView = new OilEmptyView(getContext(), OilEmptyView.EmptyType.NATIVE);
        // Content stays hidden until a record arrives, so an unfilled layout is never shown.
        hideContent();
        emptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                loadOrderDetail();
            }
        });
        loadOrderDetail();
    }

    /**
     * Fetches the order and renders it, or leaves the content hidden when no record comes back; it
     * also runs from the reload listener and after a successful cancel.
     */
    private void loadOrderDetail() {
        emptyView.hideLoading();
        // Disposes a request still in flight so two responses cannot race to fill the views.
        if (null != listDisposable && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The detail comes from a list call filtered by id with page 1 of size 10; only the first
        // record is shown.
        params.put("id", orderId);
        params.put("pageSize", 10);
        params.put("pageNo", 1);

        String url = "oilorder/oilOrder/listWithFlag";
        // subscribeOn moves the request and the mapper's JSON parsing to the io scheduler;
        // observeOn brings the result back to the main thread for the view updates.
        listDisposable = OilMarketHttpFactory.getInstance().getOilMethods().getApi().get(url, params)
                .map(new OilResponseMapper<OilResultPage<OilOrder>>(new com.google.gson.reflect.TypeToken<HttpResult<OilResultPage<OilOrder>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilResultPage<OilOrder>>() {
                    @Override
                    public void accept(OilResultPage<OilOrder> pageResult) throws Exception {
                        // An empty record list leaves the content hidden.
                        if (DisplayUtils.isEmpty(pageResult.getRecords())) {
                            hideContent();
                        } else {
                            showOrder(pageResult.getRecords().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // API errors are shown by the state view; other failures put a network
                        // hint on the empty view and are also passed to ErrorHandler.
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else {
                            emptyView.showMessage("详情加载失败，请检查网络连接!");
                            ErrorHandler.handle(getContext(), throwable);
                        }
                    }
                });
    }

    private void hideContent() {
        rlRoot.setVisibility(View.GONE);
    }

    /**
     * The empty view is hidden and the root shown before any field is filled.
     */
    private void showOrder(OilOrder order) {
        emptyView.setVisibility(View.GONE);
        rlRoot.setVisibility(View.VISIBLE);
        String orderStatus = order.getStatus();
        // A blank status and any code not listed below both show the unknown text and icon; ACTIVE
        // and PAID share the normal icon.
        if (DisplayUtils.isBlank(orderStatus)) {
            tvOrderState.setText("未知状态");
            ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_un_known));
        } else {
            switch (orderStatus) {
                case "ACTIVE":
                    tvOrderState.setText("正常");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_normal));
                    break;
                case "UNPAID":
                    tvOrderState.setText("待支付");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_un_pay));
                    break;
                case "PAID":
                    tvOrderState.setText("已支付");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_normal));
                    break;
                case "CANCELED":
                    tvOrderState.setText("已取消");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_cancel));
                    break;
                case "TIMEOUT":
                    tvOrderState.setText("已超时");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_oot_time));
                    break;
                case "REFUNDED":
                    tvOrderState.setText("已退款");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_refund));
                    break;
                case "REVERSED":
                    tvOrderState.setText("已撤销");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_repeal));
                    break;
                default:
                    tvOrderState.setText("未知状态");
                    ivOrderStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_oil_order_state_un_known));
                    break;
            }
        }
        // Optional text fields fall back to the same placeholder when blank.
        tvOrderSeq.setText(DisplayUtils.isBlank(order.getOrderSeq()) ? "暂无" : order.getOrderSeq());
        tvStationName.setText(stationName);
        // Only codes "1" (online payment) and "3" (scan to pay) get a label; blank and other codes
        // show the placeholder.
        if (DisplayUtils.isBlank(order.getOrderType())) {
            tvOrderType.setText("暂无");
        } else if ("1".equals(order.getOrderType())) {
            tvOrderType.setText("在线支付");
        } else if ("3".equals(order.getOrderType())) {
            tvOrderType.setText("扫码付款");
        } else {
            tvOrderType.setText("暂无");
        }

        tvOrderDate.setText(DisplayUtils.isBlank(order.getOrderDate()) ? "暂无" : order.getOrderDate());

        // Missing parts become empty strings; for example type "A", name "B" and level "C" give
        // "AB（C）", and a blank level drops the parentheses.
        String oilType = TextUtils.isEmpty(order.getOilType()) ? "" : order.getOilType();
        String oilName = TextUtils.isEmpty(order.getOilName()) ? "" : order.getOilName();
        String oilLevel = DisplayUtils.isBlank(order.getOilLevel()) ? "" : "（" + order.getOilLevel() + "）";
        tvOilInfo.setText(oilType + oilName + oilLevel);

        // Price is rounded to two places with HALF_UP, so 7.125 shows as ￥7.13.
        tvOilPrice.setText(DisplayUtils.isNull(order.getPrice()) ? "暂无" : "￥" + order.getPrice().setScale(2, RoundingMode.HALF_UP).toString());
        // For order type "3" with deductionMode 1 the volume shows the placeholder; the null check
        // comes first because comparing with 1 unboxes the value.
        if ("3".equals(order.getOrderType())) {
            if (DisplayUtils.isNotNull(order.getDeductionMode()) && 1 == order.getDeductionMode()) {
                tvOilNum.setText("暂无");
            } else {
                // Volume is rounded to four places, so 12.34567 shows as 12.3457.
                tvOilNum.setText(DisplayUtils.isNull(order.getOilNum()) ? "暂无" : order.getOilNum().setScale(4, RoundingMode.HALF_UP).toString());
            }
        } else {
            tvOilNum.setText(DisplayUtils.isNull(order.getOilNum()) ? "暂无" : order.getOilNum().setScale(4, RoundingMode.HALF_UP).toString());
        }
        // Gun amount uses the same two-place HALF_UP rounding as the price.
        tvTotalAmount.setText(DisplayUtils.isNull(order.getGunMoney()) ? "暂无" : "￥" + order.getGunMoney().setScale(2, RoundingMode.HALF_UP).toString());

        tvTrunckNo.setText(DisplayUtils.isBlank(order.getTruckNo()) ? "暂无" : order.getTruckNo());
        // These two are set without a fallback; a null value leaves the TextView empty.
        tvDescription.setText(order.getDiscription());
        tvComment.setText(order.getRemark());

        // The certificate card appears only when certFlag is 2; a URL type loads through Glide, an
        // IMAGE type is decoded from base64, and any other type leaves the card shown without
        // setting an image.
        if (DisplayUtils.isNotNull(order.getCertFlag()) &&
                2 == order.getCertFlag()) {
            cvCertificate.setVisibility(View.VISIBLE);
            if ("URL".equals(order.getCertType())) {
                GlideUtils.loadImageView(getContext(), order.getCertResource(), ivCertificate);
            } else if ("IMAGE".equals(order.getCertType())) {
                ivCertificate.setImageBitmap(decodeBase64Bitmap(order.getCertResource()));
            }
        } else {
            cvCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null on any failure, for example when the string has no comma and index 1 is out of
     * range, so setImageBitmap receives null and the image view shows nothing.
     */
    private Bitmap decodeBase64Bitmap(String imageString) {
        Bitmap bitmap = null;
        try {
            // the image data follows the first comma ("<header>,<base64>")
            byte[] decodeBytes = Base64.decode(imageString.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Both buttons share one handler, which dispatches on the view id.
     */
    @OnClick({R.id.bt_delete_order, R.id.bt_cancel_order})
    @SingleClick()
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_delete_order:
                deleteOrder();
                break;
            case R.id.bt_cancel_order:
                cancelOrder();
                break;
        }
    }

    /**
     * Posts the order id as the form field "orderID"; on success it reloads the detail so the new
     * status is shown.
     */
    private void cancelOrder() {
        emptyView.hideLoading();
        if (null != cancelDisposable && !cancelDisposable.isDisposed()) {
            cancelDisposable.dispose();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderID", orderId);

        // The success payload string is not read, only its arrival counts.
        cancelDisposable = OilMarketHttpFactory.getInstance().getOilMethods().getApi().post(ApiPaths.CANCEL_ORDER, params)
                .map(new OilResponseMapper<String>(new com.google.gson.reflect.TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Toast.makeText(getContext(), "取消订单成功!", Toast.LENGTH_LONG).show();
                        loadOrderDetail();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go to both the state view and ErrorHandler.
                        getStateView().showError(throwable);
                        ErrorHandler.handle(getContext(), throwable);
                    }
                });
    }

    /**
     * Sends the id as a query parameter appended to the delete path; on success the screen closes.
     */
    private void deleteOrder() {
        emptyView.hideLoading();
        if (null != deleteDisposable && !deleteDisposable.isDisposed()) {
            deleteDisposable.dispose();
        }
        deleteDisposable = OilMarketHttpFactory.getInstance().getOilMethods().getApi().delete(ApiPaths.DELETE_ORDER + "?id=" + orderId)
                .map(new OilResponseMapper<String>(new com.google.gson.reflect.TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Casting getContext() to Activity requires the fragment to be attached to
                        // its host Activity when the response arrives; RESULT_OK lets the caller
                        // refresh its list.
                        Toast.makeText(getContext(), "删除订单订单成功!", Toast.LENGTH_LONG).show();
                        ((Activity) getContext()).setResult(Activity.RESULT_OK, null);
                        ((Activity) getContext()).finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getStateView().showError(throwable);
                        ErrorHandler.handle(getContext(), throwable);
                    }
                });
    }

    /**
     * Disposes every pending request before the view goes away, so no callback touches the
     * released views; super runs last.
     */
    @Override
    public void onDestroyView() {
        if (null != listDisposable) {
            listDisposable.dispose();
        }
        if (null != cancelDisposable) {
            cancelDisposable.dispose();
        }
        if (null != deleteDisposable) {
            deleteDisposable.dispose();
        }
        super.onDestroyView();
    }
}
