/*
 * Feeds the filter popup's grid. Each FilterWalletType gets a ScreenHolder row that shows the
 * type's name and checked flag on a check box and passes taps to the popup's listener with the
 * type and its position. Tapping does not change the type's checked flag here; the flag changes
 * only if the listener updates the data and the grid is redrawn, as FundListFragment does through
 * setSelectedIndex.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.entity.FilterWalletType;
import com.zalderix.logistics_driver.R;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class WalletScreenAdapter extends CommonRcvAdapter {
    /**
     * Called on every row tap.
     */
    private FilterPopupWindow.OnItemSelectedListener listener;

    public WalletScreenAdapter(List dataList, FilterPopupWindow.OnItemSelectedListener listener) {
        super(dataList);
        this.listener = listener;
    }

    @Override
    public AdapterItem createItem(Object data) {
        return new ScreenHolder();
    }

    /**
     * An inner class so rows can reach the adapter's listener.
     */
    public class ScreenHolder implements AdapterItem<FilterWalletType> {
        @BindView(R.id.checkbox) CheckBox checkBox;

        @Override
        public int getLayoutResId() {
            return com.zalderix.logistics_driver.R.layout.screen_item_wallet;
        }

        @Override
        public void bindViews(View root) {
            // Binds checkBox through WalletScreenAdapter$ScreenHolder_ViewBinding.
            ButterKnife.bind(this, root);
        }

        @Override
        public void handleData(FilterWalletType walletType, int position) {
            // The check box copies the data flag on every bind, so a redraw after setSelectedIndex
            // shows the new selection.
            if (walletType.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setText(walletType.getTypeName());
            // The click handler is set again on each bind so that a reused row reports its current
            // item and position.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WalletScreenAdapter.this.listener.onItemSelected(walletType, position);
                }
            });
        }

        @Override
        public void setViews() {

        }
    }
}
