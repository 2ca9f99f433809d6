/*
 * Single-choice list of oil type checkboxes. Each row shows a model's name and its selected flag.
 * Tapping an unselected row unflags the model cached as selected and flags the tapped one, then
 * redraws only those two rows. The selection lives in the models' own flags. The adapter remembers
 * the last selected row it bound so the click handler knows which row to clear. selectFirst resets
 * the choice to the first entry, and findSelected scans for a flagged model.
 */
package adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterAllTypeModel;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

public class FilterAllTypeAdapter extends ItemListAdapter<FilterAllTypeModel> {

    /**
     * Position and model of the most recently bound row whose model was flagged. They are set only
     * inside convert, so they stay unset until a selected row has been bound.
     */
    private int selectedPosition;
    private FilterAllTypeModel selectedModel;

    public FilterAllTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView);

    }

    /**
     * Scans in list order and returns the first flagged model, or null when no model is flagged.
     */
    public FilterAllTypeModel findSelected() {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).isSelected()) {
                return getItems().get(i);
            }
        }
        return null;
    }

    /**
     * Does nothing on a null or empty list. Otherwise it unflags every model, flags item 0 and
     * redraws all rows, since several rows may have changed.
     */
    public void selectFirst() {
        if (getItems() == null || getItems().size() == 0) {
            return;
        }
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).setSelected(false);
        }
        getItems().get(0).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemViewHolder holder, FilterAllTypeModel model, int position, int viewType) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_type_name);
        checkBox.setChecked(model.isSelected());
        checkBox.setText(model.getTypeName());

        if (model.isSelected()) {
            selectedPosition = position;
            selectedModel = model;
        }

        // A tap on an already flagged row is ignored, so it can't be unchecked this way. Otherwise
        // the cached row is unflagged and redrawn before the tapped row is flagged and redrawn.
        holder.getView(R.id.container).setOnClickListener(v -> {
            if (model.isSelected()) {
                return;
            }
            if (selectedModel != null) {
                selectedModel.setSelected(false);
                notifyItemChanged(selectedPosition);
            }

            model.setSelected(true);
            notifyItemChanged(position);
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.bdr_cp_include_oil_type_all_item;
    }
}
