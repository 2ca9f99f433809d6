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
 * {@link #c()} has run.
 */
public class c_2 {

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
    public c_2(Context context, DownloadConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * Starts accepting downloads.
     */
    public void c() {
        started = true;
    }

    /**
     * Cancels the running downloads; no further state of them is reported. New downloads are
     * still accepted.
     */
    public void f() {
        for (Long id : calls.keySet()) {
            a(id);
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Cancels the download with this id if it still runs; its partial file is then deleted.
     */
    public void a(long id) {
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Starts downloading task; callback hears of its states. While stopped the task fails at once.
     */
    public void a(final d_2 task, final i_2 callback) {
        task.setId(NEXT_ID.incrementAndGet());
        if (!started) {
            callback.d(context, task);
            return;
        }
        callback.a(context, task, new android.app.DownloadManager.Request(Uri.parse(task.f())));
        callback.f(context, task);
        final Call call = config.getClient().newCall(new Request.Builder().url(task.f()).build());
        calls.put(task.b(), call);
        callback.a(new Runnable() {
            @Override
            public void run() {
                transfer(task, call, callback);
            }
        }, 0);
    }

    private void transfer(final d_2 task, Call call, final i_2 callback) {
        File file = new File(task.c());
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
                                callback.g(context, task);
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
                    calls.remove(task.b());
                    callback.h(context, task);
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
                    calls.remove(task.b());
                    if (interrupted) {
                        callback.i(context, task);
                    } else {
                        callback.d(context, task);
                    }
                }
            });
        }
    }

    /**
     * Reports on the main thread, unless the download was cancelled or the downloader stopped.
     */
    private void post(final d_2 task, final Runnable report) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && calls.containsKey(task.b())) {
                    report.run();
                }
            }
        });
    }
}
