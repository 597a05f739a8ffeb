/*
 * Base pager adapter that caches the currently instantiated fragment at each position, so
 * subclasses can reach live pages. instantiateItem caches each page and reports it as visible
 * through notifyItem. destroyItem removes the page before the framework detaches it.
 * notifyAllItems passes a hidden state to each position below count.
 */
package com.lorlanex.android.tiku.print.fragment

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlanex.android.base.module.ModuleBaseFragment

abstract class BaseFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(
    fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    protected var fragments = SparseArray<ModuleBaseFragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast requires every subclass getItem to return a ModuleBaseFragment.
        val fragment: ModuleBaseFragment = super.instantiateItem(container, position) as ModuleBaseFragment
        fragments.put(position, fragment)
        notifyItem(position, false)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    fun onFragmentUpdated(position: Int, isVisible: Boolean, fragment: ModuleBaseFragment) {
    }

    /**
     * 通知第position个 fragment，hidden状态变化
     *
     * @param position 第position个，从0开始
     * @param hidden   是否隐藏
     */
    fun notifyItem(position: Int, hidden: Boolean) {
        val fragment = fragments[position]
        // Positions with no cached fragment are skipped.
        if (fragment != null) {
            onFragmentUpdated(position, !hidden, fragment)
        }
    }

    fun notifyAllItems(hidden: Boolean) {
        for (i in 0 until count) {
            notifyItem(i, hidden)
        }
    }
}
