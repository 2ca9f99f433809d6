/*
 * A full-size overlay, inflated from layout_empty, that switches between a dilating-dots loading
 * animation and a message panel made of an icon, text lines and a reload button. Each show method
 * except showProgress first calls setLoading(true) to bring up the message panel, then chooses
 * which children to show. showProgress calls setLoading(false) and starts the dots instead. Clicks
 * on the reload button go through onClick to the registered ReloadClickListener. The view consumes
 * every touch, so nothing beneath it can be tapped while it is shown.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.network.ApiException;
import com.zalderix.logistics_driver.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * 空页面显示 View
 */

public class EmptyView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.empty_frame)
    FrameLayout emptyFrame;
    @BindView(R.id.im_icon)
    ImageView mImIcon;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_msg_dis)
    TextView mTvMsgDis;
    @BindView(R.id.progress)
    DilatingDotsProgressBar mProgress;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_button)
    TextView mTvButton;
    @BindView(R.id.v_top)
    View vTop;

    /**
     * Read only by showException(null) for its icon and text; the XML constructors set it to
     * NATIVE.
     */
    private EmptyType emptyType;

    /**
     * May be null, in which case reload clicks do nothing.
     */
    private ReloadClickListener reloadClickListener;

    public EmptyView(Context context) {
        this(context, EmptyType.NATIVE);
    }

    public EmptyView(Context context, EmptyType emptyType) {
        // Views built in code with just a type get the gray_f7 background.
        this(context, emptyType, ContextCompat.getColor(context, R.color.gray_f7));
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        emptyType = EmptyType.NATIVE;

    }

    public EmptyView(Context context, EmptyType emptyType, int backgroundColor) {
        super(context);
        // initView has to run before any show method, because they all use the bound child fields.
        initView();
        this.emptyType = emptyType;
        setBackgroundColor(backgroundColor);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, this);
        ButterKnife.bind(this, this);
    }

    /**
     * 显示错误，包括接口错误
     *
     * @param exception 异常对象
     */
    public void showException(ApiException exception) {
        setVisibility(VISIBLE);
        // true means the message panel, not loading: the progress dots are hidden and stopped.
        setLoading(true);
        // Hide every optional child first, so each branch below only turns on what it needs.
        mImIcon.setVisibility(GONE);
        mTvMsg.setVisibility(GONE);
        mTvButton.setVisibility(GONE);
        mTvLink.setVisibility(GONE);
        mTvMsgDis.setVisibility(GONE);
        // With an exception: error icon, the exception's message and the reload button.
        if (exception != null) {
            mImIcon.setVisibility(VISIBLE);
            mTvMsg.setVisibility(VISIBLE);
            mTvButton.setVisibility(VISIBLE);
            mTvButton.setOnClickListener(this);
            mImIcon.setImageResource(R.mipmap.ic_page_error);
            mTvMsg.setText(exception.getMessage());
        } else {
            mImIcon.setVisibility(VISIBLE);
            mTvMsg.setVisibility(VISIBLE);
            mImIcon.setImageResource(emptyType.mIconSource);
            mTvMsg.setText(emptyType.getValue());
            // The secondary line, with its own click listener, appears only when emptyType carries
            // a link label.
            if (!TextUtils.isEmpty(emptyType.mLinkLabel)) {
                mTvMsgDis.setVisibility(VISIBLE);
                mTvMsgDis.setText(emptyType.mLinkLabel);
                mTvMsgDis.setOnClickListener(emptyType.onClickListener);
            }
        }
    }


    /**
     * 显示错误，包括异常错误
     *
     * @param message 文案
     */
    public void showMessage(String message) {
        setVisibility(VISIBLE);
        setLoading(true);
        mImIcon.setVisibility(VISIBLE);
        mTvMsg.setVisibility(VISIBLE);
        mTvButton.setVisibility(VISIBLE);
        mTvLink.setVisibility(GONE);
        mTvMsgDis.setVisibility(GONE);
        mTvButton.setOnClickListener(this);
        mImIcon.setImageResource(R.mipmap.ic_page_error);
        mTvMsg.setText(message);
        // The button label is picked by exact match, e.g. NONET's text gives "重新加载"; any other
        // message keeps whatever label the button already had.
        if ("网络开小差啦，请检查网络设置！".equals(message)) {
            mTvButton.setText("重新加载");
        } else if ("页面出错了，请稍后再试".equals(message)) {
            mTvButton.setText("刷新");
        }
    }


    /**
     * Same layout as showMessage but with the server icon and a fixed button label; a null or
     * empty message falls back to the default error text.
     */
    public void showError(String message) {
        setVisibility(VISIBLE);
        setLoading(true);
        mImIcon.setVisibility(VISIBLE);
        mTvMsg.setVisibility(VISIBLE);
        mTvButton.setVisibility(VISIBLE);
        mTvLink.setVisibility(GONE);
        mTvMsgDis.setVisibility(GONE);
        mTvButton.setOnClickListener(this);
        mImIcon.setImageResource(R.drawable.ic_bg_server);
        mTvMsg.setText(TextUtils.isEmpty(message) ? "页面出错了，请稍后再试" : message);
        mTvButton.setText("重新加载");
    }

    /**
     * Has no button, so it offers no reload; a null or empty message falls back to the same
     * default error text used by showError.
     */
    public void showEmpty(String message) {
        setVisibility(VISIBLE);
        setLoading(true);
        mImIcon.setVisibility(VISIBLE);
        mTvMsg.setVisibility(VISIBLE);
        mTvButton.setVisibility(GONE);
        mTvLink.setVisibility(GONE);
        mTvMsgDis.setVisibility(GONE);
        mImIcon.setImageResource(R.mipmap.ic_page_empty);
        mTvMsg.setText(TextUtils.isEmpty(message) ? "页面出错了，请稍后再试" : message);
    }

    /**
     * setLoading(false) only makes the dots visible; showNow is what starts them.
     */
    public void showProgress() {
        setLoading(false);
        mProgress.showNow();
    }

    /**
     * Toggles between the message panel and the progress dots; only the true branch stops the
     * dots.
     */
    private void setLoading(boolean isLoading) {
        // Goes through the setVisibility override below.
        setVisibility(VISIBLE);
        if (isLoading) {
            mLlEmpty.setVisibility(VISIBLE);
            mProgress.setVisibility(GONE);
            mProgress.hideNow();
        } else {
            mLlEmpty.setVisibility(GONE);
            mProgress.setVisibility(VISIBLE);
        }
    }

    public void setTopVisibility(int visibility) {
        vTop.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        if (reloadClickListener != null) {
            reloadClickListener.onReload(v);
        }
    }

    /**
     * Paints both this view and the inner frame, so the whole area takes the same color.
     */
    public void setProgressBackgroundColor(int color) {
        setBackgroundColor(color);
        emptyFrame.setBackgroundColor(color);
    }

    public void setReloadClickedListener(ReloadClickListener reloadClickListener) {
        this.reloadClickListener = reloadClickListener;
    }


    @Override
    public void setVisibility(int visibility) {
        // Hiding the view also makes the same hideNow() call on the progress bar that setLoading makes
        // when switching to the message panel.
        if (GONE == visibility || INVISIBLE == visibility) {
            mProgress.hideNow();
        }

        super.setVisibility(visibility);

    }

    /**
     * 禁止点击事件的传递
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Children such as the reload button get touches first; whatever reaches here is
        // swallowed, so views behind the overlay never see it.
        return true;
    }


    /**
     * Each constant pairs an icon resource with a default message, and several share identical
     * values. All use the two-argument constructor, so their link label and listener are null.
     */
    public enum EmptyType {
        H5ERROR(R.mipmap.ic_page_h5error, "界面出错了~"),
        NONET(R.mipmap.ic_page_h5error, "网络开小差啦，请检查网络设置！"),
        NATIVE(R.mipmap.ic_page_h5error, "界面出错了~"),
        EMPTY(R.mipmap.ic_page_empty, "暂无相关信息！"),
        MARKET(R.mipmap.ic_page_empty, "暂无相关信息！"),
        SIGNUP(R.mipmap.ic_page_empty, "暂无相关信息！"),
        FUND(R.mipmap.ic_page_empty, "暂无相关信息！"),
        SETTLE(R.mipmap.ic_page_empty, "暂无相关信息！");
        private int mIconSource;
        private String mValue;
        private String mLinkLabel;
        private OnClickListener onClickListener;

        EmptyType(int iconSource, String value) {
            this(iconSource, value, null, null);
        }

        EmptyType(int iconSource, String value, String linkLabel, OnClickListener onClickListener) {
            mIconSource = iconSource;
            mValue = value;
            mLinkLabel = linkLabel;
            this.onClickListener = onClickListener;
        }

        public String getLinkLabel() {
            return mLinkLabel;
        }

        public String getValue() {
            return mValue;
        }

    }

    /**
     * Receives the clicked view, which is the reload button.
     */
    public interface ReloadClickListener {
        void onReload(View v);
    }
}
