package com.zaltenex.newclass.cspro.activity.video.v7.tab.preclass

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils

/**
 * Spacing of a grid whose items are itemWidth wide: each cell's spare width is split on both sides of
 * its item, and the rows after the first keep verticalSpacingDp above them.
 */
class GridSpacingItemDecoration2(context: Context, private val itemWidth: Int, verticalSpacingDp: Int) :
    RecyclerView.ItemDecoration() {

    private val verticalSpacing: Int = DensityUtils.dpToPx(context, verticalSpacingDp.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val cellWidth = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
        val spare = (cellWidth - itemWidth).coerceAtLeast(0)
        outRect.left = spare / 2
        outRect.right = spare - spare / 2
        outRect.top = if (parent.getChildAdapterPosition(view) >= spanCount) verticalSpacing else 0
    }
}
