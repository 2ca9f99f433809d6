package com.zalderix.logistics_driver.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Helper class to extract file uri
 */

public final class FileUriHelper {

    public static Uri getUriForPath(Context context, String path) {
        return getUriForFile(context, new File(path));
    }

    public static Uri getUriForFile(Context context, File file) {
        if (file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider.getUriForFile throws IllegalArgumentException if no provider with this
            // authority is declared in the manifest, or if the file lies outside the provider's
            // configured paths.
            uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static String getFileProviderAuthority(Context context) {
        // The authority is derived from the package, so "a.b" gives "a.b.AppFileProvider".
        return context.getPackageName() + ".AppFileProvider";
    }

}
