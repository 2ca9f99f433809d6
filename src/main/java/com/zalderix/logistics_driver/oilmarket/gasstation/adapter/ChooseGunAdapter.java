/*
 * Shows ChooseGunModel items as checkable rows, labelled with the oil number name and checked
 * according to the model's flag. Taps go to an optional IOnItemClick, which decides what selection
 * means.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseGunModel;

public class ChooseGunAdapter extends ItemListAdapter<ChooseGunModel> {
    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private IOnItemClick onItemClick;

    public ChooseGunAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, ChooseGunModel data, int position, int type) {
        viewHolder.setCheckText(R.id.check_station_no, data.getOilNoName())
                .setCheck(R.id.check_station_no, data.getChecked());
        // Each bind sets a fresh listener, so a reused row reports its current data and position.
        // Without a callback, taps do nothing.
        viewHolder.getView(R.id.item).setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(data, position);
            }
        });
    }

    @Override
    protected int getLayoutId(int type) {
        // Shares its row layout with the other choose adapters, which all fill the same
        // check_station_no view.
        return R.layout.item_station_gun_no;
    }

    public interface IOnItemClick {
        void onItemClick(ChooseGunModel model, int positon);
    }
}
