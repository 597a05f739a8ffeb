/*
 * Fetches the exam countdown from the edu server API and hands it to the CSPro home view. Both
 * public methods call getAlCountDown with the current passport and pass the observable to load.
 * load runs it on the IO scheduler, delivers on the main thread and routes each result to
 * onExamCountDown or onExamCountDownFailed.
 */
package countdown

import com.velrono.data.DataManager
import com.velrono.data.server.response.CountDownRes
import com.lorlanex.android.platform.mvp.BasePresenter
import account.AccountManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/** Loads the days left until the exam, for the whole exam or for one category of a course. */
class ExamCountDownPresenter : BasePresenter<ExamCountDownContract.CSProHomeListener>() {

    fun getExamCountDown(secondCategoryId: Int) {
        // Passes 0 for product and category; getCategoryExamCountDown fills both in.
        load(DataManager.getInstance().eduServerApi.getAlCountDown(AccountManager.getInstance().passport, secondCategoryId, 0, 0))
    }

    fun getCategoryExamCountDown(secondCategoryId: Int, productId: Long, categoryId: Int) {
        load(DataManager.getInstance().eduServerApi.getAlCountDown(AccountManager.getInstance().passport, secondCategoryId, productId, categoryId))
    }

    private fun load(observable: Observable<CountDownRes>) {
        compositeSubscription.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CountDownRes>() {
                    override fun onNext(res: CountDownRes) {
                        // A view that is no longer active gets no callback, since the response can
                        // arrive after the view is gone.
                        if (!isActive) return
                        if (res.isSuccessful) {
                            mvpView.onExamCountDown(res.data)
                        } else {
                            // A response that is not successful becomes a failure carrying the
                            // server's message, so the view handles errors in one place.
                            mvpView.onExamCountDownFailed(IllegalStateException(res.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (isActive) mvpView.onExamCountDownFailed(e)
                    }

                    override fun onComplete() {}
                })
        )
    }
}
