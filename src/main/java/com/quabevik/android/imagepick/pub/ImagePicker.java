package com.quabevik.android.imagepick.pub;

/**
 * The image picker of the app, one per process. Its settings and pages are reached through
 * {@link #getConfig()}.
 */
public final class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private final b_2 config = new b_2();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public b_2 getConfig() {
        return config;
    }
}
