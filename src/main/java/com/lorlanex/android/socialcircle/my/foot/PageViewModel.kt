package com.lorlanex.android.socialcircle.my.foot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Scroll offsets of the pages of one pager, shared by the host activity and its page fragments.
 * Each page records its offset under its position; offsetLiveData carries the latest one.
 */
class PageViewModel : ViewModel() {

    private val pageOffsets = HashMap<Int, Int>()

    val offsetLiveData = MutableLiveData<Int>()

    fun getOffsetLiveData(): MutableLiveData<Int> = offsetLiveData

    /** Records the offset of the page at position and publishes it. */
    fun resetType(position: Int, offset: Int) {
        pageOffsets[position] = offset
        offsetLiveData.value = offset
    }

    /** The last offset recorded for the page at position, 0 when none. */
    fun onPlayerEvent(position: Int): Int = getPageOffset(position)

    fun getPageOffset(position: Int): Int = pageOffsets[position] ?: 0
}
