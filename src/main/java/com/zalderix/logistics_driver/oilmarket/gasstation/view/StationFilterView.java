/*
 * Inflates a header that holds a city text view and two more tappable views, and routes taps on
 * them to a StationFilterClickListener set through setFilterClick. Only the city text is kept as a
 * field, and setCityValue writes either the given city or a fixed placeholder into it.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import aspect.SingleClick;

import com.zalderix.logistics_driver.R;

public class StationFilterView extends FrameLayout {

    /**
     * Package-visible and null until setFilterClick is called; taps before that do nothing.
     */
    StationFilterClickListener filterListener;
    @BindView(R.id.tv_city_text)
    TextView tvCityText;

    public StationFilterView(Context context) {
        this(context, null);
    }

    public StationFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StationFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    @SingleClick
    @OnClick({R.id.tv_city_text, R.id.view_filter, R.id.btn_filter})
    public void onClick(View view) {
        // view_filter and btn_filter have no fields, so their clicks reach this method only
        // through the id list in the annotation.
        if (view.getId() == R.id.tv_city_text && filterListener != null) {
            filterListener.onCityClick();
        } else if (view.getId() == R.id.view_filter && filterListener != null) {
            filterListener.onPrimaryClick();
        } else if (view.getId() == R.id.btn_filter && filterListener != null) {
            filterListener.onActionClick();
        }
    }

    public void setCityValue(String cityText) {
        Resources resources = getResources();
        int color = resources.getColor(R.color.mg15);
        int defaultColor = resources.getColor(R.color.mg15);
        String textValue = "省市";
        // A null or empty city shows the placeholder; the colour comes from R.color.mg15 in both
        // cases.
        if (!TextUtils.isEmpty(cityText)) {
            textValue = cityText;
            color = defaultColor;
        }
        tvCityText.setText(textValue);
        tvCityText.setTextColor(color);
        // Zero means no drawable, so only the right-side arrow is set, at its intrinsic size.
        tvCityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
    }

    public void setFilterClick(StationFilterClickListener listener) {
        this.filterListener = listener;
    }

    /**
     * Inflating with this as root attaches the header to this view, and binding then searches that
     * hierarchy.
     */
    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.header_find_station, this);
        ButterKnife.bind(this);
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface StationFilterClickListener {
        void onActionClick();

        void onPrimaryClick();

        void onCityClick();
    }
}
