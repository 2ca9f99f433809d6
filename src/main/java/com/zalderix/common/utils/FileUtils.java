package com.zalderix.common.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Joins a directory and a file name with exactly one separator between them.
     */
    public static String joinPath(String dir, String name) {
        return new File(dir, name.startsWith(File.separator) ? name.substring(1) : name).getPath();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * A stored value ready to be written out: null becomes the empty string.
     */
    public static String normalize(String value) {
        return value == null ? "" : value;
    }
}
