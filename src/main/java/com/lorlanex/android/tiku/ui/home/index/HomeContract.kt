package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.home.course.CourseContract
import callback.CountDownView
import callback.PopMessageView
import com.velrono.data.server.msgcenter.HQMessage
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePairsModel
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean

/**
 * The subject home page (HomeFragmentV1 and its subclasses) and its presenter HomePagePresenter.
 */
interface HomeContract {

    /**
     * The home tab's frame: the exam count-down (CourseContract) and the server's pop-up messages.
     * The presenter's calls reach the page's count-down, banner and pop-up members.
     */
    interface View : CourseContract.View2, CountDownView, PopMessageView {
        /** The count-down's link; the banner opens it. */
        fun showCourseBanner(url: String)

        override fun showCount(count: Int) = setCountDownText(count)

        override fun showMessage(message: String) = showCourseBanner(message)

        override fun showError(throwable: Throwable) = onCountDownFailure(throwable)

        fun showPopMessages(popMsgList: List<HQMessage>) = onPopMessages(popMsgList)
    }

    interface Presenter<V : View> : CourseContract.Presenter<V> {
        fun loadPopMessages(secondCategoryId: Long, passport: String)
    }

    interface HomeViewContract : MvpView {
        /** The page sections, first from the disk cache and then from the network. */
        fun onHomeDataLoaded(model: HomePairsModel, showLoading: Boolean)

        fun onGetPageModelFailure(throwable: Throwable)

        fun onChapterRecordLoaded(homeChapterRecordModel: HomeChapterRecordModel)

        fun onClassifyExamLoaded(homeClassifyExamModel: HomeClassifyExamModel)

        fun onReservationSuccess(homeExamCardBean: HomeExamCardBean)

        fun onReservationFailure(throwable: Throwable)

        fun onApplyDraleLorSuccess(mockSubjectListBean: MockSubjectBean)

        fun onApplyWeeklyExamFailure(throwable: Throwable)

        fun onGetOpenId(openId: String)

        /** The exam count-down in days. */
        fun onCategoryChanged(categoryId: Int)

        /** The link of the exam count-down. */
        fun onUrlReceived(url: String)

        /** The exam count-down could not be loaded. */
        fun onLoadFailure(throwable: Throwable)

        fun onFailure(throwable: Throwable)
    }

    interface HomePresenterContract<V : HomeViewContract> : MvpPresenter<V> {
        fun loadHomeData(
            passport: String, userId: Long, type: Int,
            categoryId: Int, subjectId: Long, appId: String, readCache: Boolean
        )

        fun loadHomeExamCard(passport: String, categoryId: Int, secondCategoryId: Int)

        fun reserveExamPaper(passport: String, categoryId: Int, secondCategoryId: Int, homeExamCardBean: HomeExamCardBean)

        fun submitMockApply(token: String, mockSubjectListBean: MockSubjectBean)

        fun loadCountDown(categoryId: Int)

        fun loadWelsaNex(categoryId: Long, subjectId: Long, passport: String, type: Int)
    }
}
