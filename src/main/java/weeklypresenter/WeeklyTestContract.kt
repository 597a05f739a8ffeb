package weeklypresenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.weekly.WeeklyTestRes
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean

/** The weekly test page: the week's papers, and reserving the next test. */
interface WeeklyTestContract {

    interface WeeklyTestView : MvpView {

        fun onWeeklyTestLoaded(res: WeeklyTestRes?)

        fun onReserveSuccess(homeExamCardBean: HomeExamCardBean)

        fun onApplyFailure(throwable: Throwable)

        fun onError(e: Throwable)
    }

    interface WeeklyTestPresenter : MvpPresenter<WeeklyTestView> {

        /** The papers of the week that ends at endTime, for the exam's second category. */
        fun loadWeeklyTest(authorization: String, secondCategoryId: Int, endTime: Long, categoryId: Int)

        /** Reserves the card's test for the user. */
        fun applyWeeklyExam(authorization: String, categoryId: Int, secondCategoryId: Int, card: HomeExamCardBean)
    }
}
