package com.zalderix.passport.encryption;

import android.util.Base64;

/**
 * Turns cipher bytes into text: Base64 without line breaks (16 bytes give 24 characters).
 */
public class BytesCodec {
    private static final BytesCodec INSTANCE = new BytesCodec();

    public static BytesCodec getInstance() {
        return INSTANCE;
    }

    public String encodeToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
