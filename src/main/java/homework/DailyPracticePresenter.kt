/*
 * Fetches a daily-practice question set through the API, sorts its question list on the stream
 * before delivery, and hands the result to the view, or an ApiException built from the response
 * status code and message when the call fails. Subscription and view handling are inherited from
 * HomeworkPresenter.
 */
package homework

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.HomeInfoRes
import exception.ApiException

/**
 * 每日一练presenter
 */
class DailyPracticePresenter<V : DailyPracticeContract.View2>(jApi: JApi, tiKuApi: ITikuApi) :
    HomeworkPresenter<V>(jApi), DailyPracticeContract.Presenter<V> {

    private val api: JApi
    private val tikuApi: ITikuApi

    init {
        api = jApi
        tikuApi = tiKuApi
    }

    /**
     * Runs in doOnNext, so the list is sorted in place before the view sees it; failed responses,
     * or ones with missing data or list, are left untouched.
     */
    private fun prepareQuestionList(res: HomeInfoRes) {
        if (res.isSuccessful && null != res.data && null != res.data.questionList) {
            res.data.questionList.sort()
        }
    }

    override fun loadDailyPractice(
        token: String,
        courseId: Long,
        categoryId: Long,
        otherCategoryId: Long,
        date: Long,
        needAnalysis: Int
    ) {
        // The fifth API argument is always sent as 0L; the other values are passed through in
        // signature order.
        api.getDailyPractice(
            token,
            courseId,
            categoryId,
            otherCategoryId,
            0L,
            date,
            needAnalysis
        ).doOnNext(this::prepareQuestionList).subscribeWithView(
            compositeSubscription, mvpView,
            { res -> if (res.isSuccessful) (mvpView as HomeworkView).showHomework(res.data) else (mvpView as HomeworkView).onGetHomeworkFailed(ApiException(res.statusCode, res.message)) },
            { e -> (mvpView as HomeworkView).onGetHomeworkFailed(e) }
        )
    }

}
