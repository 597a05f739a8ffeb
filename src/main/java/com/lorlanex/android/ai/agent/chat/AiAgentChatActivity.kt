/*
 * Hosts one agent chat page. It reads the AiAgentChatPageParams from its intent, gives them a
 * fresh session key, and wires a ChatPageModel over the message list to an AiAgentChatPresenter
 * that gets this activity as callback, params holder and listener, plus the page model. While
 * presenter.hasCurrentMessage() is true the send button stops the running answer; otherwise it
 * sends the trimmed input. Presenter callbacks switch the send label between its stop and send
 * texts, set the title and input hint, and show toasts; list taps go to the presenter or open the
 * search-result sheet.
 */
package com.lorlanex.android.ai.agent.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.ai.agent.R
import com.lorlanex.android.ai.agent.adapter.pagemodel.ChatPageModel
import com.lorlanex.android.ai.agent.data.entity.AiAgentInfo
import com.lorlanex.android.ai.agent.data.entity.AiAgentSessionInfo
import com.lorlanex.android.ai.agent.list.searchresult.AiAgentSearchResultBrowserDialog
import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.message.MessageSearchResultContent
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.service.aiagent.AiAgentChatPageParams
import com.yy.android.educommon.log.Logger
import java.util.UUID

/**
 * The chat with an AI agent: the agent's prologue and common questions, then each question asked
 * with the agent's answer, through [AiAgentChatPresenter]; a search result the answer refers to
 * opens in the browser sheet. While an answer runs the send button stops it; without the right to
 * the agent it opens the agent's recommended goods.
 */
class AiAgentChatActivity : ModuleBaseActivity(), ChatCallback, ChatParamsGetter, ChatPageModel.ActionListener {

    /**
     * Assigned before the presenter is built, so it is ready when the presenter is handed this
     * page as its params holder.
     */
    override lateinit var params: AiAgentChatPageParams
    private lateinit var presenter: AiAgentChatPresenter
    private lateinit var pageModel: ChatPageModel
    private lateinit var inputView: EditText
    private lateinit var sendView: TextView
    private lateinit var webSearchView: CheckBox
    private var haveAgentAuth = true
    private var audioToken: AccessTokenLocal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_agent_chat)
        // The cast throws when the extra is missing or of another type, so the page has to be
        // opened with an intent like the one start builds.
        params = intent.getSerializableExtra(EXTRA_PARAMS) as AiAgentChatPageParams
        // Each opening gets a new random session key, replacing any key the caller set.
        params.sessionKey = UUID.randomUUID().toString()
        inputView = findViewById(R.id.et_agent_input)
        sendView = findViewById(R.id.tv_agent_send)
        webSearchView = findViewById(R.id.cb_agent_web_search)
        // Built before the presenter, which takes it as an argument.
        pageModel = ChatPageModel(findViewById<RecyclerView>(R.id.rv_agent_messages), this)
        presenter = AiAgentChatPresenter(this, this, this, this, pageModel)
        findViewById<TextView>(R.id.tv_agent_back).setOnClickListener { finish() }
        // A new chat first stops a running answer, then asks the presenter for a new session.
        findViewById<TextView>(R.id.tv_agent_new_chat).setOnClickListener {
            if (presenter.hasCurrentMessage()) {
                presenter.stopCurrentAnswer()
            }
            presenter.onNewSessionCreated()
        }
        sendView.setOnClickListener {
            if (presenter.hasCurrentMessage()) {
                presenter.stopCurrentAnswer()
            } else {
                send(inputView.text.toString().trim())
            }
        }
    }

    private fun send(text: String) {
        // Input that is empty after trimming sends nothing.
        if (TextUtils.isEmpty(text)) {
            return
        }
        // Without the right, the input is kept, a toast shows and the recommended goods open; no
        // request is sent.
        if (!presenter.isHaveAgentAuth()) {
            ToastUtils2.showToast(this, "提问次数已用完，开通课程后可继续提问")
            presenter.openRecommendGoods()
            return
        }
        // The input is cleared only once the question goes out, and each question gets its own
        // random uuid.
        inputView.setText("")
        presenter.sendChatMessage(UUID.randomUUID().toString(), ChatByStreamParams(text))
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.handleDestroy()
        super.onDestroy()
    }

    override fun onCommonQuestionClick(question: String) {
        // Ignored while an answer runs, so a tapped question never starts a second answer.
        if (!presenter.hasCurrentMessage()) {
            send(question)
        }
    }

    override fun onLikeClick(msgId: String?, isToLike: Boolean) {
        presenter.handleLikeMsg(isToLike, msgId)
    }

    override fun onTreadClick(msgId: String?, isToTread: Boolean) {
        // Marking unhelpful sends a fixed reason text with reason type "1"; undoing sends both as
        // null.
        presenter.handleTreadMsg(isToTread, msgId, if (isToTread) "回答没有帮助" else null, if (isToTread) "1" else null)
    }

    override fun onSearchResultClick(searchResult: MessageSearchResultContent) {
        AiAgentSearchResultBrowserDialog(searchResult.url, searchResult.title)
            .show(supportFragmentManager, "search_result_browser")
    }

    /**
     * True only when equity card info exists and grants assistant benefits; null info counts as
     * not VIP.
     */
    override fun isVipUser(): Boolean = EquityCardManager.getInstance().equityCardInfo?.isAssistantBenefits == true

    override fun isWebSearchEnabled(): Boolean = webSearchView.isChecked

    override fun onAgentInfoSuccess(agentInfo: AiAgentInfo) {
        findViewById<TextView>(R.id.tv_agent_title).text = agentInfo.name
    }

    override fun onAudioTokenSuccess(token: AccessTokenLocal) {
        audioToken = token
    }

    override fun setHaveAgentAuth(haveAgentAuth: Boolean) {
        this.haveAgentAuth = haveAgentAuth
        inputView.hint = if (haveAgentAuth) "有问题尽管问我" else "提问次数已用完"
    }

    override fun refreshMessageList() {
        // The label follows the presenter's state: the stop text while an answer runs, the send
        // text otherwise.
        sendView.text = if (presenter.hasCurrentMessage()) "停止" else "发送"
    }

    override fun onChatMessageStart(chatMessage: ChatMessageResponseBean) {
        sendView.text = "停止"
    }

    override fun onChatStreamCompleted(chatMessage: ChatMessageResponseBean?) {
        sendView.text = "发送"
    }

    override fun onChatError(throwable: Throwable) {
        sendView.text = "发送"
        ToastUtils2.showToast(this, throwable.message ?: "回答失败")
    }

    override fun onTextToAudioSuccess(chatMessage: ChatMessageResponseBean, item: MsgTextMp3PlayItem) {
        // The mp3 address is stored under the answer's message id; a null id is ignored by the
        // page model.
        pageModel.updateAudioPath(chatMessage.chatItemMsgId, item.mp3Url)
    }

    override fun onSessionInfoSuccess(sessionInfo: AiAgentSessionInfo) {
        Logger.info(this, "keepon onSessionInfoSuccess base=${sessionInfo.aiBaseSessionId}")
    }

    override fun onSessionSwitched(sessionId: String?) {
        Logger.info(this, "keepon onSessionSwitched sessionId=$sessionId")
    }

    companion object {
        private const val EXTRA_PARAMS = "extra_agent_params"

        /**
         * JvmStatic lets Java callers use it without the companion.
         */
        @JvmStatic
        fun start(context: Context, params: AiAgentChatPageParams) {
            val intent = Intent(context, AiAgentChatActivity::class.java).putExtra(EXTRA_PARAMS, params)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android rejects the call.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
