/*
 * Draws a text range as a fixed-size rounded badge, with the range's own text centered inside it,
 * in place of the original characters. getSize reserves padding plus badgeWidth, and draw starts
 * the badge at x + padding, so both depend on the same badgeWidth. The badge width depends on
 * label, not on the text being drawn. The selected flag switches between selectedPaint with white
 * text and fillPaint with accent-colored text. The stroke is drawn in both cases.
 */
package com.lorlanex.android.tiku.question.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import com.lorlanex.android.platform.utils.DensityUtils

class BadgeSpan(
    val context: Context,
    private val padding: Int,
    val selected: Boolean = false,
    @ColorInt
    private val fillColor: Int = Color.parseColor("#1f4F46E5"),
    private val label: String? = "",
) : ReplacementSpan() {
    val badgeHeight = DensityUtils.dp2pxInt(context, 19f)
    val singleWidth = DensityUtils.dp2pxInt(context, 19f)
    val multiWidth = DensityUtils.dp2pxInt(context, 38f)

    private val cornerRadius = DensityUtils.dp2px(context, 5f).toFloat()

    val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = fillColor
    }

    val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#4F46E5")
        strokeWidth = DensityUtils.dp2px(context, 1f).toFloat()
    }

    val selectedPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#4F46E5")
    }

    // 设置文字的字体大小和颜色
    val textPaint: Paint = Paint().run {
        isAntiAlias = true
        style = Paint.Style.FILL
        textSize = DensityUtils.sp2px(context, 12f).toFloat()
        color = Color.parseColor("#4F46E5")
        this
    }


    /**
     * A label longer than one character gives multiWidth (38dp). A null, empty or one-character
     * label gives singleWidth (19dp). The characters between start and end are not consulted.
     */
    val badgeWidth: Int
        get() {
            val showTxt = label
            return if (showTxt != null && showTxt.length > 1) {
                multiWidth
            } else {
                singleWidth
            }
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // A fillColor of 0 skips the background entirely, so only the text is drawn.
        if (fillColor != 0) {
            val fm = textPaint.getFontMetrics()
            // The ascent is negative, so this is the middle of the glyphs. For example, y=100,
            // ascent=-30 and descent=8 give 100 + (-22)/2 = 89, and the badge is centered there
            // regardless of the line's top and bottom.
            val va = y + (fm.ascent + fm.descent) / 2 // 圆角矩形垂直中心的Y值
            val halfH = badgeHeight / 2f//圆角矩形高度的一半
            val rectShape = RectF(
                x + padding,
                va - halfH,
                x + padding + badgeWidth,
                va + halfH
            )
            // With a zero radius only a plain rectangle in fillPaint is drawn. There is no stroke
            // and no selected color in that case.
            if (cornerRadius > 0f) {
                if (selected) {
                    canvas.drawRoundRect(rectShape, cornerRadius, cornerRadius, selectedPaint)
                    canvas.drawRoundRect(rectShape, cornerRadius, cornerRadius, strokePaint)
                } else {
                    canvas.drawRoundRect(rectShape, cornerRadius, cornerRadius, fillPaint)
                    canvas.drawRoundRect(rectShape, cornerRadius, cornerRadius, strokePaint)
                }
            } else {
                canvas.drawRect(rectShape, fillPaint)
            }
        }
        // textPaint is shared by every draw of this span, so its color is set on each call rather
        // than once.
        if (selected) {
            textPaint.setColor(Color.WHITE)
        } else {
            textPaint.setColor(Color.parseColor("#4F46E5"))
        }

        // 根据text长度调整文字居中显示
        val textLength = textPaint.measureText(text, start, end)
        // This is half the leftover width. For example, badgeWidth 57 and text width 21 give an
        // 18px offset. The offset turns negative when the text is wider than the badge.
        val right = (badgeWidth - textLength) / 2
        canvas.drawText(text, start, end, x + padding + right, y.toFloat(), textPaint) // 文字

    }

    /**
     * fm is left untouched, so the span does not change the line's ascent or descent.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // 返回左侧间距加上徽标宽度
        return padding + badgeWidth
    }
}
