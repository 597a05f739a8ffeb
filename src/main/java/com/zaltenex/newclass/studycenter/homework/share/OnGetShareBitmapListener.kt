package com.zaltenex.newclass.studycenter.homework.share

import android.graphics.Bitmap

/** Hears the picture composed for a share, or that it could not be made. */
interface OnGetShareBitmapListener {
    fun onGetBitmapSuccess(bitmap: Bitmap)

    fun onGetBitmapFailed()
}
