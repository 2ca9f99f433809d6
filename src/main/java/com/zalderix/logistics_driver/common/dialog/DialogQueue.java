/*
 * Runs queued tasks one at a time. enqueue adds a task and starts it only when no task is current.
 * A task signals it is finished by calling schedule(null), which clears current and starts the
 * next queued task.
 */
package com.zalderix.logistics_driver.common.dialog;

import java.util.Deque;
import java.util.LinkedList;

public class DialogQueue {

    private static final Deque<QueuedTask> queue = new LinkedList<>();
    private static QueuedTask current;

    public interface Task {
        void run();
    }

    public static class QueuedTask {
        private final Task task;

        QueuedTask(Task task) {
            this.task = task;
        }
    }

    public static synchronized void enqueue(final Task task) {
        schedule(new QueuedTask(task));
    }

    /**
     * The contains check compares by identity, because QueuedTask does not override equals. Each
     * task runs while the class lock is held.
     */
    public static synchronized void schedule(final QueuedTask started) {
        if (started != null) {
            if (!queue.contains(started)) {
                queue.offer(started);
            }
        } else {
            current = null;
        }
        if (current == null && queue.size() > 0) {
            current = queue.poll();
            //外部运行下一个run()
            current.task.run();
        }
    }

}
