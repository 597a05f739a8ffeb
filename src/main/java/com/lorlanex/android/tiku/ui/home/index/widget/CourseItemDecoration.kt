package com.lorlanex.android.tiku.ui.home.index.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a one-row grid of items of width [itemSize] evenly: each of the columns, [columnWidth]
 * wide, puts its item [itemPadding] after the previous one, so the gaps before, between and after
 * the items are all [itemPadding].
 */
class CourseItemDecoration(
    private val itemPadding: Int,
    private val columnWidth: Int,
    private val itemSize: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Column i starts at i * columnWidth; its item starts at (i + 1) * itemPadding + i * itemSize.
        val left = (position + 1) * itemPadding + position * itemSize - position * columnWidth
        outRect.left = left
        outRect.right = columnWidth - itemSize - left
    }
}
