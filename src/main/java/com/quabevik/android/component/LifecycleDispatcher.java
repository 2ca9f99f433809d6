package com.quabevik.android.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the lifecycle of an activity or fragment on to its components and observers as state
 * numbers: 1 created, 2 started, 4 resumed, 8 paused, 16 stopped, 32 destroyed. After 32 all are
 * dropped.
 */
abstract class LifecycleDispatcher {

    static final int STATE_CREATE = 1;
    static final int STATE_START = 2;
    static final int STATE_RESUME = 4;
    static final int STATE_PAUSE = 8;
    static final int STATE_STOP = 16;
    static final int STATE_DESTROY = 32;

    final List<AppComponent> components = new ArrayList<>();
    final List<AppComponentObserver> observers = new ArrayList<>();

    /**
     * @return the context handed to the components, or null once the page is gone
     */
    abstract Context getContext();

    void watch(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                int state = toState(event);
                if (state != 0) {
                    dispatch(state);
                }
            }
        });
    }

    private static int toState(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                return STATE_CREATE;
            case ON_START:
                return STATE_START;
            case ON_RESUME:
                return STATE_RESUME;
            case ON_PAUSE:
                return STATE_PAUSE;
            case ON_STOP:
                return STATE_STOP;
            case ON_DESTROY:
                return STATE_DESTROY;
            default:
                return 0;
        }
    }

    void dispatch(int state) {
        Context context = getContext();
        for (AppComponent component : new ArrayList<>(components)) {
            component.onLifecycleChanged(context, state);
        }
        for (AppComponentObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(context, state);
        }
        if (state == STATE_DESTROY) {
            components.clear();
            observers.clear();
        }
    }

    public void addComponent(AppComponent component) {
        if (!components.contains(component)) {
            components.add(component);
        }
    }
}
