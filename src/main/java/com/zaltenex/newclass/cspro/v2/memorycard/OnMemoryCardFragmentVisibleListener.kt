package com.zaltenex.newclass.cspro.v2.memorycard

/** Told which page of the card pager has come on screen. */
interface OnMemoryCardFragmentVisibleListener {
    fun onFragmentVisible(position: Int)
}
