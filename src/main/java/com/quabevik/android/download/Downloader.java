package com.quabevik.android.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP to local paths. The transfer runs where the callback schedules it;
 * the callback hears of each state on the main thread. Downloads are accepted once
 * {@link #start()} has run.
 */
public class Downloader {

    private static final AtomicLong NEXT_ID = new AtomicLong();
    /** Progress is reported at most this often, in milliseconds. */
    private static final long PROGRESS_INTERVAL = 200;

    private final Context context;
    private final DownloadConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Long, Call> calls = new ConcurrentHashMap<>();
    private volatile boolean started;

    /**
     * @param config the settings to download with, usually {@link DownloadConfig#get()}
     */
    public Downloader(Context context, DownloadConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * Starts accepting downloads.
     */
    public void start() {
        started = true;
    }

    /**
     * Cancels the running downloads; no further state of them is reported. New downloads are
     * still accepted.
     */
    public void cancelAll() {
        for (Long id : calls.keySet()) {
            cancel(id);
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Cancels the download with this id if it still runs; its partial file is then deleted.
     */
    public void cancel(long id) {
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Starts downloading task; callback hears of its states. While stopped the task fails at once.
     */
    public void download(final DownloadTask task, final DownloadCallback callback) {
        task.setId(NEXT_ID.incrementAndGet());
        if (!started) {
            callback.onDownloadFailed(context, task);
            return;
        }
        callback.onPrepareRequest(context, task, new android.app.DownloadManager.Request(Uri.parse(task.getUrl())));
        callback.onDownloadPending(context, task);
        final Call call = config.getClient().newCall(new Request.Builder().url(task.getUrl()).build());
        calls.put(task.getId(), call);
        callback.schedule(new Runnable() {
            @Override
            public void run() {
                transfer(task, call, callback);
            }
        }, 0);
    }

    private void transfer(final DownloadTask task, Call call, final DownloadCallback callback) {
        File file = new File(task.getPath());
        boolean complete = false;
        boolean receivedData = false;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            long total = body.contentLength();
            long written = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    receivedData = true;
                    task.setProgress(written, total);
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        post(task, new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadRunning(context, task);
                            }
                        });
                    }
                }
            }
            complete = total < 0 || written == total;
            if (!complete) {
                throw new IOException("got " + written + " of " + total + " bytes");
            }
            task.setProgress(written, written);
            post(task, new Runnable() {
                @Override
                public void run() {
                    calls.remove(task.getId());
                    callback.onDownloadSuccess(context, task);
                }
            });
        } catch (IOException e) {
            if (!complete) {
                file.delete();
            }
            final boolean interrupted = receivedData;
            post(task, new Runnable() {
                @Override
                public void run() {
                    calls.remove(task.getId());
                    if (interrupted) {
                        callback.onDownloadInterrupted(context, task);
                    } else {
                        callback.onDownloadFailed(context, task);
                    }
                }
            });
        }
    }

    /**
     * Reports on the main thread, unless the download was cancelled or the downloader stopped.
     */
    private void post(final DownloadTask task, final Runnable report) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && calls.containsKey(task.getId())) {
                    report.run();
                }
            }
        });
    }
}
