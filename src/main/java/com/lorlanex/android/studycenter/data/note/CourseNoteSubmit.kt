package com.lorlanex.android.studycenter.data.note

/** A note to add at a position of a lesson video: its text and/or its mark (e.g. TAG_IMPORTANT). */
class CourseNoteSubmit(
    val goodsGroupId: Int,
    val lessonId: Long,
    val resourceId: Long,
    val videoPosition: Long,
    val categoryId: Int,
    val goodsId: Int,
    val productId: Long,
    val source: String?,
    val content: String?,
    val tag: String?,
    val noteId: String?
)
