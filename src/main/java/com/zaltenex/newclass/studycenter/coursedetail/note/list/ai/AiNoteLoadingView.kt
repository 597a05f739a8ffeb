/*
 * A loading overlay that holds a centred spinner above a loading text. It stays hidden until
 * showLoading makes it visible, and hide removes it again.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.list.ai

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Covers the note's page while it loads: a spinner and a line saying so. */
class AiNoteLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context)

    private val textView = TextView(context)

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        content.addView(progressBar)
        textView.gravity = Gravity.CENTER
        textView.text = "笔记加载中…"
        content.addView(textView)
        // Wrap-content size with centre gravity keeps the spinner and text in the middle of
        // whatever size the frame is given.
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts gone, so the overlay appears only once showLoading is called.
        visibility = GONE
    }

    fun showLoading() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
