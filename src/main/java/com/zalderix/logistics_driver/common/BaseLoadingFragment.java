/*
 * Wraps the subclass layout in a full-size FrameLayout and stacks a hidden EmptyView above it, so
 * subclasses can switch between content and loading, empty or error states. getEmptyType picks the
 * EmptyView style and is NATIVE by default.
 */
package com.zalderix.logistics_driver.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderix.common.ui.BaseFragment;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.logistics_driver.view.EmptyView;

public abstract class BaseLoadingFragment extends BaseFragment {


    protected EmptyView emptyView;

    protected EmptyView.EmptyType getEmptyType() {
        return EmptyView.EmptyType.NATIVE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        LogUtil.d("BaseLoadingFragment", "onCreateView");
        // With attachToRoot false, vg only supplies layout params; the view is added to the
        // FrameLayout below.
        View layoutView = inflater.inflate(getLayoutId(), vg, false);
        // Runs before the wrapper and emptyView exist, so emptyView is still null at this point.
        initViews();

        FrameLayout rootContainer = new FrameLayout(getContext());
        rootContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        rootContainer.addView(layoutView);


        emptyView = new EmptyView(getContext(), getEmptyType());
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        emptyView.setVisibility(View.GONE);
        // Added last, so it draws over the content when visible.
        rootContainer.addView(emptyView);
        return rootContainer;
    }
}
