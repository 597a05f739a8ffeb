package com.zaltenex.newclass.cspro.activity.video.v7.tab.homeworkstudy

import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo

/**
 * What a lesson's exercise tab asks of the video page that holds it.
 */
interface ExerciseCallback {

    /** The lesson playing now. */
    fun getLessonId(): Long

    /** The resource (task) playing now. */
    fun getCurrentResourceId(): Long

    /** The current lesson's pre-class exercise; null when it has none. */
    fun getCSProPreClassExerciseInfo(): CSProPreClassExerciseInfo?

    /** A question of the answer card was tapped. */
    fun onAnswerCardItemClick(questionInfo: QuestionInfo)

    /** The do-homework button was tapped; openType says how the answer page opens. */
    fun onPreClassHomeworkButtonClick(openType: Int)
}
