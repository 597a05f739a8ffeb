/*
 * Fetches wrong-question counts and recommended question ids on the io scheduler and delivers them
 * on the main thread. Each subscription is added to compositeDisposable. A response not marked
 * successful becomes an IllegalStateException carrying the server's message, which goes to the
 * matching failure callback. mvpView is called with ?., so nothing is delivered once the view is
 * gone.
 */
package wrongcorrect

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterCSProQuestionApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Loads the wrong-question counts and the recommended questions from the CSPro server. */
class WrongCorrectPresenter(private val api: StudyCenterCSProQuestionApi) :
    BasePresenter<WrongCorrectContract.View>(), WrongCorrectContract.Presenter<WrongCorrectContract.View> {

    override fun loadUserErrorCount(
        userId: Long,
        goodsId: Int,
        categoryId: Int,
        secondCategoryId: Int,
        cycleType: Int,
        sourceType: Int
    ) {
        compositeDisposable.add(
            api.getUserErrorAndCorrectQuestionCount(userId, goodsId, categoryId, secondCategoryId, cycleType, sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        mvpView?.onUserErrorCountLoaded(res.data)
                    } else {
                        mvpView?.onUserErrorCountFailed(IllegalStateException(res.message))
                    }
                }, { mvpView?.onUserErrorCountFailed(it) })
        )
    }

    override fun loadRecommendQuestions(userId: Long, categoryId: Int, count: Int) {
        compositeDisposable.add(
            api.getRecommendQuestionIds(userId, categoryId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        // The requested count, not the list's size, goes back as requestType, so
                        // the view can tell which request answered. Null data becomes an empty
                        // list, wrapped in a new ArrayList to match the view's parameter type.
                        mvpView?.onRecommendQuestionsLoaded(count, ArrayList(res.data ?: emptyList()))
                    } else {
                        mvpView?.onRecommendQuestionListFailed(IllegalStateException(res.message))
                    }
                }, { mvpView?.onRecommendQuestionListFailed(it) })
        )
    }
}
