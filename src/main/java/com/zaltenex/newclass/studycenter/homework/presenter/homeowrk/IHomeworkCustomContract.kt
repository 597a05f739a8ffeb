/*
 * Declares the MVP contract for loading homework by lesson id or by question ids. The view hears
 * success with the list, failure with the throwable, or an empty result as a separate call.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk

import com.velrono.data.server.entity.Homework
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IHomeworkCustomContract {
    interface IMvpView : MvpView {
        fun onGetHomeworkInfoSuccess(homeworkList: List<Homework>)

        fun onGetHomeworkInfoFailed(throwable: Throwable)

        fun onGetHomeworkEmpty()
    }

    interface IMvpPresenter<V : IMvpView> : MvpPresenter<V> {
        fun getHomeworkInfoByLessonId(lessonId: Int)

        fun getHomeworkInfoByQuestionId(questionIds: List<Long>)
    }
}
