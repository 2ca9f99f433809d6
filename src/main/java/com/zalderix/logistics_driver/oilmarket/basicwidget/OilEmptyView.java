/*
 * A full-screen status panel for the oil market screens that switches between two states: animated
 * progress dots, or a message made of an icon, a main text, an optional secondary text and a
 * button. The constructor inflates the layout and binds the child views, then stores the
 * EmptyType. The public show methods set visibility through showEmptyContent and then fill in the
 * message parts. A press on the button goes to the reload listener set with
 * setReloadClickedListener.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.network.ApiException;
import com.zalderix.logistics_driver.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Describe: 空view
 */
public class OilEmptyView extends LinearLayout implements View.OnClickListener {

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
     * Called by onClick when the panel's button is pressed. It may stay null, in which case
     * presses do nothing.
     */
    private OnReloadClickListener reloadClickListener;
    /**
     * Chooses the icon and text that showApiError uses when it gets no exception. It is set once,
     * in the constructor.
     */
    private EmptyType emptyType;

    public OilEmptyView(Context context, EmptyType emptyType) {
        super(context);
        // Inflating and binding come first so that every bound child view exists before any show
        // method or setVisibility reads it.
        initView();
        this.emptyType = emptyType;
    }

    public interface OnReloadClickListener {

        void onReloadClick(View v);
    }

    /**
     * Preset icon and message pairs for the no-data state. Every listed constant uses the
     * two-argument constructor, so its link label and click listener are null, and showApiError
     * keeps the secondary text hidden for it.
     */
    public enum EmptyType {
        H5ERROR(R.drawable.error, "界面出错了~"),
        NONET(R.drawable.error, "网络开小差啦，请检查网络设置！"),
        NATIVE(R.drawable.error, "界面出错了~"),
        EMPTY(R.drawable.ic_bg_empty, "暂无相关信息！"),
        MARKET(R.drawable.ic_bg_empty, "暂无相关信息！"),
        SIGNUP(R.drawable.ic_bg_empty, "暂无相关信息！"),
        FUND(R.drawable.ic_bg_empty, "暂无相关信息！"),
        SETTLE(R.drawable.ic_bg_empty, "暂无相关信息！"),
        LOCATION_FAILD(R.drawable.error, "获取定位失败，请检查是否开启定位!");


        private int mIconSource;
        private String mValue;
        private String mLinkLabel;
        private OnClickListener onClickListener;

        public String getLinkLabel() {
            return mLinkLabel;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * showApiError shows the link label and attaches the listener only when the label is
         * non-empty.
         */
        EmptyType(int iconSource, String value, String linkString, OnClickListener onClickListener) {
            mIconSource = iconSource;
            mValue = value;
            mLinkLabel = linkString;
            this.onClickListener = onClickListener;
        }

        EmptyType(int iconSource, String value) {
            this(iconSource, value, null, null);
        }
    }


