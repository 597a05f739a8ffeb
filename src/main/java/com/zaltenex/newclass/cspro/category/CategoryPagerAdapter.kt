/*
 * Pager adapter that serves a fixed list of titled fragments. It records the tag of each fragment
 * the pager creates, so callers can later find the live fragment by position. The
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT mode means only the visible page is moved to the resumed
 * state.
 */
package com.zaltenex.newclass.cspro.category

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lorlanex.android.base.module.viewpager.ViewPagerItem

class CategoryPagerAdapter(
        val context: Context,
        val fm: FragmentManager,
        val fragmentPages: List<ViewPagerItem>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Maps each page position to the tag of the fragment attached for it; it is filled only by
     * instantiateItem.
     */
    private var fragmentTags: SparseArray<String>? = SparseArray()

    override fun getCount(): Int {
        return fragmentPages.size
    }

    fun getFragment(position: Int): Fragment? {
        // Returns null for a position that has not been instantiated yet. It also returns null if
        // the fragment manager no longer holds a fragment with the stored tag.
        val fragmentTag = fragmentTags!![position]
        return if (TextUtils.isEmpty(fragmentTag)) {
            null
        } else fm.findFragmentByTag(fragmentTag)
    }

    override fun getItem(position: Int): Fragment {
        return fragmentPages[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentPages[position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: Any = super.instantiateItem(container, position)
        if (fragment is Fragment) {
            // Records the tag that the fragment manager assigned, rather than the instance from
            // getItem. A restored fragment can be a different object from the one in
            // fragmentPages.
            fragmentTags!!.put(position, fragment.tag)
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so the page's fragment is identified by its position alone.
        return position.toLong()
    }

}
