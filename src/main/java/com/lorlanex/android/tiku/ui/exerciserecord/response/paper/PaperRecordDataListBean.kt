package com.lorlanex.android.tiku.ui.exerciserecord.response.paper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A paper answer record: id is the user's answer id, paperType the kind of paper (4 mock exam,
 * 9 entrance assessment). startTime is 0 for a record that was never started, then endTime dates it.
 */
@Keep
data class PaperRecordDataListBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("paperId")
    val paperId: Long,
    @SerializedName("paperName")
    val paperName: String,
    @SerializedName("paperType")
    val paperType: Int,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("num")
    val num: Int,
    @SerializedName("rightCount")
    val rightCount: Int
)
