package com.zaltenex.newclass.studycenter.audiolesson.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.sin

/**
 * The bars that move while an audio lesson plays: a row of rounded bars whose heights follow a
 * running wave while animating, and stand low and still when stopped.
 */
open class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F7BFF") }
    private var animating = false
    private var phase = 0f

    fun startAnim() {
        if (!animating) {
            animating = true
            postInvalidateOnAnimation()
        }
    }

    fun stopAnim() {
        animating = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = width / (BAR_COUNT * 2f - 1)
        if (barWidth <= 0f) {
            return
        }
        for (i in 0 until BAR_COUNT) {
            val level = if (animating) 0.2f + 0.8f * abs(sin(phase + i * 0.6f)) else 0.2f
            val barHeight = height * level
            val left = i * barWidth * 2
            val top = (height - barHeight) / 2
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2, barWidth / 2, paint)
        }
        if (animating) {
            phase += 0.15f
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        animating = false
        super.onDetachedFromWindow()
    }

    private companion object {
        const val BAR_COUNT = 12
    }
}

/** The wave of the draft tab's player bar, started and stopped with the lesson playing. */
class DraftWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AudioWaveView(context, attrs, defStyleAttr) {

    fun start() {
        startAnim()
    }

    fun stop() {
        stopAnim()
    }
}
