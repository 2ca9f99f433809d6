/*
 * Builds fragment screens with an action bar above a subclass layout, plus a full-size EmptyView
 * that takes the content's place when a request fails or has nothing to show. onCreateView
 * inflates the shared root, hands the Actionbar to setupActionbar and inflates getLayoutId() into
 * its content area. onViewCreated then adds the EmptyView to the container given by
 * getContainerId(). showContent, showError and showMessage switch between the content view from
 * getContentView() and the EmptyView, then call the onContentShown or onErrorShown hook.
 */
package com.zalderix.logistics_driver.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderix.common.ui.BaseFragment;
import com.zalderix.common.utils.ErrorUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.EmptyView;

public abstract class ActionbarFragment extends BaseFragment {

    protected EmptyView emptyView;

    /**
     * Runs from onViewCreated, when getView() is available. If the container id is not in the
     * layout, the EmptyView is still created but never attached, so the show methods still work
     * without anything appearing.
     */
    private void addEmptyView() {
        emptyView = new EmptyView(getContext(), EmptyView.EmptyType.NATIVE);
        // -1 is MATCH_PARENT for both sides, so the EmptyView covers the whole container.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        emptyView.setVisibility(View.GONE);

        View layoutView = getView().findViewById(getContainerId());
        if (null != layoutView) {
            ViewGroup container = (ViewGroup) layoutView;
            container.addView(emptyView);
        }
    }

    public final void showContent() {
        emptyView.setVisibility(View.GONE);

        View contentV = getContentView();
        if (null != contentV) {
            contentV.setVisibility(View.VISIBLE);
        }
        onContentShown();
    }

    /**
     * Needs addEmptyView to have run first, since emptyView is null before onViewCreated.
     */
    public final void showError(Throwable e) {
        View contentV = getContentView();
        if (null != contentV) {
            contentV.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so the network message shows in two cases: a context exists
        // and no network is available, or ErrorUtil classifies the error as a network error, even
        // without a context.
        if (null != getContext() && NetworkType.NONE == NetworkType.getNetworkType(getContext().getApplicationContext()) || ErrorUtil.isNetworkError(e)) {
            emptyView.showMessage("网络开小差啦，请检查网络设置！");
        } else {
            emptyView.showError(ErrorUtil.getErrorMessage(e));
        }
        // Each call replaces the reload listener. Tapping reload shows the progress state and
        // leaves the retry to the subclass's onRetry().
        emptyView.setReloadClickedListener(new EmptyView.ReloadClickListener() {
            @Override
            public void onReload(View view) {
                emptyView.showProgress();
                onRetry();
            }
        });
        onErrorShown();
    }

    public final void showMessage(String msg) {
        View contentV = getContentView();
        if (null != contentV) {
            contentV.setVisibility(View.GONE);
        }

        emptyView.showEmpty(msg);
        onErrorShown();
    }


    /**
     * 展示内容view
     */
    protected abstract View getContentView();
    protected void onContentShown(){}
    protected void onErrorShown(){}

    /**
     * emptyView添加到的容器
     */
    protected int getContainerId() {
        return R.id.fl_empty_container;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, hence the lint suppression; this root becomes the fragment's
        // view.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_actionbar_root, null);

        Actionbar actionbar = (Actionbar) rootView.findViewById(R.id.actionbar);
        setupActionbar(actionbar);

        ViewGroup actionbarContent = (ViewGroup) rootView.findViewById(R.id.content);
        // The subclass layout is attached inside the root's content area, below the action bar.
        inflater.inflate(getLayoutId(), actionbarContent);

        initViews();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addEmptyView();
    }

    protected abstract void setupActionbar(Actionbar actionbar);

}
