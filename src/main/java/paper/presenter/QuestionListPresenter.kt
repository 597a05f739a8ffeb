/*
 * Fetches questions for an id string through ApiFactory's tikuApi and routes the result to the
 * view. The two load methods differ only in that loadQuestions sorts the returned list first.
 */
package paper.presenter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeQuestionListWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.QuestionListRes
import com.lorlanex.android.tiku.presenter.RefreshView
import io.reactivex.functions.Consumer

/**
 * 试题列表的Presenter
 */
class QuestionListPresenter<V : QuestionListContract.View> constructor(
    private val jApi: JApi
) : BasePresenter<V>(), QuestionListContract.Presenter<V> {
    override fun loadQuestions(token: String, questionIds: String) {
        subscribeQuestionListWithView(
            ApiFactory.getInstance().tikuApi.loadQuestionListByIds(token, questionIds)
                .doOnNext(Consumer<QuestionListRes?> { res: QuestionListRes? ->
                    if (res != null && res.isSuccessful && res.data != null) {
                        // Runs upstream of the subscriber, so showQuestions receives the list
                        // already sorted in place. Sorting is skipped for unsuccessful responses
                        // or null data.
                        res.data.sort()
                    }
                }),
            compositeSubscription,
            mvpView,
            { res: QuestionListRes ->
                if (res.isSuccessful()) {
                    // A null or empty list ends the refresh instead of showing questions. The cast
                    // requires the attached view to also implement RefreshView; otherwise a
                    // ClassCastException is thrown.
                    if (res.data == null || res.data.isEmpty()) {
                        // 题目集合为空
                        (mvpView as RefreshView).onRefreshComplete()
                    } else {
                        mvpView.showQuestions(res.data)
                    }
                } else {
                    // Server-reported failures and thrown errors both reach showError; the former
                    // is wrapped with its statusCode and message.
                    mvpView.showError(ApiException(res.statusCode, res.message))
                }
            }, { error: Throwable -> mvpView.showError(error) }
        )
    }

    /**
     * Same handling as loadQuestions, but the list keeps the order the server returned.
     */
    override fun loadQuestionListByIds(token: String, questionIds: String) {
        subscribeQuestionListWithView(
            ApiFactory.getInstance().tikuApi.loadQuestionListByIds(token, questionIds),
            compositeSubscription,
            mvpView,
            { res: QuestionListRes ->
                if (res.isSuccessful()) {
                    // Same empty-list rule and RefreshView cast as in loadQuestions.
                    if (res.data == null || res.data.isEmpty()) {
                        // 题目集合为空
                        (mvpView as RefreshView).onRefreshComplete()
                    } else {
                        mvpView.showQuestions(res.data)
                    }
                } else {
                    mvpView.showError(ApiException(res.statusCode, res.message))
                }
            }, { error: Throwable -> mvpView.showError(error) }
        )
    }
}
