/*
 * Lists a station's OilFuelGunListDTO entries as checkable rows labelled by oil number name. Each
 * row shows the entry's own checked flag, and taps are passed with the row position to an optional
 * IOnItemClick. The adapter leaves all selection logic to that receiver.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;

public class ChooseOilGunAdapter extends ItemListAdapter<StationInfoModel.OilFuelGunListDTO> {

    private IOnItemClick onItemClick;

    public interface IOnItemClick {
        void onItemClick(StationInfoModel.OilFuelGunListDTO model, int positon);
    }

    public ChooseOilGunAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, StationInfoModel.OilFuelGunListDTO data, int position, int type) {
        viewHolder.setCheckText(R.id.check_station_no, data.getOilNoName())
                .setCheck(R.id.check_station_no, data.getChecked());
        // The listener captures data and position at bind time and is replaced on every rebind, so
        // a recycled row never reports stale data. With no callback set, taps are ignored.
        viewHolder.getView(R.id.item).setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(data, position);
            }
        });
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_station_gun_no;
    }
}
