package com.zaltenex.newclass.cspro.fragment

import com.lorlanex.android.platform.BaseFragment

/** The planned-study page of a CSPro home category; it can show the planning guide. */
class CSProPlanningFragment : BaseFragment() {
    var isGuideShowing = false
        private set

    fun showGuide() {
        isGuideShowing = true
    }

    fun hideGuide() {
        isGuideShowing = false
    }
}
