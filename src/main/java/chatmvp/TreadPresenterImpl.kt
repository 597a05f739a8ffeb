/*
 * Sends likes and unhelpful marks through the chat repository and fetches speech for a text,
 * adding every subscription to compositeDisposable. Each reply reaches the view only while the
 * presenter is active. The msgId and flags passed in are handed back with the result so the page
 * can match it to its message.
 */
package chatmvp

import com.lorlanex.android.ai.agent.repo.AiAgentRepo
import com.lorlanex.android.platform.mvp.BasePresenter

/** Sends the user's word on an answer, and has an answer read aloud. */
class TreadPresenterImpl(
    private val chatRepo: AiAgentRepo.ChatRepo
) : BasePresenter<TreadContract.TreadView>(), TreadContract.TreadPresenter<TreadContract.TreadView> {

    override fun handleLike(token: String?, sessionKey: String?, isToLike: Boolean, msgId: String?) {
        compositeDisposable.add(chatRepo.like(token, sessionKey, msgId, isToLike).subscribe({
            if (isActive) mvpView.onLikeSuccess(msgId, isToLike)
        }, {
            if (isActive) mvpView.onHandleLikeFailed(msgId, isToLike, it)
        }))
    }

    override fun handleTread(token: String?, sessionKey: String?, isToTread: Boolean, msgId: String?, errorMessage: String?, errorType: String?) {
        // errorMessage and errorType are sent to the server and echoed to the view on success.
        compositeDisposable.add(chatRepo.tread(token, sessionKey, msgId, isToTread, errorMessage, errorType).subscribe({
            if (isActive) mvpView.onHandleTreadSuccess(msgId, isToTread, errorMessage, errorType)
        }, {
            if (isActive) mvpView.onHandleTreadFailed(msgId, isToTread, it)
        }))
    }

    /** The text [content] of the message read aloud; [index] is its place in the list. */
    override fun playAudio(index: Int, content: String, msgId: String?) {
        // Speech is fetched through the shared repository instance rather than the injected
        // chatRepo; the returned value goes to the view as the file path.
        compositeDisposable.add(AiAgentRepo.instance.api().agentRepo().textToAudio(msgId, content).subscribe({
            if (isActive) mvpView.onGetAudioSuccess(msgId, it)
        }, {
            if (isActive) mvpView.onGetAudioFailed(msgId, it)
        }))
    }
}
