/*
 * The request runs on the io scheduler, showLoading runs on the main thread at subscription, and
 * the result is handled on the main thread. Each callback first checks isActive, so a view that is
 * gone gets no calls. Anything short of a successful response whose data reports isSuccess,
 * including a thrown error, hides the loading and shows an error.
 */
package app.chapter

import chapter.ResetChapterContract
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Clears the user's chapter practice records of one question box, then has the view refresh. */
class ResetChapterPresenter<V : ResetChapterContract.View>(private val jApi: JApi) : BasePresenter<V>() {

    /** origin: the kind of practice whose records are cleared (as resetChapterPractice takes it). */
    fun resetChapterPractice(categoryId: Int, passport: String, boxId: Long, origin: Int) {
        compositeSubscription.add(
            jApi.resetChapterPractice(categoryId, passport, boxId, origin)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (isActive) mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (!isActive) return@subscribe
                    mvpView.hideLoading()
                    // A successful response whose data reports isSuccess as false still counts as
                    // a failure and shows the response message.
                    if (res.isSuccessful && res.data != null && res.data.isSuccess) {
                        mvpView.refreshFragment()
                    } else {
                        mvpView.onError(ApiException(res.message))
                    }
                }, { throwable ->
                    if (isActive) {
                        // Loading is hidden before the error is shown, matching the success path,
                        // so the indicator never stays up after a failed request.
                        mvpView.hideLoading()
                        mvpView.onError(throwable)
                    }
                })
        )
    }
}
