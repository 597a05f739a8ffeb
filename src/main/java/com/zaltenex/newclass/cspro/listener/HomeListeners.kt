package com.zaltenex.newclass.cspro.listener

import com.velrono.data.server.cspro.response.CSProTargetRes

/** Calls between a CSPro home category page, its plan pages and the host screen. */
interface HomeListeners {

    /** The category page as its plan pages see it. */
    interface GroupValueListener {
        fun isPlanningSelected(): Boolean

        /** 1 = planned study, 2 = self-directed study. */
        fun selectTab(type: Int)

        fun openStudyPlan()

        fun showTargetData(targetBean: CSProTargetRes.TargetBean?)
    }

    interface ParentCategoryListener {
        fun notifyParentCategory(index: Int)
    }

    interface HostListener {
        fun notifyHostRefresh()

        fun notifyHostProduct(productId: Long)
    }
}
