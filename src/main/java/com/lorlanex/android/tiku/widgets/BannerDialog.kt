/*
 * Builds the banner pop-up in code: the bitmap sits 300 dp wide over a 44 dp close mark, both
 * centred on a transparent window. Tapping the picture calls the listener set by
 * setOnBannerClickListener; only the close mark dismisses.
 */
package com.lorlanex.android.tiku.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The home screen's banner pop-up: the banner picture, tappable, with a close button below it.
 */
class BannerDialog(context: Context, bitmap: Bitmap) : Dialog(context) {

    private val imageView = ImageView(context)
    /**
     * Stays null until set; tapping the banner before then does nothing, and the listener doesn't
     * close the dialog itself.
     */
    private var bannerClickListener: (() -> Unit)? = null

    init {
        // Converts dp to pixels for this display and truncates toward zero; at density 3, 300 dp
        // gives 900 px.
        val dp = { value: Int ->
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageBitmap(bitmap)
        imageView.setOnClickListener { bannerClickListener?.invoke() }
        // With adjustViewBounds, the wrapped height follows the bitmap's aspect ratio at the fixed
        // width.
        content.addView(imageView, LinearLayout.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT))
        val close = TextView(context).apply {
            text = "×"
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            gravity = Gravity.CENTER
            setOnClickListener { dismiss() }
        }
        content.addView(close, LinearLayout.LayoutParams(dp(44), dp(44)).apply { topMargin = dp(12) })
        val root = FrameLayout(context)
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
        // Without a transparent background, the dialog's default frame would show around the
        // picture.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside are ignored; the back key can still cancel it, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false)
    }

    fun setOnBannerClickListener(listener: () -> Unit) {
        bannerClickListener = listener
    }

    fun showDialog() {
        show()
    }
}
