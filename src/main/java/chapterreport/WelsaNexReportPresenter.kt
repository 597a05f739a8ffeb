package chapterreport

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import exception.ApiException

/**
 * Asks the server whether the exercised chapter is all done (the material is the book, the box the
 * practice box); a reply without data or marked unsuccessful is a failure.
 */
class WelsaNexReportPresenter<V : ReportContract.ReportView>(private val api: JApi) : BasePresenter<V>(),
    ReportContract.Presenter<V> {

    override fun checkChapterAllDone(
        questionCount: Int, token: String, techId: Long, boxId: Long,
        objId: Long, objType: Int, finishedQuestionIds: String
    ) {
        api.checkQuestionAllDone(token, techId, boxId, objId, objType, finishedQuestionIds)
            .subscribeWithView(compositeSubscription, mvpView, { res ->
                if (res.isSuccessful && res.data != null) {
                    mvpView.onCheckAllDoneSuccess(res.data)
                } else {
                    mvpView.onCheckAllDoneFailed(ApiException(res.message))
                }
            }, { mvpView.onCheckAllDoneFailed(it) }, false)
    }
}
