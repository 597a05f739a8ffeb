package com.lorlanex.android.tiku.ui.exerciserecord

/**
 * 练习记录分页请求结果
 */
data class PagedRecordModel(
    val total: Int,
    val records: List<RecordModel<Any>>
)
