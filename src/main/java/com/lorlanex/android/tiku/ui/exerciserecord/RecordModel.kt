package com.lorlanex.android.tiku.ui.exerciserecord

/**
 * 练习记录
 */
data class RecordModel<E>(
    val id: Long,
    val title: String,
    val date: Long,
    val total: Long,
    val rightCount: Long,
    val type: Int,
    val record: E
)
