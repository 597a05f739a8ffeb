/*
 * Submits a comment through JApi and reports the result to the view, building on
 * QuestionCommentPresenter2 with a fixed 7. The objName value held at call time is sent with each
 * request.
 */
package comment

import androidx.compose.runtime.internal.StabilityInferred
import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.dayexercise.presenter.QuestionCommentPresenter2
import com.lorlanex.android.tiku.ui.dayexercise.presenter.CommentContract
import com.lorlanex.android.tiku.model.QuestionComment

@StabilityInferred(parameters = 0)
class CommentPresenter(
    private val jApi: JApi,
    id: Long,
    var objName: String = ""
) : QuestionCommentPresenter2(
    jApi, id,
    7
), CommentContract.Presenter<QuestionComment> {
    /**
     * The subscription joins compositeSubscription. A response whose isSuccessful is false is
     * wrapped in an ApiException carrying its message, and a stream error goes to the same failure
     * callback.
     */
    override fun addComment(passport: String, objType: Int, objId: Long, content: String) {
        jApi.submitComment(
            passport, objType, objId, objName, content,
            1
        ).subscribeWithView(compositeSubscription, mvpView, {
            when (it.isSuccessful) {
                // The view receives the submitted content back, so it can show it without waiting
                // for a reload.
                true -> mvpView.onSubmitCommentSuccess(content)
                else -> mvpView.onSubmitCommentFailure(
                    ApiException(
                        it.message
                    )
                )
            }
        }, {
            mvpView.onSubmitCommentFailure(it)
        })
    }
}
