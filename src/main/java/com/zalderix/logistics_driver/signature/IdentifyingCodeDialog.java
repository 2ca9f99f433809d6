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

import io.reactivex.disposables.Disposable;

/**
 * Non-cancelable code-entry dialog that forwards its three clicks to an ActionListener. While the
 * listener is null, every click is ignored.
 */
public class IdentifyingCodeDialog extends DialogFragment {

    @BindView(2131298202)
    TextView tvTitle;

    @BindView(2131296660)
    EditText etCode;

    @BindView(2131298198)
    TextView tvTime;

    @BindView(2131298161)
    TextView tvResend;

    @BindView(2131296623)
    Button easyDialogNegativeBtn;

    @BindView(2131296622)
    View easyDialogBtnDivideView;

    @BindView(2131296624)
    Button easyDialogPositiveBtn;
    Unbinder unbinder;
    private ActionListener listener;

    private Disposable disposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // A transparent window background, so only the inflated layout draws around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(2131493039, container, false);
        // Keep the Unbinder so onDestroyView can drop these view references. onCreateView can run
        // again with new views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription may never have been assigned, so null is expected here. Only a live one
        // is disposed.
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
    @OnClick({2131298161, 2131296623, 2131296624})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298161:
                if (listener != null) {
                    listener.onResend();
                }
                break;
            case 2131296623:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            // The code is trimmed before it is passed on. An empty field reaches onConfirm as an
            // empty string, never null.
            case 2131296624:
                if (listener != null) {
                    String code = etCode.getText().toString().trim();
                    listener.onConfirm(code);
                }
                break;
            default:
                break;
        }
    }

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
