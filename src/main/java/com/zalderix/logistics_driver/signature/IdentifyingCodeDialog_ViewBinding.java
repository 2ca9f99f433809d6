/*
 * Connects IdentifyingCodeDialog's annotated fields and click handler to the views of an inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For the resend, cancel and confirm views it also keeps the view and
 * attaches a debouncing listener that calls onViewClicked. unbind may run once: it clears the
 * target's fields and detaches those three listeners.
 */
package com.zalderix.logistics_driver.signature;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderix.logistics_driver.R;

public class IdentifyingCodeDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private IdentifyingCodeDialog target;

    /**
     * Kept only so unbind can remove the click listeners attached here.
     */
    private View resendView;
    private View negativeBtnView;
    private View positiveBtnView;

    public IdentifyingCodeDialog_ViewBinding(final IdentifyingCodeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout. castView fails the same way when the view is of another type.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
        target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
        resendView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled. This comes on top of the single-click aspect on onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.easy_dialog_negative_btn, "field 'easyDialogNegativeBtn' and method 'onViewClicked'");
        target.easyDialogNegativeBtn = Utils.castView(view, R.id.easy_dialog_negative_btn, "field 'easyDialogNegativeBtn'", Button.class);
        negativeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The divider has no listener and needs no cast, so it is bound as a plain View.
        view = Utils.findRequiredView(source, R.id.easy_dialog_btn_divide_view, "field 'easyDialogBtnDivideView'");
        target.easyDialogBtnDivideView = view;
        view = Utils.findRequiredView(source, R.id.easy_dialog_positive_btn, "field 'easyDialogPositiveBtn' and method 'onViewClicked'");
        target.easyDialogPositiveBtn = Utils.castView(view, R.id.easy_dialog_positive_btn, "field 'easyDialogPositiveBtn'", Button.class);
        positiveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IdentifyingCodeDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCode = null;
        target.tvTime = null;
        target.tvResend = null;
        target.easyDialogNegativeBtn = null;
        target.easyDialogBtnDivideView = null;
        target.easyDialogPositiveBtn = null;

        // Detaching the listeners drops their hold on the dialog, which each anonymous listener
        // captured as target.
        resendView.setOnClickListener(null);
        resendView = null;
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
    }
}
