package com.lorlanex.android.tiku.question.behavior

import android.view.View
import android.view.ViewGroup

/** The question page's answer sheet, whose content is sized to the part of the sheet shown. */
class QuestionStopOverBottomSheetBehavior<V : View>(view: V) : StopOverBottomSheetBehavior<V>(view) {

    /** Gives the sheet's first child the height the sheet shows now. */
    fun setChildViewHeightByShowHeight() {
        val child = (view as? ViewGroup)?.getChildAt(0) ?: return
        val params = child.layoutParams ?: return
        params.height = getCurrentHeight()
        child.layoutParams = params
    }
}
