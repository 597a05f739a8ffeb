package com.zaltenex.newclass.studycenter.category.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltenex.newclass.studycenter.category.bean.CategoryTabItem
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils

/**
 * One page per category tab, found by position or by category id.
 */
class CategoryPagerAdapter(
        fm: FragmentManager,
        private val items: MutableList<CategoryTabItem>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = items[position].fragment

    override fun getPageTitle(position: Int): CharSequence? = items[position].title

    /** The category id of the page at position; 0 when there is no such page. */
    fun getCategoryId(position: Int): Long = items.getOrNull(position)?.categoryId ?: 0L

    /** The position of the page of categoryId; -1 when no page shows it. */
    fun getPositionByCategoryId(categoryId: Long): Int = items.indexOfFirst { it.categoryId == categoryId }

    fun getCategoryCount(): Int = items.size

    /** Marks the pages of the given categories as in the study plan and the others as not. */
    fun updateStudyPlanCategories(categoryIds: List<Long>) {
        for (item in items) {
            item.inStudyPlan = categoryIds.contains(item.categoryId)
        }
        notifyDataSetChanged()
    }

    /** Gives each page, in order, the title and study-plan mark of its update. */
    fun updateTabs(updates: List<CategoryUtils.TabUpdate>) {
        for (i in 0 until minOf(items.size, updates.size)) {
            val item = items[i]
            item.categoryId = updates[i].categoryId
            item.title = updates[i].title
            item.inStudyPlan = updates[i].inStudyPlan
        }
        notifyDataSetChanged()
    }
}
