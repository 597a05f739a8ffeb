package com.lorlanex.android.tiku.question.viewholder

import account.AccountManager
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A presenter over a question page (its view): what the page asks of it goes to the view, and the
 * requests it starts live as long as the page; they are dropped when the page is destroyed.
 */
abstract class LifecyclePresenter(private val view: QuestionPageView) : QuestionPageView by view {

    private val disposables = CompositeDisposable()

    abstract fun findAdapter(): QuestionListAdapter?

    abstract fun getCurrentViewerClass(): AbstractQuestionTextViewer?

    abstract fun isAnalyzeHidden(): Boolean

    abstract fun findCurrentTopic(): BaseTopic?

    /** The id of the question on the page, 0 before one is shown. */
    val questionId: Long
        get() = findCurrentQuestion()?.questionId ?: 0L

    /** Replies to a comment on the question (a second-level comment under parentCommentId). */
    fun addSecondComment(questionId: Long, content: String, parentCommentId: Long?) {
        disposables.add(
            ApiFactory.getInstance().jApi
                .addComment(AccountManager.getInstance().getPassport(), QUESTION_COMMENT, questionId, content,
                    parentCommentId, parentCommentId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ findAdapter()?.notifyDataSetChanged() }, { Logger.e(this, "reply not sent", it) })
        )
    }

    override fun handleDestroy() {
        disposables.clear()
        view.handleDestroy()
    }

    companion object {
        /** The comment service's object type of a question's comments. */
        private const val QUESTION_COMMENT = 1
    }
}
