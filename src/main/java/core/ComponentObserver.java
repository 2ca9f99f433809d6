package core;

import android.content.Context;

import com.quabevik.android.component.AppComponentObserver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a page's background work on one worker thread, which stops when the page is destroyed.
 */
public class ComponentObserver implements AppComponentObserver {

    private static final int STATE_DESTROY = 32;

    private ExecutorService executor;
    private boolean destroyed;

    /**
     * Runs the task off the main thread; after the page is destroyed it is dropped.
     */
    public synchronized void execute(Runnable task) {
        if (destroyed) {
            return;
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(task);
    }

    @Override
    public synchronized void onStateChanged(Context context, int state) {
        if (state == STATE_DESTROY) {
            destroyed = true;
            if (executor != null) {
                executor.shutdownNow();
            }
        }
    }
}
