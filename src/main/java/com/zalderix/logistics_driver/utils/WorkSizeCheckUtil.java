package com.zalderix.logistics_driver.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches a form's text fields and tells the registered listener whether any of them now differs
 * from the text it had when it was added.
 */
public class WorkSizeCheckUtil {

    private static IEditTextChangeListener changeListener;

    public static void setChangeListener(IEditTextChangeListener listener) {
        changeListener = listener;
    }

    public interface IEditTextChangeListener {
        void textChange(boolean isChange);
    }

    /**
     * Remembers each field's text when it is added; after every edit it reports whether any field's
     * text differs from that.
     */
    public static class TextChangeListener implements TextWatcher {

        private TextView[] views = new TextView[0];
        private String[] originals = new String[0];

        public void addAllEditText(TextView... textViews) {
            views = textViews;
            originals = new String[textViews.length];
            for (int i = 0; i < textViews.length; i++) {
                originals[i] = textViews[i].getText().toString();
                textViews[i].addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean changed = false;
            for (int i = 0; i < views.length; i++) {
                if (!TextUtils.equals(originals[i], views[i].getText().toString())) {
                    changed = true;
                    break;
                }
            }
            if (changeListener != null) {
                changeListener.textChange(changed);
            }
        }
    }
}
