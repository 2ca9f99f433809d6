/*
 * Binds the six child views of a station row into a StationItemView's fields and clears them again
 * on unbind. It sets no listeners, since the row wires its own card click in handleData.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class StationItemView_ViewBinding implements Unbinder {
  private StationItemView target;

  public StationItemView_ViewBinding(StationItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type.
    target.itemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'itemCard'", CardView.class);
    target.itemStationName = Utils.findRequiredViewAsType(source, R.id.item_station_name, "field 'itemStationName'", TextView.class);
    target.itemStationAddress = Utils.findRequiredViewAsType(source, R.id.item_station_address, "field 'itemStationAddress'", TextView.class);
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    target.itemConRecycler = Utils.findRequiredViewAsType(source, R.id.item_con_recycler, "field 'itemConRecycler'", LinearLayout.class);
    target.itemStationPayment = Utils.findRequiredViewAsType(source, R.id.item_station_payment, "field 'itemStationPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    StationItemView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCard = null;
    target.itemStationName = null;
    target.itemStationAddress = null;
    target.itemDistance = null;
    target.itemConRecycler = null;
    target.itemStationPayment = null;
  }
}
