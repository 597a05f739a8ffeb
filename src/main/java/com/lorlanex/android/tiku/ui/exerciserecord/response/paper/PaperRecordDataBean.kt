package com.lorlanex.android.tiku.ui.exerciserecord.response.paper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * One page of paper answer records; total is the server's count of all records.
 */
@Keep
data class PaperRecordDataBean(
    @SerializedName("list")
    val dataList: List<PaperRecordDataListBean>,
    @SerializedName("total")
    val total: Int
)
