/*
 * Shows one fuel's prices inside a station card. The three constructors all lead to initViews,
 * which inflates item_station_price into this layout and caches its four text views. setData then
 * fills those views from a FuelsDTO, so it can only be called after construction and needs all
 * four ids present in the layout.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;

public class StationPriceView extends ConstraintLayout {
    private TextView fuelNameText;
    private TextView newPriceText;
    private TextView stationPriceText;
    private TextView salePriceText;


    public StationPriceView(Context context) {
        this(context, null);
    }

    public StationPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StationPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot set to true, the rows become children of this ConstraintLayout and the
        // returned view is this layout, so findViewById searches the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_price, this, true);
        fuelNameText = view.findViewById(R.id.oil_no);
        newPriceText = view.findViewById(R.id.oil_price);
        salePriceText = view.findViewById(R.id.oil_sale_price);
        stationPriceText = view.findViewById(R.id.oil_old_price);
    }

    public void setData(StationInfoModel.FuelsDTO data) {
        // A null model changes nothing, so whatever text was shown before stays on screen.
        if (data == null) return;
        fuelNameText.setText(data.getFuelName());
        newPriceText.setText("¥" + data.getNewPrice());
        // An empty or null sale price still renders as a zero saving (省¥0.0), so the saving label
        // always shows a value.
        if (TextUtils.isEmpty(data.getSalePrice())) {
            salePriceText.setText("省¥0.0");
        } else {
            salePriceText.setText("省¥" + data.getSalePrice());
        }

        // With no station price, the placeholder text built with "--" is set but hidden with
        // INVISIBLE, which keeps its space so the neighbouring views do not shift.
        if (TextUtils.isEmpty(data.getStationPrice())) {
            stationPriceText.setVisibility(INVISIBLE);
            stationPriceText.setText(getContext().getResources().getString(R.string.station_station_no_price, "--"));
        } else {
            stationPriceText.setVisibility(VISIBLE);
            stationPriceText.setText(getContext().getResources().getString(R.string.station_station_price, data.getStationPrice()));
        }
    }


}
