package com.quabevik.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads the image at a local path or an http(s) address as a bitmap of a fixed size. A remote
 * image is fetched on the calling thread.
 */
public final class ImageUrlBuilder {

    private static OkHttpClient client;

    private final int width;
    private final int height;

    public ImageUrlBuilder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return the image scaled to width x height, or null when it cannot be read
     */
    public Bitmap build(String url) {
        if (url == null) {
            return null;
        }
        Bitmap source;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            source = fetch(url);
        } else {
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            source = BitmapFactory.decodeFile(path, options);
        }
        return source == null ? null : Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * The largest power of two that keeps the decoded image at least as big as the target.
     */
    private int sampleSize(int srcWidth, int srcHeight) {
        int sample = 1;
        while (srcWidth / (sample * 2) >= width && srcHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap fetch(String url) {
        synchronized (ImageUrlBuilder.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (InputStream in = body.byteStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
