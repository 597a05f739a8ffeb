/* Stand-in for EasyFloat's EasyFloat: a float window (a layout) over an activity's content, placed by gravity and
   offsets, optionally draggable within its border, found again by its tag. A system overlay needs a permission
   that no one grants here, so every window shows over the given activity's content, whatever its ShowPattern. */
package com.lzf.easyfloat

import com.lzf.easyfloat.anim.DefaultAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.interfaces.OnInvokeView

class EasyFloat {

    companion object {
        private const val DEFAULT_TAG = "default"
        private val windows = mutableMapOf<String, Pair<View, FloatCallbacks>>()

        @JvmStatic
        fun with(activity: Context): Builder = Builder(activity)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            // The force argument is ignored, and the view is always removed at once with no exit
            // animation. In EasyFloat an exit animation plays first unless force is true.
            val (view, callbacks) = windows.remove(tag ?: DEFAULT_TAG) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            callbacks.dismiss?.invoke()
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = windows[tag ?: DEFAULT_TAG]?.first?.visibility == View.VISIBLE

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            val (view, callbacks) = windows[tag ?: DEFAULT_TAG] ?: return
            view.visibility = View.GONE
            callbacks.hide?.invoke(view)
        }

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            val (view, callbacks) = windows[tag ?: DEFAULT_TAG] ?: return
            view.visibility = View.VISIBLE
            callbacks.show?.invoke(view)
        }
    }

    class Builder(private val activity: Context) {
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        private var tag: String? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        /**
         * The side pattern only reaches the enter animator, so the window never sticks to an edge
         * after a drag, as EasyFloat's side patterns make it do.
         */
        private var sidePattern = SidePattern.DEFAULT
        private var dragEnable = true
        /**
         * This is stored but never read. In EasyFloat it lets an edit text inside the float window
         * take focus and open the soft keyboard.
         */
        private var hasEditText = false
        private var gravity = 0
        private var offsetX = 0
        private var offsetY = 0
        private var border: IntArray? = null
        private var widthMatch = false
        private var heightMatch = false
        private var animator: OnFloatAnimator? = DefaultAnimator()
        private val callbacks = FloatCallbacks()

        @JvmOverloads
        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null): Builder = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern): Builder = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern): Builder = apply { this.sidePattern = sidePattern }

        fun setTag(floatTag: String?): Builder = apply { tag = floatTag }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { this.dragEnable = dragEnable }

        fun hasEditText(hasEditText: Boolean): Builder = apply { this.hasEditText = hasEditText }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setBorder(left: Int = 0, top: Int = -9999, right: Int = 9999, bottom: Int = 9999): Builder = apply {
            border = intArrayOf(left, top, right, bottom)
        }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun setAnimator(floatAnimator: OnFloatAnimator?): Builder = apply { animator = floatAnimator }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder = apply {
            callbacks.Builder().builder()
        }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            val host = activityOf(activity)
            if (layoutId == 0 || host == null) {
                callbacks.createResult?.invoke(false, if (layoutId == 0) "No layout set" else "No activity", null)
                return
            }
            if (windows.containsKey(key)) {
                callbacks.createResult?.invoke(false, "Tag exists: $key", null)
                return
            }
            val decor = host.window.decorView as ViewGroup
            val view = LayoutInflater.from(host).inflate(layoutId, decor, false)
            val params = FrameLayout.LayoutParams(
                if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
            )
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            decor.addView(view, params)
            windows[key] = view to callbacks
            if (dragEnable) makeDraggable(view)
            invokeView?.invoke(view)
            callbacks.createResult?.invoke(true, null, view)
            animator?.enterAnim(view, sidePattern)?.start()
            callbacks.show?.invoke(view)
        }

        private fun makeDraggable(view: View) {
            var lastX = 0f
            var lastY = 0f
            var moved = false
            view.setOnTouchListener { v, event ->
                callbacks.touchEvent?.invoke(v, event)
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                        moved = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moved = true
                        var x = v.translationX + event.rawX - lastX
                        var y = v.translationY + event.rawY - lastY
                        border?.let {
                            x = x.coerceIn(it[0].toFloat(), maxOf(it[0], it[2] - v.width).toFloat())
                            y = y.coerceIn(it[1].toFloat(), maxOf(it[1], it[3] - v.height).toFloat())
                        }
                        v.translationX = x
                        v.translationY = y
                        lastX = event.rawX
                        lastY = event.rawY
                        callbacks.drag?.invoke(v, event)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (moved) callbacks.dragEnd?.invoke(v)
                }
                moved
            }
        }

        private fun activityOf(context: Context): Activity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
