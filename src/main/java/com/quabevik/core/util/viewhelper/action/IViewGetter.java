package com.quabevik.core.util.viewhelper.action;

import android.view.View;

import com.quabevik.core.util.ViewHelper;

/**
 * Receives a view found by id through {@link ViewHelper#performViewGetter}, together with the
 * helper that found it.
 */
public interface IViewGetter<V extends View> {
    void onGotView(V view, ViewHelper helper);
}
