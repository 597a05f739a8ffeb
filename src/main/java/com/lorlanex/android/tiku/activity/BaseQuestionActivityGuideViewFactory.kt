/*
 * Supplies page views to the guide window. Only step 0 gets a page, inflated from
 * homework_guide_layout, and its next button advances the shared pedometer.
 */
package com.lorlanex.android.tiku.activity

import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow

class BaseQuestionActivityGuideViewFactory internal constructor(private val activity: BaseQuestionActivity) :
    GuideWindow.GuideViewFactory {
    override fun onCreateView(pedometer: GuidePedometer, step: Int): View? {
        // Every step other than 0 returns null.
        when (step) {
            0 -> {
                val layout = activity.layoutInflater.inflate(R.layout.homework_guide_layout, null)
                layout.findViewById<View>(R.id.btn_next)
                    .setOnClickListener(NextButtonClickListener(pedometer))
                return layout
            }
        }
        return null
    }
}
