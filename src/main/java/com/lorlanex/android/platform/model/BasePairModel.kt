package com.lorlanex.android.platform.model

import androidx.core.util.Pair

/**
 * Keyed sections for a sectioned list: each pair holds a section key and that section's items.
 * A section added again under the same key replaces the old one in place, so the order of first
 * addition is kept.
 */
open class BasePairModel {

    @JvmField
    var mPairs: MutableList<Pair<Int, List<*>>> = ArrayList()

    fun getPairs(): MutableList<Pair<Int, List<*>>> = mPairs

    /** A section of one row, or of none while its item is still null (the section keeps its place). */
    fun createSinglePair(key: Int, item: Any?): Pair<Int, List<*>> {
        val list = ArrayList<Any?>(1)
        if (item != null) {
            list.add(item)
        }
        return Pair(key, list)
    }

    fun createListPair(key: Int, items: List<*>?): Pair<Int, List<*>> {
        return Pair(key, items ?: ArrayList<Any?>())
    }

    fun addOrReplacePair(pair: Pair<Int, List<*>>) {
        for (i in mPairs.indices) {
            if (mPairs[i].first == pair.first) {
                mPairs[i] = pair
                return
            }
        }
        mPairs.add(pair)
    }
}
