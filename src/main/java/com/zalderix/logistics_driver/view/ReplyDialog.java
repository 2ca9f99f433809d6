package com.zalderix.logistics_driver.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;

/**
 * Input bar that an H5 page opens to take a reply: an input with the page's placeholder and a send
 * button that hands the text to the listener. The dialog sits at the bottom of the screen with the
 * keyboard up.
 */
public class ReplyDialog extends DialogFragment {

    EditText etReply;
    TextView tvSend;

    private OnReplyListener onReplyListener;

    public static ReplyDialog newInstance(String placeholder) {
        Bundle arguments = new Bundle();
        arguments.putString("placeholder", placeholder);
        ReplyDialog dialog = new ReplyDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * The reply input; the bound view of the last time the dialog was shown.
     */
    public EditText getInputView() {
        return etReply;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reply, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        etReply.setHint(arguments == null ? null : arguments.getString("placeholder"));
        tvSend.setOnClickListener(v -> {
            if (onReplyListener != null) {
                onReplyListener.onReply(etReply.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        etReply.requestFocus();
    }

    public interface OnReplyListener {
        void onReply(String inputText);
    }
}
