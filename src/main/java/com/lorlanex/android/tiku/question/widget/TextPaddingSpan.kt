/*
 * Draws its range with its own 15sp accent-colored paint, ignoring the paint passed in. It reports
 * the measured text width plus padding, so the padding appears as extra space after the text.
 */
package com.lorlanex.android.tiku.question.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.lorlanex.android.platform.utils.DensityUtils

class TextPaddingSpan(val context: Context, private val padding: Int) : ReplacementSpan() {
    // 设置文字的字体大小和颜色
    val paint : Paint = run {
        val p = Paint()
        p.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = DensityUtils.sp2px(context, 15f).toFloat()
            color = Color.parseColor("#4F46E5")
        }
        p
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // 在这里绘制文字内容
        canvas.drawText(text, start, end, x, y.toFloat(), this.paint)
    }

    /**
     * Width is measured with this.paint, the same paint used in draw. The sum is truncated by
     * toInt, so 40.7 + 8 gives 48.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // 返回文字占据的宽度加上间距
        return (this.paint.measureText(text, start, end) + padding).toInt()
    }


}
