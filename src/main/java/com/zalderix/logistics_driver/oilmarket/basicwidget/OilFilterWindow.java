/*
 * Shows a full-width popup holding a four-column grid of DicBean filter options. The constructor
 * inflates the content, creates the grid adapter and makes a tap on the background view dismiss
 * the popup. build() then attaches the layout manager and adapter, so it must run before the grid
 * can show items. reset(position) leaves only one entry checked and refreshes the grid, and
 * returns the window for chaining.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.entity.DicBean;

import java.util.List;

public class OilFilterWindow extends PopupWindow {

    public interface PopwindowItemClick {
        void itemClick(DicBean dicBean, int position);
    }

    private final Activity context;
    private View view;
    private final List<DicBean> dictList;
    private PopwindowItemClick listener;
    private OilFilterWindowGridAdapter adapter;
    private RecyclerView mRecycleView;

    public OilFilterWindow(Activity context, List<DicBean> dictList, PopwindowItemClick listener) {

        //设置PopuWindow的View
        this.context = context;
        this.dictList = dictList;
        this.listener = listener;
        initView();
    }

    public void build() {
        initPop();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.oil_filter_pop, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The method reference is bound here, so listener must be non-null at construction. Item
        // clicks go straight to it with the DicBean and its position.
        adapter = new OilFilterWindowGridAdapter(dictList, listener::itemClick);
        mRecycleView = view.findViewById(R.id.recycleview);
        this.view = view.findViewById(R.id.background);

        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initPop() {
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 4));
        mRecycleView.setAdapter(adapter);
    }

    /**
     * A position outside the list, such as -1, leaves every entry unchecked.
     */
    public OilFilterWindow reset(int position) {
        for (int i = 0; i < dictList.size(); i++) {
            DicBean dicBean = dictList.get(i);
            if (i == position) {
                dicBean.setChecked(true);
            } else {
                dicBean.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        return this;
    }

}
