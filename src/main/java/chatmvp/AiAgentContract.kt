/*
 * Declares the callbacks an agent chat page receives and the requests it can make of its
 * presenter: an audio token, the user's authorization for an agent, agent and session info, stored
 * messages, sending a question, stopping an answer and follow-up suggestions. The audio token,
 * agent info, message list, session info, stop and follow-up requests are each answered by a
 * success/failed pair. requestAuthStatus has only a success callback. sendChatStream reports
 * through the ordered chat-stream callbacks.
 */
package chatmvp

import android.content.Context
import com.lorlanex.android.ai.agent.chat.ChatByStreamParams
import com.lorlanex.android.ai.agent.data.entity.AiAgentInfo
import com.lorlanex.android.ai.agent.data.entity.AiAgentSessionInfo
import com.lorlanex.android.ai.agent.data.entity.UserAgentAuthStatus
import com.lorlanex.android.ai.agent.data.entity.chat.AiStopChatRequest
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.message.BaseChatMessage
import com.lorlanex.android.ai.data.response.message.chat.ChatSystemMessage
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** An AI agent's chat: the agent, the user's right to it, its sessions and the answers asked of it. */
interface AiAgentContract {

    interface AiAgentView : MvpView {
        fun onGetAudioTokenSuccess(token: AccessTokenLocal)

        fun onGetAudioTokenFailed(throwable: Throwable)

        /**
         * The status may be null; no failure callback exists for this request.
         */
        fun onGetAgentAuthStatusSuccess(agentAuthStatus: UserAgentAuthStatus?)

        fun onGetAiAgentInfoSuccess(aiAgentInfo: AiAgentInfo)

        fun onGetAiAgentInfoFailed(throwable: Throwable)

        fun onGetMessageListSuccess(messageList: List<BaseChatMessage>)

        fun onGetMessageListFailed(throwable: Throwable)

        /** The answer began: the message holds the question asked. */
        fun onChatMessageStart(chatMessageContent: ChatMessageResponseBean)

        /** The answer's content arrived. */
        fun onChatStreamContentSuccess(chatMessageContent: ChatMessageResponseBean)

        /**
         * The shown presenter passes the answer's message id as refreshItemId and null as the
         * support message.
         */
        fun onRefreshStreamSuccess(refreshItemId: String?, refreshSupportMessage: String?)

        fun onRefreshReasoningStreamSuccess(refreshItemId: String?)

        /**
         * In the shown presenter, the live callbacks come in the order start, content, system
         * message, refresh, then completion, all once the whole reply has arrived.
         */
        fun onChatStreamCompleted(chatMessageContent: ChatMessageResponseBean?)

        /** The sessions the answer was given in. */
        fun onChatSystemMessage(chatSystemMessage: ChatSystemMessage)

        /**
         * The message passed here is the same object given to onChatMessageStart, holding the
         * question, so the page can mark that entry as failed.
         */
        fun onChatStreamFailure(throwable: Throwable, chatMessage: ChatMessageResponseBean)

        fun onAbortChatByStream(chatMessage: ChatMessageResponseBean)

        fun onStopChatSuccess()

        fun onStopChatFailed(throwable: Throwable)

        fun onGetFollowUpListSuccess(messageList: List<String>)

        fun onGetFollowUpListFailed(throwable: Throwable)

        fun onGetSessionInfoSuccess(sessionInfo: AiAgentSessionInfo)

        fun onGetSessionInfoFailed(throwable: Throwable)
    }

    interface AiAgentPresenter<V : AiAgentView> : MvpPresenter<V> {
        /**
         * Answered by onGetAudioTokenSuccess or onGetAudioTokenFailed.
         */
        fun requestAudioToken(token: String?, context: Context)

        fun requestAuthStatus(token: String?, agentId: Long)

        fun requestAiAgentInfo(agentId: Long)

        fun loadSessionMessages(sessionId: String)

        fun requestSessionInfo(sessionId: String)

        /**
         * sessionId null asks for a new session; the session the server used is reported through
         * onChatSystemMessage.
         */
        fun sendChatStream(
            uuid: String?, params: ChatByStreamParams, sessionId: String?, baseSessionId: String?,
            webSearch: Boolean, vipUser: Boolean
        )

        fun stopChat(request: AiStopChatRequest)

        fun requestFollowUpList(agentId: Long, msgId: Long)
    }
}
