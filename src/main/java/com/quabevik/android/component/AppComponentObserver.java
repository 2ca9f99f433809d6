package com.quabevik.android.component;

import android.content.Context;

/**
 * Watches the state of a page, added with {@link AppComponentOwner#addObserver}.
 */
public interface AppComponentObserver {

    /**
     * @param state one of the {@link LifecycleDispatcher} states, e.g. 4 on resume, 32 on destroy
     */
    void onStateChanged(Context context, int state);
}
