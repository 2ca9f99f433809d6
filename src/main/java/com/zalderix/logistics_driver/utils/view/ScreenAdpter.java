/*
 * Shows a list of ResCommon.ItemBean in a RecyclerView as checkboxes and passes taps to a
 * listener. The kale CommonRcvAdapter base asks createItem for a row holder. That holder inflates
 * item_screen, binds the checkbox through ButterKnife, and then gets each bean with its position
 * in handleData.
 */
package com.zalderix.logistics_driver.utils.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResCommon;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class ScreenAdpter extends CommonRcvAdapter {

    private ScreenPopWindow.PopwindowItemClick listener;

    public ScreenAdpter(List data, ScreenPopWindow.PopwindowItemClick listener) {
        super(data);
        this.listener=listener;
    }

    @Override
    public AdapterItem createItem(Object type) {
        // Every view type gets the same holder, so all rows share one layout.
        return new ScreenHolder();
    }

    /**
     * Not static, so the click handler can reach the outer adapter's listener.
     */
    public class ScreenHolder implements AdapterItem<ResCommon.ItemBean> {
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @Override
        public int getLayoutResId() {
            return R.layout.item_screen;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void setViews() {
        }

        @Override
        public void handleData(final ResCommon.ItemBean filterBean, final int position) {
            // The checked state is read from the bean on every bind, so a recycled row does not
            // keep the state of the item it showed before.
            if (filterBean.isChecked())
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);
            checkBox.setText(filterBean.getShowText());

            // A new listener is set on each bind, so a recycled row reports its current bean and
            // position, not the ones it showed before.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClick(filterBean,position);
                }
            });

        }
    }
}
