package com.zalderix.driver2.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's own storage.
 */
public final class DirUtils {

    private DirUtils() {
    }

    /**
     * The path of the named sub folder (for example "purchase/images") in the app's external files
     * folder, or in its internal files folder when there is no external storage. The folder is not
     * created here.
     */
    public static String getDirPath(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, name).getAbsolutePath();
    }
}
