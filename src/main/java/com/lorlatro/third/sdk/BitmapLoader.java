/*
 * Loads a thumbnail bitmap from a URL at a requested width and height.
 */
package com.lorlatro.third.sdk;

import android.graphics.Bitmap;

public interface BitmapLoader {
    Bitmap loadThumbnail(String url, int width, int height);
}
