/*
 * Response whose data field holds at most one LatestAdEstimateScore, alongside the BaseRes fields.
 */
package com.lorlanex.android.tiku.estimatescore.data.response

import androidx.annotation.Keep

import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.tiku.estimatescore.data.entity.LatestAdEstimateScore

@Keep
data class LatestAdEstimateScoreRes(
    var data: LatestAdEstimateScore?
    ) : BaseRes() {}
