package com.lorlanex.android.tiku.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView

/**
 * Placeholder art for a button with no picture of its own: the placeholder picture with the button's word
 * (its content description) drawn on it, so the word shows and hides with the button.
 */
class WordImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val wordSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = wordSize
    }

    private val word: String get() = contentDescription?.toString().orEmpty()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        paint.textSize = wordSize
        val textHeight = (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt() + 4
        setMeasuredDimension(
            resolveSize(maxOf(measuredWidth, paint.measureText(word).toInt() + 8), widthMeasureSpec),
            resolveSize(maxOf(measuredHeight, textHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A button drawn smaller than its word (a corner's delete mark) takes the word smaller, to fit.
        // The word in white on a dark picture, else dark.
        val shade = (drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        paint.color = if (shade != null && Color.alpha(shade) > 0 && Color.luminance(shade) < 0.3f) Color.WHITE else 0xFF1F2933.toInt()
        paint.textSize = wordSize
        val wide = paint.measureText(word)
        if (wide > width - 2) paint.textSize = wordSize * (width - 2) / wide
        val metrics = paint.fontMetrics
        canvas.drawText(word, width / 2f, height / 2f - (metrics.ascent + metrics.descent) / 2, paint)
    }
}
