/*
 * Shows a full-width popup that holds a four-column grid of checkbox items, with a background area
 * that closes it. The constructor inflates flow_pop_list and creates the ScreenAdpter over the
 * caller's list. build() must then run to attach the grid layout manager and the adapter.
 * reset(position) marks one item as checked in that shared list and redraws the grid. Item taps go
 * straight to the PopwindowItemClick passed in.
 */
package com.zalderix.logistics_driver.utils.view;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResCommon;

import java.util.List;

public class ScreenPopWindow extends PopupWindow {

    private final Activity context;
    private final List<ResCommon.ItemBean> dictList;
    private ScreenAdpter adapter;
    private RecyclerView mRecycleView;
    private View view;
    private PopwindowItemClick listener;

    public ScreenPopWindow(Activity context, List<ResCommon.ItemBean> dictList, PopwindowItemClick listener) {
        this.context=context;
        this.dictList = dictList;
        this.listener=listener;
        initView();
    }

    public void build() {
        initPop();
    }

    /**
     * Changes the caller's beans in place. With a list of four and position 2, only item 2 ends up
     * checked; a position outside 0..size-1 leaves none checked. Returns this for chaining.
     */
    public ScreenPopWindow reset(int position) {
        for (int i=0;i<dictList.size();i++){
            ResCommon.ItemBean itemBean=dictList.get(i);
            if (i==position)
                itemBean.setChecked(true);
            else
                itemBean.setChecked(false);
        }
        // Also works before build(), because the adapter exists from the constructor onward.
        adapter.notifyDataSetChanged();
        return this;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.flow_pop_list, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new ScreenAdpter(dictList, listener);
        mRecycleView = (RecyclerView) view.findViewById(R.id.recycleview);
        // The field holds the background view, not the inflated root kept in the local variable of
        // the same name.
        this.view=view.findViewById(R.id.background);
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
     * Receives the tapped bean and its adapter position.
     */
    public interface PopwindowItemClick{
        void itemClick(ResCommon.ItemBean itemBean, int position);
    }
}
