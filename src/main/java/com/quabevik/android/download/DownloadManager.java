package com.quabevik.android.download;

import android.content.Context;

/**
 * Sets the downloaders up for the process.
 */
public final class DownloadManager {

    private DownloadManager() {
    }

    /**
     * Called once when the application starts: the downloaders then work with config, which
     * {@link DownloadConfig#get()} returns.
     */
    public static void init(Context context, DownloadConfig config) {
        DownloadConfig.install(config);
    }
}
