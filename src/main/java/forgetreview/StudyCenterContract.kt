/*
 * The MVP pair for loading a forgetting-curve review's card and question ids. The presenter takes
 * the token and review id, and the view gets either the ids or the failure.
 */
package forgetreview

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.csprov7.memorycard.ForgetReviewDetailIdsRes

/** The ids of the memory cards and questions a forgetting-curve review holds. */
interface StudyCenterContract {

    interface View : MvpView {
        fun onGetForgetReviewDetailIdsSuccess(forgetReviewDetailIdsInfo: ForgetReviewDetailIdsRes.ForgetReviewDetailIdsInfo)

        fun onGetForgetReviewDetailIdsFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getForgetReviewDetailIds(token: String?, reviewId: Long)
    }
}
