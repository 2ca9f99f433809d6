/*
 * Shows one oil station as a row in an adapter-driven list and turns taps on it into navigation.
 * bindViews must run before handleData, because it saves the context and binds the annotated
 * fields that handleData and the click listeners use. handleData fills in the name, distance,
 * address and a payment-type tag. It rebuilds up to three price rows in llPriceLayout through
 * addPriceRows, and sets listeners that open the station detail page or a navigation dialog for
 * that same station.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.dialog.NaviDialog;
import com.zalderix.logistics_driver.oilmarket.entity.OilStation;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationPrice;
import com.zalderix.logistics_driver.utils.PageNavigator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.map.DisplayUtils;

import kale.adapter.item.AdapterItem;

public class OilGasStationItem implements AdapterItem<OilStation> {

  @BindView(R.id.img_gas_station_icon)
  ImageView imgGasStationIcon;
  @BindView(R.id.ll_root)
  LinearLayout llRoot;
  @BindView(R.id.tv_station_name)
  TextView tvStationName;
  @BindView(R.id.tv_distance_me)
  TextView tvDistanceMe;
  @BindView(R.id.ll_price_layout)
  LinearLayout llPriceLayout;
  @BindView(R.id.tv_direct_pay)
  TextView tvDirectPay;
  @BindView(R.id.tv_qdcode_pay)
  TextView tvQdcodePay;
  @BindView(R.id.tv_station_addr)
  TextView tvStationAddr;
  @BindView(R.id.img_navigation)
  ImageView imgNavigation;


  /**
   * Taken from the bound view; used to build the price rows and open the detail page, and cast to
   * FragmentActivity to show the navigation dialog.
   */
  private Context context;

  public OilGasStationItem() {

  }


  @Override
  public int getLayoutResId() {
    return R.layout.item_oil_gas_station;
  }

  @Override
  public void setViews() {

  }

  @Override
  public void bindViews(View view) {
    // Saving the context here is why bindViews has to be called before handleData.
    context = view.getContext();
    ButterKnife.bind(this, view);
  }

  @Override
  public void handleData(final OilStation station, int position) {
    // A null station returns early, leaving whatever the views last showed, including the
    // listeners for an earlier station.
    if (station == null) {
      return;
    }
    tvStationName.setText(station.getStationName());
    // Distance is rounded half-up to two places, so 3.456 becomes 距我3.46Km; the same text is
    // rebuilt for the detail page arguments.
    tvDistanceMe.setText(
        "距我" + BigDecimal.valueOf(station.getDistance()).setScale(2, RoundingMode.HALF_UP)
            .toString() + "Km");
    addPriceRows(station.getOilStationPriceList());
    tvStationAddr.setText(station.getAddress());
    // Trade type "3" shows only the direct-pay tag, "1" shows only tvQdcodePay, and any other
    // value hides both, so a reused row never keeps a tag from an earlier station.
    if (station.getTradeType().equals("3")) {
      tvDirectPay.setVisibility(View.VISIBLE);
      tvQdcodePay.setVisibility(View.GONE);
    } else if (station.getTradeType().equals("1")) {
      tvDirectPay.setVisibility(View.GONE);
      tvQdcodePay.setVisibility(View.VISIBLE);
    } else {
      tvDirectPay.setVisibility(View.GONE);
      tvQdcodePay.setVisibility(View.GONE);
    }
    // A new listener is created on each call and captures this station, so a reused row opens the
    // station it currently shows.
    llRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PageNavigator.openSimplePage(context, OilGasStationDetailFragment.class.getName(),
            OilGasStationDetailFragment
                .createArguments(station.getId(), "距我" + BigDecimal
                    .valueOf(station.getDistance()).setScale(2, RoundingMode.HALF_UP).toString()
                    + "Km"));
      }
    });

    // Passes the station's coordinates and name to the dialog. Showing it requires context to be a
    // FragmentActivity; any other context makes the cast throw ClassCastException.
    imgNavigation.setOnClickListener(v -> {
      NaviDialog oilStationNaviDialog = new NaviDialog();
      oilStationNaviDialog
          .setRoute(0.0, 0.0, station.getLat(), station.getLng(), station.getStationName());
      oilStationNaviDialog.show((FragmentActivity) context);
    });
  }

  /**
   * 控制加油点的价格展示，一条或者多条
   */
  private void addPriceRows(List<OilStationPrice> oilStationPriceList) {
    // Clears the rows from an earlier call; without this, rows for a previous station would stay
    // above the new ones.
    llPriceLayout.removeAllViews();

    List<OilStationPrice> priceList = new ArrayList<>();

    // A null or empty list leaves priceList empty, so the layout ends up with no rows. A list
    // longer than three shows only its first three entries, so five prices give three rows.
    if (DisplayUtils.isNotEmpty(oilStationPriceList)) {
      if (oilStationPriceList.size() > 3) {
        priceList = oilStationPriceList.subList(0, 3);
      } else {
        priceList = oilStationPriceList;
      }
    }
    for (OilStationPrice oilStationPrice : priceList) {

      // Each row is a horizontal strip of five TextViews with zero width and weights 2, 1, 1, 1
      // and 1. The name therefore takes a third of the width and each other column a sixth.
      LinearLayout linearLayout = new LinearLayout(context);
      linearLayout.removeAllViews();
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.CENTER_VERTICAL;
      // setPadding takes pixels, so this is 5 px on every side regardless of screen density.
      linearLayout.setPadding(5, 5, 5, 5);
      linearLayout.setLayoutParams(layoutParams);
      //添加的第一个子组件
      TextView priceName = new TextView(context);
      priceName.setLayoutParams(
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
      priceName.setSingleLine();
      priceName.setEllipsize(TextUtils.TruncateAt.END);
      priceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      // Joins type, name and, when not blank, the level in full-width brackets, with missing parts
      // becoming empty text; type A, name B and level C give AB（C）.
      priceName.setText((TextUtils.isEmpty(oilStationPrice.getOilType()) ? ""
          : oilStationPrice.getOilType()) + (TextUtils.isEmpty(oilStationPrice.getOilName()) ? ""
          : oilStationPrice.getOilName()) + (DisplayUtils.isBlank(oilStationPrice.getOilLevel())
          ? ""
          : "（" + oilStationPrice.getOilLevel() + "）"));
      linearLayout.addView(priceName);
      //添加的第二个子组件
      TextView qualityPrice = new TextView(context);
      qualityPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      qualityPrice.setSingleLine();
      qualityPrice.setGravity(Gravity.RIGHT);
      qualityPrice.setEllipsize(TextUtils.TruncateAt.END);
      qualityPrice.setLayoutParams(
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      qualityPrice.setTextColor(Color.parseColor("#FF0000"));
      // The price is rounded half-up to two places, so 7.125 shows ￥7.13; a null price shows 暂无.
      qualityPrice.setText(DisplayUtils.isNotNull(oilStationPrice.getPrice()) ? "￥" +
          oilStationPrice.getPrice().setScale(2, RoundingMode.HALF_UP).toString() : "暂无");
      linearLayout.addView(qualityPrice);
      //添加的第三个子组件
      TextView gunPrice = new TextView(context);
      gunPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      gunPrice.setSingleLine();
      gunPrice.setGravity(Gravity.RIGHT);
      gunPrice.setEllipsize(TextUtils.TruncateAt.END);
      gunPrice.setLayoutParams(
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      // setFlags replaces all paint flags with strike-through and so drops anti-aliasing, which is
      // why the next line turns it back on.
      gunPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      gunPrice.getPaint().setAntiAlias(true);
      gunPrice.setText(DisplayUtils.isNotNull(oilStationPrice.getGunPrice()) ? "￥" +
          oilStationPrice.getGunPrice().setScale(2, RoundingMode.HALF_UP).toString() : "暂无");
      linearLayout.addView(gunPrice);
      //添加的第四个子组件
      TextView provinceTip = new TextView(context);
      provinceTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      provinceTip.setSingleLine();
      provinceTip.setGravity(Gravity.CENTER);
      provinceTip.setEllipsize(TextUtils.TruncateAt.END);
      provinceTip.setLayoutParams(
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      provinceTip.setTextColor(Color.parseColor("#FF8C00"));
      provinceTip.setText("省");
      linearLayout.addView(provinceTip);
      //添加的第五个子组件
      TextView sailPrice = new TextView(context);
      sailPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      sailPrice.setSingleLine();
      sailPrice.setGravity(Gravity.RIGHT);
      sailPrice.setEllipsize(TextUtils.TruncateAt.END);
      sailPrice.setLayoutParams(
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      sailPrice.setTextColor(Color.parseColor("#FF0000"));
      // The discount price follows the same rounding and null rule as the first price column.
      sailPrice.setText(DisplayUtils.isNotNull(oilStationPrice.getDiscountPrice()) ? "￥" +
          oilStationPrice.getDiscountPrice().setScale(2, RoundingMode.HALF_UP).toString() : "暂无");
      linearLayout.addView(sailPrice);
      // The row is added only once all five children are in place, in the column order name,
      // price, gun price, 省 label, discount price.
      llPriceLayout.addView(linearLayout);
    }
  }
}
