/*
 * Renders one `OilOrder` as a list row through the kale adapter contract. `bindViews` fills the
 * annotated view fields from the row view and records its context. `handleData` then runs for each
 * order: it writes the station name, a status label, the oil info, the order date and the price
 * into those views, and sets a row click that opens the order detail page. Blank or null values
 * fall back to placeholder text. `bindViews` must run before `handleData`, which needs both the
 * bound views and the context.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;
import com.zalderix.logistics_driver.utils.PageNavigator;

import java.math.RoundingMode;

import kale.adapter.item.AdapterItem;

import static util.EmptyUtils.isBlank;
import static util.EmptyUtils.isNotBlank;
import static util.EmptyUtils.isNull;

public class OilOrderItem implements AdapterItem<OilOrder>  {

    /**
     * This context is taken from the row view in `bindViews`. The click handler uses it to open
     * the detail page.
     */
    private Context context;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_order_item_station_name)
    TextView tvOrderItemStationName;
    @BindView(R.id.tv_order_item_state)
    TextView tvOrderItemState;
    @BindView(R.id.tv_oil_order_item_oil_info)
    TextView tvOilOrderItemOilInfo;
    @BindView(R.id.tv_oil_order_item_oil_price)
    TextView tvOilOrderItemOilPrice;
    @BindView(R.id.tv_oil_order_item_gun_code)
    TextView tvOilOrderItemGunCode;
    @BindView(R.id.tv_oil_order_item_count)
    TextView tvOilOrderItemCount;
    @BindView(R.id.tv_oil_order_item_trade_date)
    TextView tvOilOrderItemTradeDate;
    @BindView(R.id.tv_oil_order_item_total_amount)
    TextView tvOilOrderItemTotalAmount;
    @BindView(R.id.tv_oil_order_item_type)
    TextView tvOilOrderItemType;
    @BindView(R.id.tv_oil_order_item_order_no)
    TextView tvOilOrderItemOrderNo;
    @BindView(R.id.tv_oil_name_info)
    TextView tvOilNameInfo;
    @BindView(R.id.tv_create_order_date)
    TextView tvCreateOrderDate;
    @BindView(R.id.tv_amount_total)
    TextView tvAmountTotal;

    @Override
    public void bindViews(View view) {
        // `ButterKnife.bind` fills every `@BindView` field from this row view. A field whose id is
        // missing makes the call fail.
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    @Override
    public void handleData(OilOrder data, int position) {
        bindOrder(data);
        // The listener is replaced on every `handleData` call, so a recycled row opens the order
        // it currently shows rather than an earlier one.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail fragment with this order's id and station text. The result
                // comes back under request code 0.
                PageNavigator.openSimplePageForResult(context,
                        OilOrderDetailFragment.class.getName(),
                        OilOrderDetailFragment.newInstance(data.getId(), data.getStationId_dictText()),
                        0);
            }
        });
    }

    private void bindOrder(OilOrder data) {
        // A blank station text shows the "未知油站" placeholder.
        tvOrderItemStationName.setText(isBlank(data.getStationId_dictText())?"未知油站":data.getStationId_dictText());
        String status = data.getStatus();
        // A blank status and an unmatched status both end with the "未知状态" label.
        if(isBlank(status)){
            tvOrderItemState.setText("未知状态");
        }else {
            // The string switch is case-sensitive: "paid" does not match "PAID" and falls to the
            // default branch.
            switch (status){
                case "UNPAID":
                    tvOrderItemState.setText("待支付");
                    break;
                case "PAID":
                    tvOrderItemState.setText("已支付");
                    break;
                case "CANCELED":
                    tvOrderItemState.setText("已取消");
                    break;
                case "TIMEOUT":
                    tvOrderItemState.setText("已超时");
                    break;
                case "REFUNDED":
                    tvOrderItemState.setText("已退款");
                    break;
                case "REVERSED":
                    tvOrderItemState.setText("已撤销");
                    break;
                case "ACTIVE":
                    tvOrderItemState.setText("正常");
                    break;
                default:
                    tvOrderItemState.setText("未知状态");
            }
        }
        // Builds the oil info from type and name, each followed by a space. For example, type
        // "92#" with name "X" gives "92# X ". A missing type becomes "xx#" and a missing name
        // becomes "xx".
        StringBuilder sb = new StringBuilder();
        if (isNotBlank(data.getOilType())){
            sb.append(data.getOilType()+" ");
        }else {
            sb.append("xx#");
        }
        if (isNotBlank(data.getOilName())){
            sb.append(data.getOilName()+" ");
        }else {
            sb.append("xx");
        }
        tvOilOrderItemOilInfo.setText(sb.toString());
        // The second line uses `TextUtils.isEmpty` for type and name, so whitespace-only values
        // are kept, but uses `isBlank` for the level. The level is wrapped in full-width
        // parentheses: "92#", "X" and "Y" give "92#X（Y）".
        String oilType = TextUtils.isEmpty(data.getOilType()) ? "" : data.getOilType();
        String oilName = TextUtils.isEmpty(data.getOilName()) ? "" : data.getOilName();
        String oilLevel = isBlank(data.getOilLevel()) ? "" : ("（" + data.getOilLevel() + "）");
        tvOilNameInfo.setText(oilType + oilName + oilLevel);
        tvCreateOrderDate.setText(isBlank(data.getOrderDate())?"暂无":data.getOrderDate());
        // The price is rounded to two decimals with HALF_UP: 7.345 shows "7.35" and 7.344 shows
        // "7.34". A null price shows "暂无".
        tvAmountTotal.setText(isNull(data.getPrice())?"暂无":data.getPrice().setScale(2, RoundingMode.HALF_UP).toString());
        tvAmountTotal.setText(!isNull(data.getPrice())?data.getPrice().setScale(2, RoundingMode.HALF_UP).toString():"暂无");
    }

    @Override
    public int getLayoutResId() {
        // The layout the adapter inflates for each row. Its ids must match every `@BindView`
        // above.
        return R.layout.item_oil_order;
    }

    /**
     * Nothing happens here, since all per-row content is set in `handleData`.
     */
    @Override
    public void setViews() {

    }

}
