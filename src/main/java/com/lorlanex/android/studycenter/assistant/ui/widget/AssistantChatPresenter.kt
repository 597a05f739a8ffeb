package com.lorlanex.android.studycenter.assistant.ui.widget

import account.AccountManager
import android.content.Context
import android.view.View
import com.lorlanex.android.ai.adapter.pagemodel.PageModel
import com.lorlanex.android.ai.agent.repo.AiAgentRepo
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.yy.android.educommon.log.Logger
import exception.ApiException
import host.InputViewHost
import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.assistant.data.response.message.MessageQuestionContent
import com.lorlanex.android.studycenter.assistant.ui.adapter.AssistantAdapter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantChatView
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatByStreamParams
import com.lorlanex.android.studycenter.assistant.ui.presenter.getAssistantParams
import target.ScrollToBottomTarget
import target.TextSendTarget

/**
 * Runs one assistant chat for its page: opens or continues the conversation the params name, shows
 * its messages, sends the questions typed, spoken or picked and shows the answers, and keeps the
 * user's teacher figure and the questions left. The chat's requests run in its [AssistantPresenter],
 * whose view (AssistantChatView) this is, with [AssistantAdapter] as its message list.
 */
class AssistantChatPresenter(
    private val context: Context,
    private val viewProvider: ChatViewProvider,
    private val handler: ChatViewHandler,
    pageHost: PageModel.ViewHost,
    private val paramsTarget: ScrollToBottomTarget,
    private val inputHost: InputViewHost
) : TextSendTarget, PageModel.MessageActionListener, AssistantChatView {

    /** The page's views the chat itself uses. */
    interface ChatViewProvider {
        /** The params the chat runs with. */
        fun getAssistantParams(): AssistantParams

        /** The top area shown now: the "more" menu drops from it. */
        fun getActiveRootView(): View

        fun getAnchorView(): View?

        /** The button that empties the conversation; null on a page without one. */
        fun getClearRecordView(): View?
    }

    /**
     * What the page does as the chat goes on. A page answers the first group directly, or through
     * the second group (the names the assistant dialog uses), which the first group's defaults hand
     * on to.
     */
    interface ChatViewHandler {
        fun onAnswerStart() {
            onStreamStart()
        }

        fun onAnswerEnd() {
            onStreamFinish()
        }

        fun onConfigLoaded(config: AssistantConfigRes.AssistantConfig) {
            onAssistantConfigLoaded(config)
        }

        fun showTip() {
            showGuideTip()
        }

        fun onClearInput() {
            resetInputState()
        }

        fun isSpeechLayoutVisible(): Boolean

        fun onAccessToken(token: AccessTokenLocal) {
            onAccessTokenReady(token)
        }

        fun fillInput(inspiration: String?) {
            setInputContent(inspiration ?: "")
        }

        fun onTypeChanged(type: String?): Boolean {
            return onSceneTitleChange(type ?: "")
        }

        fun onMessageSent() {
            resetSendState()
        }

        fun onParamsUpdated() {
            onApplyAssistantParams()
        }

        fun onSaveUserConfigSuccess(config: AssistantConfigRes.AssistantConfig)

        /** The page's more menu, under its top area ([ChatViewProvider.getActiveRootView]). */
        fun showMoreMenu() {
        }

        fun showUnlikeDialog(msgId: String, sessionId: String)

        fun onUserRight(userRight: AssistUserRightRes.AssistUserRight?) {
            onUserRightChange(userRight)
        }

        fun onStreamStart() {
        }

        fun onStreamFinish() {
        }

        fun onAssistantConfigLoaded(assistantConfig: AssistantConfigRes.AssistantConfig) {
        }

        fun showGuideTip() {
        }

        fun resetInputState() {
        }

        fun onAccessTokenReady(accessTokenLocal: AccessTokenLocal) {
        }

        fun setInputContent(content: String) {
        }

        fun onSceneTitleChange(title: String): Boolean {
            return false
        }

        fun resetSendState() {
        }

        fun onApplyAssistantParams() {
        }

        fun onUserRightChange(assistUserRight: AssistUserRightRes.AssistUserRight?) {
        }

        fun isDialogMode(): Boolean {
            return false
        }
    }

    private val repository = AssistantRepository.getInstance()
    private val disposables = CompositeDisposable()
    private val pageModel = PageModel(pageHost, this)
    private val adapter = AssistantAdapter(pageModel) { sendPending() }
    /** The chat's presenter; made when the chat first loads. */
    private var presenter: AssistantPresenter? = null
    /** A question asked before the conversation was open; sent once it is. */
    private var pendingQuestion: String? = null
    private var speechMessage: MyMessageContent? = null
    /** Whether [handleParamsChange] has loaded the chat once. */
    private var dataLoaded = false

    var assistantConfig: AssistantConfigRes.AssistantConfig? = null
        private set

    /** The text the page opened the input with, until it is sent or cleared. */
    var inputText: String? = null
        private set

    init {
        viewProvider.getClearRecordView()?.setOnClickListener { clearRecords() }
    }

    private fun params(): AssistantParams = paramsTarget.getAssistantParams()

    /** The presenter opens or continues the conversation, and loads the settings and questions left. */
    fun loadData() {
        presenter?.handleDestroy()
        val chat = AssistantPresenter(context, this, paramsTarget, adapter)
        presenter = chat
        // The speech service's token for the page's speech panel.
        disposables.add(AiAgentRepo.instance.api().agentRepo().audioToken(AccountManager.getInstance().hqToken)
            .subscribe({ onAccessTokenLoaded(it) }, { Logger.error(this, "keepon audioToken failed", it) }))
        // A conversation the params name is continued with its messages.
        if (!params().sessionId.isNullOrEmpty()) {
            chat.requestRecord(null)
        }
    }

    /** Everything again for the conversation the params name now. */
    fun refreshData() {
        stopAnswer()
        val chat = presenter ?: return loadData()
        if (params().sessionId.isNullOrEmpty()) {
            adapter.clearData()
            chat.startConversation(false)
            chat.requestAssistant()
        } else {
            chat.refreshData()
            // The conversation's messages, then the questions left.
            chat.requestRecord(null)
        }
    }

    fun resumeSession() {
        presenter?.requestRecord(null)
    }

    fun handleAssistantParams(params: AssistantParams) {
        if (!params.presetText.isNullOrEmpty()) {
            inputText = params.presetText
        }
        handler.onParamsUpdated()
        val question = params.preSendQuestionMessage
        if (!question.isNullOrEmpty()) {
            sendPresetQuestion(question, !params.sessionId.isNullOrEmpty())
        }
    }

    /**
     * Asks the question once: at once in the open conversation (sameSession), else once the new
     * conversation is open.
     */
    fun sendPresetQuestion(question: String?, sameSession: Boolean) {
        if (question.isNullOrEmpty()) {
            return
        }
        params().preSendQuestionMessage = null
        if (sameSession) {
            send(question)
        } else {
            pendingQuestion = question
        }
    }

    override fun send(text: String) {
        if (checkBusy()) {
            return
        }
        val chat = presenter
        if (chat == null || params().sessionId.isNullOrEmpty()) {
            pendingQuestion = text
            // A tab never loaded opens its conversation, which sends the question.
            if (chat == null) handleParamsChange(params())
            return
        }
        inputText = null
        chat.onQuestionSelected(ChatByStreamParams(text))
    }

    private fun sendPending() {
        val question = pendingQuestion
        pendingQuestion = null
        if (!question.isNullOrEmpty()) {
            send(question)
        }
    }

    fun checkBusy(): Boolean = presenter?.isAnswering() == true

    /** Stops the answer in progress; the question stays without one. */
    fun stopAnswer() {
        presenter?.stopCurrentAnswer()
    }

    /** Answers are shown, not read aloud: no voice is playing to stop. */
    fun stopVoice() {
    }

    fun startSpeech() {
        speechMessage = MyMessageContent()
    }

    fun updateSpeechMessage(message: MyMessageContent?) {
        speechMessage = message
    }

    fun getSpeechMessage(): MyMessageContent? = speechMessage

    override fun clearInput() {
        inputText = null
        handler.onClearInput()
    }

    fun handleInspirationItemClick(inspiration: InspirationRes.Inspiration, source: String = "灵感弹窗") {
        Logger.info(this, "keepon inspiration from $source: $inspiration")
        val text = inspiration.content ?: inspiration.title ?: return
        send(text)
    }

    /** The "more" menu, dropped from the page's top area: the answers the user collected. */
    /** The input bar's "more": the page shows its more menu. */
    fun onBottomMenuClick() {
        handler.showMoreMenu()
    }

    fun saveUserConfig(config: AssistantConfigRes.AssistantConfig) {
        presenter?.saveUserConfig(null, config)
    }

    fun scrollToLastMessage() {
        pageModel.scrollToBottom()
    }

    /** Empties the conversation here and on the server; not while an answer comes in. */
    private fun clearRecords() {
        if (checkBusy()) {
            return
        }
        disposables.add(repository.clearMessages(params().sessionId).subscribe({
            adapter.clearData()
            inputHost.getTextLayout().clearInputText()
        }, {
            Logger.error(this, "keepon clearMessages failed", it)
            ToastUtils2.show(context, "清空失败，请稍后再试")
        }))
    }

    override fun onCollectClick(message: MessageContentBean) {
        disposables.add(repository.collectMessage(message.sessionId ?: params().sessionId, message.msgId).subscribe({
            ToastUtils2.show(context, "已收藏")
        }, {
            Logger.error(this, "keepon collectMessage failed", it)
            ToastUtils2.show(context, "收藏失败，请稍后再试")
        }))
    }

    override fun onUnlikeClick(message: MessageContentBean) {
        val msgId = message.msgId ?: return
        handler.showUnlikeDialog(msgId, message.sessionId ?: params().sessionId ?: "")
    }

    // The names the assistant dialog calls the chat by.

    fun handleParamsChange(params: AssistantParams) {
        if (!dataLoaded) {
            dataLoaded = true
            loadData()
        }
        handleAssistantParams(params)
    }

    /** The messages shown go; the conversation itself stays. */
    fun clearChatHistory() {
        adapter.clearData()
    }

    fun sendMessageContent(msgContent: MyMessageContent) {
        val text = msgContent.text?.trim()
        if (!text.isNullOrEmpty()) {
            send(text)
        }
    }

    /** The message a speech becomes, begun as speaking starts. */
    fun addLoadingMessage(): MyMessageContent {
        startSpeech()
        return speechMessage ?: MyMessageContent()
    }

    fun handlePause() {
        stopVoice()
    }

    fun stopChat() {
        stopAnswer()
    }

    fun refreshChat() {
        refreshData()
    }

    fun currentInputText(): String? = inputText

    /** Drops the text the page opened the input with. */
    fun resetCurrentStreamParams() {
        inputText = null
    }

    /** Puts back the text the page opened the input with. */
    fun restoreStreamParams() {
        inputText = params().presetText
    }

    fun onKeyboardShown() {
        scrollToLastMessage()
    }

    /** Shows where to choose a teacher when the user never chose one. */
    fun scheduleGuidePopup() {
        val config = assistantConfig ?: return
        if (config.assistantFigureId == 0) {
            handler.showTip()
        }
    }

    fun applyAssistantConfig(config: AssistantConfigRes.AssistantConfig) {
        saveUserConfig(config)
    }

    @JvmName("currentAssistantConfig")
    fun getAssistantConfig(): AssistantConfigRes.AssistantConfig? = assistantConfig

    fun handleDestroy() {
        presenter?.handleDestroy()
        disposables.dispose()
    }

    // What the chat's presenter shows on the page.

    override fun hideKeyboard() {
        inputHost.getTextLayout().hideSoftInput()
    }

    /** The messages the page shows already, reloaded when the conversation is continued. */
    override fun getMessageList(): List<MessageContentBean>? = adapter.getMessages().takeIf { it.isNotEmpty() }

    /** The question the page was opened to ask, still to be sent. */
    override fun getQuestionContent(): MessageQuestionContent? =
        params().preSendQuestionMessage?.takeIf { it.isNotEmpty() }?.let { MessageQuestionContent(it) }

    override fun isStreaming(): Boolean = checkBusy()

    override fun onAccessTokenLoaded(token: AccessTokenLocal) {
        handler.onAccessToken(token)
    }

    override fun onGetAudioTokenSuccess(token: AccessTokenLocal) {
        onAccessTokenLoaded(token)
    }

    /** The answer ended: completed, or stopped. */
    override fun onAnswerFinished(message: ChatMessageResponseBean?) {
        handler.onAnswerEnd()
    }

    /** The answer started. */
    override fun onMessageReceived(message: ChatMessageResponseBean) {
        handler.onMessageSent()
        handler.onAnswerStart()
    }

    /**
     * The question the page opens with (the dialog's name): asked once, in the open conversation when
     * keepCursor (the same session), else once the new one is open.
     */
    override fun setInputText(text: String, keepCursor: Boolean) {
        sendPresetQuestion(text, keepCursor)
    }

    /** Whether the whole history is shown: no more to load when it is. */
    override fun onHistoryLoaded(complete: Boolean) {
        inputHost.getTextLayout().resetSendButton()
        Logger.info(this, "keepon history complete=$complete")
    }

    /** A new conversation is open: a question waiting for it is sent. */
    override fun onConversationCreated(record: Boolean, sessionId: String?) {
        if (!sessionId.isNullOrEmpty()) {
            params().sessionId = sessionId
            sendPending()
        }
    }

    override fun showAssistantConfig(config: AssistantConfigRes.AssistantConfig) {
        assistantConfig = config
        handler.onConfigLoaded(config)
        // A user who never chose a teacher is shown where to choose one.
        if (config.assistantFigureId == 0) {
            handler.showTip()
        }
    }

    /** The answer failed: the server's message or a network one, and the answer ends. */
    override fun showError(error: Throwable) {
        ToastUtils2.show(context, if (error is ApiException) error.errorMessage else "网络异常，请稍后再试")
        handler.onAnswerEnd()
    }

    override fun showInputHint(title: String?, enabled: Boolean) {
        if (enabled && !title.isNullOrEmpty()) {
            inputHost.getInputEditText().hint = title
        }
    }

    override fun setLoadingVisible(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }

    override fun showPlayableMessage(message: ChatMessageResponseBean, playItem: MsgTextMp3PlayItem) {
        adapter.updateConvertedAudio(message.chatItemMsgId, playItem.mp3Url)
    }

    override fun showUserRight(userRight: AssistUserRightRes.AssistUserRight?) {
        handler.onUserRight(userRight)
    }

    override fun updateAssistantConfig(config: AssistantConfigRes.AssistantConfig) {
        assistantConfig = config
        handler.onSaveUserConfigSuccess(config)
    }

    override fun isActive(): Boolean = (context as? Activity)?.isFinishing != true

    /** Loading shows on the page when the page shows loading. */
    override fun showLoading() {
        (context as? MvpView)?.showLoading()
    }

    override fun hideLoading() {
        (context as? MvpView)?.hideLoading()
    }

    override fun showLoadingView() {
        (context as? MvpView)?.showLoadingView()
    }

    override fun hideLoadingView() {
        (context as? MvpView)?.hideLoadingView()
    }
}
