/*
 * Runs the three homework-page requests of the contract with the user's token on the io scheduler
 * and delivers each answer to the view on the main thread. Each subscription is added to
 * compositeDisposable. Every success and error callback checks isActive first, so nothing reaches
 * a view that is gone. A response that is not successful goes to the same view method as a thrown
 * error for that request, carrying the response's hqException.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.mvp.BasePresenter
import com.velrono.data.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the homework page from the study centre: the courses with homework, the lessons of a
 * course (their finish state), and the last answer of a lesson's homework (its newest answer
 * detail). Answers that come back failed reach the view as errors.
 */
class QuestionSetPresenter : BasePresenter<QuestionSetContract.View2>(), QuestionSetContract.Presenter {

    override fun getHomeworkList(buyType: Int, orderId: Int, categoryId: Int, goodsId: Int, loadMore: Boolean) {
        compositeDisposable.add(DataManager.getInstance().getStudyCenterApi()
            .getHomeworkProdList(AccountUtils.getToken(), goodsId, categoryId, buyType, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!isActive) return@subscribe
                if (res.isSuccessful) {
                    mvpView.onGetQuestionSetHomeworkSuccess(res)
                } else {
                    mvpView.onHomeworkListError(res.hqException)
                }
            }, { if (isActive) mvpView.onHomeworkListError(it) }))
    }

    /**
     * The Long productId is passed to the request through toInt(), which keeps only its low 32
     * bits.
     */
    override fun getHomeworkSecondList(productId: Long, orderId: Int, goodsId: Int, lessonIds: String?) {
        compositeDisposable.add(DataManager.getInstance().getStudyCenterApi()
            .getHomeworkLessonFinishState(AccountUtils.getToken(), goodsId, lessonIds, orderId, productId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!isActive) return@subscribe
                if (res.isSuccessful) {
                    mvpView.onGetHomeworkSecondListSuccess(res)
                } else {
                    mvpView.onGetHomeworkSecondListFail(res.hqException)
                }
            }, { if (isActive) mvpView.onGetHomeworkSecondListFail(it) }))
    }

    override fun getLastUserAnswerId(productId: Int, lessonId: Int) {
        compositeDisposable.add(DataManager.getInstance().getStudyCenterApi()
            .getNewlyUserAnswerDetailAsync(AccountUtils.getToken(), productId.toLong(), lessonId.toLong(), 0L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!isActive) return@subscribe
                // The answer id is taken from the first entry in the data list whose
                // userHomeworkIdStr is not empty. A null or empty list, or entries that all lack
                // one, leave it null.
                val userAnswerId = res.data?.firstOrNull { !it.userHomeworkIdStr.isNullOrEmpty() }?.userHomeworkIdStr
                if (res.isSuccessful && userAnswerId != null) {
                    // The ids given back are the ones this call was made with, not values read
                    // from the response.
                    mvpView.onUserAnswerSaved(productId, lessonId, userAnswerId)
                } else {
                    // When the response has no hqException, the view gets an IllegalStateException
                    // with a fixed message instead, so showErrorToast always receives a throwable.
                    mvpView.showErrorToast(res.hqException ?: IllegalStateException("没有找到上次的作答记录"))
                }
            }, { if (isActive) mvpView.showErrorToast(it) }))
    }
}
