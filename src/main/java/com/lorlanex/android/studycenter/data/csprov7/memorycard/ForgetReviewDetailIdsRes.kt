package com.lorlanex.android.studycenter.data.csprov7.memorycard

import com.lorlanex.android.platform.server.BaseRes
import java.io.Serializable

/** The memory cards and questions a forgetting-curve review holds. */
class ForgetReviewDetailIdsRes : BaseRes() {
    var data: ForgetReviewDetailIdsInfo? = null

    class ForgetReviewDetailIdsInfo : Serializable {
        var questionIds: List<Long>? = null
        var memoryCardIds: List<Long>? = null
    }
}
