package com.zalderix.driver2.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.driver2.R;
import com.quabevik.android.pullrefresh.RefreshViewDelegate;

/**
 * Footer shown below the list; its state is 1 hidden, 2 pull to load more, 3 loading more or 4 no
 * more data, and getState() returns the last one set.
 */
public class CommonFooterDelegate implements RefreshViewDelegate {

    private View footerView;

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.tv_state)
    TextView mTv_state;

    /**
     * Starts at 1 (hidden), matching the GONE visibility given to a freshly inflated footer.
     */
    private int state = 1;

    @Override
    public void onCreateView(ViewGroup container) {
        // Inflates and binds only on the first call, so later calls keep the same view; the footer
        // starts hidden.
        if (footerView == null) {
            footerView = LayoutInflater.from(container.getContext()).inflate(R.layout.header_rv_footer, container, false);
            ButterKnife.bind(this, footerView);
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        return footerView;
    }

    /**
     * Needs onCreateView(ViewGroup) to have run first, since footerView is null until then. The field is
     * stored before the switch, so a value outside 1 to 4 is kept even though it then throws.
     */
    @Override
    public void setState(int state) {
        this.state = state;
        switch (state) {

            case 1:
                footerView.setVisibility(View.GONE);
                /*
                 * 隐藏footerView
                 */
                break;

            case 2:
                footerView.setVisibility(View.VISIBLE);
                mPb.setVisibility(View.GONE);
                mTv_state.setText(R.string.pull_load_more);
                /*
                 * 显示footerView，隐藏progressBar
                 */
                break;

            case 3:
                footerView.setVisibility(View.VISIBLE);
                mPb.setVisibility(View.VISIBLE);
                mTv_state.setText(R.string.loading_more);
                /*
                 * 显示footerView和progressBar，文字显示正在加载更多
                 */
                break;

            case 4:
                footerView.setVisibility(View.VISIBLE);
                mPb.setVisibility(View.GONE);
                mTv_state.setText(R.string.no_more_data);
                /*
                 * 显示footerView，隐藏progressBar，文字显示没有更多内容
                 */
                break;

            default:
                throw new IllegalArgumentException("wrong state = " + state);
        }
    }

    @Override
    public int getState() {
        return state;
    }
}
