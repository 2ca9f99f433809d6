/*
 * Process-wide singleton holding two executors obtained from a_2 when the class loads: an
 * ExecutorService reachable only inside the package, used by Tasks.callAsync, and a public
 * Executor.
 */
package app.task;

import com.huawei.hmf.tasks.a.a_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();

    private final ExecutorService executorService = a_2.a();

    private final Executor executor;

    private TaskExecutors() {
        new DirectExecutor();
        executor = a_2.b();
    }

    /**
     * Package-private, so only code in this package can submit work to this service.
     */
    static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    public static Executor getExecutor() {
        return INSTANCE.executor;
    }

    /**
     * Runs each task at once on the calling thread, without queuing or switching threads.
     */
    static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable r) {
            r.run();
        }
    }
}
