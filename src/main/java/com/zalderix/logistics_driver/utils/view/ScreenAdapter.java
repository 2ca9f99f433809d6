/*
 * Shows each item bean as a checkbox row in a RecyclerView, with every view type using the same
 * holder. ScreenHolder inflates item_screen_layout and binds the checkbox through ButterKnife. On
 * each bind it sets the checked state and text from the bean and routes clicks to the adapter's
 * listener.
 */
package com.zalderix.logistics_driver.utils.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.R;

import kale.adapter.item.AdapterItem;
import kale.adapter.CommonRcvAdapter;

public class ScreenAdapter extends CommonRcvAdapter {
    private OnItemClickListener itemClickListener;

    protected ScreenAdapter() {
        // Starts with no data list.
        super(null);
    }

    @Override
    public AdapterItem createItem(Object type) {
        // The type is ignored; every row uses the same holder.
        return new ScreenHolder();
    }

    /**
     * Non-static so its click handler can reach the adapter's itemClickListener.
     */
    public class ScreenHolder implements AdapterItem<ResCommon.ItemBean> {

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @Override
        public int getLayoutResId() {
            return R.layout.item_screen_layout;
        }

        @Override
        public void bindViews(View itemView) {
            // Fills checkBox through the generated ScreenAdapter$ScreenHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setViews() {
        }

        @Override
        public void handleData(final ResCommon.ItemBean itemBean, final int position) {
            // Both branches set the state explicitly, so a reused row never keeps the previous
            // item's tick.
            if (itemBean.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setText(itemBean.getShowText());
            // The listener is replaced on each bind, so clicks report the current item and
            // position. Clicks are ignored while itemClickListener is not set.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ScreenAdapter.this.itemClickListener != null) {
                        ScreenAdapter.this.itemClickListener.onItemClick(itemBean, position);
                    }
                }
            });

        }
    }
}
