package com.quabevik.adapter.util;

import android.view.View;

import com.quabevik.core.util.ViewHelper;

/**
 * The view helper of one adapter item (or of any root view the caller hands in).
 */
public class ViewHelper2 extends ViewHelper {

    public ViewHelper2(View rootView) {
        super(rootView);
    }
}
