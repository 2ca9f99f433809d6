package com.quabevik.java.base.util;

/**
 * File names taken from paths and URLs.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * The last segment of a file path, for example "b.jpg" for "/a/b.jpg".
     */
    public static String getFileName(String path) {
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /**
     * The file name at the end of a URL's path, without query or fragment, for example "app.apk"
     * for "https://host/dl/app.apk?v=2".
     */
    public static String getFileNameFromUrl(String url) {
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return getFileName(url.substring(0, end));
    }
}
