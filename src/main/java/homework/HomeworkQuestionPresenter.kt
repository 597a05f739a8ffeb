/*
 * Loads a chapter practice set through jApi.destroyErrorQuestions and hands the result to the MVP
 * view. doOnNext sorts the response before subscribeWithView delivers it, so handleLoadResult sees
 * the question list already ordered. The subscription is tied to the presenter's composite
 * subscription. Successes, empty lists, API failures and thrown errors each end in their own view
 * callback.
 */
package homework

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.HomeInfoRes
import com.lorlanex.android.tiku.presenter.RefreshView

class HomeworkQuestionPresenter<V : HomeworkContract.View2>(private val jApi: JApi) :
    HomeworkPresenter<V>(jApi), HomeworkContract.Presenter<V> {

    override fun loadChapterPractice(
        token: String,
        secondCategory: Int,
        chapterId: Long,
        mainCategory: Long?,
        materialName: String?,
        type: Int,
        questionTypes: String,
        extra: Int,
        extra2: Int?,
        pageSize: Int
    ) {
        // A null mainCategory is sent as 0L.
        jApi.destroyErrorQuestions(
            token,
            secondCategory,
            chapterId,
            type,
            if (mainCategory != null) mainCategory else 0L,
            questionTypes,
            pageSize
        )
            .doOnNext { res -> ensureTransformedIfNeed(res) }
            .subscribeWithView(getCompositeSubscription(), getMvpView(), { res ->
                handleLoadResult(this, res)
            }, { t ->
                handleLoadError(this, t)
            })
    }

    /**
     * Only a successful response with a non-null data and questionList is sorted;
     * anything else goes through untouched.
     */
    private fun ensureTransformedIfNeed(res: HomeInfoRes?) {
        if (res != null && res.isSuccessful && res.data != null && res.data.questionList != null) {
            res.data.questionList.sort()
        }
    }

    private fun handleLoadResult(presenter: HomeworkQuestionPresenter<V>, res: HomeInfoRes) {
        // Checks run in order: a successful response with data wins first. Next, an empty homework
        // list ends the refresh, and this branch requires the view to also implement RefreshView.
        // Anything else is reported as a failure.
        if (res.isSuccessful && res.data != null) {
            presenter.getMvpView().onGetHomeworkSuccess(res.data)
        } else if (res.isHomeWorkListEmpty) {
            (presenter.getMvpView() as RefreshView).onRefreshComplete()
        } else {
            // Wrapping statusCode and message in an ApiException gives the view a Throwable here,
            // the same as in handleLoadError.
            presenter.getMvpView().onGetHomeworkFailed(ApiException(res.statusCode, res.message))
        }
    }

    private fun handleLoadError(presenter: HomeworkQuestionPresenter<V>, t: Throwable) {
        presenter.getMvpView().onGetHomeworkFailed(t)
    }
}
