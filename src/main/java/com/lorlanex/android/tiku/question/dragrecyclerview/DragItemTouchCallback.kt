package com.lorlanex.android.tiku.question.dragrecyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows one drag in a [DragRecyclerView]: tells its listener which item was picked up and where
 * it is drawn, and moves the item in the adapter whenever it passes over another draggable item.
 */
class DragItemTouchCallback(private val recyclerView: RecyclerView) {

    interface ItemTouchListener {
        fun onChildDraw(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, actionState: Int, dX: Float, dY: Float)

        fun onItemSelected(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, position: Int)
    }

    var itemTouchListener: ItemTouchListener? = null

    private var dragged: RecyclerView.ViewHolder? = null
    private var startX = 0f
    private var startY = 0f

    fun onSelected(viewHolder: RecyclerView.ViewHolder, position: Int) {
        itemTouchListener?.onItemSelected(recyclerView, viewHolder, position)
    }

    fun startDrag(viewHolder: RecyclerView.ViewHolder, x: Float, y: Float) {
        dragged = viewHolder
        startX = x
        startY = y
    }

    val isDragging: Boolean
        get() = dragged != null

    /** The finger moved to (x, y): the dragged item follows it and trades places with the item under it. */
    fun onMove(x: Float, y: Float) {
        val holder = dragged ?: return
        val view = holder.itemView
        view.translationX = x - startX
        view.translationY = y - startY
        itemTouchListener?.onChildDraw(recyclerView, holder, ACTION_STATE_DRAG, view.translationX, view.translationY)
        val target = recyclerView.findChildViewUnder(x, y) ?: return
        val from = holder.adapterPosition
        val to = recyclerView.getChildAdapterPosition(target)
        val adapter = recyclerView.adapter as? DragRecyclerAdapter ?: return
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || from == to || !adapter.isDraggable(to)) {
            return
        }
        adapter.onItemMove(from, to)
        startX = x
        startY = y
        view.translationX = 0f
        view.translationY = 0f
    }

    fun endDrag() {
        dragged?.itemView?.let {
            it.translationX = 0f
            it.translationY = 0f
        }
        dragged = null
    }

    companion object {
        const val ACTION_STATE_DRAG = 2
    }
}
