/*
 * Sums the user's wrong-question counts over every category id in the list for one goods and hands
 * the total to the callback on the main thread. It works only while added to a lifecycle: onCreate
 * starts the requests and onDestroy cancels them and detaches the observer.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.mirgrate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velrono.data.DataManager
import com.lorlanex.android.account.util.AccountUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Added to a screen's lifecycle: counts the user's wrong questions in each of the course's
 * categories (ids joined by ","), and reports whether there are any.
 */
class ErrorQuestionRecordChecker(
    private val goodsId: Int,
    private val categoryIds: String,
    private val callback: ErrorQuestionRecordContract.Callback
) : DefaultLifecycleObserver {
    private var disposable: Disposable? = null

    override fun onCreate(owner: LifecycleOwner) {
        val api = DataManager.getInstance().studyCenterApi
        // Splits on commas and drops any piece that is not an integer after trimming, so "3, x,,5"
        // gives [3, 5]. An empty result makes reduce emit its seed 0, so the callback gets (false,
        // 0).
        val ids = categoryIds.split(",").mapNotNull { it.trim().toIntOrNull() }
        // concatMap asks for one category at a time, in list order. A response that is not
        // successful counts as 0 instead of failing, so only a thrown error reaches
        // onCheckErrorQuestionFailed, and it drops the whole sum.
        disposable = Observable.fromIterable(ids)
            .concatMap { categoryId ->
                api.getUserErrorQuestionCountByCategory(AccountUtils.getToken(), categoryId, goodsId, 1)
                    .map { res -> if (res.isSuccessful) res.data ?: 0 else 0 }
            }
            .reduce(0) { total, count -> total + count }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ total -> callback.onCheckErrorQuestionRecordSuccess(total > 0, total) },
                { callback.onCheckErrorQuestionFailed(it) })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Disposing stops any request still running, so the callback is not called after the owner
        // is destroyed.
        disposable?.dispose()
        owner.lifecycle.removeObserver(this)
    }
}
