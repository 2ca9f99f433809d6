package com.quabevik.android.component;

import android.app.Activity;

/**
 * Creates the component context of an activity; {@link AppComponentOwner#getActivityComponent()} hands it out.
 */
public interface ComponentFactory {
    Object createComponent(Activity activity);
}
