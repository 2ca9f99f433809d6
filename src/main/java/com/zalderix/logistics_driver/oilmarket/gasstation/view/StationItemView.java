/*
 * Renders one gas station row in a kale adapter list. bindViews binds the row's child views, then
 * handleData fills them each time the row is shown at a position. Each fuel price becomes one
 * StationPriceView, added to a container that is emptied on every bind. Tapping the card opens the
 * station's detail page.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.StationDetailFragment;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.utils.PageNavigator;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class StationItemView implements AdapterItem<StationInfoModel> {
  /**
   * Used for strings, new price views and page navigation.
   */
  private final Context context;

  @BindView(R.id.item_card)
  CardView itemCard;
  @BindView(R.id.item_station_name)
  TextView itemStationName;
  @BindView(R.id.item_station_address)
  TextView itemStationAddress;
  @BindView(R.id.item_distance)
  TextView itemDistance;
  @BindView(R.id.item_con_recycler)
  LinearLayout itemConRecycler;
  @BindView(R.id.item_station_payment)
  TextView itemStationPayment;

  public StationItemView(Context context) {
    this.context = context;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  /**
   * Nothing to set up here; all content is applied in handleData.
   */
  @Override
  public void setViews() {

  }

  @Override
  public void handleData(final StationInfoModel data, int position) {
    // fill fuels
    fillFuels(data.getFuelList());
    // fill station's info
    itemStationName.setText(data.getStationName());
    itemStationAddress.setText(data.getStationAddress());
    // Appends the KM suffix with no space; for example, if getDistance returns 3.5, the text is
    // 3.5KM.
    itemDistance.setText(data.getDistance() + "KM");
    // Only payment type 0 gets the QR code label; every other value gets the one-key label.
    if (data.getPaymentType() == 0) {
      itemStationPayment.setText(context.getString(R.string.station_qrcode_payments));
    } else {
      itemStationPayment.setText(context.getString(R.string.station_one_key_payments));
    }
    // Set on every bind, replacing the previous listener, so a reused row opens the station it
    // currently shows.
    itemCard.setOnClickListener(view -> openStationDetail(data.getId()));
    itemCard.requestDisallowInterceptTouchEvent(false);
  }

  private void fillFuels(List<StationInfoModel.FuelsDTO> fuels) {
    // Rows are reused, so old price views must be cleared before new ones are added; a null or
    // empty fuel list leaves the container empty.
    itemConRecycler.removeAllViews();
    if (fuels == null || fuels.size() == 0) {
      return;
    }

    for (StationInfoModel.FuelsDTO fuel : fuels) {
      StationPriceView stationPriceView = new StationPriceView(context);
      stationPriceView.setData(fuel);
      itemConRecycler.addView(stationPriceView);
    }
  }

  private void openStationDetail(String stationId) {
    PageNavigator.openSimplePage(context, StationDetailFragment.class.getName(),
        StationDetailFragment.newArguments(stationId));
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_item_station;
  }
}
