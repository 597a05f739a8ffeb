package com.lorlanex.android.socialcircle.post.widget

import android.text.Spannable
import android.widget.TextView

/** A tap or a long press on a text outside its links, at (x, y) in the view. */
abstract class OnTextClickListener {

    abstract fun onTextClick(widget: TextView, buffer: Spannable, x: Float, y: Float)

    abstract fun onTextLongClick(widget: TextView, buffer: Spannable, x: Float, y: Float)
}
