package com.quabevik.java.base.util;

/**
 * A handle that cancels scheduled work.
 */
public interface Disposable {
    void dispose();
}
