package com.zalderix.hybrid.core;

import android.content.Context;

import com.zalderix.common.utils.PermissionStore;
import com.zalderix.common.utils.LogUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the app's copies of the hybrid packages (H5 resources) that the sso platform lists.
 */
public class HybridService {
    private static final String TAG = HybridService.class.getName();
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Downloads the package at url, on the io scheduler, into files/hybrid/key. Once it is
     * stored, version is cached under key and url under key + "_url"; a failed download keeps the
     * old copy and the old entries.
     */
    public static void update(final Context context, final String key, final String version, final String url) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getFilesDir(), "hybrid");
                File target = new File(dir, key);
                File temp = new File(dir, key + ".tmp");
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("download " + url + " failed: " + response.code());
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("can not create " + dir);
                    }
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("can not write " + target);
                    }
                    PermissionStore.get(context).put(key, version);
                    PermissionStore.get(context).put(key + "_url", url);
                } catch (Exception e) {
                    temp.delete();
                    LogUtil.e(TAG, e.toString());
                }
            }
        });
    }
}
