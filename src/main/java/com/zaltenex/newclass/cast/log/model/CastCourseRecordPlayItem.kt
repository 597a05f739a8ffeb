package com.zaltenex.newclass.cast.log.model

import java.io.Serializable

/**
 * A recorded lesson handed to the cast screen: the lesson, where it stands (s), its video in three
 * definitions, the speed, and the course it belongs to.
 */
class CastCourseRecordPlayItem(
    val lessonId: Long,
    val lessonName: String?,
    val lessonType: Int,
    val status: Int,
    val duration: Int,
    val playPosition: Long,
    val startPosition: Long,
    val hdUrl: String?,
    val mdUrl: String?,
    val sdUrl: String?,
    val speed: Float,
    val resourceId: Long,
    val definition: Int,
    val productId: Long,
    val secondCategoryId: Int,
    val chapterId: Long,
    val chapterName: String?,
    val courseId: Long,
    val objId: Long
) : Serializable {

    /** The video in the best definition it has. */
    fun bestUrl(): String? = listOf(hdUrl, mdUrl, sdUrl).firstOrNull { !it.isNullOrEmpty() }
}
