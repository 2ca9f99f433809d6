/*
 * Static Task helpers: await blocks the current thread until a task finishes and returns its
 * outcome, and callAsync runs a callable on the ExecutorService from TaskExecutors.
 */
package app.task;

import com.huawei.hmf.tasks.a.f_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {
    private static f_2 taskFactory = new f_2();

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        f_2.a("await must not be called on the UI thread");
        // A task that is already complete is returned without registering any listeners.
        if (task.isComplete()) {
            return f_2.a(task);
        }
        // One waiter is registered as both success and failure listener, so either outcome ends
        // the blocking wait below.
        f_2.b_2 waitor = new f_2.b_2<>();
        task.addOnSuccessListener((OnSuccessListener<? super TResult>) waitor);
        task.addOnFailureListener((OnFailureListener) waitor);
        waitor.a.await();
        return f_2.a(task);
    }

    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable) {
        return taskFactory.a(TaskExecutors.getExecutorService(), callable);
    }
}
