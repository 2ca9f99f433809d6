/*
 * Shows a station tip as a list, one item_station_tip row per string, each row's text view holding
 * that line as given.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

/**
 * One row per line of a station tip message.
 */
public class StationTipAdapter extends ItemListAdapter<String> {

    public StationTipAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void convert(ItemViewHolder holder, String line, int position, int viewType) {
        holder.setText(R.id.tv_tip_content, line);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses the same layout whatever the view type.
        return R.layout.item_station_tip;
    }
}
