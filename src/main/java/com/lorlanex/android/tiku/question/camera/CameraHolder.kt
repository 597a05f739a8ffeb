package com.lorlanex.android.tiku.question.camera

import android.view.View

/**
 * What the [CameraHelper] that opened [QuestionCameraActivity] hands to it: the close button's
 * listener and the loader that shows the photo taken.
 */
object CameraHolder {
    @JvmField
    var backClickListener: View.OnClickListener? = null

    @JvmField
    var imageEngine: CameraHelper.ImageLoader? = null
}
