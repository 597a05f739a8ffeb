/*
 * Finds the first category, in list order, in which the user has wrong questions for the goods,
 * and reports it on the main thread. Like the count checker, it starts its requests in onCreate of
 * the lifecycle it is added to and disposes them in onDestroy.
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
 * Added to a screen's lifecycle: checks the course's categories (ids joined by ",") one by one for
 * wrong questions of the user, and reports the first that has some; stops with the screen.
 */
class HistoryErrorQuestionCheckObserver(
    private val goodsId: Int,
    private val categoryIds: String,
    private val callback: HistoryErrorQuestionChecker.Callback
) : DefaultLifecycleObserver {
    private var disposable: Disposable? = null

    override fun onCreate(owner: LifecycleOwner) {
        val api = DataManager.getInstance().studyCenterApi
        // Pieces that are not integers after trimming are dropped, so "3, x,5" gives [3, 5].
        val ids = categoryIds.split(",").mapNotNull { it.trim().toIntOrNull() }
        // Categories are asked one at a time, and first stops at the first pair with a count above
        // 0, so the later categories are never requested. If none has any, the default pair is
        // emitted: ids [3, 5] with counts 0 and 0 give onCheckHistorySuccess(false, 5), and an
        // empty list gives (false, 0). A failed response counts as 0.
        disposable = Observable.fromIterable(ids)
            .concatMap { categoryId ->
                api.getUserErrorQuestionCountByCategory(AccountUtils.getToken(), categoryId, goodsId, 1)
                    .map { res -> Pair(categoryId, if (res.isSuccessful) res.data ?: 0 else 0) }
            }
            .filter { it.second > 0 }
            .first(Pair(ids.lastOrNull() ?: 0, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found -> callback.onCheckHistorySuccess(found.second > 0, found.first) },
                { callback.onCheckHistoryFailed(it) })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposable?.dispose()
        owner.lifecycle.removeObserver(this)
    }
}
