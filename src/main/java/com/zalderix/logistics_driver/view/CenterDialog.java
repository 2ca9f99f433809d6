/*
 * A centred dialog whose title, message, button layout, labels and click handlers all come from a
 * DialogOptions object set before the dialog is created. onCreate inflates the layout, binds its
 * views, then fills them from the options. A non-null ok listener selects the two-button ok/cancel
 * row; otherwise the single button is shown. The window is then sized to 80 percent of the screen
 * width.
 */
package com.zalderix.logistics_driver.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.utils.DeviceInfo;
import com.zalderix.logistics_driver.R;

public class CenterDialog extends Dialog {

    /**
     * Read once in onCreate; getClickListener is queried with the tags ok, cancel and know.
     */
    public interface DialogOptions {
        String getTitle(); // may be null

        String getContent(); //may be null

        String getPositiveText();

        String getNegativeText();

        String getNeutralText();

        View.OnClickListener getClickListener(String tag);
    }

    /**
     * With these values, the title and content are hidden and only the single button appears, and
     * clicking it dismisses the dialog.
     */
    public static class DefaultDialogOptions implements DialogOptions { //各方法提供默认实现
        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public String getPositiveText() {
            return "确认";
        }

        @Override
        public String getNegativeText() {
            return "取消";
        }

        @Override
        public String getNeutralText() {
            return "好的";
        }

        @Override
        public View.OnClickListener getClickListener(String tag) {
            return null;
        }
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.ll_ok_cancel_group)
    LinearLayout mLlOkCancelGroup;
    @BindView(R.id.tv_ok_group)
    TextView mTvOkGroup;

    /**
     * Read only in onCreate, so setOptions has no effect once the dialog has been created.
     */
    private DialogOptions options;

    public CenterDialog(Context context) {
        super(context, R.style.CenterDialogStyle);
    }

    public void setOptions(DialogOptions options) {
        this.options = options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base, null);
        setContentView(view);
        // Binds against the inflated view, because the dialog itself is not a View.
        ButterKnife.bind(this, view);

        final DialogOptions options = this.options;

        // In that case no listener is attached and the window width below is never applied.
        if (options == null) { //没有options直接结束
            return;
        }

        //title
        String title = options.getTitle();
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }

        //content
        String content = options.getContent();
        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(content);
        }

        //clickListener
        View.OnClickListener ok = options.getClickListener("ok");
        View.OnClickListener cancel = options.getClickListener("cancel");
        View.OnClickListener know = options.getClickListener("know");
        // For example, ok set and cancel null gives the two-button row whose cancel only
        // dismisses; ok null shows the single button using know or a plain dismiss.
        if (ok != null) {
            mLlOkCancelGroup.setVisibility(View.VISIBLE);
            // The ok listener is attached as given, so it must dismiss the dialog itself if that
            // is wanted.
            mTvOk.setOnClickListener(ok);
            if (cancel != null)
                mTvCancel.setOnClickListener(cancel);
            else mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CenterDialog.this.dismiss();
                }
            });
        } else {
            mTvOkGroup.setVisibility(View.VISIBLE);
            if (know != null) mTvOkGroup.setOnClickListener(know);
            else mTvOkGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CenterDialog.this.dismiss();
                }
            });
        }

        //button text
        String positiveText = options.getPositiveText();
        // Null or empty text keeps the label from the layout rather than blanking it.
        if (!TextUtils.isEmpty(positiveText)) {
            mTvOk.setText(positiveText);
        }
        String negativeText = options.getNegativeText();
        if (!TextUtils.isEmpty(negativeText)) {
            mTvCancel.setText(negativeText);
        }
        String neutralText = options.getNeutralText();
        if (!TextUtils.isEmpty(neutralText)) {
            mTvOkGroup.setText(neutralText);
        }

        //size
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // For example, a 1080px-wide screen gives an 864px dialog; the int cast drops any
        // fraction.
        lp.width = (int) (DeviceInfo.getScreenWidth(getContext()) * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

}
