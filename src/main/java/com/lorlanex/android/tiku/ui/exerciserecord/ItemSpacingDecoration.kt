/*
 * Adds a 15 dp gap on each list item's left, right and bottom edges and none on top, so stacked
 * items are 15 dp apart.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val space = DensityUtils.dp2px(15f)
        outRect.set(space, 0, space, space)
    }
}
