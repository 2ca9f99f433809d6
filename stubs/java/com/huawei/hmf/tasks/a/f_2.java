// Stand-in for the Huawei HMF tasks library's task helpers (not served by any registry), under the
// short name app.task.Tasks uses: the main-thread check and result read-out of await, its waiter
// (b_2), and a(executor, callable) which runs a callable into a new task.
package com.huawei.hmf.tasks.a;

import android.os.Looper;

import app.task.OnFailureListener;
import app.task.OnSuccessListener;
import app.task.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class f_2 {

    /** Throws IllegalStateException with the message when called on the main thread. */
    public static void a(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** The result of a complete task, or its failure as an ExecutionException. */
    public static <TResult> TResult a(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("task is cancelled");
        }
        throw new ExecutionException(task.getException());
    }

    /** Runs the callable on the executor; the task completes with its result or exception. */
    public <TResult> Task<TResult> a(Executor executor, final Callable<TResult> callable) {
        final e_2<TResult> task = new e_2<>();
        executor.execute(() -> {
            try {
                task.a(callable.call());
            } catch (Exception e) {
                task.a(e);
            }
        });
        return task;
    }

    /** Waits for a task: its latch a opens on success or failure. */
    public static final class b_2<TResult> implements OnSuccessListener<TResult>, OnFailureListener {
        public final CountDownLatch a = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            a.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            a.countDown();
        }
    }
}
