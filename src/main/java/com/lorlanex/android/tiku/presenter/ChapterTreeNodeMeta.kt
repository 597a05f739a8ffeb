package com.lorlanex.android.tiku.presenter

/**
 * Only position can change after construction. parentId defaults to 0 when no parent is given.
 */
open class ChapterTreeNodeMeta(
    val id: Long,
    val parentId: Long = 0,
    val level: Int,
    var position: Int = 0
)
