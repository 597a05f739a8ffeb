package com.zaltenex.newclass.download.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltenex.newclass.studycenter.category.bean.CategoryTabItem

/** One page per category tab; remembers each page's fragment once the pager has made it. */
class CategoryPagerAdapter(
    private val fm: FragmentManager,
    private val items: List<CategoryTabItem>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentTags = SparseArray<String>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = items[position].fragment

    override fun getPageTitle(position: Int): CharSequence? = items[position].title

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is Fragment) {
            fragmentTags.put(position, fragment.tag)
        }
        return fragment
    }

    /** The page's fragment, or null while the pager has not made it yet. */
    fun getFragment(position: Int): Fragment? {
        val tag = fragmentTags[position] ?: return null
        return fm.findFragmentByTag(tag)
    }
}
