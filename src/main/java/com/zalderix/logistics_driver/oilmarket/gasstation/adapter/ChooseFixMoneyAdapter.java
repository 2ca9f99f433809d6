/*
 * Shows ChooseFixMoneyModel items as checkable rows, labelled with the model's money value and
 * checked according to its flag. Taps are reported to an optional IOnItemClick. The adapter never
 * changes the checked state itself.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseFixMoneyModel;

public class ChooseFixMoneyAdapter extends ItemListAdapter<ChooseFixMoneyModel> {
    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private IOnItemClick onItemClick;

    public ChooseFixMoneyAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, ChooseFixMoneyModel data, int position, int type) {
        viewHolder.setCheckText(R.id.check_station_no, data.getMoney())
                .setCheck(R.id.check_station_no, data.getChecked());
        // Each bind replaces the row's listener, so a recycled row reports the item and position
        // it was last bound to. If no callback is set, the tap is ignored.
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

    public interface IOnItemClick {
        void onItemClick(ChooseFixMoneyModel modelMoney, int pos);
    }
}
