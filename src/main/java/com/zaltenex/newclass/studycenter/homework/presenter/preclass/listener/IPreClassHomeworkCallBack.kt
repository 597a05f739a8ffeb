package com.zaltenex.newclass.studycenter.homework.presenter.preclass.listener

import com.velrono.data.server.studycenter.preclass.PreClassExerciseInfo
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo

/**
 * The screen hosting the pre-class homework tab: the lesson selected there with its pre-class
 * exercise, and what to do when a card or the homework button is tapped.
 */
interface IPreClassHomeworkCallBack {
    val currentLessonId: Int
    val preClassExerciseInfo: PreClassExerciseInfo?

    fun onAnswerCardItemClick(item: QuestionInfo)

    /** The homework button was tapped; [openType] is how the questions should open. */
    fun onPreClassHomeworkButtonClick(openType: Int)
}
