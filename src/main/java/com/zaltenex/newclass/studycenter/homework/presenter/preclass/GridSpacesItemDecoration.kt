/*
 * Adds spacing to grid items in a RecyclerView. The column gap is split between left and right
 * offsets so every item loses the same width. Rows after the first get a top gap, and the last
 * adapter item gets an 80dp bottom offset. Other layout managers get no offsets.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils

class GridSpacesItemDecoration(val context: Context, private val mColumnSpace: Int,private val mRowSpace: Int) : RecyclerView.ItemDecoration() {
    /**
     * 80dp converted to pixels once, at construction, using the given context.
     */
    val dp80 = DensityUtils.dp2px(context, 80f)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager is GridLayoutManager) {
            val manager = parent.layoutManager as? GridLayoutManager ?: return

            val spanCount = manager.spanCount
            val adapter = parent.adapter?:return
            val itemPosition = parent.getChildAdapterPosition(view)
            //计算Item占第几列
            val column = itemPosition % spanCount
            // 对于每个Item，增加了左间距和右间距
            outRect.left = column * mColumnSpace / spanCount
            // Example with spanCount 3 and mColumnSpace 30: column 0 gets left 0 and right 20,
            // column 1 gets 10 and 10, column 2 gets 20 and 0. Each gap between neighbours is
            // therefore 30, and every item gives up 20.
            outRect.right = mColumnSpace - (column + 1) * mColumnSpace / spanCount

            //如果当前position小于spanCount，说明是第一行，不需要上间距
            if (itemPosition >= spanCount) {
                // Only the top offset is set, so consecutive rows are separated by exactly
                // mRowSpace.
                outRect.top = mRowSpace
            }
            //如果是最后一个需要底部增加padding
            outRect.bottom = if (itemPosition == adapter.itemCount-1) dp80 else 0
        }
    }
}
