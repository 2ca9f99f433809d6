package com.quabevik.java.base.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams where a failure to close is of no use to the caller.
 */
public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Closes closeable if it is not null, ignoring an IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing more can be done with this stream
        }
    }
}
