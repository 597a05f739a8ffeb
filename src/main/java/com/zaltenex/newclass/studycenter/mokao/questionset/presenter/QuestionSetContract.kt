package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.velrono.data.server.studycenter.response.SCQuestionSetHomeworkRes

/** The homework page of the question sets: its courses, a course's lessons and a lesson's last answer. */
interface QuestionSetContract {

    interface View2 : MvpView {
        fun onGetQuestionSetHomeworkSuccess(result: SCQuestionSetHomeworkRes)

        fun onHomeworkListError(throws: Throwable)

        fun onGetHomeworkSecondListSuccess(result: SCQSHomeworkSecondRes)

        fun onGetHomeworkSecondListFail(throwable: Throwable)

        /** The id of the user's last answer of the lesson's homework, under the course and lesson asked for. */
        fun onUserAnswerSaved(courseId: Any, lessonId: Any, userAnswerId: String)

        fun showErrorToast(throws: Throwable)
    }

    interface Presenter : MvpPresenter<View2> {
        /** The courses with homework of the goods and order in the category; loadMore as the page passes it. */
        fun getHomeworkList(buyType: Int, orderId: Int, categoryId: Int, goodsId: Int, loadMore: Boolean)

        /** The lessons of the course, with the user's progress in each lesson's homework. */
        fun getHomeworkSecondList(productId: Long, orderId: Int, goodsId: Int, lessonIds: String?)

        fun getLastUserAnswerId(productId: Int, lessonId: Int)
    }
}
