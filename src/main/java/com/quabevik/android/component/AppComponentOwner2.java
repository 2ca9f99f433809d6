package com.quabevik.android.component;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Holds the components of a fragment and passes the fragment's lifecycle on to them.
 */
public class AppComponentOwner2 extends LifecycleDispatcher {

    private final Fragment fragment;

    public AppComponentOwner2(Fragment fragment) {
        this.fragment = fragment;
        watch(fragment);
    }

    @Override
    Context getContext() {
        return fragment.getContext();
    }
}
