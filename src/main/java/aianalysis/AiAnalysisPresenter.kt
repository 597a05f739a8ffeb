/*
 * Sends a page's question ids as one comma-joined request on the io scheduler and hands a
 * non-empty result list to the view on the main thread. onAttach stores the view and replaces the
 * disposable container if onDetach has disposed it. onDetach drops the view and cancels pending
 * requests, so late results are not delivered. Errors are only logged.
 */
package aianalysis

import account.AccountManager
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the AI analyses of a page's questions in one request and hands them to the attached view.
 */
class AiAnalysisPresenter<V : AiAnalysisContract.View> : AiAnalysisContract.Presenter<V> {

    private var view: V? = null
    private var compositeDisposable = CompositeDisposable()

    override fun onAttach(view: V) {
        this.view = view
        // A disposed CompositeDisposable disposes anything added to it at once, so after a detach
        // a fresh one is needed before requests can run again.
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    override fun onDetach() {
        view = null
        // dispose rather than clear leaves this container unusable until the next onAttach
        // replaces it.
        compositeDisposable.dispose()
    }

    override fun getQuestionAiAnalysisListByQuestionIds(questionWrappers: List<QuestionWrapper>) {
        // Only ids above 0 are sent, comma separated; with none there is no request.
        val ids = questionWrappers.map { it.questionId }.filter { it > 0 }.joinToString(",")
        // For example, ids 12, 0 and 35 give "12,35", while a page whose ids are all 0 gives an
        // empty string and stops here.
        if (ids.isEmpty()) {
            return
        }
        val sessionId: String = AccountManager.getInstance().getSessionId()
        compositeDisposable.add(
            StudyCenterRepo.getInstance().cspProService.getQuestionAiAnalysisList(sessionId, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An unsuccessful response or an empty list reaches the view as nothing at
                    // all, and a view already detached is skipped by the null-safe call.
                    if (it?.isSuccessful == true && !it.data.isNullOrEmpty()) {
                        view?.onGetAiAnalysisResult(it.data!!)
                    }
                }, {
                    Logger.e(this, "keepon getQuestionAiAnalysisListByQuestionIds error", it)
                })
        )
    }
}
