/*
 * Shows a bottom-anchored dialog that lists bank cards in a RecyclerView, full screen width and
 * half the screen height, titled with the dialog's tag. Callers pass the cards through setCards,
 * and optionally a click listener, before the dialog is bound. onBindData then builds an adapter
 * over the dialog's own copy of the list. Each row is a BankItemHolder that receives the listener
 * and the selectable flag given to the constructor.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import kale.adapter.item.AdapterItem;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResCard;
import com.zalderix.logistics_driver.mine.view.BankItemHolder;

import java.util.ArrayList;
import java.util.List;

public class BankListDialog extends DialogManagerDelegate.SimpleDialogManager {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Cached by getWidth so that getHeight can use the same screen size. If getWidth has not run
     * first, getHeight falls back to the default height.
     */
    private DisplayMetrics metrics;
    private OnCardClickListener listener;
    private BankListAdapter adapter;
    /**
     * The adapter wraps this list directly, and setCards replaces its contents rather than the
     * reference.
     */
    private List<ResCard> cards = new ArrayList<>();
    private final boolean selectable;

    public BankListDialog(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apk_mine_dialog_bank_card_list_layout;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth(DisplayMetrics metrics) {
        this.metrics = metrics;
        return metrics.widthPixels;
    }

    @Override
    protected int getHeight(Context context) {
        // For example, a screen 1920 px tall gives a dialog 960 px tall.
        if (metrics != null) return metrics.heightPixels / 2;
        return super.getHeight(context);
    }

    public void setCards(List<ResCard> cards) {
        // A null argument keeps the previous cards, while an empty list clears them.
        if (cards != null) {
            this.cards.clear();
            this.cards.addAll(cards);
        }
    }

    @Override
    public void onBindData(Context context, View parent, Bundle data, DialogCallbacks.Callback callback) {
        super.onBindData(context, parent, data, callback);
        adapter = new BankListAdapter(cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The tag must be non-null here, because toString is called on it directly.
        tvTitle.setText(getTag().toString());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    public interface OnCardClickListener {
        void onCardClick(View view, ResCard card);
    }

    private class BankListAdapter extends kale.adapter.CommonRcvAdapter {
        public BankListAdapter(List list) {
            super(list);
        }

        @Override
        public Object getItemType(Object o) {
            return o;
        }

        @Override
        public AdapterItem createItem(Object o) {
            // Every card gets a new BankItemHolder built with the listener and flag as they are at
            // that moment. A listener set after rows are created does not reach those rows.
            return new BankItemHolder(listener, selectable);
        }
    }
}
