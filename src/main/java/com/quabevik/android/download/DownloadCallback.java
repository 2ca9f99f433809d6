package com.quabevik.android.download;

import android.content.Context;

import com.quabevik.java.base.util.Disposable;

import java.io.File;

/**
 * Receives the states of one download of a {@link Downloader}
 * downloader. The state methods run on the main thread.
 */
public abstract class DownloadCallback {

    private final com.quabevik.android.download.Downloader downloader;

    public DownloadCallback(com.quabevik.android.download.Downloader downloader) {
        this.downloader = downloader;
    }

    /**
     * @return the downloader this callback belongs to
     */
    public com.quabevik.android.download.Downloader getDownloader() {
        return downloader;
    }

    /**
     * Called before the download starts with a system download request for the same address. The
     * base sets the file name as title and the task's path as destination. The downloader itself
     * fetches with OkHttp from the task and does not enqueue the request.
     */
    public void onPrepareRequest(Context context, DownloadTask task, android.app.DownloadManager.Request request) {
        request.setTitle(new File(task.getPath()).getName());
        request.setDestinationUri(android.net.Uri.fromFile(new File(task.getPath())));
    }

    /**
     * The download is queued and has not received data yet.
     */
    protected void onDownloadPending(Context context, DownloadTask task) {
        task.setProgress(0, -1);
    }

    /**
     * More of the file was written; see {@link DownloadTask#getDownloadedBytes()} and {@link DownloadTask#getTotalBytes()}.
     */
    protected abstract void onDownloadRunning(Context context, DownloadTask task);

    /**
     * The whole file is at {@link DownloadTask#getPath()}.
     */
    protected abstract void onDownloadSuccess(Context context, DownloadTask task);

    /**
     * The transfer stopped before the end, for example when the connection dropped.
     */
    protected abstract void onDownloadInterrupted(Context context, DownloadTask task);

    /**
     * The download failed and the partial file was deleted.
     */
    protected abstract void onDownloadFailed(Context context, DownloadTask task);

    /**
     * Runs runnable after delay milliseconds on a worker thread.
     *
     * @return a handle that cancels the run
     */
    protected abstract Disposable schedule(Runnable runnable, long delay);
}
