package com.lorlanex.android.tiku.question.dragrecyclerview

/**
 * An adapter whose items can be picked up and moved to another place in a [DragRecyclerView].
 */
interface DragRecyclerAdapter {
    fun isDraggable(position: Int): Boolean

    /** Moves the item at [fromPosition] to [toPosition]. */
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
