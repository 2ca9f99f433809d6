/*
 * Shows a list of dictionary entries as a four-column grid in a full-width popup and lets the
 * caller mark one entry as checked. The constructor inflates the layout and builds the adapter
 * from the list and listener. The grid only gets its layout manager and adapter when refresh is
 * called, so refresh must run before the grid can show anything. selectItem changes the checked
 * flag on the list's own objects and then asks the adapter to redraw. Tapping the dismiss view
 * closes the popup.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.entity.DicBean;

import java.util.List;

public class OilFilterPopupWindow extends PopupWindow {

    private final Activity activity;
    /**
     * The adapter gets this same list, so checked flags that selectItem writes here are what the
     * grid draws.
     */
    private final List<DicBean> dicList;
    private OnDicItemSelectListener listener;

    private OilFilterWindowGridAdapter adapter;
    private RecyclerView recyclerView;
    private View dismissView;

    public OilFilterPopupWindow(Activity activity, List<DicBean> dicList, OnDicItemSelectListener listener) {
        this.activity = activity;
        this.dicList = dicList;
        this.listener = listener;
        initView();
    }

    /**
     * Four columns: ten entries lay out as rows of 4, 4 and 2.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.pup_win_oil_filter, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new OilFilterWindowGridAdapter(dicList, listener);
        recyclerView = view.findViewById(R.id.rv);
        dismissView = view.findViewById(R.id.view_dismiss);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Each call attaches a new grid layout manager and re-attaches the same adapter.
     */
    public void refresh() {
        setupRecyclerView();
    }

    /**
     * Checks only the entry at position and unchecks all others. With five entries, position 2
     * leaves only index 2 checked. A position outside 0..size-1, such as -1, unchecks every entry.
     * Returns this so calls can be chained.
     */
    public OilFilterPopupWindow selectItem(int position) {
        for (int i = 0; i < dicList.size(); i++) {
            DicBean item = dicList.get(i);
            if (i == position) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public interface OnDicItemSelectListener {
        public void onItemSelected(DicBean item, int position);
    }
}
