/*
 * Replaces LinkMovementMethod's touch handling for comment texts. A down records its time. An up
 * finds the character under the finger and runs its first link, or else tells the listener of a
 * tap or a long press, chosen by how long the press lasted.
 */
package com.lorlanex.android.socialcircle.post.widget

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * A comment text's touches: a link in it acts as a link; a tap elsewhere goes to the listener's onTextClick, a
 * press held past the long-press time to onTextLongClick.
 */
class CommentMovementMethod(private val listener: OnTextClickListener) : LinkMovementMethod() {

    /**
     * This is the event time of the last down, on MotionEvent's clock, and the next up reads it.
     */
    private var downTime = 0L

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.eventTime
                // Returning true on the down is what lets this method receive the following up.
                return true
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                val layout = widget.layout
                if (layout != null) {
                    // The touch point is moved into layout coordinates by removing the padding and
                    // adding the scroll, then turned into a line and a character offset.
                    val line = layout.getLineForVertical((y - widget.totalPaddingTop + widget.scrollY).toInt())
                    val offset = layout.getOffsetForHorizontal(line, x - widget.totalPaddingLeft + widget.scrollX)
                    val links = buffer.getSpans(offset, offset, ClickableSpan::class.java)
                    if (links.isNotEmpty()) {
                        links[0].onClick(widget)
                        return true
                    }
                }
                // A long press is judged only on release. Example: with a 500 ms timeout, a
                // release after 600 ms is a long click and one after 300 ms is a tap. Nothing
                // fires while the finger is still down.
                if (event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    listener.onTextLongClick(widget, buffer, x, y)
                } else {
                    listener.onTextClick(widget, buffer, x, y)
                }
                return true
            }
            // A cancel is swallowed here, while moves and other actions still go to
            // LinkMovementMethod.
            MotionEvent.ACTION_CANCEL -> return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
