/*
 * Shows a list of selectable items where only one can be chosen. convert sets each row's text, and
 * its colour from the item's selected flag. On click, it clears the flag on every item, sets it on
 * the clicked one and reports that item to the listener. getSelectedItem scans for the first
 * flagged item.
 */
package app.ui.select;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

import com.zalderix.driver2.business.running.bean.BaseSelectItem;
import com.zalderix.logistics_driver.R;

public class SelectAdapter<T extends BaseSelectItem> extends ItemListAdapter<T> {
    private SelectListener<T> listener;

    public SelectAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void convert(ItemViewHolder holder, T item, int position, int viewType) {
        TextView itemTv = (TextView) holder.getView(R.id.tv1);
        itemTv.setText(item.getContent());
        itemTv.setTextColor(itemTv.getContext().getResources().getColor(item.isSelected() ? R.color.select_item_checked : R.color.select_item_normal));
        itemTv.setOnClickListener(v -> {
            // With no listener set, clicks change nothing, not even the flags.
            if (listener != null) {
                for (T t : getItems()) {
                    t.setSelected(false);
                }
                item.setSelected(true);
                // No notify call is made here, so row colours change only when rows are next
                // bound.
                listener.onItemSelected(item);
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods_oil;
    }

    /**
     * Returns null when nothing is selected; if several items are flagged, the first in list order
     * wins.
     */
    public BaseSelectItem getSelectedItem() {
        for (T t : getItems()) {
            if (t.isSelected()) {
                return t;
            }
        }
        return null;
    }

    public void setOnItemSelectListener(SelectListener<T> listener) {
        this.listener = listener;
    }

    public interface SelectListener<T extends BaseSelectItem> {
        void onItemSelected(T item);
    }
}
