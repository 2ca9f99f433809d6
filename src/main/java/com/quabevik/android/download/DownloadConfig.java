package com.quabevik.android.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The settings of the downloaders: connect and read timeouts, and the HTTP client made from
 * them. {@link DownloadManager#init} installs one for the process; {@link #get()} returns it.
 */
public final class DownloadConfig {

    private static DownloadConfig current;

    private final OkHttpClient client;

    private DownloadConfig(long connectTimeoutSeconds, long readTimeoutSeconds) {
        client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    /**
     * A configuration with a 15 s connect and a 30 s read timeout.
     */
    public static DownloadConfig create() {
        return new DownloadConfig(15, 30);
    }

    /**
     * @return the configuration given to {@link DownloadManager#init}, or a new default one
     * before that
     */
    public static synchronized DownloadConfig get() {
        if (current == null) {
            current = create();
        }
        return current;
    }

    static synchronized void install(DownloadConfig config) {
        current = config;
    }

    OkHttpClient getClient() {
        return client;
    }
}
