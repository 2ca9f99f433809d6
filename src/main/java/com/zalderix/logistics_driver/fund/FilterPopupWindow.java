/*
 * A full-width drop-down popup that shows wallet bill types as a four-column grid of check boxes
 * and passes the tapped type and its position to the listener given at construction. The
 * constructor inflates the layout and builds the adapter around the caller's own list object, so
 * changes the caller makes to that list show up here. Items appear only after refresh() has
 * attached the layout manager and adapter. setSelectedIndex rewrites the checked flag on every
 * type in that shared list and redraws the grid.
 */
package com.zalderix.logistics_driver.fund;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.FilterWalletType;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {
    private final Activity activity;
    /**
     * Same list object the caller passed in, not a copy; the adapter reads it too.
     */
    private final List<FilterWalletType> walletTypes;
    private RecyclerView recyclerView;
    private WalletScreenAdapter adapter;
    private View dismissButton;
    private OnItemSelectedListener listener;


    public interface OnItemSelectedListener {
        void onItemSelected(FilterWalletType type, int position);
    }

    /**
     * Builds the views at once, but the grid stays empty until refresh() is called.
     */
    public FilterPopupWindow(Activity activity, ArrayList<FilterWalletType> walletTypes, OnItemSelectedListener listener) {
        this.activity = activity;
        this.walletTypes = walletTypes;
        this.listener = listener;
        initViews();
    }

    private void setupRecyclerView() {
        // Four columns, so ten types fill three rows: 4 + 4 + 2.
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Sets up the content and adapter but leaves the recycler view without a layout manager or
     * adapter; setupRecyclerView supplies both later.
     */
    private void initViews() {
        View root = View.inflate(activity, R.layout.popup_wallet_screen, null);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        adapter = new WalletScreenAdapter(walletTypes, listener);
        recyclerView = root.findViewById(R.id.recyclerview);
        dismissButton = root.findViewById(R.id.clear);
        // The clear button only closes the popup and changes no selection.
        dismissButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Must run once before the popup is shown; calling it again reattaches the same adapter.
     */
    public void refresh() {
        setupRecyclerView();
    }

    // Checks only the type at the given position
    public FilterPopupWindow setSelectedIndex(int position) {
        // A position outside the list leaves every type unchecked, e.g. -1 clears them all.
        for (int i = 0; i < walletTypes.size(); i++) {
            FilterWalletType walletType = walletTypes.get(i);
            if (i == position) {
                walletType.setChecked(true);
            } else {
                walletType.setChecked(false);
            }
        }
        // Redraws every row from the updated flags.
        adapter.notifyDataSetChanged();
        // Returns the popup so calls can be chained.
        return this;
    }
}
