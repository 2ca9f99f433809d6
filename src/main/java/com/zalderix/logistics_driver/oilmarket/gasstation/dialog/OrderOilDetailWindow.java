/*
 * Shows a full-size popup with an order's detail fields taken from an IOrderDetailModel. The
 * constructor inflates the layout and fills it once, and setOrderDetailModel can later refill the
 * same views with another model. Taps on the background or the detail container close the popup,
 * and the payment view delegates to the caller's IPayment.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.IOrderDetailModel;

public class OrderOilDetailWindow extends PopupWindow {
    private Context mContext;
    private IOrderDetailModel mOrderDetailModel;
    private IPayment payment;
    /**
     * Inflated in initView; setOrderDetailModel looks up its child views, so it needs this set
     * first, which the constructor guarantees.
     */
    View popView;

    public OrderOilDetailWindow(Context context, IOrderDetailModel orderDetailModel, IPayment payment) {
        mContext = context;
        mOrderDetailModel = orderDetailModel;
        this.payment = payment;
        initView();
    }

    /**
     * Replaces the model and rewrites every field from it.
     */
    public void setOrderDetailModel(IOrderDetailModel model) {
        mOrderDetailModel = model;

        ((TextView) popView.findViewById(R.id.station_goods_serial_number)).setText(mOrderDetailModel.getStationGoodsSerialNumber());
        ((TextView) popView.findViewById(R.id.station_goods_station_name)).setText(mOrderDetailModel.getStationGoodsStationName());
        ((TextView) popView.findViewById(R.id.station_goods_oils)).setText(mOrderDetailModel.getStationGoodsOils());
        ((TextView) popView.findViewById(R.id.station_goods_unit_price)).setText(mContext.getResources().getString(R.string.payment_money, mOrderDetailModel.getStationGoodsUnitPrice()));
        ((TextView) popView.findViewById(R.id.station_goods_oil_price)).setText(mContext.getResources().getString(R.string.payment_money, mOrderDetailModel.getStationActualPrice()));
        // The fuel row is shown only when the fuel value is non-empty, and hidden otherwise.
        if (!TextUtils.isEmpty(mOrderDetailModel.getStationGoodsFuel())) {
            popView.findViewById(R.id.station_goods_station_fuel_linear).setVisibility(View.VISIBLE);
            ((TextView) popView.findViewById(R.id.station_goods_station_fuel)).setText(mOrderDetailModel.getStationGoodsFuel());
        } else {
            popView.findViewById(R.id.station_goods_station_fuel_linear).setVisibility(View.GONE);
        }
    }

    private void initView() {
        popView = View.inflate(mContext, R.layout.window_oil_order_detail, null);
        // A tap on the background closes the popup.
        popView.findViewById(R.id.background).setOnClickListener(view -> dismiss());
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions makes the popup cover the full window.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the views from the constructor's model.
        setOrderDetailModel(mOrderDetailModel);
        // Payment is left to the caller; the popup stays open, and a null IPayment makes the tap
        // do nothing.
        popView.findViewById(R.id.station_payment).setOnClickListener(view -> {
            if (null != payment) {
                payment.toPay();
            }
        });
        // The detail container also dismisses the popup when tapped.
        popView.findViewById(R.id.detail_con).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Supplied by the caller to start payment from the detail popup.
     */
    public interface IPayment {
        void toPay();
    }

}
