package com.lorlanex.android.platform.widgets.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * A small rounded label drawn in place of its text (e.g. a question type before the question):
 * the text in textColor on a bgColor background, padded by padding px on each side.
 */
class LabelSpan @JvmOverloads constructor(
    private val bgColor: Int,
    private val textColor: Int,
    private val textSize: Float,
    private val padding: Float = 8f,
    private val radius: Float = 6f
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val labelPaint = Paint(paint)
        labelPaint.textSize = textSize
        return (labelPaint.measureText(text, start, end) + padding * 2).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val labelPaint = Paint(paint)
        labelPaint.textSize = textSize
        val width = labelPaint.measureText(text, start, end) + padding * 2
        val fm = labelPaint.fontMetrics
        val height = fm.descent - fm.ascent
        val rectTop = y + fm.ascent
        labelPaint.color = bgColor
        canvas.drawRoundRect(RectF(x, rectTop, x + width, rectTop + height), radius, radius, labelPaint)
        labelPaint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), labelPaint)
    }
}
