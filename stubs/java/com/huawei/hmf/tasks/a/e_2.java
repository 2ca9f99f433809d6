// Stand-in for the Huawei HMF tasks library's task implementation (not served by any registry),
// under the short name app.task.TaskCompletionSource uses: completes once with a(result),
// a(exception) or f() (cancel) and tells the listeners, on the main thread.
package com.huawei.hmf.tasks.a;

import app.task.OnFailureListener;
import app.task.OnSuccessListener;
import app.task.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class e_2<TResult> extends Task<TResult> {

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
    }

    @Override
    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        return whenComplete(() -> {
            if (!isSuccessful()) {
                listener.onFailure(getException());
            }
        });
    }

    /** Completes the task with a result; a task that is already complete stays as it is. */
    public void a(TResult value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            result = value;
            complete = true;
        }
        dispatch();
    }

    /** Completes the task with an exception; a task that is already complete stays as it is. */
    public void a(Exception e) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            exception = e;
            complete = true;
        }
        dispatch();
    }

    /** Cancels the task: failure listeners get a CancellationException. */
    public void f() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            canceled = true;
            exception = new CancellationException("task cancelled");
            complete = true;
        }
        dispatch();
    }

    private Task<TResult> whenComplete(Runnable action) {
        boolean runNow;
        synchronized (lock) {
            runNow = complete;
            if (!runNow) {
                pending.add(action);
            }
        }
        if (runNow) {
            a_2.b().execute(action);
        }
        return this;
    }

    private void dispatch() {
        List<Runnable> actions;
        synchronized (lock) {
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        Executor executor = a_2.b();
        for (Runnable action : actions) {
            executor.execute(action);
        }
    }
}
