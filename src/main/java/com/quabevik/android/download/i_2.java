package com.quabevik.android.download;

import android.content.Context;

import com.quabevik.java.base.util.c_2;

import java.io.File;

/**
 * Receives the states of one download of a {@link com.quabevik.android.download.c_2}
 * downloader. The state methods run on the main thread.
 */
public abstract class i_2 {

    private final com.quabevik.android.download.c_2 downloader;

    public i_2(com.quabevik.android.download.c_2 downloader) {
        this.downloader = downloader;
    }

    /**
     * @return the downloader this callback belongs to
     */
    public com.quabevik.android.download.c_2 a() {
        return downloader;
    }

    /**
     * Called before the download starts with a system download request for the same address. The
     * base sets the file name as title and the task's path as destination. The downloader itself
     * fetches with OkHttp from the task and does not enqueue the request.
     */
    public void a(Context context, d_2 task, android.app.DownloadManager.Request request) {
        request.setTitle(new File(task.c()).getName());
        request.setDestinationUri(android.net.Uri.fromFile(new File(task.c())));
    }

    /**
     * The download is queued and has not received data yet.
     */
    protected void f(Context context, d_2 task) {
        task.setProgress(0, -1);
    }

    /**
     * More of the file was written; see {@link d_2#a()} and {@link d_2#e()}.
     */
    protected abstract void g(Context context, d_2 task);

    /**
     * The whole file is at {@link d_2#c()}.
     */
    protected abstract void h(Context context, d_2 task);

    /**
     * The transfer stopped before the end, for example when the connection dropped.
     */
    protected abstract void i(Context context, d_2 task);

    /**
     * The download failed and the partial file was deleted.
     */
    protected abstract void d(Context context, d_2 task);

    /**
     * Runs runnable after delay milliseconds on a worker thread.
     *
     * @return a handle that cancels the run
     */
    protected abstract c_2 a(Runnable runnable, long delay);
}
