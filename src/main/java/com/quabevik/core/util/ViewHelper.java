package com.quabevik.core.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quabevik.core.util.viewhelper.action.IViewGetter;

/**
 * Finds views under a root view by id, caching each one, and sets their common properties.
 * Every setter returns this helper, so calls can be chained.
 */
public class ViewHelper {

    private final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHelper(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (V) view;
    }

    /**
     * Forgets the cached views, for example once the root view is gone.
     */
    public void clearCache() {
        views.clear();
    }

    public <V extends View> ViewHelper performViewGetter(int id, IViewGetter<V> getter) {
        V view = getView(id);
        getter.onGotView(view, this);
        return this;
    }

    public ViewHelper setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHelper setTextColorRes(int id, int colorRes) {
        ((TextView) getView(id)).setTextColor(ContextCompat.getColor(rootView.getContext(), colorRes));
        return this;
    }

    public ViewHelper setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    /**
     * Shows the view when visible is true, else hides it with {@link View#GONE}.
     */
    public ViewHelper setVisibility(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHelper setEnable(int id, boolean enable) {
        getView(id).setEnabled(enable);
        return this;
    }

    public ViewHelper setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHelper setRootOnClickListener(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
        return this;
    }
}
