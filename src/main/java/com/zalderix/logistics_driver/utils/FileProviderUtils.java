package com.zalderix.logistics_driver.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 兼容7.0拍照，创建uri
 */

public final class FileProviderUtils {

    public static Uri getUriForFile(Context context, String path) {
        return getUriForFile(context, new File(path));
    }

    public static Uri getUriForFile(Context context, File file) {
        if (file == null)
            throw new NullPointerException();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return OwnerFileProvider.getUriForFile(context, getAuthority(context), file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static String getAuthority(Context context) {
        // This must match the authority the provider is registered under, or getUriForFile fails.
        return context.getPackageName() + ".AppFileProvider";
    }
}
