/*
 * Insets every list item by 15dp on the left and right, adds 15dp above the first item and 15dp
 * below the last, and leaves no gap between items.
 */
package com.lorlanex.android.tiku.ui.material

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.platform.utils.DensityUtils

class SpacingItemDecoration :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pid = parent.getChildAdapterPosition(view)
        val spacing = DensityUtils.dp2px(15.0f)
        // The last-item check runs first, so a one-item list gets bottom spacing but no top
        // spacing.
        if (pid == parent.adapter!!.itemCount - 1) {
            outRect[spacing, 0, spacing] = spacing
        } else if (pid == 0) {
            outRect[spacing, spacing, spacing] = 0
        } else {
            outRect[spacing, 0, spacing] = 0
        }
    }
}
