/*
 * Shows search history entries as a title and address row. A tap on a row is forwarded to the
 * registered HistoryClickListener with that entry and its position. Without a listener, taps do
 * nothing.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchHistoryModel;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

public class HistoryAdapter extends ItemListAdapter<MapSearchHistoryModel> {

    private HistoryClickListener listener;

    public HistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ItemViewHolder holder, MapSearchHistoryModel model, int position, int viewType) {
        holder.setText(R.id.tv_title, model.getLocationName());
        holder.setText(R.id.tv_address, model.getLocationAddress());
        // The position is captured when the row is bound, so the listener gets the index as of
        // that bind.
        holder.getView(R.id.history_container).setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistoryClick(model, position);
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.mp_include_search_history_item;
    }

    /**
     * Callback for a tapped history row, receiving the entry and its adapter position.
     */
    public interface HistoryClickListener {
        void onHistoryClick(MapSearchHistoryModel model, int position);
    }
}
