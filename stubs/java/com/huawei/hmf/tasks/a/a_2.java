// Stand-in for the Huawei HMF tasks library's executors (not served by any registry), under the
// short name app.task.TaskExecutors uses: a() is the background pool that Tasks.callAsync submits
// to, b() runs work on the main thread.
package com.huawei.hmf.tasks.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {

    private a_2() {
    }

    /** A new background pool of daemon threads. */
    public static ExecutorService a() {
        return Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "task-background");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** An executor that posts each runnable to the main thread. */
    public static Executor b() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
