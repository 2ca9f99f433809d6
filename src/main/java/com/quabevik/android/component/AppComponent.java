package com.quabevik.android.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A part of a page that follows the page's lifecycle, added with
 * {@link AppComponentOwner#addComponent} or {@link AppComponentOwner2#addComponent}.
 */
public interface AppComponent {

    /**
     * @param state one of the {@link LifecycleDispatcher} states, e.g. 4 on resume, 32 on destroy
     */
    void onLifecycleChanged(Context context, int state);

    /**
     * An activity result the page passed on to its owner; most components take none.
     */
    default void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
