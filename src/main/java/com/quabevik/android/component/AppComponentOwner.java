package com.quabevik.android.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Holds the components and observers of an activity and passes its lifecycle and results on to
 * them. Create it before the activity's onCreate so that they see every state.
 */
public class AppComponentOwner extends LifecycleDispatcher {

    private Activity activity;
    private final Object activityComponent;

    public AppComponentOwner(Activity activity, ComponentFactory factory) {
        this.activity = activity;
        this.activityComponent = factory.createComponent(activity);
        if (activity instanceof LifecycleOwner) {
            watch((LifecycleOwner) activity);
        }
    }

    @Override
    Context getContext() {
        return activity;
    }

    @Override
    void dispatch(int state) {
        super.dispatch(state);
        if (state == STATE_DESTROY) {
            activity = null;
        }
    }

    /**
     * @return the activity, or null once it is destroyed
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * @return the component context the factory made for the activity, as the type the caller
     * expects of it
     */
    @SuppressWarnings("unchecked")
    public <C> C getActivityComponent() {
        return (C) activityComponent;
    }

    public void addObserver(AppComponentObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Passes an activity result on to every component.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AppComponent component : new ArrayList<>(components)) {
            component.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
