/*
 * Chains three requests into one PaperReportModel that each step fills in: the paper, then the
 * answers for its question ids, then the answer sheet's brief. A failed or empty paper or answer
 * response throws ApiException and stops the chain. A failing brief request still yields the
 * model, without the brief. The result or the error reaches the view through subscribeWithView,
 * tied to compositeSubscription.
 */
package presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.PaperReportModel
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter
import exception.ApiException

/**
 * Loads a paper report: the paper, then the user's answers to its questions, then the answer
 * sheet's summary (time, score) when the server has one. The paper and the answers are required;
 * without them the view gets the error.
 */
class PaperReportPresenter(private val tikuApi: ITikuApi, private val jApi: JApi) :
    BasePresenter<PaperReportContract.View>(), PaperReportContract.Presenter {

    override fun getPaperReport(secondCategoryId: Int, token: String, paperId: String, paperUserAnswerId: String, boxId: String) {
        val model = PaperReportModel()
        // paperId.toLong() runs before the chain is built, so non-numeric text throws to the
        // caller rather than reaching onError; paperUserAnswerId is parsed inside the chain, so
        // its failure does reach onError.
        jApi.getPaper(token, paperId.toLong(), boxId)
            .flatMap { contentRes ->
                if (!contentRes.isSuccessful || contentRes.data == null) {
                    throw ApiException(contentRes.message)
                }
                model.paperContent = contentRes.data
                // Joins the paper's question ids so the answer request asks for those questions; a
                // null join becomes an empty string.
                val questionIds = PaperReportDataConverter.joinQuestionIds(contentRes.data) ?: ""
                jApi.getPaperAnswerDetail(token, paperUserAnswerId.toLong(), questionIds)
            }
            .flatMap { answerRes ->
                if (!answerRes.isSuccessful || answerRes.data == null) {
                    throw ApiException(answerRes.message)
                }
                model.paperUserAnswer = answerRes.data
                // onErrorReturn makes this last request optional: on failure the model goes on
                // with its brief left null.
                tikuApi.getPaperUserAnswerDetail(token, boxId, paperId)
                    .map { briefRes ->
                        model.paperUserAnswerBrief = briefRes.data?.paperUserAnswerBrief
                        model
                    }
                    .onErrorReturn { model }
            }
            .subscribeWithView(compositeSubscription, mvpView,
                { report: PaperReportModel ->
                    mvpView.showReport(report)
                },
                {
                    mvpView.onError(it)
                })
    }
}
