/*
 * Response wrapper for homework answer records, adding a nullable data page to the BaseRes fields
 * and defining record type codes.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.homework

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes

/**
 * 作业答题记录
 */
@Keep
data class HomeworkRecordRes(
    /**
     * 列表
     */
    @SerializedName("data")
    val data: HomeworkRecordDataBean?
) : BaseRes() {
    /**
     * Record type codes for homework kinds, as compile-time Int constants; only 2, 3, 7 and 8 are
     * defined here.
     */
    companion object {
        /**
         * 专项作业
         */
        const val RECORD_TYPE_CHAPTER = 2

        /**
         * 天天练作业
         */
        const val RECORD_TYPE_DAY = 3

        /**
         * 版本题库 FromOneToOther
         */
        const val RECORD_TYPE_FROM_ONE_TO_OTHER = 7

        /**
         * 单品消息
         */
        const val RECORD_TYPE_GOODS_QUESTION = 8
    }
}
