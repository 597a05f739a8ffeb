package chapterreport

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.report.response.entity.CheckChapterAllDoneBean

/** A chapter exercise's report asks whether its chapter is now all done, to offer the next one. */
interface ReportContract {

    interface ReportView : MvpView {
        fun onCheckAllDoneSuccess(checkChapterAllDoneBean: CheckChapterAllDoneBean)

        fun onCheckAllDoneFailed(throwable: Throwable)
    }

    interface Presenter<V : ReportView> : MvpPresenter<V> {
        fun checkChapterAllDone(
            questionCount: Int, token: String, techId: Long, boxId: Long,
            objId: Long, objType: Int, finishedQuestionIds: String
        )
    }
}
