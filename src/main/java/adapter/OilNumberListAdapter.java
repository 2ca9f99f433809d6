/*
 * Lists groups of oil grades. Each row shows a type name and a nested four-column grid backed by
 * its own OilNumberAdapter. Each bind builds a new sub-adapter and records it against the row's
 * model, replacing any adapter already recorded for that same model object. getSelectedOilNumbers
 * and clearSelections work across these recorded sub-adapters, so they only reach groups that have
 * been bound at least once.
 */
package adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberListModel;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberModel;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each bind stores one sub-adapter per group in subAdapters. Call clearGroups before replacing the items so
 * adapters from earlier binds are dropped.
 */
public class OilNumberListAdapter extends ItemListAdapter<FilterOilNumberListModel> {

    /**
     * Parallel to subAdapterModels: the adapter at index i belongs to the model at the same index.
     */
    private final List<OilNumberAdapter> subAdapters = new ArrayList<>();
    private final List<FilterOilNumberListModel> subAdapterModels = new ArrayList<>();
    private final Context context;

    public OilNumberListAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.context = context;
    }

    /**
     * Empties both parallel lists together so their indices stay aligned.
     */
    public void clearGroups() {
        subAdapters.clear();
        subAdapterModels.clear();
    }

    /**
     * Concatenates each group's selected grades in the order the groups were first bound. For
     * example, group A with "92" selected, then group B with "0" selected, gives ["92", "0"].
     * Returns an empty list when nothing has been bound.
     */
    public List<String> getSelectedOilNumbers() {
        List<String> results = new ArrayList<>();
        if (subAdapters != null && subAdapters.size() > 0) {
            for (int i = 0; i < subAdapters.size(); i++) {
                List<String> oilNumbers = subAdapters.get(i).collectSelectedOilNumbers();
                results.addAll(oilNumbers);
            }
            return results;
        } else {
            return new ArrayList<>();
        }
    }

    public void clearSelections() {
        if (subAdapters != null && subAdapters.size() > 0) {
            for (int i = 0; i < subAdapters.size(); i++) {
                OilNumberAdapter adapter = subAdapters.get(i);
                adapter.clearSelection();
            }
        }
    }

    @Override
    protected void convert(ItemViewHolder holder, FilterOilNumberListModel model, int position, int viewType) {
        holder.setText(R.id.tv_oil_type_name, model.getTypeName());
        RecyclerView rvOilNumber = (RecyclerView) holder.getView(R.id.rv_oil_number);
        rvOilNumber.setLayoutManager(new GridLayoutManager(context, 4));
        rvOilNumber.setHasFixedSize(true);
        // A new sub-adapter is built on every bind. Selection survives rebinding only because it
        // is stored in the grade models, not in the adapter.
        ItemListAdapter<FilterOilNumberModel> adapter = new OilNumberAdapter(rvOilNumber);
        adapter.setItems(model.getFilterOilNumberModel());
        rvOilNumber.setAdapter(adapter);
        // Models are matched by identity (==), not equals, so an equal but distinct model object
        // gets a new slot. The loop keeps the last matching index.
        int index = -1;
        for (int i = 0; i < subAdapterModels.size(); i++) {
            if (subAdapterModels.get(i) == model) {
                index = i;
            }
        }
        if (index >= 0) {
            subAdapters.set(index, (OilNumberAdapter) adapter);
        } else {
            subAdapters.add((OilNumberAdapter) adapter);
            subAdapterModels.add(model);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.bdr_cp_include_oil_number_list_item;
    }
}
