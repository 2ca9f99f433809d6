/*
 * RecyclerView.ViewHolder that only wraps the given item view, for adapters that need no view
 * lookups.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 适配器简单视图Holder
 *
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
