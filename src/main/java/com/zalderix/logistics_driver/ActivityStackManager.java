/*
 * Tracks created activities through weak references so that every one, or all but the earliest,
 * can be finished, and counts started activities to tell when the app goes to the background and
 * comes back. Creation appends and destruction removes the matching entry, so the list stays in
 * creation order. A stop that takes the count to zero sets the backgrounded flag; the next start
 * clears it and, unless the activity is an ADActivity, calls execute on it as a ContentHost.
 */
package com.zalderix.logistics_driver;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.zalderix.common.utils.LogUtil;
import com.zalderix.driver2.ContentHost;
import com.zalderix.logistics_driver.main.ADActivity;
import com.quabevik.java.visitor.collection.VisitServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.quabevik.java.visitor.FireIndexedVisitor;

public final class ActivityStackManager implements android.app.Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityStackManager.class.getName();

    /**
     * Weak references keep the list from holding activities in memory; a collected entry returns
     * null and is skipped by every method that reads the list.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * 结束所有
     */
    public void finishAll() {
        VisitServices.from(activities).fireWithIndex((FireIndexedVisitor<WeakReference>) (owner, element, index, size) -> {
            Activity temp = (Activity) element.get();
            if(temp != null) {
                temp.finish();
            }
            return null;
        });
    }

    /**
     * 除了第一个，其他都被完结
     */
    public void finishAllButTop() {
        // With one entry or none, there is nothing besides the kept activity to finish.
        if(activities.size() > 1) {
            VisitServices.from(activities).fireWithIndex((FireIndexedVisitor<WeakReference>) (owner, element, index, size) -> {
                // Index 0 is the earliest-created activity still listed and is kept; every later
                // live entry is finished.
                if (index > 0) {
                    Activity compent = (Activity) element.get();
                    if (compent != null) {
                        compent.finish();
                    }
                }
                return null;
            });
        }
    }

    // ############################################# 以下实现生命周期 ############################################

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.d(TAG, activity.getComponentName().getClassName());
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Iterates a copy so that removing from activities cannot disturb the loop; the break
        // limits removal to one entry per destroyed activity.
        List<WeakReference<Activity>> copyList = new ArrayList<>(activities);
        for (WeakReference<Activity> reference : copyList) {
            Activity compent = reference.get();
            if (compent != null && compent == activity) {
                activities.remove(reference);
                break;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount.incrementAndGet();
        // Example with one activity: pressing home takes the count from 1 to 0 and sets the flag;
        // reopening takes it back to 1 and notifies once.
        if (backgrounded) {
            notifyForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Log.d(TAG, "onActivityStopped: " + activity);
        startedCount.decrementAndGet();
        // Zero means no activity is started, for example after pressing home. Recreating the only
        // started activity on a configuration change also passes through zero, and is skipped.
        if (startedCount.get() == 0 && !activity.isChangingConfigurations()) {
            markBackgrounded(activity);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {
    }

    // ########################## 以下实现后台与切换至前台的监听 ##################################

    private final AtomicInteger startedCount = new AtomicInteger(0);
    private boolean backgrounded = false;

    /**
     * The flag is cleared first, so further starts while in the foreground do not notify again.
     */
    private void notifyForeground(Activity activity) {
        backgrounded = false;
        // ADActivity is skipped. Any other activity is cast to ContentHost; one that isn't a ContentHost
        // fails the cast, and the exception is printed.
        if (!(activity instanceof ADActivity)) {
            try {
                ((ContentHost) activity).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void markBackgrounded(Activity activity) {
        backgrounded = true;
    }
}
