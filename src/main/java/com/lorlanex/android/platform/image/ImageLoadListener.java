package com.lorlanex.android.platform.image;

import android.graphics.Bitmap;

/**
 * Hears an image load: the bitmap when it is ready, or the failure.
 */
public interface ImageLoadListener {

    default void onBitmapReady(Bitmap bitmap) {
    }

    /** The loader's report; by default handed on to onBitmapReady. */
    default void onLoadSuccess(Bitmap bitmap) {
        onBitmapReady(bitmap);
    }

    default void onLoadFailed() {
    }

    /** A poster's images are loaded; bitmap is the poster drawn with them. */
    default void onImageLoaded(Bitmap bitmap) {
        onBitmapReady(bitmap);
    }
}
