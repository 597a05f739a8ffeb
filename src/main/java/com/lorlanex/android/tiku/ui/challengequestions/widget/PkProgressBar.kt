/*
 * Draws a two-colour horizontal bar with an icon marking the split, showing progress out of max.
 * Each setter stores its value and calls invalidate, so any change is redrawn. The icon's size is
 * read once at construction, and onDraw draws the line and then the icon from the current values.
 */
package com.lorlanex.android.tiku.ui.challengequestions.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.BaseCustomView

class PkProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    var progress: Int = 7
        set(value) {
            // Clamps into 0..max; with max 10, setting 12 stores 10 and setting -3 stores 0.
            field = when {
                value < 0 -> 0
                value > max -> max
                else -> value
            }
            invalidate()
        }
    var max: Int = 10
        set(value) {
            field = value
            invalidate()
        }
    val paint = Paint()

    var leftColor: Long = 0xFFFF8041
    var rightColor: Long = 0xFF3B78ED

    var pkImageHeight = 0
    var pkImageWidth = 0
    var xOffset: Float = 0f

    init {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true //只返回图片宽高信息不返回图片内容

        BitmapFactory.decodeResource(resources, R.mipmap.challenge_pk_ic, opts)
        pkImageHeight = opts.outHeight
        pkImageWidth = opts.outWidth
        // Half the icon width, so both line segments start and end at icon centres rather than at
        // its edges.
        xOffset = pkImageWidth * 0.5f

        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // A 7dp stroke converted to pixels, drawn with round caps.
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f,
            resources.displayMetrics)
    }

    private fun drawPkIcon(canvas: Canvas) {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.challenge_pk_ic)

        // The icon's left edge travels over width minus icon width, so it stays inside the view;
        // width 300, icon 40, progress 7 of 10 gives 7*260/10 = 182.
        val imgX = progress.toFloat() * (width - pkImageWidth) / max

        // The 0 and max branches give the same x that imgX yields for those values: 0 and width
        // minus icon width.
        when (progress) {
            0 -> {
                canvas.drawBitmap(
                    bitmap,
                    0f,
                    0f,
                    null
                )
            }
            max -> {
                canvas.drawBitmap(
                    bitmap,
                    (width - pkImageWidth).toFloat(),
                    0f,
                    null
                )
            }
            else -> {
                canvas.drawBitmap(
                    bitmap,
                    imgX,
                    0f,
                    null
                )
            }
        }

    }

    private fun drawProgressLine(canvas: Canvas) {
        val lineEndX = progress.toFloat() * (width - pkImageWidth) / max
        val lineX = width.toFloat()
        // At max the right segment would have zero length, so it is skipped.
        if (progress != max) {
            paint.color = rightColor.toInt()
            canvas.drawLine(lineEndX + xOffset, height * 0.5F, lineX - xOffset, height * 0.5F, paint)
        }
        paint.color = leftColor.toInt()
        // Left segment runs from half an icon in to the icon centre, e.g. 20 to 202 in the example
        // above.
        canvas.drawLine(xOffset, height * 0.5F, lineEndX + xOffset, height * 0.5F, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.i("PkProgressBar", "onDraw: $progress / $max")

        // The line is drawn first so the icon covers the join between the two colours.
        drawProgressLine(canvas)
        drawPkIcon(canvas)
    }
}
