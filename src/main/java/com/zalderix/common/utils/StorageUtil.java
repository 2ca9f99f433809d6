package com.zalderix.common.utils;

import android.os.Environment;

/**
 * The state of the shared external storage.
 */
public class StorageUtil {

    /**
     * True when external storage is present, writable or read-only.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
