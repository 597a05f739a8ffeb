package com.lorlanex.android.tiku.ui.exerciserecord

/**
 * 练习记录
 */
data class RecordModel<E>(
    val id: Long,
    val title: String,
    val updateDate: Long,
    val questionsCount: Int,
    val correctCount: Int,
    val exerciseRecordType: Int,
    val content: E
)
