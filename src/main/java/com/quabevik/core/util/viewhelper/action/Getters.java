package com.quabevik.core.util.viewhelper.action;

import android.widget.ImageView;

/**
 * View getters typed for common widgets.
 */
public final class Getters {

    private Getters() {
    }

    public interface ImageViewGetter extends IViewGetter<ImageView> {
    }
}
