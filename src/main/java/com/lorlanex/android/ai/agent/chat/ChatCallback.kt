/*
 * Calls a presenter makes to reach its agent chat page. They ask about the page (active, VIP, web
 * search on), drive the loading indicators, and deliver the results of the agent, audio-token,
 * auth, session and text-to-speech requests. They also report each answer's start, completion and
 * error. AiAgentChatActivity implements it.
 */
package com.lorlanex.android.ai.agent.chat

import com.lorlanex.android.ai.agent.data.entity.AiAgentInfo
import com.lorlanex.android.ai.agent.data.entity.AiAgentSessionInfo
import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean

/** What the agent chat's presenter tells its page. */
interface ChatCallback {
    fun isActive(): Boolean

    fun showLoading()

    fun hideLoading()

    fun showLoadingView()

    fun hideLoadingView()

    fun isVipUser(): Boolean

    fun isWebSearchEnabled(): Boolean

    fun onAgentInfoSuccess(agentInfo: AiAgentInfo)

    fun onAudioTokenSuccess(token: AccessTokenLocal)

    fun setHaveAgentAuth(haveAgentAuth: Boolean)

    fun refreshMessageList()

    fun onChatMessageStart(chatMessage: ChatMessageResponseBean)

    /**
     * The message may be null, so implementers cannot rely on it.
     */
    fun onChatStreamCompleted(chatMessage: ChatMessageResponseBean?)

    fun onChatError(throwable: Throwable)

    fun onTextToAudioSuccess(chatMessage: ChatMessageResponseBean, item: MsgTextMp3PlayItem)

    fun onSessionInfoSuccess(sessionInfo: AiAgentSessionInfo)

    fun onSessionSwitched(sessionId: String?)
}
