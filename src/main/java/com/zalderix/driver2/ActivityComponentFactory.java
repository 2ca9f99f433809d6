package com.zalderix.driver2;

import android.app.Activity;

import com.quabevik.android.component.ComponentFactory;

import activity.DefaultActivityComponent;
import component.ActivityComponent;

/**
 * the activity component factory which is used to create activity component
 */

public abstract  class ActivityComponentFactory implements ComponentFactory {
    /**
     * Every activity gets a DefaultActivityComponent unless a subclass overrides this method.
     */
    @Override
    public ActivityComponent createComponent(Activity activity) {
        return new DefaultActivityComponent(activity);
    }
}
