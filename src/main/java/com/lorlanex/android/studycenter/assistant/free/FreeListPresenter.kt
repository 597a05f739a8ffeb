package com.lorlanex.android.studycenter.assistant.free

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.lorlanex.android.ai.adapter.pagemodel.PageModel
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomSpeechLayout
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout
import com.lorlanex.android.studycenter.assistant.ui.presenter.InspirationContract
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantChatPresenter
import com.yy.android.educommon.log.Logger
import host.InputViewHost
import io.reactivex.disposables.CompositeDisposable
import speech.SpeechView
import target.ScrollToBottomTarget
import target.TextSendTarget

/**
 * The chat of one free assistant tab (one category): the assistant's chat ([AssistantChatPresenter]) on the
 * tab's list, with the page's input panels, the user's questions left, the suggested questions (the input's
 * hint) and the recommended goods.
 */
class FreeListPresenter(
    private val context: Context,
    private val view: FreeListView,
    scrollTarget: ScrollToBottomTarget,
    private val keyboardCallback: PageModel.IKeyboardCallback,
    private val callback: FreeListCallback,
    sendTarget: TextSendTarget
) : FreeCategoryPresenter, InspirationContract.InspirationCallback, AssistantChatPresenter.ChatViewProvider,
    AssistantChatPresenter.ChatViewHandler, InputViewHost {

    /** The tab's list, as its presenter sees it. */
    interface FreeListView : PageModel.ViewHost {
        val assistantParams: AssistantParams

        fun getTitleView(): TextView?

        fun getCustomTextNormalLayout(): CustomTextNormalLayout?

        fun getCustomSpeechLayout(): CustomSpeechLayout?

        fun getHeaderView(): View?

        fun bindInputParams()

        fun onConfigLoaded(config: AssistantConfigRes.AssistantConfig)

        fun onConfigChanged(config: AssistantConfigRes.AssistantConfig)

        fun resetTextInput()

        fun resetAndRefreshTextInput()

        fun onUserRightLoaded(userRight: AssistUserRightRes.AssistUserRight?)

        fun onAccessTokenReady(accessTokenLocal: AccessTokenLocal)

        fun showUnlikeDialog(msgID: String, sessionId: String)

        /** The page's offer of courses. */
        fun showRecommendDialog()

        fun isSpeechLayoutVisible(): Boolean
    }

    /** What the tab tells its page. */
    interface FreeListCallback {
        /** An answer started: the tab keeps the page's input. */
        fun onTakeOverHome()

        fun onReleaseHome()

        fun setInspirationCallback(callback: InspirationContract.InspirationCallback)

        fun isListBusy(): Boolean

        fun onListLoaded()
    }

    /** The page holding the tabs: its input panels and title. */
    interface FreeListHost {
        fun getTitleView(): TextView?

        fun getCustomTextNormalLayout(): CustomTextNormalLayout?

        fun getCustomSpeechLayout(): CustomSpeechLayout?
    }

    /** The page's header, above the tabs. */
    interface HeaderProvider {
        fun getHeaderView(): View?
    }

    private val repository = AssistantRepository.getInstance()
    private val disposables = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    private val chat = AssistantChatPresenter(context, this, this, view, scrollTarget, this)
    private var chatLoaded = false
    private var inspirationCallback: InspirationContract.InspirationCallback = this
    private var inspirations: List<InspirationRes.Inspiration> = emptyList()
    private var userRight: AssistUserRightRes.AssistUserRight? = null

    private fun params(): AssistantParams = view.assistantParams

    // The tab's loads, as the page and the list ask for them.

    /** Opens the tab's conversation once, then shows it again. */
    fun loadList(silent: Boolean) {
        Logger.info(this, "keepon loadList silent=$silent")
        if (!chatLoaded) {
            applyParams(params())
        } else {
            chat.refreshData()
        }
    }

    fun loadHistory() {
        if (!chatLoaded) {
            loadList(true)
        } else {
            chat.resumeSession()
        }
    }

    fun applyParams(params: AssistantParams) {
        chatLoaded = true
        chat.handleParamsChange(params)
        callback.onListLoaded()
    }

    fun refresh() {
        loadList(false)
        loadUserRight()
    }

    fun loadUserRight() {
        disposables.add(repository.getUserRight(params().categoryId).subscribe({
            userRight = it
            view.onUserRightLoaded(it)
        }, {
            Logger.error(this, "keepon getUserRight failed", it)
        }))
    }

    fun loadInspirations() {
        disposables.add(repository.getInspirations(params().categoryId, params().sceneName).subscribe({
            inspirationCallback.onInspirationsLoaded(it)
        }, {
            inspirationCallback.onInspirationFailed(it)
        }))
    }

    fun refreshRecommendQuestions(delay: Int) {
        handler.postDelayed({ loadInspirations() }, delay.toLong())
    }

    /** The exam's courses are offered once the free questions are used up. */
    fun loadGoods(secondCategoryId: Int) {
        disposables.add(repository.getFreeGoodsGroupList(secondCategoryId).subscribe({
            if (it.isNotEmpty() && userRight?.getRestRequestCount() == 0) {
                view.showRecommendDialog()
            }
        }, {
            Logger.error(this, "keepon loadGoods failed", it)
        }))
    }

    /** The question the tab was opened with is asked. */
    fun showManualQuestion() {
        chat.handleAssistantParams(params())
    }

    fun setInspirationCallback(callback: InspirationContract.InspirationCallback) {
        inspirationCallback = callback
    }

    fun handlePause() {
        chat.handlePause()
    }

    fun handleDestroy() {
        handler.removeCallbacksAndMessages(null)
        chat.handleDestroy()
        disposables.dispose()
    }

    // The suggested questions: the first is the input's hint.

    override fun onInspirationsLoaded(inspirations: List<InspirationRes.Inspiration>?) {
        this.inspirations = inspirations ?: emptyList()
        view.resetAndRefreshTextInput()
    }

    override fun onInspirationFailed(error: Throwable) {
        Logger.error(this, "keepon getInspirations failed", error)
    }

    // FreeCategoryPresenter: the page's input panels.

    override fun isReplying(): Boolean = chat.checkBusy()

    override fun isSendDisabled(): Boolean = isReplying() || callback.isListBusy()

    override fun getInputHint(): String? = inspirations.firstOrNull()?.let { "试试问：" + (it.title ?: it.content) }

    override fun send(text: String) {
        chat.send(text)
        view.resetTextInput()
    }

    override fun sendInspiration(inspiration: InspirationRes.Inspiration) {
        chat.handleInspirationItemClick(inspiration)
    }

    override fun stopReply() {
        chat.stopAnswer()
    }

    override fun startSpeech() {
        chat.startSpeech()
    }

    override fun cancelSpeech() {
        chat.updateSpeechMessage(null)
    }

    override fun setSpeechResult(content: MyMessageContent?) {
        chat.updateSpeechMessage(content)
    }

    override fun getSpeechResult(): MyMessageContent? = chat.getSpeechMessage()

    override fun openHistory() {
        loadHistory()
    }

    override fun startNewChat() {
        params().sessionId = null
        chat.clearChatHistory()
        chat.loadData()
    }

    override fun scrollToBottom() {
        chat.scrollToLastMessage()
    }

    // The chat's views and what it tells the page.

    override fun getAssistantParams(): AssistantParams = params()

    override fun getActiveRootView(): View = view.getHeaderView() ?: view.getRecyclerview()

    override fun getAnchorView(): View? = view.getTitleView()

    /** The free tab has no button to empty its conversation. */
    override fun getClearRecordView(): View? = null

    override fun isSpeechLayoutVisible(): Boolean = view.isSpeechLayoutVisible()

    override fun onSaveUserConfigSuccess(config: AssistantConfigRes.AssistantConfig) {
        view.onConfigChanged(config)
    }

    override fun showUnlikeDialog(msgId: String, sessionId: String) {
        view.showUnlikeDialog(msgId, sessionId)
    }

    override fun onAssistantConfigLoaded(assistantConfig: AssistantConfigRes.AssistantConfig) {
        view.onConfigLoaded(assistantConfig)
    }

    override fun onAccessTokenReady(accessTokenLocal: AccessTokenLocal) {
        view.onAccessTokenReady(accessTokenLocal)
    }

    override fun onUserRightChange(assistUserRight: AssistUserRightRes.AssistUserRight?) {
        userRight = assistUserRight
        view.onUserRightLoaded(assistUserRight)
    }

    override fun resetInputState() {
        view.resetTextInput()
    }

    override fun setInputContent(content: String) {
        if (!keyboardCallback.onInputContentChanged(content)) {
            keyboardCallback.setInputText(content)
        }
    }

    override fun onApplyAssistantParams() {
        view.getTitleView()?.text = params().assistantTitle?.takeIf { it.isNotEmpty() } ?: params().categoryName
        view.bindInputParams()
    }

    override fun onStreamStart() {
        callback.onTakeOverHome()
        view.getCustomTextNormalLayout()?.onAnswerStart()
        view.getCustomSpeechLayout()?.onAnswerStart()
    }

    override fun onStreamFinish() {
        view.getCustomTextNormalLayout()?.onAnswerEnd()
        view.getCustomSpeechLayout()?.onAnswerEnd()
        callback.onReleaseHome()
        loadUserRight()
    }

    // The page's input panels, as the chat reaches them.

    override fun getTextLayout(): CustomTextNormalLayout =
        view.getCustomTextNormalLayout() ?: throw IllegalStateException("the free list's page holds no text bar")

    override fun getTextContainer(): ViewGroup = getTextLayout()

    override fun getInputEditText(): TextView = getTextLayout().inputEditText

    override fun getSpeechLayout(): SpeechView =
        view.getCustomSpeechLayout() ?: throw IllegalStateException("the free list's page holds no speech panel")

    override fun showSpeechLayout() {
        (context as? SpeechHostContract.LayoutHost)?.showSpeechLayout()
    }

    override fun hideSpeechLayout() {
        (context as? SpeechHostContract.LayoutHost)?.hideSpeechLayout()
    }

    override fun showSoftInput(view: View?) {
        val input = view ?: return
        input.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
