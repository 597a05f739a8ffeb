/*
 * Submits a user's answers for a paper, then fetches the stored answer detail and gives the answer
 * brief to the view. submitPaper chains the JApi submit call into fetchAnswerDetailWithRetry with
 * flatMap. That method polls ITikuApi synchronously up to three times until a response reports a
 * total of 1.
 */
package paper.presenter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeAnswerBriefWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefRes
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

/**
 * 试卷提交的Presenter
 */
class PaperSubmitPresenter<V : PaperSubmitContract.View> constructor(
    private val tikuApi: ITikuApi,
    val jApi: JApi
) : BasePresenter<V>(), PaperSubmitContract.Presenter<V> {

    override fun submitPaper(
        passport: String,
        paperId: Long,
        mode: Int,
        paperUserId: Long,
        type: Int,
        finishTime: Long,
        costTime: Long,
        jsonAnswerList: String
    ) {

        subscribeAnswerBriefWithView(
            jApi.submitPaper(
                passport,
                paperId,
                mode,
                paperUserId,
                type,
                1,
                finishTime,
                costTime,
                jsonAnswerList
            ).flatMap({
                // 提交试卷成功后，需要继续拉取试卷详情以获取用户作答信息
                fetchAnswerDetailWithRetry(passport, paperId, paperUserId, it)
            }),
            compositeSubscription,
            mvpView,
            { res: PaperUserAnswerBriefRes ->
                if (res.isSuccessful && res.data != null && res.data.paperUserAnswerBrief != null) {
                    // Reached only when the response, its data and paperUserAnswerBrief are all
                    // present; any other result becomes an ApiException built from the response
                    // message.
                    mvpView.showAnswerBrief(res.data.paperUserAnswerBrief)
                } else {
                    mvpView.showSubmitError(ApiException(res.message))
                }
            }, { error: Throwable -> mvpView.showSubmitError(error) }
        )

    }

    /**
     * 提交试卷成功后 拉取试卷详情
     */
    private fun fetchAnswerDetailWithRetry(
        passport: String,
        paperId: Long,
        paperUserId: Long,
        submitRes: BaseRes
    ): Observable<PaperUserAnswerBriefRes> {
        // A failed submit short-circuits into an error observable, so no detail request is made
        // and the view gets showSubmitError.
        if (!submitRes.isSuccessful) {
            return Observable.error(ApiException("提交试卷失败：${submitRes.message}"))
        }
        var retryCount = 0
        val maxRetries = 3
        // Each pass makes one blocking execute() call, with no delay between passes. A non-2xx
        // HTTP status, a null body, an unsuccessful body, null data or a total other than 1 each
        // count as a failed attempt. For example, totals of 0, 0 and 1 return the third response.
        while (retryCount < maxRetries) {
            try {
                val synResponse = tikuApi.getPaperUserAnswerDetailSyn(
                    passport,
                    paperId.toString(),
                    paperUserId.toString()
                ).execute()
                if (synResponse.isSuccessful()) {
                    val response = synResponse.body()
                    if (response != null && response.isSuccessful && response.data != null && response.data.total == 1) {
                        return Observable.just(response)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged and still use up an attempt.
                Logger.e(this@PaperSubmitPresenter, "获取试卷答题详情异常: ", e)
            }
            retryCount++
        }
        // retryCount equals maxRetries here, so the message always reports 3.
        return Observable.error(ApiException("获取试卷详情失败，尝试次数：$retryCount"))
    }
}
