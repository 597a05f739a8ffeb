package com.zaltenex.newclass.cspro.v2.prehomework

import android.app.Activity
import android.view.ViewGroup

/**
 * The analysis guide of the pre-class exercise screen. Once enabled (after a submit) and while
 * the analysis shows, it reports where the screen's header spans vertically, so the floating
 * assistant entry starts below it; otherwise both offsets are 0.
 */
class HomeworkView(private val activity: Activity, private val callback: Callback) {

    interface Callback {
        val headerView: ViewGroup

        fun isOpenTypeAnalyze(): Boolean
    }

    private var guideEnabled = false
    private var headerTop = 0
    private var headerBottom = 0

    /** Follows the header's place on screen from now on. */
    fun setup() {
        val header = callback.headerView
        header.viewTreeObserver.addOnGlobalLayoutListener {
            val location = IntArray(2)
            header.getLocationInWindow(location)
            headerTop = location[1]
            headerBottom = location[1] + header.height
        }
    }

    fun setGuideEnabled(isEnabled: Boolean) {
        guideEnabled = isEnabled
    }

    private fun isGuiding(): Boolean = guideEnabled && callback.isOpenTypeAnalyze() && !activity.isFinishing

    fun getStartOffset(): Int = if (isGuiding()) headerBottom else 0

    fun getEndOffset(): Int = if (isGuiding()) headerTop else 0
}
