package callback

import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract

/** Gives the parameters the question's notes and comments are loaded with. */
interface CommentParamsProvider {
    fun getHqQuestionCommentParams(): IQuestionCommentContract.HqQuestionCommentParams?
}
