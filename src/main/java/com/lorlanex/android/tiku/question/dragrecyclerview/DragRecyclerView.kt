/*
 * Lets the user reorder a RecyclerView's items by long press and drag, with the drag itself
 * handled by a DragItemTouchCallback built on this view. Every touch event first stores the finger
 * position in lastX and lastY, so a listener that calls startDrag from onItemSelected picks the
 * item up exactly where the finger is. Once a drag is under way, the view intercepts every touch,
 * passes each move to the callback, and ends the drag on release or cancel.
 */
package com.lorlanex.android.tiku.question.dragrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose items can be dragged to new places: a long press picks the item up (the
 * listener decides whether it may be dragged and calls [startDrag]), moving the finger moves it.
 */
class DragRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchCallback = DragItemTouchCallback(this)
    private var lastX = 0f
    private var lastY = 0f
    private var downTime = 0L

    fun setDragAdapter(adapter: DragRecyclerviewAdapter<*>): DragRecyclerView {
        setAdapter(adapter)
        return this
    }

    fun setOnItemTouchEvent(listener: DragItemTouchCallback.ItemTouchListener): DragRecyclerView {
        touchCallback.itemTouchListener = listener
        return this
    }

    /** Picks up the item at [position] where the finger is now. */
    fun startDrag(position: Int) {
        val holder = findViewHolderForAdapterPosition(position) ?: return
        touchCallback.startDrag(holder, lastX, lastY)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // While a drag is active, intercepting keeps child views from taking the gesture, so every
        // move reaches onTouchEvent.
        return touchCallback.isDragging || super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        lastX = e.x
        lastY = e.y
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downTime = e.eventTime
            MotionEvent.ACTION_MOVE -> {
                // Selection is checked only on a move that comes at least 500 ms after the down,
                // so a finger held still never selects. Until the listener starts a drag,
                // onSelected is reported again on each later move.
                if (!touchCallback.isDragging && e.eventTime - downTime >= LONG_PRESS_MILLIS) {
                    val child = findChildViewUnder(e.x, e.y)
                    val holder = if (child != null) getChildViewHolder(child) else null
                    if (holder != null) {
                        touchCallback.onSelected(holder, holder.adapterPosition)
                    }
                }
                if (touchCallback.isDragging) {
                    touchCallback.onMove(e.x, e.y)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchCallback.isDragging) {
                    touchCallback.endDrag()
                    return true
                }
            }
        }
        return super.onTouchEvent(e)
    }

    companion object {
        private const val LONG_PRESS_MILLIS = 500L
    }
}
