package com.lorlanex.android.socialcircle.post.utils

import android.app.Activity
import account.AccountNavigation
import appcore.VideoPlayerLauncher
import com.lorlanex.android.socialcircle.data.entity.PostCourseModel
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** Opens a lesson a post brings in: a live lesson's page (type 1), else the lesson's video in the player. */
object CourseNavigator {

    @JvmStatic
    fun open(activity: Activity, course: PostCourseModel, params: SocialCircleParams) {
        if (course.type == 1) {
            AccountNavigation.startLiveDetail(activity, course.lessonId)
        } else {
            VideoPlayerLauncher.start(activity, course.liveUrl, course.lessonName, 0, course.lessonId.toInt(), 0)
        }
    }
}
