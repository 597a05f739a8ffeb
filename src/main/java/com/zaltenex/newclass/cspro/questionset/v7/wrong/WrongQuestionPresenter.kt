/*
 * Runs the wrong-question set's three server calls through the repository with the user's token,
 * each subscribed on an IO thread with its answer delivered on the main thread. Fetching the
 * setting and clearing questions turn the view's loading on before the request and off in both
 * outcomes, while saving the setting only logs what came back. Every subscription is added to
 * compositeDisposable so they can be disposed together, and the view is reached through mvpView?,
 * so callbacks are skipped when no view is attached.
 */
package com.zaltenex.newclass.cspro.questionset.v7.wrong

import account.AccountManager
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.WrongQuestionRepo
import com.velrono.data.server.studycenter.response.AutoRemoveOpenBean
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads and saves the auto-remove setting of the wrong-question set and clears its questions,
 * telling the view while a request runs.
 */
class WrongQuestionPresenter(private val repo: WrongQuestionRepo) :
    BasePresenter<WrongQuestionContract.View>(),
    WrongQuestionContract.Presenter<WrongQuestionContract.View> {

    /**
     * Loading is switched off on success and on failure alike, so the view never stays stuck
     * loading.
     */
    override fun removeWrong(isAl: Int) {
        mvpView?.onLoadingChanged(true)
        compositeDisposable.add(
            repo.getAutoRemoveOpened(AccountManager.getInstance().getToken(), isAl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    mvpView?.onLoadingChanged(false)
                    // res.data may be null when the server holds no setting yet; the view gets it
                    // as it is.
                    mvpView?.onAutoRemoveOpen(res.data)
                }, { e ->
                    Logger.e(this, "keepon removeWrong getAutoRemoveOpened fail", e)
                    mvpView?.onLoadingChanged(false)
                    // A failed request reaches the view as null, the same value a server with no
                    // setting gives.
                    mvpView?.onAutoRemoveOpen(null)
                })
        )
    }

    /**
     * The open flag goes out as 1 for on and 2 for off, beside the unchanged right-answer count.
     * For example, isOpen=false with rightTimes=3 sends (2, 3). There is no loading state and no
     * view callback; the outcome is only logged.
     */
    override fun setAutoRemove(autoRemoveOpenBean: AutoRemoveOpenBean?, isAl: Int) {
        // A null bean sends nothing.
        val bean = autoRemoveOpenBean ?: return
        compositeDisposable.add(
            repo.setOpenAutoRemove(
                AccountManager.getInstance().getToken(),
                if (bean.isOpen) 1 else 2,
                bean.rightTimes,
                isAl
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    Logger.i(this, "keepon setAutoRemove isOpen=${bean.isOpen} rightTimes=${bean.rightTimes} code=${res.data}")
                }, { e ->
                    Logger.e(this, "keepon setAutoRemove fail", e)
                })
        )
    }

    /**
     * sourceType and cycleType only reach the log; the request itself carries the category, goods
     * and isAl.
     */
    override fun deleteWrong(categoryId: Int, goodsId: Int, isAl: Int, sourceType: Int, cycleType: Int) {
        mvpView?.onLoadingChanged(true)
        Logger.i(this, "keepon deleteWrong categoryId=$categoryId sourceType=$sourceType cycleType=$cycleType")
        compositeDisposable.add(
            repo.removeWrongQuestions(AccountManager.getInstance().getToken(), categoryId, goodsId, isAl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    mvpView?.onLoadingChanged(false)
                    // Success needs both a successful response and data exactly true; data false
                    // or null reports failure.
                    mvpView?.onRemoveResult(res.isSuccessful && res.data == true)
                }, { e ->
                    Logger.e(this, "keepon deleteWrong fail", e)
                    mvpView?.onLoadingChanged(false)
                    mvpView?.onRemoveResult(false)
                })
        )
    }
}
