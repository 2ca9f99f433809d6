/*
 * Full-screen popup that shows an order's serial number, station, fuel, unit price and actual
 * price from an IOrderDetailModel. An action button is handed to the caller's OnActionListener,
 * and a back icon and a cancel button close the popup. The constructor inflates the layout and
 * binds the first model; bindDetail can be called again later to show another one.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import com.zalderix.logistics_driver.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderix.logistics_driver.oilmarket.gasstation.model.IOrderDetailModel;

public class OrderDetailPopup extends PopupWindow {

    private Context context;

    View contentView;

    private IOrderDetailModel orderDetailModel;
    private OnActionListener listener;

    public OrderDetailPopup(Context context, IOrderDetailModel orderDetailModel, OnActionListener listener) {
        this.context = context;
        this.orderDetailModel = orderDetailModel;
        this.listener = listener;
        initView();
    }

    /**
     * Looks the views up on each call, so it works at any time after initView has set contentView.
     * Both prices go through the same yuan format string.
     */
    public void bindDetail(IOrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;

        TextView tvSN = contentView.findViewById(R.id.tv_stock_order_sn);
        TextView tvStationName = contentView.findViewById(R.id.tv_stock_goods_station);
        TextView tvOilType = contentView.findViewById(R.id.tv_stock_goods_oil);
        TextView tvPrice = contentView.findViewById(R.id.tv_stock_goods_price);
        TextView tvDiscountPrice = contentView.findViewById(R.id.tv_order_discount_price);


        tvSN.setText(orderDetailModel.getStationGoodsSerialNumber());
        tvStationName.setText(orderDetailModel.getStationGoodsStationName());
        tvOilType.setText(orderDetailModel.getStationGoodsOils());
        tvPrice.setText(context.getResources().getString(R.string.telemarketing_goods_price_yuan_format, orderDetailModel.getStationGoodsUnitPrice()));
        tvDiscountPrice.setText(context.getResources().getString(R.string.telemarketing_goods_price_yuan_format, orderDetailModel.getStationActualPrice()));


        // The fuel row is made visible only when the fuel text is non-empty; otherwise its
        // visibility is left as it was.
        if (!TextUtils.isEmpty(orderDetailModel.getStationGoodsFuel())) {
            LinearLayout layout = contentView.findViewById(R.id.llayout_order_oil_type);
            layout.setVisibility(View.VISIBLE);
            TextView tvFuel = contentView.findViewById(R.id.tv_order_oil_type);
            tvFuel.setText(orderDetailModel.getStationGoodsFuel());
        }

    }

    private void initView() {
        contentView = View.inflate(context, R.layout.part_common_popup_order_detail, null);
        contentView.findViewById(R.id.ic_back).setOnClickListener(v -> dismiss());
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Runs after contentView is inflated, because bindDetail reads it.
        bindDetail(orderDetailModel);

        // The action button does not close the popup itself; the listener decides what happens,
        // and with a null listener the tap does nothing.
        contentView.findViewById(R.id.tv_order_detail_action).setOnClickListener(view -> {
            if (listener != null)
                listener.onAction();
        });
        contentView.findViewById(R.id.tv_order_detail_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Callback for the detail popup's action button.
     */
    public interface OnActionListener {
        void onAction();
    }
}
