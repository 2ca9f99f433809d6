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
 * A RecyclerView adapter whose items use one layout, or the layout {@link #getItemLayoutId} gives
 * per item. Subclasses fill each item in {@link #onBindData}; the items live in the
 * {@link AdapterManager}.
 */
public abstract class QuickRecycleViewAdapter<T>
        extends RecyclerView.Adapter<QuickRecycleViewAdapter.ViewHolder> {

    private final int layoutId;
    private final AdapterManager<T> adapterManager;

    /**
     * @param data the first items; null for none
     */
    public QuickRecycleViewAdapter(int layoutId, List<T> data) {
        this(layoutId, data, AdapterManager.SELECT_MODE_SINGLE);
    }

    /**
     * @param selectMode {@link AdapterManager#SELECT_MODE_SINGLE} or
     *                   {@link AdapterManager#SELECT_MODE_MULTI}
     */
    public QuickRecycleViewAdapter(int layoutId, List<T> data, int selectMode) {
        this.layoutId = layoutId;
        this.adapterManager = new AdapterManager<>(this, data, selectMode);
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

    /**
     * The view type is the item's layout id.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position, adapterManager.getItems().get(position));
    }

    /**
     * @return the layout of the item at position; the adapter's one layout unless overridden
     */
    protected int getItemLayoutId(int position, T item) {
        return layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindData(holder.itemView.getContext(), position, adapterManager.getItems().get(position),
                getItemViewType(position), holder.helper);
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
