package com.quabevik.android.pullrefresh;

import android.view.View;
import android.view.ViewGroup;

/**
 * A header or footer view of a {@link PullToRefreshLayout} list, driven by a state number. For a
 * footer the states are 1 hidden, 2 more can be loaded, 3 loading more, 4 nothing more to load.
 */
public interface RefreshViewDelegate {

    /**
     * Creates the view with container as the parent for its layout params. Called once, before
     * {@link #getView()}.
     */
    void onCreateView(ViewGroup container);

    View getView();

    /**
     * Shows the state.
     */
    void setState(int state);

    /**
     * @return the last state shown
     */
    int getState();
}
