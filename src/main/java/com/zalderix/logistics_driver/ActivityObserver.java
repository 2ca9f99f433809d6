/*
 * Singleton lifecycle listener that notices when the app comes back from the background and, at
 * that moment, runs one pending Callback and drops it. Background means the started-activity count
 * fell to zero on a stop that was not a configuration change. The next onActivityStarted clears
 * that state.
 */
package com.zalderix.logistics_driver;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityObserver implements android.app.Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onAppBackToFront(Activity activity);
    }

    private static final ActivityObserver INSTANCE = new ActivityObserver();

    private boolean mBackgroundApp;
    private int mActivityCount;
    /**
     * Holds at most one callback, and setCallback replaces any earlier one. It is set to null
     * after one delivery, so each registration fires once.
     */
    private Callback mCallback;

    public static ActivityObserver get() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActivityCount++;
        if (mBackgroundApp) {
            mBackgroundApp = false;
            if (mCallback != null) {
                mCallback.onAppBackToFront(activity);
                mCallback = null;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivityCount--;
        if (mActivityCount == 0 && !activity.isChangingConfigurations()) {
            mBackgroundApp = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
