/*
 * Supplies a practice header that returns its own layout id in place of the base one, and after
 * the base header inflates its views, hides the settings, share, question index and total views
 * and shows the right text, which callers reach through getTvRight.
 */
package com.lorlanex.android.tiku.ui.paper

import android.content.Context
import android.widget.TextView
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.common.ui.PracticesHeader

@StabilityInferred(parameters = 1)
class BrushPracticeHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PracticesHeader(context, attrs, defStyleAttr) {
    override fun getHeaderActPracticesV2Layout(): Int {
        return R.layout.header_act_practices_brush_v2
    }

    /**
     * 子类重写
     */
    override fun inflaterView(context: Context?) {
        // The base call must run first, since it fills the views that the following lines hide or
        // show.
        super.inflaterView(context)
        mIvSetting.visibility = GONE
        mIvShare.visibility = GONE
        mQuestionIndexTv.visibility = GONE
        mQuestionTotalTv.visibility = GONE
        mTvRight.visibility = VISIBLE
        toggleMoreView(false)
    }

    /** The right text, which the brush screen fills with the run's right-answer count. */
    fun getTvRight(): TextView = mTvRight
}
