/*
 * Makes picture-in-picture parameter builders from one static factory with no instances.
 */
package com.zaltenex.edu;

import android.app.PictureInPictureParams;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Builders of picture-in-picture window parameters. */
public final class PipParamsFactory {

    /**
     * A private constructor, so that this holder of static methods cannot be instantiated.
     */
    private PipParamsFactory() {
    }

    /**
     * PictureInPictureParams exists only from Android O (API 26), so callers must check the SDK
     * level before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
