/* Stand-in for EasyFloat's FloatCallbacks: what a float window tells as it is created, shown, hidden, dismissed,
   touched and dragged. */
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var show: ((View) -> Unit)? = null
    internal var hide: ((View) -> Unit)? = null
    internal var dismiss: (() -> Unit)? = null
    internal var touchEvent: ((View, MotionEvent) -> Unit)? = null
    internal var drag: ((View, MotionEvent) -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null

    inner class Builder {
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }

        fun show(action: (View) -> Unit) {
            show = action
        }

        fun hide(action: (View) -> Unit) {
            hide = action
        }

        fun dismiss(action: () -> Unit) {
            dismiss = action
        }

        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) {
            touchEvent = action
        }

        fun drag(action: (view: View, event: MotionEvent) -> Unit) {
            drag = action
        }

        fun dragEnd(action: (View) -> Unit) {
            dragEnd = action
        }
    }
}
