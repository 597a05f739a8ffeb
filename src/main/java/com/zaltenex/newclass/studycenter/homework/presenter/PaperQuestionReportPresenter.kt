/*
 * Loads category and report data for the question-report view and pushes the results to it. Each
 * method builds an RxJava chain that makes its requests on an io thread, shows loading when
 * subscribed, and delivers results on the main thread. The resulting subscription is added to
 * compositeSubscription. Every callback checks isActive before touching mvpView, so results are
 * not handed to a view unless isActive is true. Both report methods can wait five seconds before
 * requesting, and the paper report also makes a second, blocking call to attach comparison data.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import account.AccountManager
import com.velrono.data.DataManager
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import exception.ApiException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PaperQuestionReportPresenter : BasePresenter<IQuestionReportContract.IView>(), IQuestionReportContract.IPresenter {
    /**
     * Fetches the category for secondCategoryId for the current user and passes its data to
     * onGetSecondCategory. On error the view receives null instead, so the view must accept a null
     * category.
     */
    override fun getCategoryBySonCategoryId(secondCategoryId: Int) {
        val userId = AccountManager.getInstance().getUserId()
        val subscription = DataManager.getInstance().getStudyCenterApi().getCategoryBySonCategoryId(userId, secondCategoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (isActive) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isActive) {
                        mvpView.onGetSecondCategory(it.data)
                    }
                }, {
                    // The error path hides loading itself, because onComplete is not called after
                    // an error.
                    if (isActive) {
                        mvpView.onGetSecondCategory(null)
                        mvpView.hideLoading()
                    }
                }, {
                    if (isActive) {
                        mvpView.hideLoading()
                    }
                })
        // Tracked with the presenter's other subscriptions in compositeSubscription.
        compositeSubscription.add(subscription)
    }

    /**
     * With withTimeout true, the request starts only after a five-second delay; otherwise it
     * starts at once. Both branches feed the same map, flatMap and subscribe steps below.
     */
    override fun getReportDetails(userAnswerId: String, withTimeout: Boolean, paperId: Int, courseId: Int?, classId: Int?) {
        val userId = AccountManager.getInstance().getUserId()
        val disposable = if (withTimeout) {
            // wait 5 seconds before requesting the report
            Observable.just(1)
                    .map {
                        // The timestamps logged before and after the delay show the wait in the
                        // log.
                        Logger.d(this, "paper get epaper report time-${System.currentTimeMillis()}")
                        it
                    }
                    .delay(5, TimeUnit.SECONDS)
                    .flatMap {
                        Logger.d(this, "start get epaper report time = ${System.currentTimeMillis()}")
                        StudyCenterRepo.Companion.getInstance().getReportApi().getPaperReportDetails(
                                userId, userAnswerId, paperId, courseId, classId
                        )
                    }
        } else {
            StudyCenterRepo.Companion.getInstance().getReportApi().getPaperReportDetails(
                    userId, userAnswerId, paperId, courseId, classId
            )
        }
                .map {
                    // errorCount is set to a boolean here. For example, a group whose questions
                    // have safeIsRight 2 and 1 is found, so errorCount becomes true. If no
                    // question in any group has 0 or 1, or groupList is null, find yields null and
                    // errorCount is false.
                    val data = it.data
                    if (data != null) {
                        // true when any question in any group has a right/wrong result
                        var group = data.paper?.groupList
                                ?.find { it.questionList?.any { it.safeIsRight == 0 || it.safeIsRight == 1 } == true }
                        data.errorCount = group != null
                    }
                    it
                }
                .flatMap {
                    // A response without data passes through unchanged and is turned into a
                    // failure in onNext.
                    if (it.data == null) return@flatMap Observable.just(it)
                    // execute() makes this comparison call block the thread running the flatMap,
                    // so it finishes before the report is emitted. A missing paperScore or score
                    // is sent as an empty string, and an empty body leaves the comparison data
                    // null. If execute throws, the whole chain errors and the view gets
                    // onGetReportFail.
                    val csProPaperSubmitCompareInfoData =
                            StudyCenterRepo.Companion.getInstance().getCSProApi().getPaperSubmitCompareInfo(
                                    AccountUtils.getUid(),
                                    "$paperId",
                                    "${userAnswerId}",
                                    it.data.paper?.paperScore?.toString() ?: "",
                                    it.data?.score?.toString() ?: ""
                            ).execute().body()?.data

                    it.data.paperSubmitCompareInfoData = csProPaperSubmitCompareInfoData
                    Observable.just(it)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    Logger.d(this, "show loading ->")
                    if (isActive) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isActive) {
                        // An unsuccessful response or one without data is reported as a failure.
                        // Loading is hidden afterwards by onComplete, since onNext does not hide
                        // it.
                        if (it.isSuccessful && it.data != null) {
                            mvpView.onGetReportSuccess(it.data!!)
                        } else {
                            mvpView.onGetReportFail(ApiException("data is empty"))
                        }
                    }
                }, { throwable ->
                    if (isActive) {
                        // Loading is hidden before the failure is reported, because onComplete
                        // will not follow an error.
                        mvpView.hideLoading()
                        mvpView.onGetReportFail(throwable)
                    }
                }, {
                    if (isActive) {
                        mvpView.hideLoading()
                    }
                })
        compositeSubscription.add(disposable)
    }

    /**
     * Same shape as getReportDetails but without the comparison step. The arguments go straight to
     * getPracticeReport, with classId before courseId.
     */
    override fun getReportOfPractice(userAnswerId: String, paperId: Int, groupId: Int?,
                                     practiceKey: String?, withTimeout: Boolean, classId: Int?, courseId: Int?) {
        val userId = AccountManager.getInstance().getUserId()
        val disposable = if (withTimeout) {
            // wait 5 seconds before requesting the report
            Observable.just(1)
                    .map {
                        Logger.d(this, "paper get homework report time-${System.currentTimeMillis()}")
                        it
                    }
                    .delay(5, TimeUnit.SECONDS)
                    .flatMap {
                        Logger.d(this, "start get homework report time = ${System.currentTimeMillis()}")
                        StudyCenterRepo.Companion.getInstance().getReportApi().getPracticeReport(
                                userId, userAnswerId, paperId, groupId, practiceKey, classId, courseId
                        )
                    }
        } else {
            StudyCenterRepo.Companion.getInstance().getReportApi().getPracticeReport(
                    userId, userAnswerId, paperId, groupId, practiceKey, classId, courseId
            )
        }
                .map {
                    val data = it.data
                    if (data != null) {
                        // true when any answer has a right/wrong result
                        var group = data.questionAnswerResultVoList
                                ?.find {
                                    // Entries may be null. A null entry gives false here and is
                                    // skipped. For example, [null, 2, 0] matches the third entry,
                                    // so errorCount becomes true.
                                    it?.safeIsRight == 1 || it?.safeIsRight == 0
                                }
                        data.errorCount = group != null
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (isActive) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isActive) {
                        // As in the paper report, a response that is unsuccessful or has no data
                        // counts as a failure. Loading is then hidden by onComplete.
                        if (it.isSuccessful && it.data != null) {
                            mvpView.onGetReportSuccess(it.data!!)
                        } else {
                            mvpView.onGetReportFail(ApiException("data is empty"))
                        }
                    }
                }, { throwable ->
                    if (isActive) {
                        mvpView.hideLoading()
                        mvpView.onGetReportFail(throwable)
                    }
                }, {
                    if (isActive) {
                        mvpView.hideLoading()
                    }
                })

        // Registered in compositeSubscription like the other requests.
        compositeSubscription.add(disposable)
    }
}
