/*
 * Gson-mapped page of homework records, holding the "list" entries and the server's "total" count.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.homework

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HomeworkRecordDataBean(
    /**
     * 列表结果
     */
    @SerializedName("list")
    val dataList: List<HomeworkRecordDataListBean>,
    /**
     * 总条数
     */
    @SerializedName("total")
    val total: Int
)
