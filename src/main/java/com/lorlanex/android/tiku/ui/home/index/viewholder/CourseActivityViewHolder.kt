/*
 * Shows a list of course activities as a single row inside a nested grid RecyclerView. Spacing is
 * worked out from the screen width, minus 15dp on each side, and a fixed 56dp item width. Each
 * item stores its course and position in view tags when bound. A tap reads those tags and passes
 * them to TkBannerUtils.jump, with the position counted from 1.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeItemRecommendActivityBinding
import app.ui.binding.HomeItemRecommendActivityGroupBinding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.model.CourseActivity
import com.lorlanex.android.tiku.ui.home.index.widget.CourseItemDecoration
import com.lorlanex.android.tiku.utils.TkBannerUtils

class CourseActivityViewHolder(
    private val binding: HomeItemRecommendActivityGroupBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Row width in px, e.g. a 1080px screen at density 3 gives 1080 - 2*45 = 990.
     */
    private val contentWidth: Int = itemView.context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(15f) * 2
    private val itemSize: Int = DensityUtils.dp2px(56f)

    fun bindCourseActivities(list: List<CourseActivity>) {

        // 先移除已经存在的ItemDecoration
        if (binding.recycleView.itemDecorationCount > 0) {
            // Each bind adds exactly one decoration, so removing index 0 keeps one; skipping this
            // would stack decorations on rebind and add up the offsets.
            binding.recycleView.removeItemDecorationAt(0)
        }

        // 设置 RecyclerView 属性
        val layoutManager = GridLayoutManager(itemView.context, list.size)
        // The span count equals list.size, so every item sits in one row. The gap below splits the
        // leftover width into size+1 parts, with integer truncation. For example, 990px and 4
        // items of 168px give (990-672)/5 = 63px, and each cell is 990/4 = 247px.
        binding.recycleView.setLayoutManager(layoutManager)

        // 计算 item 左右边距：可用宽度 - (item 个数 * item 宽度) / (item 个数 + 1)
        val itemPadding = ((contentWidth - (itemSize * list.size)) / (list.size + 1))

        // 添加 item 间距
        binding.recycleView.addItemDecoration(CourseItemDecoration(
            itemPadding, (contentWidth / list.size), itemSize
        ))

        // 添加数据
        binding.recycleView.adapter = CourseActivityAdapter(list)
    }

    /**
     * A new adapter is created on every bind, holding that bind's list.
     */
    inner class CourseActivityAdapter(private val courses: List<CourseActivity>) :
        RecyclerView.Adapter<CourseActivityAdapter.CourseActivityItemViewHolder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseActivityItemViewHolder {
            // attachToRoot is false because the RecyclerView attaches the view itself.
            val view = HomeItemRecommendActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CourseActivityItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return courses.size
        }

        override fun onBindViewHolder(holder: CourseActivityItemViewHolder, position: Int) {
            val course = courses[position]
            holder.binding.text.text = course.name
            Glide.with(itemView.context).load(course.img).into(holder.binding.image)
            // The course and position are stored in tags so the listener set once in init always
            // reads the data of the current binding, even after the view is recycled.
            holder.binding.root.tag = course
            holder.binding.root.setTag(R.id.tab_position, position)
        }

        inner class CourseActivityItemViewHolder(
            val binding: HomeItemRecommendActivityBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener { onItemClick(it) }
            }

            private fun onItemClick(view: View) {
                // The tag is null until the first bind, so earlier taps do nothing.
                if (null != view.tag) {
                    val course = view.tag as CourseActivity
                    val position = view.getTag(R.id.tab_position) as Int
                    TkBannerUtils.jump(
                        view.context,
                        course.url,
                        course.redirectType,
                        course.name,
                        "首页",
                        "活动分类banner",
                        "${position + 1}"
                    )
                }
            }
        }
    }
}
