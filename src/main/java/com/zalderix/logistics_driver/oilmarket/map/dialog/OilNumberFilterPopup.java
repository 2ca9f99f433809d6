/*
 * Popup that lists FilterOilNumberListModel items through OilNumberListAdapter and reports reset
 * or confirmed selections to an OnFilterListener. setModels must run before initView, which reads
 * the list, and setupRecyclerView must run after it. Each time the popup is shown, the list is
 * snapshotted into backupModels if the previous opening was confirmed or reset. Otherwise it is
 * rolled back to clones of that snapshot.
 */
package com.zalderix.logistics_driver.oilmarket.map.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberListModel;

import java.util.ArrayList;
import java.util.List;

import adapter.OilNumberListAdapter;

public class OilNumberFilterPopup extends PopupWindow {

    private final Context context;
    private List<FilterOilNumberListModel> models;
    private OilNumberListAdapter adapter;
    private OnFilterListener listener;
    private RecyclerView recyclerView;
    /**
     * Clones of models as last confirmed, the baseline that unconfirmed changes are rolled back
     * to.
     */
    private final List<FilterOilNumberListModel> backupModels = new ArrayList<>();

    private boolean confirmed;

    public OilNumberFilterPopup(Context context) {
        this.context = context;
    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public void initView() {
        View view = View.inflate(context, R.layout.dialog_oilnumberfilter_popup, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Counts as a confirmation only when a listener is set.
        view.findViewById(R.id.tv_reset).setOnClickListener((useless) -> {
            if (this.listener != null) {
                confirmed = true;
                this.listener.reset();
                if (adapter != null) {
                    adapter.clearSelections();
                }
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener((useless) -> {
            if (this.listener != null && adapter != null) {
                confirmed = true;
                this.listener.onConfirm(adapter.getSelectedOilNumbers());
            }
        });
        // With an empty list no adapter is made, so confirm does nothing and setupRecyclerView
        // returns early.
        if (models.isEmpty()) {
            return;
        }
        recyclerView = view.findViewById(R.id.oilnumber_list);
        adapter = new OilNumberListAdapter(context, recyclerView);
        adapter.setItems(models);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        if (confirmed) { //确认过了就拷贝一份新的
            backupModels.clear();
            if (this.models != null && this.models.size() > 0) {
                for (FilterOilNumberListModel m : this.models) {
                    backupModels.add((FilterOilNumberListModel) m.clone());
                }
            }
        } else {  //没有确认，就重置到原来状态
            // Example: if an item in models changed and the popup was closed without confirm or
            // reset, confirmed is false here and that item is replaced by a clone of its snapshot.
            models.clear();
            if (this.backupModels != null && this.backupModels.size() > 0) {
                for (FilterOilNumberListModel m : this.backupModels) {
                    models.add((FilterOilNumberListModel) m.clone());
                }
            }
        }

        if (adapter != null) {
            adapter.clearGroups();
            // 重置未确认
            adapter.setItems(models);
        }
        // Cleared so the next opening rolls back unless confirm or reset is pressed in the
        // meantime.
        confirmed = false;
    }

    public void setModels(List<FilterOilNumberListModel> list) {
        // The cast needs an ArrayList or null; the list is kept as is, while clones of its
        // elements seed backupModels.
        models = (ArrayList<FilterOilNumberListModel>) list;
        if (list != null && list.size() > 0) {
            for (FilterOilNumberListModel m : list) {
                backupModels.add((FilterOilNumberListModel) m.clone());
            }
        }
    }

    public void setupRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public interface OnFilterListener {

        void reset();

        void onConfirm(List<String> numbers);
    }
}
