/*
 * Renders one favorited gas station as a list card: its name, its rounded distance, up to three
 * price rows, its address, and a payment badge chosen by trade type. bindViews must run before
 * handleData, because it fills the annotated view fields through ButterKnife. handleData checks
 * the stop flag. A stopped station shows the disabled panel and sends root and cancel-collect taps
 * to the listener. An open station shows the payment panel, and tapping its root opens the station
 * detail page. Price rows are rebuilt from scratch on every bind.
 */
package com.zalderix.logistics_driver.oilmarket.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationFavorite;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationPrice;
import com.zalderix.logistics_driver.oilmarket.gasstation.OilGasStationDetailFragment;
import com.zalderix.logistics_driver.utils.PageNavigator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import app.map.DisplayUtils;

public class OilFavoriteGasStationItem implements AdapterItem<OilStationFavorite> {

    /**
     * Used both to build the price-row views and to open the detail page.
     */
    private Context context;
    /**
     * May be null; the click handlers for stopped stations check it before calling.
     */
    private OnFavoriteActionListener listener;

    @BindView(R.id.img_gas_station_icon) ImageView imgGasStationIcon;
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.ll_disable) LinearLayout llDisable;
    @BindView(R.id.tv_station_name) TextView tvStationName;
    @BindView(R.id.tv_distance_me) TextView tvDistanceMe;
    @BindView(R.id.ll_price_layout) LinearLayout llPriceLayout;
    @BindView(R.id.tv_direct_pay) TextView tvDirectPay;
    @BindView(R.id.tv_qdcode_pay) TextView tvQdcodePay;
    @BindView(R.id.tv_station_addr) TextView tvStationAddr;
    @BindView(R.id.img_navigation) ImageView imgNavigation;
    @BindView(R.id.ll_station_disable_type) LinearLayout llStationDisableType;
    @BindView(R.id.ll_station_payment_type) LinearLayout llStationPaymentType;
    @BindView(R.id.tv_cancel_collect) TextView tvCancelCollect;

    public OilFavoriteGasStationItem(Context context, OnFavoriteActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_oil_gas_station;
    }

    @Override
    public void bindViews(View root) {

        ButterKnife.bind(this, root);

    }

    /**
     * Null data leaves the views as they were from an earlier bind. The nested station page and
     * its trade type must be non-null, because they are read and compared without checks.
     */
    @Override
    public void handleData(OilStationFavorite data, int position) {
        if (data != null) {
            final OilStationFavorite favorite = data;
            tvStationName.setText(favorite.getOilStationPage().getStationName());

            // Rounds the distance to two places, half-up. For example, 3.456 becomes "距我3.46Km"
            // and 2.0 becomes "距我2.00Km".
            tvDistanceMe.setText("距我"+ BigDecimal.valueOf(favorite.getOilStationPage().getDistance())
                    .setScale(2, RoundingMode.HALF_UP).toString()+"Km");

            addPriceRows(favorite.getOilStationPage().getOilStationPriceList());
            tvStationAddr.setText(favorite.getOilStationPage().getAddress());
            // Trade type "3" shows only the direct-pay badge, "1" shows only the QR-code badge,
            // and any other value hides both.
            if (favorite.getOilStationPage().getTradeType().equals("3")) {
                tvDirectPay.setVisibility(View.VISIBLE);
                tvQdcodePay.setVisibility(View.GONE);
            }else if (favorite.getOilStationPage().getTradeType().equals("1")){
                tvDirectPay.setVisibility(View.GONE);
                tvQdcodePay.setVisibility(View.VISIBLE);
            }else {
                tvDirectPay.setVisibility(View.GONE);
                tvQdcodePay.setVisibility(View.GONE);
            }
            //停业 营业状态[1:停业,0:营业]
            if (favorite.getOilStationPage().getStopFlag() == 1){
                llStationDisableType.setVisibility(View.VISIBLE);
                llStationPaymentType.setVisibility(View.GONE);
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional, so taps do nothing without one.
                        if (DisplayUtils.isNotNull(listener)) {
                            listener.onItemClick(favorite);
                        }
                    }
                });
                tvCancelCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DisplayUtils.isNotNull(listener)) {
                            listener.onCancelCollect(favorite);
                        }
                    }
                });
            }else {
                llStationDisableType.setVisibility(View.GONE);
                llStationPaymentType.setVisibility(View.VISIBLE);
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail page for this station's id with request code 0. It
                        // passes the same rounded distance text that the card shows.
                        PageNavigator.openSimplePageForResult(context, OilGasStationDetailFragment.class.getName(),
                                OilGasStationDetailFragment.createArguments(favorite.getStationId(), "距我"+ BigDecimal.valueOf(favorite.getOilStationPage().getDistance())
                                        .setScale(2, RoundingMode.HALF_UP).toString()+"Km"), 0);
                    }
                });
            }
        }
    }

    /**
     * Clears old rows first so a recycled card does not pile them up. Keeps at most the first
     * three prices: five prices give three rows, and a null or empty list gives none.
     */
    private void addPriceRows(List<OilStationPrice> prices) {
        llPriceLayout.removeAllViews();
        List<OilStationPrice> prcs = new ArrayList<>();
        if(DisplayUtils.isNotEmpty(prices)) {
            // subList returns a view backed by the original list, not a copy.
            prcs = prices.size()>3? prices.subList(0,3) : prices;
        }

        for (OilStationPrice item :prcs
             ) {
            LinearLayout llRow = new LinearLayout(context);
            llRow.removeAllViews();
            llRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            // setPadding takes raw pixels, not dp.
            llRow.setPadding(5,5,5,5);
            llRow.setLayoutParams(params);
            //油类型
            TextView tvTypeName = new TextView(context);
            // The columns have weights 2:1:1:1:1, so the name takes 2/6 of the row width and each
            // of the other four takes 1/6.
            tvTypeName.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            tvTypeName.setSingleLine();
            tvTypeName.setEllipsize(TextUtils.TruncateAt.END);
            tvTypeName.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            // Joins type, name and level, leaving out any that are empty; the level is wrapped in
            // full-width brackets. For example, "X", "Y", "Z" gives "XY（Z）", and "X", "", blank
            // gives "X".
            tvTypeName.setText((TextUtils.isEmpty(item.getOilType())? "" : item.getOilType())
                    + (TextUtils.isEmpty(item.getOilName()) ? "" : item.getOilName()) + (DisplayUtils.isBlank(item.getOilLevel()) ? "" : "（" + item.getOilLevel() + "）"));
            llRow.addView(tvTypeName);
            //现价
            TextView tvPrice = new TextView(context);
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tvPrice.setSingleLine();
            tvPrice.setGravity(Gravity.RIGHT);
            tvPrice.setEllipsize(TextUtils.TruncateAt.END);
            tvPrice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tvPrice.setTextColor(Color.parseColor("#FF0000"));
            // A null price shows the placeholder text. Otherwise the price is rounded half-up to
            // two places, so 6.785 shows as "￥6.79".
            tvPrice.setText(DisplayUtils.isNotNull(item.getPrice()) ? "￥"+ item.getPrice().setScale(2,RoundingMode.HALF_UP).toString() : "暂无");
            llRow.addView(tvPrice);
            //原价
            TextView tvOriginalPrice = new TextView(context);
            tvOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tvOriginalPrice.setSingleLine();
            tvOriginalPrice.setGravity(Gravity.RIGHT);
            tvOriginalPrice.setEllipsize(TextUtils.TruncateAt.END);
            tvOriginalPrice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            //设置中划线并加清晰  
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.getPaint().setAntiAlias(true);
            tvOriginalPrice.setText(DisplayUtils.isNotNull(item.getOriginalPrice()) ? "￥"+item.getOriginalPrice().setScale(2,RoundingMode.HALF_UP).toString():"暂无");
            llRow.addView(tvOriginalPrice);
            //省
            TextView tvSheng = new TextView(context);
            tvSheng.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tvSheng.setSingleLine();
            tvSheng.setGravity(Gravity.CENTER);
            tvSheng.setEllipsize(TextUtils.TruncateAt.END);
            tvSheng.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tvSheng.setTextColor(Color.parseColor("#FF8C00"));
            // A fixed label; no saving amount is worked out from the prices.
            tvSheng.setText("省");
            llRow.addView(tvSheng);
            //优惠价
            TextView tvDiaCountPrice = new TextView(context);
            tvDiaCountPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tvDiaCountPrice.setSingleLine();
            tvDiaCountPrice.setGravity(Gravity.RIGHT);
            tvDiaCountPrice.setEllipsize(TextUtils.TruncateAt.END);
            tvDiaCountPrice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tvDiaCountPrice.setTextColor(Color.parseColor("#FF0000"));
            // Uses the same null placeholder and two-place rounding as the current price.
            tvDiaCountPrice.setText(DisplayUtils.isNotNull(item.getDiscountPrice()) ? "￥"+item.getDiscountPrice().setScale(2,RoundingMode.HALF_UP).toString():"暂无");
            llRow.addView(tvDiaCountPrice);

            llPriceLayout.addView(llRow);
        }
    }

    @Override
    public void setViews() {

    }

    /**
     * Its callbacks are only wired up for stopped stations.
     */
    public interface OnFavoriteActionListener {
        public void onItemClick(OilStationFavorite item);

        public void onCancelCollect(OilStationFavorite item);
    }
}
