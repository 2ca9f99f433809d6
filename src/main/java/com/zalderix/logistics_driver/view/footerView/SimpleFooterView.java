/*
 * Footer that switches between a loading text and a message text inside an inflated layout.
 * showLoading shows only the loading text. showNoMore and showError go through showMessage, then
 * set fixed text and ignore their arguments. showRetry shows the loading state and makes the whole
 * footer clickable with the given listener.
 */
package com.zalderix.logistics_driver.view.footerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalderix.logistics_driver.R;

public class SimpleFooterView extends BaseFooterView {
    private TextView loadingView;
    private TextView messageView;


    public SimpleFooterView(Context context) {
        this(context, null);
    }

    public SimpleFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing this as the root attaches the layout's children directly into this FrameLayout,
        // so the returned view is the footer itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, this);
        loadingView = view.findViewById(R.id.loading_view);
        messageView = view.findViewById(R.id.message_view);
    }

    @Override
    public void showLoading() {

        loadingView.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
    }

    @Override
    public void showNoMore(CharSequence showMessage) {
        showMessage();
        messageView.setText("已经到底了！");
    }

    @Override
    public void showRetry(OnClickListener onClick) {
        showLoading();
        setOnClickListener(onClick);
    }

    @Override
    public void showError(boolean showMessage) {
        showMessage();
        messageView.setText("网络环境较差，请检查网络配置");
    }

    /**
     * After any of the show calls, exactly one of the two texts is visible.
     */
    public void showMessage() {
        loadingView.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
    }
}
