/*
 * Fetches an entrance-assessment paper for a token and category id, sorts its question list in
 * place inside the stream, then hands the paper to the view. Because the sort runs in doOnNext,
 * showPaper already receives ordered questions. A failed response becomes an ApiException carrying
 * the server message, and stream errors go to onError unchanged.
 */
package assessment.presenter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi

class EntranceAssessmentPaperPresenter(private val jApi: JApi) :
    BasePresenter<EntranceAssessmentContract.PaperView>(), EntranceAssessmentContract.PaperPresenter {

    override fun getEntranceAssessmentPaper(token: String, catId: Int) {
        subscribeWithView(
            jApi.getEntranceAssessmentPaper(token, catId)
                .doOnNext { response ->
                    // 对数据进行排序
                    if (response.isSuccessful && response.data != null && response.data.questionList != null) {
                        response.data.questionList.sort()
                    }
                }, compositeSubscription, mvpView,
            onNext = {
                if (it.isSuccessful) {
                    // A successful response with null data shows nothing and reports no error.
                    it.data?.let {
                        mvpView.showPaper(it)
                    }
                } else {
                    mvpView.onError(ApiException(it.message))
                }
            },
            onError = {
                mvpView.onError(it)
            }
        )
    }

}
