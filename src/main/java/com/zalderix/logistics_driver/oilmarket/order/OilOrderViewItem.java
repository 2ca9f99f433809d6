/*
 * Renders one `OilOrderModel` row in the order list and opens a payment-result page when its card
 * is tapped. `bindViews` binds the annotated views. `handleData` then writes the logo, station,
 * fuel, quantity, unit and paid price, time and status into them, using string resources as
 * fallbacks for empty values. Because rows are reused, `boundOrder` records which order a row
 * currently shows, and the asynchronous logo callbacks check it before touching the image. The
 * card click copies order fields into an `OrderDetailModel`, sets the shared
 * `ApiPaths.refuelImgUrl`, wraps everything in a `PaymentResultModel` and hands it to
 * `PageNavigator`.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.StationChooseOilFragment;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.OilOrderModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.OrderDetailModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentResultModel;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.google.gson.Gson;

import api.ApiPaths;

import kale.adapter.item.AdapterItem;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

public class OilOrderViewItem implements AdapterItem<OilOrderModel> {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_oil_type)
    TextView tvOilType;
    @BindView(R.id.tv_oil_num)
    TextView tvOilNum;
    @BindView(R.id.tv_oil_unit_price)
    TextView tvOilUnitPrice;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * The context passed in at construction. It is used for string resources, image loading and
     * navigation.
     */
    private Context context;
    /**
     * The order most recently bound to this row. The logo callbacks compare against it by
     * reference to ignore results that belong to an earlier order.
     */
    private OilOrderModel boundOrder;

    /**
     * The constructor is package-private, so outside this package the item is only created through
     * code here, such as `OilOrderListFragment.createItemView`.
     */
    OilOrderViewItem(Context context) {
        this.context = context;
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(final OilOrderModel orderModel, int position) {
        bindOrder(orderModel);
    }

    private void bindOrder(final OilOrderModel orderModel) {
        // A null order returns before anything is written, so the row keeps the previous order's
        // text and click listener.
        if (orderModel == null) return;
        boundOrder = orderModel;
        // The placeholder is set first so a reused row never shows the previous order's logo while
        // the new one loads.
        imgLogo.setImageResource(R.drawable.ic_avatar);
        // The logo is preloaded first and only loaded into the view on success. On error, the
        // placeholder stays.
        GlideUtils.preloadImageView(context, orderModel.getLogo(), new GlideUtils.IGlideLoad() {
            @Override
            public void error() {
                // If the row was rebound to another order while loading, this reference check
                // makes the stale callback do nothing.
                if (boundOrder != orderModel) return;
                imgLogo.setImageResource(R.drawable.ic_avatar);
            }

            @Override
            public void success() {
                if (boundOrder != orderModel) return;
                // The second load runs only after the preload has succeeded, so the view does not
                // switch from the placeholder to a failed image.
                GlideUtils.loadImageView(context, orderModel.getLogo(), imgLogo);
            }
        });
        if (!TextUtils.isEmpty(orderModel.getStationName())) {
            tvStationName.setText(orderModel.getStationName());
        } else {
            // An empty station name falls back to the `this_gas_station` resource instead of
            // leaving the view blank.
            tvStationName.setText(context.getResources().getString(R.string.this_gas_station));
        }
        if (!TextUtils.isEmpty(orderModel.getFuelName())) {
            // `gas_type` is a format string filled with the fuel name. An empty name uses
            // `gas_type_empty` instead. The next three fields follow the same pattern.
            tvOilType.setText(context.getResources().getString(R.string.gas_type, orderModel.getFuelName()));
        } else {
            tvOilType.setText(context.getResources().getString(R.string.gas_type_empty));
        }
        if (!TextUtils.isEmpty(orderModel.getQuantity())) {
            tvOilNum.setText(context.getResources().getString(R.string.oil_num, orderModel.getQuantity()));
        } else {
            tvOilNum.setText(context.getResources().getString(R.string.oil_num_empty));
        }
        if (!TextUtils.isEmpty(orderModel.getPrice())) {
            tvOilUnitPrice.setText(context.getResources()
                    .getString(R.string.oil_unit_price, orderModel.getPrice()));
        } else {
            tvOilUnitPrice.setText(context.getResources().getString(R.string.oil_unit_price_empty));
        }

        if (!TextUtils.isEmpty(orderModel.getActualPrice())) {
            // This shows `actualPrice` under `yh_oil_price`, while `price` above goes to the
            // unit-price view. `amountPrice` is not shown on the row.
            tvOilPrice.setText(context.getResources()
                    .getString(R.string.yh_oil_price, orderModel.getActualPrice()));
        } else {
            tvOilPrice.setText(context.getResources().getString(R.string.yh_oil_price_empty));
        }
        // An empty create time clears tvTime.
        if (!TextUtils.isEmpty(orderModel.getCreateTime())) {
            tvTime.setText(orderModel.getCreateTime());
        } else {
            tvTime.setText("");
        }
        // Only codes 0 to 7 set text. A null status or any other code leaves the status empty.
        tvStatus.setText("");
        if (orderModel.getStatus() != null) {
            switch (orderModel.getStatus()) {
                case 0:
                    tvStatus.setText(context.getResources().getString(R.string.cancelled));
                    break;
                case 1:
                    tvStatus.setText(context.getResources().getString(R.string.await_pay));
                    break;
                case 2:
                    tvStatus.setText(context.getResources().getString(R.string.payed));
                    break;
                case 3:
                    tvStatus.setText(context.getResources().getString(R.string.re_authentication));
                    break;
                case 4:
                    tvStatus.setText(context.getResources().getString(R.string.authentication_failure));
                    break;
                case 5:
                    tvStatus.setText(context.getResources().getString(R.string.out_of_time));
                    break;
                case 6:
                    tvStatus.setText(context.getResources().getString(R.string.complete));
                    break;
                case 7:
                    tvStatus.setText(context.getResources().getString(R.string.close));
                    break;
                default:
                    break;
            }
        }

        // The listener is replaced on every bind and captures this call's `orderModel`, so a
        // reused card opens its current order.
        cardView.setOnClickListener(view -> {
            // The shared static field is cleared first, so an image URL from an earlier tap is not
            // carried to this order's page.
            ApiPaths.refuelImgUrl = "";
            OrderDetailModel entity = new OrderDetailModel();
            entity.setStationGoodsStationName(orderModel.getStationName());
            entity.setStationGoodsOils(orderModel.getFuelName());
            entity.setStationGoodsUnitPrice(orderModel.getPrice());
            entity.setStationGoodsOilPrice(orderModel.getAmountPrice());
            entity.setCreateTime(orderModel.getCreateTime());
            // The status code is copied as is, so the detail page receives the same 0–7 code or
            // null shown on the row.
            entity.setStatus(orderModel.getStatus());
            entity.setStationGoodsActualPrice(orderModel.getActualPrice());

            //type=1, 表示订单详情中有加油凭证
            if (!TextUtils.isEmpty(orderModel.getRefuelImgUrl())
                    && orderModel.getType() == 1) {
                // Only a type-1 order with a non-empty URL puts the URL in the static field and an
                // empty string in the model. In every other case the model carries the URL, which
                // may be empty, and the static field stays "". For example, type 1 with URL u sets
                // the static field to u, while type 2 with u puts u in the model.
                ApiPaths.refuelImgUrl = orderModel.getRefuelImgUrl();
                PaymentResultModel model = new PaymentResultModel(
                        "",
                        orderModel.getType(),
                        orderModel.getOrderSn(),
                        orderModel.getOrderNo(),
                        orderModel.getSupplierName(),
                        orderModel.getCreateTime(),
                        entity);
                // The model is logged as JSON under the `StationChooseOilFragment` class name as
                // the tag.
                Log.d(StationChooseOilFragment.class.getSimpleName(), new Gson().toJson(model));
                PageNavigator.openPaymentResult(context, model);
            } else {
                // This branch differs from the one above only in the first argument, which here
                // carries `refuelImgUrl` directly.
                PaymentResultModel model = new PaymentResultModel(
                        orderModel.getRefuelImgUrl(),
                        orderModel.getType(),
                        orderModel.getOrderSn(),
                        orderModel.getOrderNo(),
                        orderModel.getSupplierName(),
                        orderModel.getCreateTime(),
                        entity);
                Log.d(StationChooseOilFragment.class.getSimpleName(), new Gson().toJson(model));
                PageNavigator.openPaymentResult(context, model);
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_order_view;
    }

    @Override
    public void setViews() {

    }

}
