package com.quabevik.android.imagepick.pub;

/**
 * The image picker of the app, one per process. Its settings and pages are reached through
 * {@link #getConfig()}.
 */
public final class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private final ImagePickerConfig config = new ImagePickerConfig();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePickerConfig getConfig() {
        return config;
    }
}
