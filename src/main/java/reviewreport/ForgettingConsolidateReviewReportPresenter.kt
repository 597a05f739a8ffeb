/*
 * Fetches a review report through the CSPro v7 API and passes it to the view. An unsuccessful or
 * empty response is turned into an error instead.
 */
package reviewreport

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import exception.ApiException

/** Loads a review's report from the CSPro memory-card calls. */
class ForgettingConsolidateReviewReportPresenter<V : ForgettingConsolidateReviewReportContract.View> :
    BasePresenter<V>(), ForgettingConsolidateReviewReportContract.Presenter<V> {

    override fun getReviewReport(token: String?, productId: Long, reviewId: Long, userAnswerId: String?) {
        // The token and userAnswerId go to the API as given, null included.
        StudyCenterRepo.getInstance().getCsproV7Api().getReviewReport(token, productId, reviewId, userAnswerId)
            .map { res ->
                if (!res.isSuccessful || res.data == null) throw ApiException(res.message)
                // This is reached only when the response succeeded with data, so the success
                // callback is not handed null.
                res.data!!
            }
            .subscribeWithView(compositeSubscription, mvpView, { mvpView.onGetReviewReportSuccess(it) },
                { mvpView.onGetReviewReportFailed(it) })
    }
}
