/*
 * Loads an entrance-assessment report and, before the view sees it, fetches the full question
 * objects for the report's question ids, sorts them, and writes their ids back into the report in
 * that order. The second request runs synchronously inside doOnNext, so showReport receives the
 * reordered allQuestionIdList. If that step fails, the failure is logged and the report keeps its
 * original id list. Unsuccessful or empty reports reach the view as an ApiException with the
 * server message.
 */
package assessment.presenter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentPaperReportRes
import com.lorlanex.android.tiku.question.model.Question
import com.yy.android.educommon.log.Logger
import presenter.EntranceAssessmentReportContract

class EntranceAssessmentPaperReportPresenter<V: EntranceAssessmentReportContract.View>(private val jApi: JApi, private val tikuApi: ITikuApi) : BasePresenter<V>(), EntranceAssessmentReportContract.Presenter<V> {

    override fun loadReport(token: String, paperId: Long, classId: Long) {
        subscribeWithView(
            jApi.getEntranceAssessmentPaperReport(token, paperId, classId)
                .doOnNext { reportRes ->
                    // 再次请求题目列表详情
                    loadQuestionDetails(token, reportRes)
                }, compositeSubscription, mvpView,
            onNext = {
                if (it.isSuccessful && it.data != null) {
                    mvpView.showReport(it.data)
                } else {
                    mvpView.onError(ApiException(it.message))
                }
            },
            onError = {
                mvpView.onError(it)
            }
        )
    }

    private fun loadQuestionDetails(token: String, reportRes: EntranceAssessmentPaperReportRes) {
        try {
            if (reportRes.isSuccessful && reportRes.data != null) {
                // All question ids are joined with a comma separator into one string so a single
                // batch request can fetch them.
                val questionIdsStr = StringUtils2.join(",", reportRes.data.allQuestionIdList)
                // execute() blocks the calling thread until the response arrives. A null body or
                // an unsuccessful result leaves the report's id list untouched.
                val questionRes = tikuApi.loadQuestionListByIdsSyn(token, questionIdsStr).execute().body()
                if (questionRes != null && questionRes.isSuccessful) {
                    // 在这里先排序。
                    questionRes.data.sort()
                    // 将数据转换成题目id
                    val questionIdList = ArrayList<Long>()
                    // Only the ids of questions the server returned are kept, so any requested id
                    // missing from the response drops out of the report's list.
                    questionRes.data.forEach { question: Question -> questionIdList.add(question.safeId) }
                    reportRes.data.allQuestionIdList = questionIdList
                }
            }
        } catch (e: Exception) {
            Logger.error(this, " getEntranceAssessmentReport ", e)
        }
    }

}
