/*
 * Pairs a view that receives a forgetting-curve review report with a presenter that fetches it.
 * getReviewReport answers through the success callback or the failed callback.
 */
package reviewreport

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.csprov7.memorycard.ForgettingConsolidateReviewReportRes

/** The report of a finished forgetting-curve review. */
interface ForgettingConsolidateReviewReportContract {

    interface View : MvpView {
        fun onGetReviewReportSuccess(reportInfo: ForgettingConsolidateReviewReportRes.ReportInfo)

        /**
         * This also receives an ApiException when the response was unsuccessful or carried no
         * data.
         */
        fun onGetReviewReportFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getReviewReport(token: String?, productId: Long, reviewId: Long, userAnswerId: String?)
    }
}
