/*
 * Serves a fixed list of fragment pages to a ViewPager, with titles for the tabs; only the visible
 * page is resumed.
 */
package com.lorlanex.android.base.module.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of fragments, each with its tab title. */
open class ViewPagerFragmentAdapter(
    fm: FragmentManager,
    private val items: List<ViewPagerItem>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Returns the stored instance; the pager asks only when it holds no fragment for that
     * position.
     */
    override fun getItem(position: Int): Fragment = items[position].fragment

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence? = items[position].title
}
