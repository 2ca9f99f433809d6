/*
 * Tracks the app's activities through lifecycle callbacks. Each created activity is appended to a
 * list of weak references and removed when it is destroyed, so the last entry is the current one.
 * A started-activity counter notices when the app goes to the background, meaning the count
 * reaches zero on a stop that is not a configuration change. The next start after that counts as a
 * return, and a task for the returning activity is queued on DialogQueue. The two finish methods
 * work over the same list.
 */
package com.zalderix.logistics_driver;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.zalderix.common.utils.LogUtil;
import com.zalderix.driver2.ContentHost;
import com.zalderix.logistics_driver.common.dialog.DialogQueue;
import com.zalderix.logistics_driver.main.ADActivity;
import com.quabevik.java.visitor.FireIndexedVisitor;
import com.quabevik.java.visitor.collection.VisitServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityManager implements android.app.Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityManager.class.getName();
    /**
     * Ordered oldest to newest by creation. Weak references keep this list from holding finished
     * activities in memory.
     */
    private final List<WeakReference<Activity>> mList = new ArrayList<>();

    /**
     * Counts activities that are between onActivityStarted and onActivityStopped. It drops from 1
     * to 0 when the last visible activity stops.
     */
    private AtomicInteger activityCount = new AtomicInteger(0);
    /**
     * Set by leaveApp and cleared by back2App, so only the first start after going to the
     * background sees it true.
     */
    private boolean isRunInBackground = false;

    public Activity getCurrentActivity() {
        final int size = mList.size();
        // Returns null while no activity is tracked. The last entry can also be null once its
        // activity has been collected.
        return size == 0 ? null : mList.get(size - 1).get();
    }

    public void finishPreviousActivities() {
        // With one entry or none, nothing besides the first needs finishing. The visitor finishes
        // entries whose index argument is above zero. With indices counted from 0, a list [A, B,
        // C] finishes B and C and keeps A. The entries leave the list only later, in
        // onActivityDestroyed.
        if (mList.size() > 1) {
            VisitServices.from(mList).fireWithIndex(new FireIndexedVisitor<WeakReference<Activity>>() {
                @Override
                public Void visit(Object o, WeakReference<Activity> weakReference, int i, int i1) {
                    if (i > 0) {
                        final Activity activity = weakReference.get();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return null;
                }
            });
        }
    }

    public void finishAll() {
        // Calls finish on each live entry. mList keeps them until onActivityDestroyed reports each
        // destruction.
        VisitServices.from(mList).fireWithIndex(new FireIndexedVisitor<WeakReference<Activity>>() {
            @Override
            public Void visit(Object o, WeakReference<Activity> weakReference, int i, int i1) {
                final Activity activity = weakReference.get();
                if (activity != null) {
                    activity.finish();
                }
                return null;
            }

        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.d(TAG, activity.getComponentName().getClassName());
        // Appending on create keeps the newest activity at the end, which getCurrentActivity
        // relies on.
        mList.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts before checking the flag, so the counter stays balanced with onActivityStopped
        // even when back2App returns early or fails.
        activityCount.incrementAndGet();
        if (isRunInBackground) {
            this.back2App(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, "onActivityStopped: " + activity);
        activityCount.decrementAndGet();
        // Zero means no activity is started any more, unless a configuration change recreates it.
        // The next onActivityStarted then counts as a return to the app.
        if (activityCount.get() == 0 && !activity.isChangingConfigurations()) {

            this.leaveApp(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Scans a copy so that removing from mList cannot disturb the loop. Matching is by
        // identity, and only the first matching entry is removed.
        final List<WeakReference<Activity>> newList = new ArrayList<>(mList);
        for (WeakReference<Activity> item : newList) {
            final Activity temp = item.get();
            if (temp != null && temp == activity) {
                mList.remove(item);
                break;
            }
        }
    }

    private void back2App(Activity activity) {
        // Cleared first, so later starts are not treated as returns, even if the activity is
        // skipped below or enqueueing fails.
        isRunInBackground = false;
        // An ADActivity gets no queued task.
        if (activity instanceof ADActivity) {
            return;
        }
        try {
            // The cast to ContentHost and the call to execute() happen when DialogQueue runs the
            // task, not here.
            DialogQueue.enqueue(() -> ((ContentHost) activity).execute());
        } catch (Exception e) {
            //do nothing
        }
    }

    private void leaveApp(Activity activity) {
        isRunInBackground = true;
    }
}
