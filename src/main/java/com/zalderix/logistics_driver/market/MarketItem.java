/*
 * Renders one ResMarketNew listing as a list row. bindViews attaches the row's subviews once, and
 * handleData is then called for a position to fill them in and make the whole row open that
 * listing's detail page.
 */
package com.zalderix.logistics_driver.market;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.utils.DateFormatter;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResMarketNew;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import kale.adapter.item.AdapterItem;

public class MarketItem implements AdapterItem<ResMarketNew> {

    /**
     * Used both for image loading and for navigation in the row click listener.
     */
    private Context context;

    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cv_root)
    LinearLayout cvRoot;

    public MarketItem(Context context) {
        this.context = context;
    }

    @Override
    public void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void handleData(final ResMarketNew item, int position) {
        // For a null item nothing is updated, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        // Shows the route as province·city; for example, send province "A" and city "B" give
        // "A·B".
        tvFrom.setText(item.getSendProvince() + "·" + item.getSendCity());
        tvTo.setText(item.getReceiveProvince() + "·" + item.getReceiveCity());

        // goodsUnit is turned into a string and then looked up to get the display name of the
        // unit.
        String name = TransportUnitNameLookup.getTransportUnitName(String.valueOf(item.getGoodsUnit()));
        // Builds the fee formatted by formatTwoDecimals, then 元/, then the unit name.
        tvPrice.setText(new StringBuilder(NumberFormatter.formatTwoDecimals(item.getShipFee())).append("元/").append(name).toString());
        // The default logo serves as both the placeholder and the error image.
        GlideUtils.loadImageView(context, item.getLogo(), ivLogo, R.mipmap.car_default_logo, R.mipmap.car_default_logo);
        tvName.setText(item.getCompanyName());
        tvDate.setText(DateFormatter.format("yyyy-MM-dd", item.getDue()));

        // A new listener is set on every call and captures this call's item, so a tap opens the
        // detail for the listing currently shown.
        cvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openMarketDetail(context, item.getId(), true);
            }
        });
        tvType.setText(item.getSourceBrand());

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_market_layout;
    }

    /**
     * Left empty; all view content is set in handleData.
     */
    @Override
    public void setViews() {

    }
}
