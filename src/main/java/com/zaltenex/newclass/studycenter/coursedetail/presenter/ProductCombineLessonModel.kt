package com.zaltenex.newclass.studycenter.coursedetail.presenter

import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback
import com.velrono.data.models.CourseDetail2

/**
 * A combined course's lessons as its page shows them: the lessons, the videos they can play (the
 * recorded lessons and the live lessons' playbacks, in order), and the lesson (and playback) to
 * open at.
 */
class ProductCombineLessonModel(
    val lessonList: List<CombineLessonInfo>,
    val recordList: List<CourseDetail2>
) {
    var currentLesson: CombineLessonInfo? = null
    var currentPlayback: IProductLivePlayback? = null
}
