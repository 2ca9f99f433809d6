package com.quabevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevik.adapter.util.ViewHelper2;

import java.util.List;

/**
 * A RecyclerView adapter whose items all use one layout. Subclasses fill each item in
 * {@link #onBindData}; the items live in the {@link AdapterManager}.
 */
public abstract class QuickRecycleViewAdapter<T>
        extends RecyclerView.Adapter<QuickRecycleViewAdapter.ViewHolder> {

    private final int layoutId;
    private final AdapterManager<T> adapterManager;

    /**
     * @param data the first items; null for none
     */
    public QuickRecycleViewAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.adapterManager = new AdapterManager<>(this, data);
    }

    public AdapterManager<T> getAdapterManager() {
        return adapterManager;
    }

    public AdapterManager<T>.SelectHelper getSelectHelper() {
        return adapterManager.getSelectHelper();
    }

    @Override
    public int getItemCount() {
        return adapterManager.getItemSize();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindData(holder.itemView.getContext(), position, adapterManager.getItems().get(position),
                layoutId, holder.helper);
    }

    /**
     * Fills one item view. Subclasses fill the views; this base marks the item view selected as
     * an {@link ISelectable} item is, for layouts whose drawables follow the selected state.
     *
     * @param itemLayoutId the layout the item view was inflated from
     */
    protected void onBindData(Context context, int position, T item, int itemLayoutId, ViewHelper2 helper) {
        if (item instanceof ISelectable) {
            helper.getRootView().setSelected(((ISelectable) item).isSelected());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewHelper2 helper;

        ViewHolder(View itemView) {
            super(itemView);
            helper = new ViewHelper2(itemView);
        }
    }
}
