package com.lorlanex.android.studycenter.data.csprov7.memorycard

import com.lorlanex.android.platform.server.BaseRes
import java.io.Serializable

/** The report of a finished forgetting-curve review: how the cards were studied and the questions answered. */
class ForgettingConsolidateReviewReportRes : BaseRes() {
    var data: ReportInfo? = null

    class ReportInfo : Serializable {
        var memoryCardCount: Int = 0
        var masteredCount: Int = 0
        var vogueCount: Int = 0
        var forgetCount: Int = 0
        var questionCount: Int = 0
        var rightCount: Int = 0
        var wrongCount: Int = 0
        /** Seconds the review took. */
        var useTime: Long = 0
    }
}
