package com.lorlanex.android.platform.widgets

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

/**
 * A list made of sections keyed by K (a date, a title), each holding its items of type V, one row
 * per item. Positions run through the sections in order; subclasses make and bind the rows.
 */
abstract class SectionAdapter2<K, V, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var mPairs: MutableList<Pair<K, MutableList<V>>> = mutableListOf()

    private fun sectionSize(section: Int): Int = mPairs[section].second?.size ?: 0

    override fun getItemCount(): Int = mPairs.indices.sumOf { sectionSize(it) }

    /** The section the position falls in, or -1. */
    fun getSectionForPosition(position: Int): Int {
        var start = 0
        for (i in mPairs.indices) {
            if (position < start + sectionSize(i)) {
                return i
            }
            start += sectionSize(i)
        }
        return -1
    }

    /** The position of the section's first row. */
    fun getPositionForSection(section: Int): Int = (0 until minOf(section, mPairs.size)).sumOf { sectionSize(it) }

    /** The item of the row, or null. */
    fun getItem(position: Int): V? {
        val section = getSectionForPosition(position)
        return if (section < 0) null else mPairs[section].second!![position - getPositionForSection(section)]
    }
}
