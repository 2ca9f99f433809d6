package com.zalderix.logistics_driver.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps the photos it takes for scans and uploads: one file per name in the app's
 * private files folder, so no storage permission is needed.
 */
public class FileUtil {

    /**
     * The file of that name in the app's files folder (the folder is made if missing). The file
     * itself is not created: the camera writes it.
     */
    public static File getSaveFile(Context context, String fileName) {
        File dir = context.getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
