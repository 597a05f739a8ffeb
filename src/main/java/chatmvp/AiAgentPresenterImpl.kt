/*
 * Turns the page's requests into repository calls and routes each reply to the view through the
 * deliver helper, which subscribes, records the disposable and checks that the presenter is still
 * active. The agent id stored by requestAiAgentInfo is read by sendChatStream, so info should be
 * requested before chatting to address the intended agent. Live answers and stored session
 * messages are built into ChatMessageResponseBean objects by the same question and text helpers,
 * so both render alike.
 */
package chatmvp

import android.content.Context
import com.lorlanex.android.ai.agent.chat.ChatByStreamParams
import com.lorlanex.android.ai.agent.data.entity.chat.AiStopChatRequest
import com.lorlanex.android.ai.agent.repo.AiAgentRepo
import com.lorlanex.android.ai.agent.repo.AiAgentService
import com.lorlanex.android.ai.data.response.message.MessageHtmlTextContent
import com.lorlanex.android.ai.data.response.message.chat.AiAgentChatSystemMessage
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.platform.mvp.BasePresenter
import io.noties.markwon.Markwon
import io.reactivex.Observable

/**
 * The agent chat's requests. The agent's answer comes whole in one response, so an answer starts,
 * gets its content and completes together; each result goes to the view while it is attached.
 */
class AiAgentPresenterImpl(
    private val chatRepo: AiAgentRepo.ChatRepo,
    private val agentRepo: AiAgentRepo.AgentRepo,
    private val fileRepo: AiAgentRepo.FileRepo,
    private val markwon: Markwon?
) : BasePresenter<AiAgentContract.AiAgentView>(), AiAgentContract.AiAgentPresenter<AiAgentContract.AiAgentView> {

    /**
     * Adds the subscription to compositeDisposable and calls back only while the presenter is
     * active, so a reply that arrives after the view detaches is dropped.
     */
    private fun <T : Any> Observable<T>.deliver(
        onResult: (AiAgentContract.AiAgentView, T) -> Unit, onError: (AiAgentContract.AiAgentView, Throwable) -> Unit
    ) {
        compositeDisposable.add(subscribe({ if (isActive) onResult(mvpView, it) }, { if (isActive) onError(mvpView, it) }))
    }

    override fun requestAudioToken(token: String?, context: Context) {
        agentRepo.audioToken(token).deliver({ view, it -> view.onGetAudioTokenSuccess(it) }, { view, e -> view.onGetAudioTokenFailed(e) })
    }

    override fun requestAuthStatus(token: String?, agentId: Long) {
        // An error reaches no callback; only a successful status, possibly null, goes to the view.
        agentRepo.authStatus(token, agentId).deliver({ view, it -> view.onGetAgentAuthStatusSuccess(it) }, { _, _ -> })
    }

    /** The agent the chat is with: the one whose info was asked. */
    private var agentId: Long = 0

    override fun requestAiAgentInfo(agentId: Long) {
        // Stored before the request, so later sendChatStream calls use this agent whether or not
        // the info loads; before any call the id is 0.
        this.agentId = agentId
        agentRepo.agentInfo(agentId).deliver({ view, it -> view.onGetAiAgentInfoSuccess(it) }, { view, e -> view.onGetAiAgentInfoFailed(e) })
    }

    override fun loadSessionMessages(sessionId: String) {
        chatRepo.sessionMessages(sessionId).deliver({ view, list ->
            view.onGetMessageListSuccess(list.map { toMessage(it) })
        }, { view, e -> view.onGetMessageListFailed(e) })
    }

    override fun requestSessionInfo(sessionId: String) {
        agentRepo.sessionInfo(sessionId).deliver({ view, it -> view.onGetSessionInfoSuccess(it) }, { view, e -> view.onGetSessionInfoFailed(e) })
    }

    override fun sendChatStream(
        uuid: String?, params: ChatByStreamParams, sessionId: String?, baseSessionId: String?,
        webSearch: Boolean, vipUser: Boolean
    ) {
        // A null question is sent and shown as an empty string.
        val content = params.content ?: ""
        val message = ChatMessageResponseBean()
        message.question = question(content)
        // The start callback fires at once with only the question, before the server replies; the
        // safe call skips it when no view is attached.
        mvpView?.onChatMessageStart(message)
        // The same message object is filled in here and passed to every later callback, including
        // onChatStreamFailure, so the page updates the entry it already shows.
        chatRepo.chat(agentId, sessionId, baseSessionId, uuid, content, webSearch, vipUser).deliver({ view, answered ->
            message.chatItemMsgId = answered.msgId
            message.contents.add(text(answered.content))
            answered.searchResults?.let { message.contents.addAll(it) }
            val system = AiAgentChatSystemMessage()
            system.msgId = answered.msgId
            // A session id is reported only when the server's session differs from the one asked
            // for: sent with null and answered in "s1", "s1" is reported; sent with "s1", null is
            // reported.
            system.aiAgentSessionId = if (answered.aiAgentSessionId != sessionId) answered.aiAgentSessionId else null
            system.aiBaseSessionId = answered.aiBaseSessionId
            // The answer arrives whole, so content, system message, refresh and completion are all
            // reported in this one pass.
            view.onChatStreamContentSuccess(message)
            view.onChatSystemMessage(system)
            view.onRefreshStreamSuccess(answered.msgId, null)
            view.onChatStreamCompleted(message)
        }, { view, e -> view.onChatStreamFailure(e, message) })
    }

    override fun stopChat(request: AiStopChatRequest) {
        chatRepo.stopChat(request).deliver({ view, _ -> view.onStopChatSuccess() }, { view, e -> view.onStopChatFailed(e) })
    }

    override fun requestFollowUpList(agentId: Long, msgId: Long) {
        chatRepo.followUpList(agentId, msgId).deliver({ view, it -> view.onGetFollowUpListSuccess(it) }, { view, e -> view.onGetFollowUpListFailed(e) })
    }

    /**
     * Wraps text as a user-role content item; used for the question of both a live send and a
     * stored message.
     */
    private fun question(content: String?) = MessageContentBean().apply {
        role = MessageContentBean.ROLE_USER
        this.content = content
    }

    /** The answer's text as the server gave it. */
    private fun text(content: String?): MessageHtmlTextContent {
        // A null answer becomes empty text, typed as plain text.
        val text = MessageHtmlTextContent(content ?: "")
        text.type = "text"
        return text
    }

    /**
     * Rebuilds a stored exchange in the shape a live answer takes: question, message id, answer
     * text, then any search results.
     */
    private fun toMessage(stored: AiAgentService.AgentMessage): ChatMessageResponseBean {
        val message = ChatMessageResponseBean()
        message.question = question(stored.question)
        message.chatItemMsgId = stored.msgId
        message.contents.add(text(stored.content))
        stored.searchResults?.let { message.contents.addAll(it) }
        return message
    }
}
