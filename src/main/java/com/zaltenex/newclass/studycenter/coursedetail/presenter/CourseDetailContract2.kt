package com.zaltenex.newclass.studycenter.coursedetail.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.model.product.IProductLesson

/** A combined course's page: its lessons, and their study state refreshed after the user studied. */
interface CourseDetailContract2 {

    interface View2 : MvpView {
        fun onLessonListLoaded(productCombineLessonModel: ProductCombineLessonModel)

        fun onGetLessonListFailed(throwable: Throwable)

        /** The lessons' study state was asked for again; success says whether it came. */
        fun onPageRefresh(success: Boolean)
    }

    interface Presenter<V : View2> : MvpPresenter<V> {
        fun loadLessonList(token: String?, productId: Long)

        /** Asks for the lessons' study state again and puts it into lessonList; the playing lesson stays. */
        fun refreshLessonStatus(lessonList: List<CombineLessonInfo>, playingLesson: IProductLesson?)
    }
}
