package com.lorlanex.android.tiku.frg

import androidx.viewpager.widget.ViewPager
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper

object QuestionPagerUtils {

    /** Redraws the question pages after their wrappers changed (e.g. restored answers). */
    @JvmStatic
    fun refresh(viewPager: ViewPager, questionWrappers: List<QuestionWrapper>?) {
        if (questionWrappers.isNullOrEmpty()) {
            return
        }
        viewPager.adapter?.notifyDataSetChanged()
    }
}
