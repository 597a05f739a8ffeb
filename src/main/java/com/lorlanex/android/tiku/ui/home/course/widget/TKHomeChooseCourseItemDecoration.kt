package com.lorlanex.android.tiku.ui.home.course.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils

/**
 * Spacing of the course-choice page's modules: 16dp page margins on both sides and 12dp below
 * each item.
 */
class TKHomeChooseCourseItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    private val margin = if (context != null) DensityUtils.dp2px(context, 16f) else DensityUtils.dp2px(16f)
    private val gap = if (context != null) DensityUtils.dp2px(context, 12f) else DensityUtils.dp2px(12f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = margin
        outRect.right = margin
        outRect.bottom = gap
    }
}
