package com.lorlanex.android.socialcircle.post.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The bars of a voice recording's wave; the played part (progress, 0-100) is drawn in the accent colour. */
class AudioWaveBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var barCount = DEFAULT_BARS
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    /** Back to nothing played. */
    fun resetWave() {
        progress = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || barCount == 0) return
        val step = width.toFloat() / barCount
        val played = barCount * progress / 100
        for (i in 0 until barCount) {
            // Bars rise and fall in a fixed pattern, between a third and the whole height.
            val level = 0.33f + 0.67f * ((i * 7) % 10) / 9f
            val barHeight = height * level
            val top = (height - barHeight) / 2
            paint.color = if (i < played) PLAYED_COLOR else IDLE_COLOR
            canvas.drawRect(i * step + step / 4, top, i * step + step * 3 / 4, top + barHeight, paint)
        }
    }

    companion object {
        private const val DEFAULT_BARS = 30
        private val PLAYED_COLOR = Color.parseColor("#FF6B3F")
        private val IDLE_COLOR = Color.parseColor("#CCCCCC")

        /** Readies a list item's wave: its bars and nothing played. */
        @JvmStatic
        fun setup(view: AudioWaveBarView) {
            view.barCount = DEFAULT_BARS
            view.resetWave()
        }
    }
}
