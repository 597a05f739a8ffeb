/*
 * Keeps weak references, keyed by position, to the fragments the pager instantiates, so callers
 * can reach a live page fragment without keeping it in memory.
 */
package com.lorlanex.android.tiku.activity.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference
import java.util.HashMap

abstract class CachedFragmentPagerAdapter(
    fm: FragmentManager,
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : TrackedFragmentPagerAdapter(fm, behavior) {
    protected var fragments: MutableMap<Int, WeakReference<Fragment>> = HashMap()
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Recorded on every instantiateItem, so a re-created or restored fragment replaces the
        // earlier entry for its position.
        fragments[position] = WeakReference(fragment)
        return fragment
    }

    fun clearFragments() {
        fragments.clear()
    }

    fun getFragment(position: Int): Fragment? {
        // Returns null when the position was never instantiated or was cleared, or when its
        // fragment has been garbage-collected.
        return if (fragments[position] == null) {
            null
        } else {
            fragments[position]!!.get()
        }
    }
}
