/*
 * Requests entrance-assessment category data for a token and a category id string and passes it to
 * the view. Only a non-empty list counts as success. An unsuccessful response, null data or an
 * empty list is reported through onLoadError as an ApiException with the response message.
 */
package assessment.presenter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi

class EntranceAssessmentPresenter(private val jApi: JApi) : BasePresenter<EntranceAssessmentContract.View2>(), EntranceAssessmentContract.Presenter {

    override fun getEntranceAssessment(token: String, categoryIds: String) {
        subscribeToView(
            jApi.getEntranceAssessment(token, categoryIds), compositeSubscription, mvpView,
            onNext = {
                if (it.isSuccessful && it.data != null && it.data.size > 0) {
                    mvpView.showCategoryIds(it.data)
                } else {
                    mvpView.onLoadError(ApiException(it.message))
                }
            },
            onError = {
                mvpView.onLoadError(it)
            }
        )
    }

}
