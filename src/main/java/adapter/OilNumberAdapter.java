/*
 * Multi-choice grid of oil grade checkboxes. Tapping a row toggles its model's selected flag and
 * redraws that row. collectSelectedOilNumbers gathers the grade strings of flagged models in list
 * order. clearSelection unflags every model and redraws the whole list.
 */
package adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberModel;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OilNumberAdapter extends ItemListAdapter<FilterOilNumberModel> {
    public OilNumberAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public List<String> collectSelectedOilNumbers() {
        List<String> results = new ArrayList<>();
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).isSelected()) {
                results.add(getItems().get(i).getOilNumber());
            }
        }
        return results;
    }

    public void clearSelection() {
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemViewHolder holder, FilterOilNumberModel model, int position, int viewType) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_type_name);
        checkBox.setChecked(model.isSelected());
        checkBox.setText(model.getOilNumber());

        // The toggle has no limit, so any number of grades in this group can be selected at once,
        // including none.
        holder.getView(R.id.container).setOnClickListener(v -> {
            model.setSelected(!model.isSelected());
            notifyItemChanged(position);
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.bdr_cp_include_oil_type_all_item;
    }
}
