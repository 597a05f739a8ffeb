/*
 * Gson-mapped homework record entry, one element of a "list" array. It holds ids, question and
 * correct counts, order mode, state and timestamps. @Keep stops shrinking from removing or
 * renaming the class and its fields, which the reflection-based JSON mapping depends on.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.homework

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection without Kotlin's null checks. A key missing from the JSON
 * therefore leaves a numeric field at zero or a String field null.
 */
@Keep
data class HomeworkRecordDataListBean(
    /**
     * 盒子id
     */
    @SerializedName("boxId")
    val boxId: Int,
    /**
     * 创建时间
     */
    @SerializedName("createDate")
    val createDate: Long,
    /**
     * 作业ID
     */
    @SerializedName("homeworkId")
    val homeworkId: Long,
    /**
     * 作业名
     */
    @SerializedName("homeworkName")
    val homeworkName: String,
    /**
     * 盒子记录id
     */
    @SerializedName("id")
    val id: Int,
    /**
     * 作业题数
     */
    @SerializedName("num")
    val num: Int,
    /**
     * 顺序/乱序
     */
    @SerializedName("randomType")
    val randomType: Int,
    /**
     * 正确题数
     */
    @SerializedName("rightCount")
    val rightCount: Int,
    /**
     * 状态
     */
    @SerializedName("state")
    val state: Int,
    /**
     * 用户ID
     */
    @SerializedName("uid")
    val uid: Long,
    /**
     * 更新时间
     */
    @SerializedName("updateDate")
    val updateDate: Long,
    /**
     * 用户作业记录id
     */
    @SerializedName("userHomeworkId")
    val userHomeworkId: Long
)
