package com.lorlanex.android.socialcircle.activerank.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import com.lorlanex.android.tiku.widgets.ShareImageContentView

/**
 * A ranking share picture: it tells the image listener each time its picture is redrawn.
 */
abstract class ShareRankImageContentView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShareImageContentView(context, attrs, defStyleAttr) {

    fun interface ShareBitmapListener {
        fun onShareBitmapChanged(bitmap: Bitmap?)
    }

    /** Hands each new share picture to the listener set with setOnLoadImageListener. */
    protected val firstSetting = ShareBitmapListener { bitmap ->
        val listener = mOnLoadImageListener ?: return@ShareBitmapListener
        if (bitmap != null) listener.onLoadSuccess(bitmap) else listener.onLoadFailed()
    }

    /** The picture is drawn on white, not on the window's background. */
    override fun setLayoutBackground() {
        setBackgroundColor(Color.WHITE)
    }
}
