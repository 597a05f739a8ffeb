package com.lorlanex.android.platform.image;

import android.graphics.Bitmap;

/**
 * Hears an image load: the bitmap when it is ready, or the failure.
 */
public interface ImageLoadListener {

    default void onBitmapReady(Bitmap bitmap) {
        onLoadSuccess(bitmap);
    }

    default void onLoadSuccess(Bitmap bitmap) {
    }

    default void onLoadFailed() {
    }
}
