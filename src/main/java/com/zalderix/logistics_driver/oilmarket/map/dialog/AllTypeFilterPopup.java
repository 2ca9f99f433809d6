/*
 * A full-width drop-down popup that shows FilterAllTypeModel items in a three-column grid and
 * reports either the selected item or a reset to its listener. Call setModels before initView,
 * because initView builds the adapter from models. Call setupRecycler after initView, because it
 * attaches that adapter. Edits are provisional: showAsDropDown keeps a cloned snapshot in
 * savedModels and refreshes it only if reset or sure was pressed since the last show; otherwise it
 * rolls models back to that snapshot.
 */
package com.zalderix.logistics_driver.oilmarket.map.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterAllTypeModel;

import java.util.ArrayList;
import java.util.List;

import adapter.FilterAllTypeAdapter;

public class AllTypeFilterPopup extends PopupWindow {

    /**
     * This is the caller's own list from setModels, and showAsDropDown clears and refills it in
     * place, so the caller sees the restored contents too.
     */
    private List<FilterAllTypeModel> models;
    private RecyclerView recyclerView;
    private FilterAllTypeAdapter adapter;
    private AllTypeFilterListener listener;
    private final Context context;
    /**
     * Reset and sure set this, and every showAsDropDown clears it at the end; it decides whether
     * that call keeps or discards the current edits.
     */
    private boolean changed;
    /**
     * Holds clones, so changing the selection on a model in models does not also change the
     * snapshot.
     */
    private final List<FilterAllTypeModel> savedModels = new ArrayList<>();

    public interface AllTypeFilterListener {
        void onFilterSelected(FilterAllTypeModel model);
        void reset();
    }

    public void setListener(AllTypeFilterListener listener) {
        this.listener = listener;
    }

    public AllTypeFilterPopup(Context context) {
        this.context = context;
    }

    public void initView() {
        View contentView = View.inflate(context, R.layout.view_all_type_filter, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reset needs a listener; without one the click does nothing. It counts as a commit, so
        // the next show snapshots the first-item selection that selectFirst leaves.
        contentView.findViewById(R.id.tv_reset).setOnClickListener(view -> {
            if (listener != null) {
                changed = true;
                listener.reset();
                if (adapter != null) {
                    adapter.selectFirst();
                }
            }
        });
        // Sure needs both a listener and an adapter, so with an empty model list it does nothing.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (listener != null && adapter != null) {
                changed = true;
                listener.onFilterSelected(adapter.findSelected());
            }
        });
        // models must already be set and non-null here. With an empty list no adapter or
        // recyclerView is created, so showAsDropDown skips the adapter update and setupRecycler
        // has nothing to attach.
        if (models.isEmpty()) {
            return;
        }
        recyclerView = contentView.findViewById(R.id.rv_list);
        adapter = new FilterAllTypeAdapter(recyclerView);
        adapter.setItems(models);
    }

    /**
     * Example: the user taps another item and closes the popup without pressing sure. changed is
     * still false, so the next show rebuilds models from savedModels and the tap is lost. After
     * sure, changed is true, and the next show copies the tapped state into savedModels instead.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (changed) {
            savedModels.clear();
            if (models != null && models.size() > 0) {
                for (FilterAllTypeModel model : models) {
                    savedModels.add((FilterAllTypeModel) model.clone());
                }
            }
        } else {
            models.clear();
            if (savedModels != null && savedModels.size() > 0) {
                for (FilterAllTypeModel savedModel : savedModels) {
                    models.add((FilterAllTypeModel) savedModel.clone());
                }
            }
        }
        if (adapter != null) {
            adapter.setItems(models);
        }
        changed = false;
    }

    /**
     * Appends a clone of each model to savedModels, so a show before any commit restores this
     * initial state.
     */
    public void setModels(List<FilterAllTypeModel> models) {
        this.models = models;
        if (models != null && models.size() > 0) {
            for (FilterAllTypeModel model : models) {
                savedModels.add((FilterAllTypeModel) model.clone());
            }
        }
    }

    /**
     * Uses recyclerView and adapter from initView, so initView must have run with a non-empty
     * list.
     */
    public void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

}
