package com.zaltenex.newclass.studycenter.audiolesson.draft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The audio lesson a draft belongs to: the lesson, its audio resource, name, course and category. */
@Parcelize
class LessonParams(
    val lessonId: Long,
    val resourceId: Long,
    val name: String?,
    val courseId: Long,
    val categoryId: Int
) : Parcelable
