/*
 * Turns the view's request into one API call and answers through one of the view's two callbacks.
 * Data from a successful response goes to onGetReportKnowledgeSuccess. A response the server marks
 * unsuccessful and a stream error both go to onGetReportKnowledgeFailed. The subscription is held
 * in the presenter's compositeSubscription.
 */
package knowledgereport

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.report.response.ReportKnowledgeRes
import exception.ApiException

/** Loads a report's knowledge points; a response the server marks unsuccessful is a failure. */
class KnowledgeReportPresenter<V : KnowledgeReportContract.View>(private val api: JApi) : BasePresenter<V>(),
    KnowledgeReportContract.Presenter<V> {

    override fun getReportKnowledge(token: String, categoryId: Int, paperId: Long?, homeworkId: Long?) {
        api.getReportKnowledge(token, categoryId, homeworkId, paperId)
            .subscribeWithView(compositeSubscription, mvpView,
                { res: ReportKnowledgeRes ->
                    if (res.isSuccessful) {
                        // Missing data becomes an empty list, so the view always receives a list
                        // on success.
                        mvpView.onGetReportKnowledgeSuccess(res.data ?: emptyList())
                    } else {
                        // The server's message is wrapped in an ApiException, so the view handles
                        // both kinds of failure the same way.
                        mvpView.onGetReportKnowledgeFailed(ApiException(res.message))
                    }
                },
                {
                    mvpView.onGetReportKnowledgeFailed(it)
                }, false)
    }
}
