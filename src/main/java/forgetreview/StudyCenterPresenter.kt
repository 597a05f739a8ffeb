/*
 * Fetches a review's ids from StudyCenterApi and passes the data to the view, or passes on the
 * failure.
 */
package forgetreview

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.velrono.data.server.studycenter.StudyCenterApi
import exception.ApiException

/** Asks the study centre which cards and questions a review holds. */
class StudyCenterPresenter<V : StudyCenterContract.View>(private val api: StudyCenterApi) :
    BasePresenter<V>(), StudyCenterContract.Presenter<V> {

    override fun getForgetReviewDetailIds(token: String?, reviewId: Long) {
        api.getForgetReviewDetailIds(token, reviewId)
            .map { res ->
                if (!res.isSuccessful || res.data == null) throw ApiException(res.message)
                // The check above throws for an unsuccessful response or null data, so the !!
                // cannot fail here. In those cases the failure callback receives an ApiException
                // with the server's message.
                res.data!!
            }
            .subscribeWithView(compositeSubscription, mvpView, { mvpView.onGetForgetReviewDetailIdsSuccess(it) },
                { mvpView.onGetForgetReviewDetailIdsFailed(it) })
    }
}