    /**
     * With true, shows the message block and stops the dots at once with hideNow; with false,
     * hides the block and shows the dots. The whole panel is made visible either way.
     */
    private void showEmptyContent(boolean showContent) {
        setVisibility(VISIBLE);
        mLlEmpty.setVisibility(showContent ? VISIBLE : GONE);
        mProgress.setVisibility(showContent ? GONE : VISIBLE);
        if (showContent) {
            mProgress.hideNow();
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void onClick(View v) {
        if (reloadClickListener != null) {
            reloadClickListener.onReloadClick(v);
        }
    }

    public void setReloadClickedListener(OnReloadClickListener reloadClickListener) {
        this.reloadClickListener = reloadClickListener;
    }


    /**
     * Returning true consumes every touch that reaches the panel, so while it is shown taps do not
     * fall through to views underneath it; only the child button's own listener reacts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Hiding this view, whether GONE or INVISIBLE, also runs hideNow() on the progress bar before the
     * visibility changes.
     */
    @Override
    public void setVisibility(int visibility) {
        if (View.GONE == visibility || View.INVISIBLE == visibility) {
            mProgress.hideNow();
        }
        super.setVisibility(visibility);
    }

    /**
     * 显示提示信息
     *
     * @param errMsg
     */
    public void showError(String errMsg) {
        setVisibility(View.VISIBLE);
        showEmptyContent(true);
        mImIcon.setVisibility(VISIBLE);
        mTvMsg.setVisibility(VISIBLE);
        mTvButton.setVisibility(VISIBLE);
        mTvLink.setVisibility(GONE);
        mTvMsgDis.setVisibility(GONE);
        mTvButton.setOnClickListener(this);
        mImIcon.setImageResource(R.drawable.ic_bg_server);
        // A null or empty message falls back to the default error text. The button always gets the
        // reload label in this state.
        mTvMsg.setText(TextUtils.isEmpty(errMsg) ? "页面出错了，请稍后再试" : errMsg);
        mTvButton.setText("重新加载");
    }

    /**
     * 显示加载进度
     */
    public void hideLoading() {
        // Despite its name, this shows the loading state: the message block is hidden and the dots
        // animation is started with showNow.
        showEmptyContent(false);
        mProgress.showNow();
    }

    /**
     * Every part is hidden first, so each branch turns on only what it uses. With an exception,
     * shows the network-error icon, the exception's message and the reload button. With null,
     * shows the icon and text of the construction-time EmptyType, so a null call needs that type
     * to be non-null.
     */
    public void showApiError(ApiException e) {
        setVisibility(View.VISIBLE);
        showEmptyContent(true);
        mImIcon.setVisibility(GONE);
        mTvMsg.setVisibility(GONE);
        mTvButton.setVisibility(GONE);
        mTvLink.setVisibility(GONE);
        mTvMsgDis.setVisibility(GONE);
        if (e != null) {
            mImIcon.setVisibility(VISIBLE);
            mTvMsg.setVisibility(VISIBLE);
            mTvButton.setVisibility(VISIBLE);
            mTvButton.setOnClickListener(this);
            mImIcon.setImageResource(R.drawable.ic_bg_net_error);
            mTvMsg.setText(e.getMessage());
        } else {
            //空缺时展示
            mImIcon.setVisibility(VISIBLE);
            mTvMsg.setVisibility(VISIBLE);
            mImIcon.setImageResource(emptyType.mIconSource);
            mTvMsg.setText(emptyType.getValue());
            // The secondary text is shown and made clickable only when the type carries a link
            // label; otherwise it stays hidden from the reset above.
            if (!TextUtils.isEmpty(emptyType.mLinkLabel)) {
                mTvMsgDis.setVisibility(VISIBLE);
                mTvMsgDis.setText(emptyType.mLinkLabel);
                mTvMsgDis.setOnClickListener(emptyType.onClickListener);
            }
        }
    }

    /**
     * Shows the network-error icon, the given text and the reload button. The button label is set
     * only for the two known messages: network trouble gets the reload label and a page error gets
     * the refresh label. Any other text leaves the button with whatever label it last had.
     */
    public void showMessage(String message) {
        setVisibility(View.VISIBLE);
        showEmptyContent(true);
        mImIcon.setVisibility(VISIBLE);
        mTvMsg.setVisibility(VISIBLE);
        mTvButton.setVisibility(VISIBLE);
        mTvLink.setVisibility(GONE);
        mTvMsgDis.setVisibility(GONE);
        mTvButton.setOnClickListener(this);
        mImIcon.setImageResource(R.drawable.ic_bg_net_error);
        mTvMsg.setText(message);
        if ("网络开小差啦，请检查网络设置！".equals(message)) {
            mTvButton.setText("重新加载");
        } else if ("页面出错了，请稍后再试".equals(message)) {
            mTvButton.setText("刷新");
        }
    }
}
