package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlanex.android.base.module.viewpager.ViewPagerItem

/**
 * Pager over fixed pages; each page's title is its tab title.
 */
class CSProPagerAdapter(fm: FragmentManager, val pages: List<ViewPagerItem>?) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = pages!![position].fragment

    override fun getCount(): Int = pages?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? = pages?.getOrNull(position)?.title

    fun getFragment(position: Int): Fragment? = pages?.getOrNull(position)?.fragment

    fun getItems(): List<ViewPagerItem?> = pages ?: emptyList()

    /** Adds a page after the others; the adapter must have been given a mutable list. */
    fun addPage(item: ViewPagerItem) {
        (pages as MutableList<ViewPagerItem>).add(item)
        notifyDataSetChanged()
    }
}
