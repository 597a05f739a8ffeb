/*
 * Draws its text vertically centered in the line box instead of on the given baseline, while
 * reporting the text's measured width as its size.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 文字在行内垂直居中绘制的span
 */
class CenteredTextSpan : ReplacementSpan() {

    public override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        // Glyph midpoint minus line midpoint; for example y=40, ascent=-30, descent=10, top=0,
        // bottom=80 gives 30-40=-10, so the text is drawn at baseline 50.
        val newY = (fm.descent + y + y + fm.ascent) / 2 - (bottom + top) / 2
        canvas.drawText(text, start, end, x, (y - newY).toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }
}
