package com.zalderix.driver2.impl;

import android.view.View;

/**
 * Events of a {@link RefreshPlaceholderPresenter} list.
 */
public interface Callback {

    /**
     * A pull asks for the first page again.
     */
    void onRefresh(RefreshPlaceholderPresenter presenter);

    /**
     * The list reached its end: load the next page.
     */
    void onLoadMore(RefreshPlaceholderPresenter presenter);

    /**
     * A row without a click listener of its own was clicked.
     */
    void onItemClick(RefreshPlaceholderPresenter presenter, View itemView, int viewType);
}
