package com.lorlanex.android.tiku.question.behavior

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The answer sheet under a question: hidden (5), half open (6), fully open (3) or raised over the
 * keyboard (7), or collapsed to its peek height (4). The state is applied to the sheet view's
 * visibility and height.
 */
open class StopOverBottomSheetBehavior<V : View>(protected val view: V) {

    interface BottomSheetCallback {
        fun onSlide(bottomSheet: View, slideOffset: Float)

        fun onStateChanged(bottomSheet: View, newState: Int)
    }

    private val callbacks = ArrayList<BottomSheetCallback>()
    private var state = 4
    private var hideable = false
    private var peekHeight = 0

    /** Held by the sheet view, so the behaviour lives exactly as long as its view. */
    private val keeper = object : View.OnAttachStateChangeListener {
        val owner = this@StopOverBottomSheetBehavior

        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {}
    }

    init {
        view.addOnAttachStateChangeListener(keeper)
        BEHAVIORS[view] = WeakReference(this)
    }

    fun getState(): Int = state

    fun setState(newState: Int) {
        if (newState == 5 && !hideable) {
            return
        }
        if (state == newState) {
            return
        }
        setStateOnly(newState)
        for (callback in ArrayList(callbacks)) {
            callback.onStateChanged(view, newState)
        }
    }

    /** Changes the state without telling the callbacks. */
    fun setStateOnly(newState: Int) {
        state = newState
        apply()
    }

    fun setHideable(hideable: Boolean) {
        this.hideable = hideable
    }

    fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
        apply()
    }

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks.add(callback)
    }

    /** The height the sheet covers now: 0 while hidden. */
    fun getCurrentHeight(): Int {
        if (state == 5 || view.visibility != View.VISIBLE) {
            return 0
        }
        return if (view.height > 0) view.height else shownHeight()
    }

    protected fun shownHeight(): Int {
        val parentHeight = (view.parent as? View)?.height ?: 0
        return when (state) {
            4 -> peekHeight
            6 -> parentHeight / 2
            else -> parentHeight
        }
    }

    private fun apply() {
        if (state == 5) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        val params = view.layoutParams ?: return
        params.height = when (state) {
            3, 7 -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> shownHeight().takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = params
    }

    companion object {
        private val BEHAVIORS = WeakHashMap<View, WeakReference<StopOverBottomSheetBehavior<*>>>()

        /** The behaviour attached to the sheet view, attaching a plain one when it has none. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): StopOverBottomSheetBehavior<V> {
            return BEHAVIORS[view]?.get() as? StopOverBottomSheetBehavior<V> ?: StopOverBottomSheetBehavior(view)
        }
    }
}
