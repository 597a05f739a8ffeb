/*
 * Flattens a list of (section, items) pairs into one RecyclerView position space and maps
 * positions to sections and back; a null item list counts as zero items.
 */
package com.lorlanex.android.platform.widgets

import android.widget.SectionIndexer

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

/**
 * [SectionedAdapter] An adapter whose items are grouped into sections; each pair holds a section and the items of that section.
 */
abstract class SectionedAdapter<F> : RecyclerView.Adapter<BaseViewHolder>(), SectionIndexer {

    var mPairs: MutableList<Pair<F, List<*>>> = ArrayList()

    /**
     * Walks the sections, adding each size to start; with sizes [2, 3], position 3 falls in
     * section 1 and returns its item at index 1. Positions past the end give null.
     */
    fun getItem(position: Int): Any? {
        val count = mPairs.size
        var start = 0
        for (i in 0 until count) {
            if (position >= start && position < start + (mPairs[i].second?.size ?: 0)) {
                return mPairs[i].second!![position - start]
            }
            start += mPairs[i].second?.size ?: 0
        }

        return null
    }

    override fun getItemCount(): Int {
        var count = 0
        for (pair in mPairs) {
            count += pair.second?.size ?: 0
        }

        return count
    }

    /**
     * The index is clamped into range and the sizes of all earlier sections are summed: sizes [2,
     * 3, 4] and section 2 give 5. With no sections it returns 0.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        var sectionIndex = sectionIndex
        if (sectionIndex < 0) {
            sectionIndex = 0
        }

        if (sectionIndex > mPairs.size - 1) {
            sectionIndex = mPairs.size - 1
        }

        if (sectionIndex == 0) {
            return 0
        }

        var position = 0
        for (i in 0 until sectionIndex) {
            position += mPairs[i].second?.size ?: 0
        }

        return position
    }

    open fun getPositionInSection(position: Int): Int {
        // With sizes [2, 3], position 3 is in section 1, which starts at 2, giving 1.
        return position - getPositionForSection(getSectionForPosition(position))
    }

    override fun getSectionForPosition(position: Int): Int {
        if (position == 0 && (mPairs.firstOrNull()?.second?.size ?: 0) > 0) {
            return 0
        }

        val count = mPairs.size
        var start = 0
        for (i in 0 until count) {
            if (position >= start && position < start + (mPairs[i].second?.size ?: 0)) {
                return i
            }
            start += mPairs[i].second?.size ?: 0
        }

        // A position outside every section maps to section 0.
        return 0
    }

    override fun getSections(): Array<Any> {
        return arrayOf()
    }

    fun isSectionFirst(position: Int): Boolean {
        return getPositionForSection(getSectionForPosition(position)) == position
    }

    fun isSectionLast(position: Int): Boolean {
        val section = getSectionForPosition(position)
        val sectionPosition = getPositionForSection(section)
        // Needs at least one section: with mPairs empty, the index 0 throws
        // IndexOutOfBoundsException.
        return position == sectionPosition + (mPairs[section].second?.size ?: 0) - 1
    }
}
