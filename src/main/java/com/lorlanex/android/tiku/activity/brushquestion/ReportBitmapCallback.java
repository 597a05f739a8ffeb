package com.lorlanex.android.tiku.activity.brushquestion;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Told when the battle-report picture has been drawn, or why it could not be.
 */
public interface ReportBitmapCallback {

    void onGetBitmapSuccess(@NonNull Bitmap reportBitmap);

    void onError(@NonNull Throwable e);
}
