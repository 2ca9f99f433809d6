/*
 * Shows a dialog for entering a verification code, with resend, cancel and confirm buttons whose
 * clicks are passed on to an ActionListener. The listener is found in onAttach. The views are
 * bound in onCreateView and unbound in onDestroyView, so clicks reach onViewClicked only while the
 * view exists. The confirm button passes the trimmed text of the code field to the listener
 * without further checks.
 */
package com.zalderix.logistics_driver.signature;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderix.logistics_driver.R;
import io.reactivex.disposables.Disposable;

public class IdentifyingCodeDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_resend)
    TextView tvResend;

    @BindView(R.id.easy_dialog_negative_btn)
    Button easyDialogNegativeBtn;

    @BindView(R.id.easy_dialog_btn_divide_view)
    View easyDialogBtnDivideView;

    @BindView(R.id.easy_dialog_positive_btn)
    Button easyDialogPositiveBtn;
    Unbinder unbinder;
    private ActionListener listener;

    private Disposable disposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements ActionListener takes precedence over the host context.
        // If neither implements it, listener stays null and every click below is ignored.
        if (getParentFragment() instanceof ActionListener) {
            listener = (ActionListener) getParentFragment();
        } else if (context instanceof ActionListener) {
            listener = (ActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getInt("time");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows around its content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.fragment_dialog_identifying_code, container, false);
        // The returned Unbinder is kept for onDestroyView, so onDestroyView relies on this method
        // having run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only a subscription that exists and is still active.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Repeated clicks within the annotation's duration are dropped by the single-click aspect
    @OnClick({R.id.tv_resend, R.id.easy_dialog_negative_btn, R.id.easy_dialog_positive_btn})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                if (listener != null) {
                    listener.onResend();
                }
                break;
            case R.id.easy_dialog_negative_btn:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.easy_dialog_positive_btn:
                if (listener != null) {
                    // Trimming drops surrounding whitespace. An empty field is still sent, as an
                    // empty string.
                    String code = etCode.getText().toString().trim();
                    listener.onConfirm(code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the parent fragment or the host activity to receive the dialog's three
     * actions.
     */
    public interface ActionListener {
        void onResend();

        void onCancel();

        void onConfirm(String code);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
