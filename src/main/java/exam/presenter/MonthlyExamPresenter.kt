/*
 * Loads a page of monthly exam papers and, before the view sees them, attaches live info to each
 * paper that has a live-subscribe id. The doOnNext step makes one blocking request per such paper
 * inside the stream, so the list reaches the view only after every lookup has finished. Successful
 * responses go to onGetMonthlyExamSuccess, while failed responses and stream errors both go to
 * onError.
 */
package exam.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import exception.ApiException

class MonthlyExamPresenter(private val jApi: JApi) : BasePresenter<MonthlyExamContract.View>(), MonthlyExamContract.Presenter {

    override fun getMonthlyExam(token: String, year: Int, month: Int, num: Int, size: Int) {
        val observable = jApi.getMonthlyExam(token, year, month, num, size)
                .doOnNext {
                    // Papers are enriched only on a successful response. A failed response passes
                    // through unchanged and is reported by the subscriber.
                    if (it.isSuccessful) {
                        // 按直播id逐个同步获取直播详情
                        it.getData()?.let { papers ->
                            papers.forEach {
                                // An id of zero or less means the paper has no linked live, so no
                                // request is made.
                                if (it.analyseLiveSubscribeId > 0) {
                                    try {
                                        // execute() blocks the current thread until the response
                                        // arrives, so the papers are looked up one after another.
                                        val result = ApiFactory.getInstance()
                                                .jApi.getLiveLiveInfoListByIdsSyn(UserHelper.getAuthorization(), it.analyseLiveSubscribeId.toString())
                                                .execute()
                                                .body()
                                        // Only the first returned entry is kept. A failed result
                                        // or an empty list leaves recommendLive unchanged.
                                        if (result != null && result.isSuccessful && result.data.isNotEmpty()) {
                                            it.recommendLive = result.data[0]
                                        }
                                    } catch (e: Exception) {
                                        // Each failed lookup is logged and swallowed, so one bad
                                        // paper does not fail the whole list.
                                        Logger.e("", "monthly exam get live info error", e)
                                    }
                                }
                            }
                        }
                    }
                }

        // The subscription is tied to compositeSubscription and the view.
        observable.subscribeWithView(compositeSubscription, mvpView,
                { res: PaperListRes ->
                    if (res.isSuccessful) {
                        mvpView.onGetMonthlyExamSuccess(res.data)
                    } else {
                        mvpView.onError(ApiException(res.message))
                    }

                },
                {
                    mvpView.onError(it)
                })
    }
}
