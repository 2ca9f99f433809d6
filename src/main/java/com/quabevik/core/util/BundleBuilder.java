package com.quabevik.core.util;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Fills a {@link Bundle} entry by entry; {@link #build()} hands out the filled bundle.
 */
public final class BundleBuilder {

    private final Bundle bundle = new Bundle();

    public BundleBuilder put(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder put(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
