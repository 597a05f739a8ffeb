/*
 * Loads assessment questions and submits answers for a view that implements ChapterContract.IView.
 * Both question requests, the whole paper and a report's chosen questions, go through
 * loadQuestions. It shows loading on the main thread, runs the call on io, and reports failure,
 * empty or success with the ids of major questions. Submitting follows the same thread pattern.
 * Each callback does nothing once the presenter is inactive, and otherwise hides the loading view
 * before reporting.
 */
package com.zaltenex.newclass.assess.presenter

import account.AccountManager
import com.lorlanex.android.platform.mvp.BasePresenter
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProSubmitEvaluatePaperResultRes
import com.velrono.data.server.entity.Homework
import com.velrono.data.server.response.HomeworkListRes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/** Loads the assessment questions (or a report's selected ones) and submits the answers. */
class ChapterPresenter : BasePresenter<ChapterContract.IView>() {

    /**
     * Requests the whole paper for the goods and paper ids and the type, authenticated with the
     * user's passport.
     */
    fun getEvaluationQuestions(goodsId: Int, paperId: Int, type: Int) {
        loadQuestions(DataManager.getInstance().csProService
            .getEvaluationQuestions(AccountManager.getInstance().passport, goodsId, paperId, type))
    }

    /** The questions [questionIds] (comma-separated) of the earlier answer record [userAnswerId]. */
    fun getEvaluationReportQuestions(questionIds: String?, goodsId: Int, paperId: Int, type: Int, userAnswerId: Long) {
        loadQuestions(DataManager.getInstance().csProService
            .getEvaluationReportQuestions(AccountManager.getInstance().passport, questionIds, goodsId, paperId, type, userAnswerId))
    }

    /**
     * Shared by both question requests, so their results reach the view in the same way.
     */
    private fun loadQuestions(observable: Observable<HomeworkListRes>) {
        compositeSubscription.add(
            observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (isActive) mvpView.showLoadingView() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<HomeworkListRes>() {
                    override fun onNext(res: HomeworkListRes) {
                        // A response can arrive after the view detaches. Returning early keeps any
                        // view method from being called then.
                        if (!isActive) return
                        mvpView.hideLoadingView()
                        if (!res.isSuccessful) {
                            mvpView.onGetEvaluationQuestionFailed(res.hqException)
                        } else if (res.isHomeWorkListEmpty) {
                            mvpView.onGetHomeWorkEmpty()
                        } else {
                            // The questions are copied into a new mutable list for the view.
                            val list: MutableList<Homework> = ArrayList(res.data)
                            val majorIds = HashSet<Long>()
                            // Collects only the ids of questions flagged as major. For questions
                            // 11, 12 and 13 where only 12 is major, the set is {12}.
                            for (homework in list) {
                                if (homework.isMajorQuestion) majorIds.add(homework.id)
                            }
                            mvpView.onGetEvaluationQuestionSuccess(list, majorIds)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (!isActive) return
                        mvpView.hideLoadingView()
                        mvpView.onGetEvaluationQuestionFailed(e)
                    }

                    // Left empty because each request yields a single response, which onNext
                    // handles.
                    override fun onComplete() {}
                })
        )
    }

    /** Sends the answers once: the non-major ones as [answerJson], the major ones as [majorAnswerJson]. */
    fun submitEvaluationQuestion(goodsId: Int, categoryId: Long, answerJson: String?, majorAnswerJson: String?,
                                 startTime: Long, endTime: Long, usetime: Long?, paperId: Int, evaluationId: Long) {
        // Uses the same thread and isActive pattern as loadQuestions. The start and end times and
        // the used time are passed to the service unchanged, and usetime may be null.
        compositeSubscription.add(
            DataManager.getInstance().csProService
                .submitEvaluationQuestion(AccountManager.getInstance().passport, goodsId, categoryId, answerJson,
                    majorAnswerJson, startTime, endTime, usetime, paperId, evaluationId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (isActive) mvpView.showLoadingView() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CSProSubmitEvaluatePaperResultRes>() {
                    override fun onNext(res: CSProSubmitEvaluatePaperResultRes) {
                        if (!isActive) return
                        mvpView.hideLoadingView()
                        // Only the success flag matters here. The reply's other contents are not
                        // passed to the view.
                        if (res.isSuccessful) {
                            mvpView.onSubmitEvaluationQuestionSuccess()
                        } else {
                            mvpView.onSubmitEvaluationQuestionFailed(res.hqException)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (!isActive) return
                        mvpView.hideLoadingView()
                        mvpView.onSubmitEvaluationQuestionFailed(e)
                    }

                    override fun onComplete() {}
                })
        )
    }
}
