/*
 * Shows a list of course ids as a two-column grid inside one row of an outer list. The init block
 * sets a two-span GridLayoutManager and the spacing decoration once per holder. Each bind then
 * hands the id list to a new inner adapter, which inflates one item holder per id and gives it the
 * shared handler along with that id.
 */
package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.graphics.Rect
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TkMallRecommendCourseGroupBinding
import app.ui.binding.TkMallRecommendCourseItemBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder

class CourseGridViewHolder(
    val binding: TkMallRecommendCourseGroupBinding,
    val handler: Handler
) : BaseViewHolder(binding.root) {

    init {
        binding.recycleView.layoutManager = GridLayoutManager(itemView.context, 2)
        val itemDecoration = GridItemDecoration()
        binding.recycleView.addItemDecoration(itemDecoration)
    }

    override fun bind(data: Any?) {
        super.bind(data)
        // Each bind replaces the adapter instead of updating the old one, so the inner grid is
        // always rebuilt from the list it is given.
        val idArray = data as List<Long>
        val courseGridAdapter = CourseGridAdapter(idArray)
        binding.recycleView.adapter = courseGridAdapter
    }

    inner class CourseGridAdapter(val ids: List<Long>?) :
        RecyclerView.Adapter<CourseGridItemViewHolder>() {
        override fun onBindViewHolder(holder: CourseGridItemViewHolder, position: Int) {
            ids?.let {
                holder.bindId(it[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseGridItemViewHolder {
            val itemBinding =
                TkMallRecommendCourseItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return CourseGridItemViewHolder(itemBinding, handler)
        }

        /**
         * A null id list gives an empty grid instead of failing.
         */
        override fun getItemCount(): Int = ids?.size ?: 0
    }

    private class GridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.layoutManager is GridLayoutManager) {
                val columnCount = (parent.layoutManager as GridLayoutManager).spanCount
                // With the two spans set in init, even positions form the left column and get 16dp
                // outside and 5dp inside; odd positions get the mirror image. Adjacent cards are
                // therefore 10dp apart, the grid keeps 16dp from both edges, and every card has
                // 10dp above it.
                if (parent.getChildAdapterPosition(view) % columnCount == 0) {
                    // 第一列
                    outRect.left = DensityUtils.dp2px(parent.context, 16f)
                    outRect.right = DensityUtils.dp2px(parent.context, 5f)
                } else {
                    outRect.left = DensityUtils.dp2px(parent.context, 5f)
                    outRect.right = DensityUtils.dp2px(parent.context, 16f)
                }
                outRect.top = DensityUtils.dp2px(parent.context, 10f)
            }
        }
    }
}
