package com.zaltenex.edu.module.newfunctionguide.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows a new feature's guide over the screen: the view the builder makes for each step lies
 * over the anchor's area until the step is completed.
 */
object NewFunctionGuide {

    interface GuideStep {
        /** Ends this step and takes its view off the screen. */
        fun onComplete()
    }

    @JvmStatic
    fun show(activity: Activity, anchor: View, builder: (GuideStep, Int) -> View) {
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val contentLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        content.getLocationInWindow(contentLocation)
        anchor.getLocationInWindow(anchorLocation)
        var guideView: View? = null
        val step = object : GuideStep {
            override fun onComplete() {
                guideView?.let { content.removeView(it) }
                guideView = null
            }
        }
        val view = builder(step, 0)
        val params = FrameLayout.LayoutParams(anchor.width, anchor.height)
        params.leftMargin = anchorLocation[0] - contentLocation[0]
        params.topMargin = anchorLocation[1] - contentLocation[1]
        content.addView(view, params)
        guideView = view
    }
}
