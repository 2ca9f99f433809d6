package com.quabevik.core.util;

import android.text.TextWatcher;

/**
 * A {@link TextWatcher} for listeners that only need afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // only afterTextChanged is of interest
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // only afterTextChanged is of interest
    }
}
