/*
 * Fills one row per station fuel with its name, its current price, the saving, and the station's
 * listed price. The prices are shown as yuan strings, and empty values get fallback text.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;

public class ItemStationAdapter extends ItemListAdapter<StationInfoModel.FuelsDTO> {

    public ItemStationAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, StationInfoModel.FuelsDTO data, int position, int type) {
        viewHolder.setText(R.id.oil_no, data.getFuelName());
        // TextUtils.isEmpty covers both null and "", so a missing price shows "¥0.00" rather than
        // a bare "¥". For example, a newPrice of "7.12" displays as "¥7.12".
        if (TextUtils.isEmpty(data.getNewPrice())) {
            viewHolder.setText(R.id.oil_price, "¥0.00");
        } else {
            viewHolder.setText(R.id.oil_price, "¥" + data.getNewPrice());
        }
        // The saving label uses the same fallback: an empty salePrice shows "省¥0.00", and "0.50"
        // shows "省¥0.50".
        if (TextUtils.isEmpty(data.getSalePrice())) {
            viewHolder.setText(R.id.oil_sale_price, "省¥0.00");
        } else {
            viewHolder.setText(R.id.oil_sale_price, "省¥" + data.getSalePrice());
        }
        // Without a station price, the old-price label is made INVISIBLE, which still keeps its
        // space in the row. It is still filled from the no-price string resource with "--" as the
        // argument.
        if (TextUtils.isEmpty(data.getStationPrice())) {
            viewHolder.getView(R.id.oil_old_price).setVisibility(View.INVISIBLE);
            viewHolder.setTextRes(R.id.oil_old_price, R.string.station_station_no_price, "--");
        } else {
            // Visibility is set in both branches because rows are recycled. A row hidden for one
            // fuel must be shown again when it is bound to a fuel that has a price.
            viewHolder.getView(R.id.oil_old_price).setVisibility(View.VISIBLE);
            viewHolder.setTextRes(R.id.oil_old_price, R.string.station_station_price, data.getStationPrice());
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_station_price;
    }
}
