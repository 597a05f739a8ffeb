package com.lorlanex.android.studycenter.assistant.ui.widget

import account.AccountManager
import android.content.Context
import android.view.View
import com.lorlanex.android.ai.adapter.pagemodel.PageModel
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.collect.AssistCollectMessageListActivity
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.ui.utils.AssistantUtils
import com.yy.android.educommon.log.Logger
import exception.ApiException
import host.InputViewHost
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import target.ScrollToBottomTarget
import target.TextSendTarget

/**
 * Runs one assistant chat for its page: opens or continues the conversation the params name, shows
 * its messages, sends the questions typed, spoken or picked and shows the answers, and keeps the
 * user's teacher figure and the questions left.
 */
class AssistantChatPresenter(
    private val context: Context,
    private val viewProvider: ChatViewProvider,
    private val handler: ChatViewHandler,
    pageHost: PageModel.ViewHost,
    private val paramsTarget: ScrollToBottomTarget,
    private val inputHost: InputViewHost
) : TextSendTarget, PageModel.MessageActionListener {

    /** The page's views the chat itself uses. */
    interface ChatViewProvider {
        /** The top area shown now: the "more" menu drops from it. */
        fun getActiveRootView(): View

        fun getAnchorView(): View?

        fun getClearRecordView(): View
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

    private val repository = AssistantRepository.instance
    private val disposables = CompositeDisposable()
    private val pageModel = PageModel(pageHost, this)
    private var answering: Disposable? = null
    private var currentQuestion: MessageContentBean? = null
    /** A question asked before the conversation was open; sent once its history has loaded. */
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
        viewProvider.getClearRecordView().setOnClickListener { clearRecords() }
    }

    private fun params(): AssistantParams = paramsTarget.getAssistantParams()

    fun loadData() {
        loadConfig()
        loadUserRight()
        openSession()
    }

    /** Everything again for the conversation the params name now. */
    fun refreshData() {
        stopAnswer()
        pageModel.clear()
        loadUserRight()
        openSession()
    }

    fun resumeSession() {
        loadHistory()
    }

    private fun loadConfig() {
        disposables.add(repository.getUserConfig().subscribe({ config ->
            assistantConfig = config
            AssistantUtils.saveAssistantFigureId(context, AccountManager.getInstance().uid, config.assistantFigureId)
            handler.onConfigLoaded(config)
            // A user who never chose a teacher is shown where to choose one.
            if (config.assistantFigureId == 0) {
                handler.showTip()
            }
        }, {
            Logger.error(this, "keepon getUserConfig failed", it)
        }))
    }

    private fun loadUserRight() {
        disposables.add(repository.getUserRight(params().categoryId).subscribe({
            handler.onUserRight(it)
        }, {
            Logger.error(this, "keepon getUserRight failed", it)
            handler.onUserRight(null)
        }))
    }

    /** Continues the params' conversation, or opens a new one when they name none. */
    private fun openSession() {
        val params = params()
        if (!params.sessionId.isNullOrEmpty()) {
            loadHistory()
            return
        }
        disposables.add(repository.createConversation(params.categoryId, params.courseId, params.scene).subscribe({
            params.sessionId = it
            Logger.info(this, "keepon createConversation sessionId=$it")
            loadHistory()
        }, {
            Logger.error(this, "keepon createConversation failed", it)
            ToastUtils2.show(context, "会话创建失败，请稍后再试")
        }))
    }

    private fun loadHistory() {
        disposables.add(repository.getMessageList(params().sessionId).subscribe({
            pageModel.setMessages(it)
            val question = pendingQuestion
            pendingQuestion = null
            if (!question.isNullOrEmpty()) {
                send(question)
            }
        }, {
            Logger.error(this, "keepon getMessageList failed", it)
            ToastUtils2.show(context, "获取历史会话失败!")
        }))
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
     * Asks the question once: at once in the open conversation (sameSession), else after the new
     * conversation's history has loaded.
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
        val sessionId = params().sessionId
        if (sessionId.isNullOrEmpty()) {
            pendingQuestion = text
            return
        }
        val question = MessageContentBean()
        question.role = MessageContentBean.ROLE_USER
        question.content = text
        question.sessionId = sessionId
        currentQuestion = question
        inputText = null
        pageModel.showQuestion(question)
        handler.onMessageSent()
        handler.onAnswerStart()
        answering = repository.chat(sessionId, params().categoryId, text).subscribe({
            finishAnswer(it)
            loadUserRight()
        }, {
            Logger.error(this, "keepon chat failed", it)
            finishAnswer(null)
            ToastUtils2.show(context, if (it is ApiException) it.errorMessage else "网络异常，请稍后再试")
        })
    }

    private fun finishAnswer(answered: List<MessageContentBean>?) {
        answering = null
        currentQuestion?.let { pageModel.finishQuestion(it, answered) }
        currentQuestion = null
        handler.onAnswerEnd()
    }

    fun checkBusy(): Boolean = answering != null

    /** Stops waiting for the answer in progress; the question stays without one. */
    fun stopAnswer() {
        val current = answering ?: return
        current.dispose()
        finishAnswer(null)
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

    fun clearInput() {
        inputText = null
        handler.onClearInput()
    }

    fun handleInspirationItemClick(inspiration: InspirationRes.Inspiration, source: String = "灵感弹窗") {
        Logger.info(this, "keepon inspiration from $source: $inspiration")
        val text = inspiration.content ?: inspiration.title ?: return
        send(text)
    }

    /** The "more" menu, dropped from the page's top area: the answers the user collected. */
    fun onBottomMenuClick() {
        val popup = AssistantMorePopup(context)
        popup.setOnItemClickListener(object : AssistantMorePopup.OnItemClickListener {
            override fun onCollectClick() {
                AssistCollectMessageListActivity.start(context, params())
            }
        })
        popup.show(viewProvider.getActiveRootView())
    }

    fun saveUserConfig(config: AssistantConfigRes.AssistantConfig) {
        disposables.add(repository.saveUserConfig(config).subscribe({
            assistantConfig = it
            AssistantUtils.saveAssistantFigureId(context, AccountManager.getInstance().uid, it.assistantFigureId)
            handler.onSaveUserConfigSuccess(it)
        }, {
            Logger.error(this, "keepon saveUserConfig failed", it)
            ToastUtils2.show(context, "保存失败，请稍后再试")
        }))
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
            pageModel.clear()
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

    /** Asks the question once: in the open conversation (sameSession), else after the new one has loaded. */
    fun setInputText(question: String?, sameSession: Boolean) {
        sendPresetQuestion(question, sameSession)
    }

    /** The messages shown go; the conversation itself stays. */
    fun clearChatHistory() {
        pageModel.clear()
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
        answering?.dispose()
        answering = null
        disposables.dispose()
    }
}
