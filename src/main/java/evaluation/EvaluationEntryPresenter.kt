/*
 * Loads whether the admission assessment entry shows for one course and second category, running
 * on an IO thread. It then hands the result or failure to the view on the main thread.
 */
package evaluation

import com.velrono.data.DataManager
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.model.IsShowEvaluationEntryAndResultData
import account.AccountManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/** Asks whether the course shows the admission assessment and its report (source 1 = CSPro home). */
class EvaluationEntryPresenter : BasePresenter<EvaluationEntryContract.View>() {

    fun getEvaluationEntry(goodsId: Int, secondCategoryId: Int) {
        // The request joins compositeSubscription, so it can be disposed together with the
        // presenter's other requests.
        compositeSubscription.add(
            DataManager.getInstance().csProService
                .getEvaluationEntry(AccountManager.getInstance().passport, goodsId, secondCategoryId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SCBaseResponseRes<IsShowEvaluationEntryAndResultData>>() {
                    override fun onNext(res: SCBaseResponseRes<IsShowEvaluationEntryAndResultData>) {
                        // A response that arrives while isActive is false is dropped, leaving
                        // mvpView untouched.
                        if (!isActive) return
                        if (res.isSuccessful) {
                            mvpView.onEvaluationEntryLoaded(res.data)
                        } else {
                            // A response the server marks unsuccessful is turned into an
                            // IllegalStateException carrying its message, so the view sees it like
                            // a transport error.
                            mvpView.onEvaluationEntryFailed(IllegalStateException(res.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (isActive) mvpView.onEvaluationEntryFailed(e)
                    }

                    override fun onComplete() {}
                })
        )
    }
}
