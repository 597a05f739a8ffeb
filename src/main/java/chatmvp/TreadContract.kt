/*
 * Declares the callbacks for rating an answer and for its speech, and the presenter calls that
 * trigger some of them. handleLike is answered by the like pair, handleTread by the tread pair,
 * and playAudio by onGetAudioSuccess or onGetAudioFailed. The message-id callbacks name the
 * message by its id; the text-to-audio ones pass the message object itself.
 */
package chatmvp

import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** The user's word on an answer (liked, marked unhelpful) and the answer read aloud. */
interface TreadContract {

    interface TreadView : MvpView {
        fun onLikeSuccess(msgId: String?, isToLike: Boolean)

        /**
         * Carries the requested direction with the error, so the page knows which change did not
         * take.
         */
        fun onHandleLikeFailed(msgId: String?, isToLike: Boolean, throwable: Throwable)

        /**
         * Gets back the reason text and type that were sent, along with the direction of the
         * change.
         */
        fun onHandleTreadSuccess(msgId: String?, isToTread: Boolean, errorMessage: String?, errorType: String?)

        fun onHandleTreadFailed(msgId: String?, isToTread: Boolean, throwable: Throwable)

        fun onEvaluateSuccess(imagAnswer: Int, msgId: String?)

        fun onEvaluateFailed(imagAnswer: Int, msgId: String?, throwable: Throwable)

        fun onTextToAudioSuccess(chatMessage: ChatMessageResponseBean, msgTextMp3PlayItem: MsgTextMp3PlayItem)

        fun onTextToAudioFailed(chatMessage: ChatMessageResponseBean, msgTextMp3PlayItem: MsgTextMp3PlayItem, throwable: Throwable)

        fun onTextToAudioCompleteSuccess(chatMessage: ChatMessageResponseBean)

        fun onTextToAudioCompleteFailed(chatMessage: ChatMessageResponseBean, throwable: Throwable)

        /** The message's text read aloud is at the address. */
        fun onGetAudioSuccess(msgId: String?, filePath: String?)

        fun onGetAudioFailed(msgId: String?, throwable: Throwable)
    }

    interface TreadPresenter<V : TreadView> : MvpPresenter<V> {
        fun handleLike(token: String?, sessionKey: String?, isToLike: Boolean, msgId: String?)

        fun handleTread(token: String?, sessionKey: String?, isToTread: Boolean, msgId: String?, errorMessage: String?, errorType: String?)

        /**
         * In the shown presenter the result comes back through onGetAudioSuccess or
         * onGetAudioFailed keyed by msgId, not through the text-to-audio callbacks.
         */
        fun playAudio(index: Int, content: String, msgId: String?)
    }
}
