/*
 * Coordinates an AI assistant chat screen by owning four sub-presenters, each attached to this
 * object as its view, and relaying their results to the chat view (callBack) and the message list
 * model (pageModel). Each request reads its ids and flags from the AssistantParams supplied by
 * iAssistantParamsGetter at the moment of the call, and the auth token from AccountManager. Only
 * the skip-basic-and-target flag is fixed at construction. Construction runs in a fixed order:
 * chat stream setup and requestChat, config presenter, history load, config request unless
 * skipped, then the like and stream presenters, and finally session creation or the first-question
 * load. The first-question result then drives handleMessageListAfterFrequency, and handleDestroy
 * detaches all four sub-presenters. The companion object builds repository observables directly,
 * without any presenter instance.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import exception.ApiException
import target.ScrollToBottomTarget
import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.ChatMessageItem
import com.lorlanex.android.ai.data.response.message.chat.ChatSystemMessage
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.ai.utils.AppUpdateTask
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.data.response.AssistantManualSubmit
import com.lorlanex.android.studycenter.assistant.data.response.ConversationRes
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.data.response.MessageContentListRes
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.data.response.message.probe.ProbeQuestionRes
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepositories
import com.lorlanex.android.studycenter.assistant.ui.adapter.AssistantAdapter
import com.lorlanex.android.studycenter.assistant.ui.utils.AssistantUtils
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantConfigContract.AssistantConfigPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantConfigContract.AssistantConfigView
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantStreamContract.AssistantStreamPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantStreamContract.AssistantStreamView
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantSubmitContract.AssistantSubmitPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantSubmitContract.AssistantSubmitView
import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatStreamContract.ChatErrorCallback
import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatStreamContract.ChatStreamPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatStreamContract.ChatStreamView
import com.lorlanex.android.studycenter.assistant.ui.presenter.InspirationContract.InspirationCallback
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import io.noties.markwon.Markwon
import io.reactivex.Observable

/**
 * Implements five view contracts, so each sub-presenter built in init reports back to this one
 * object. UI effects go to callBack, list changes go to pageModel, and context is also cast to
 * Activity in onMessageRendered.
 */
class AssistantPresenter(
    val context: Context,
    private val callBack: AssistantChatView,
    private val iAssistantParamsGetter: ScrollToBottomTarget,
    private val pageModel: AssistantAdapter,
    markwon: Markwon? = null
) : AssistantConfigView, ChatStreamView, AssistantMainView, AssistantSubmitView, AssistantStreamView {
    /**
     * Created in init, so it is non-null after construction. It carries most requests: chat,
     * history, frequency question, records, probes, suggestions, inspirations, manual submit,
     * paging, updates, details and assistant requests.
     */
    private var chatStreamPresenter: ChatStreamPresenter<ChatStreamView>? = null
    /**
     * Read once at construction, so later changes to the params never change the flag that
     * requestConfig passes on.
     */
    private val hasSkipBasicAndTarget = assistantParams().isSkipBasicAndTarget()
    /**
     * Handles the assistant config load and update and the user-right request. Set in init before
     * requestConfig, whose safe call would otherwise do nothing.
     */
    private var configPresenter: AssistantConfigPresenter<AssistantConfigView>? = null
    /**
     * Used only for like and tread submissions from handleLikeMsg and handleTreadMsg.
     */
    private var submitPresenter: AssistantSubmitPresenter<AssistantSubmitView>? = null
    /**
     * Used only by requestStreamDetail.
     */
    private var streamPresenter: AssistantStreamPresenter<AssistantStreamView>? = null
    /**
     * Non-null while an answer is in progress. onChatMessageStart sets it, and isAnswering reports
     * it. onChatStreamCompleted (except for app-stopped messages), onAbortChatByStream and
     * onChatStreamFailure clear it.
     */
    var currentMessage: ChatMessageResponseBean? = null

    set(value) {
        field = value
    }

    /**
     * Order matters here. Every request below goes through a safe call on a presenter field, so a
     * request made before its presenter is assigned would be skipped without any error.
     */
    init {
        // When the flag is true, the config is not requested at startup.
        val sloganMode = hasSkipBasicAndTarget
        // Each getter calls assistantParams() when it is invoked, so ChatStreamPresenterImpl sees
        // the current grade, page size and category rather than the values at construction.
        val params = object : ChatParamsSource {
            override fun getGrade() = grade()

            override fun getPageSize() = pageSize()

            override fun getCategoryId() = categoryId()
        }
        val repositoryProvider = AssistantRepositories
        chatStreamPresenter = ChatStreamPresenterImpl(context,
            repositoryProvider.getInstance().getAssistantRepository(),
            repositoryProvider.getInstance().getAiChatRepository(), markwon, params)
        // Attached to this presenter before its first request, requestChat on the next line.
        chatStreamPresenter!!.onAttach(this)
        chatStreamPresenter!!.requestChat(assistantParams())
        configPresenter = AssistantConfigPresenterImpl(repositoryProvider.getInstance().getAssistantRepository())
        configPresenter!!.onAttach(this)
        // Starts the history load through chatStreamPresenter. Its result arrives in
        // onGetHistoryMessageListSuccess or onGetHistoryMessageListFailed.
        requestHistory()
        if (!sloganMode) {
            requestConfig()
        }
        submitPresenter = AssistantSubmitPresenterImpl(repositoryProvider.getInstance().getAssistantRepository())
        submitPresenter!!.onAttach(this)
        streamPresenter = AssistantStreamPresenterImpl(repositoryProvider.getInstance().getAssistantRepository())
        streamPresenter!!.onAttach(this)
        // Without a session a conversation is created first; the first question is loaded once it exists.
        if (TextUtils.isEmpty(sessionId())) {
            // The account uid is bound to the params before the conversation is created.
            val conversationParams = assistantParams()
            conversationParams.bindUid(AccountManager.getInstance().uid)
            generateConversation(false, conversationParams,
                object : ChatErrorCallback {
                    // This local callback does not call callBack.onConversationCreated. It stores
                    // the id and moves on to the first question.
                    override fun onGenerationConversationSuccess(record: Boolean, aiSid: String?) {
                        // Stored through setSessionId on the params. sessionId() reads it back for
                        // later requests such as records, likes and streaming.
                        assistantParams().setSessionId(aiSid)
                        Logger.info(this,
                            "keepon onGenerationConversationSuccess 初始化获取的 sessionId=$aiSid")
                        loadFirstQuestion()
                    }

                    // A failure is logged, and the first question is still loaded.
                    override fun onGenerationConversationFailed(throwable: Throwable) {
                        this@AssistantPresenter.onGenerationConversationFailed(throwable)
                        loadFirstQuestion()
                    }

                })
        } else {
            loadFirstQuestion()
        }
    }

    private fun isCourseMode() = assistantParams().isCourse()

    private fun isExtraMode() = assistantParams().isExtraMode()

    private fun shouldLoadMessageList() = assistantParams().isLoadMessageList()

    /**
     * Passing a null callback (as startConversation does) means no follow-up such as
     * loadFirstQuestion runs after creation.
     */
    private fun generateConversation(record: Boolean, params: AssistantParams, callback: ChatErrorCallback?) {
        chatStreamPresenter?.requestChatWithCallback(currentUserId(),
            params, record, callback)
        Logger.info(this, "keepon generateConversation ")
    }

    /**
     * Every helper below reads through this getter on each call, so nothing but
     * hasSkipBasicAndTarget is cached in the presenter.
     */
    private fun assistantParams() = iAssistantParamsGetter.getAssistantParams()

    private fun categoryId() = assistantParams().getCategoryId()

    private fun categoryName() = assistantParams().getCategoryName()

    /**
     * Clears the page state first, then requests the frequency question; its result comes back
     * through showMessageContent or onGetFrequencyQuestionFailed.
     */
    private fun loadFirstQuestion() {
        pageModel.beforeLoadFirstQuestion()
        requestFrequencyQuestion()
        Logger.info(this, "keepon getFirstFrequencyQuestion ")
    }

    private fun courseId() = assistantParams().getCourseId()

    private fun topicId() = assistantParams().getTopicId()

    /**
     * Returns the account's auth token. This is the value each request here passes in its user
     * argument.
     */
    private fun currentUserId() = AccountManager.getInstance().getAuthToken()

    private fun resourceIdOrNull() = assistantParams().getResourceIdOrNull()

    private fun questionId() = assistantParams().getQuestionId()

    private fun contentText() = assistantParams().getContentText()

    private fun grade() = assistantParams().getGrade()

    private fun sessionId() = assistantParams().getSessionId()

    private fun pageSize() = assistantParams().pageSize

    /**
     * Asks the view at call time, so chatByStream passes whatever streaming state the view reports
     * at that moment.
     */
    private fun isChatStreaming() = callBack.isStreaming()

    /**
     * Runs after the frequency question either succeeds or fails, so the page always moves on. If
     * the view has question content, only the keyboard is hidden. Otherwise, when the params ask
     * for a message list, it shows the view's list or falls back to requestAssistant. With both
     * checks false, nothing happens. For example, no question content and a list of 3 items shows
     * those 3 and clears the input.
     */
    private fun handleMessageListAfterFrequency() {
        Logger.info(this, "keepon handleLoadMessageListAfterFrequencyQuestion ")
        val result = callBack.getQuestionContent()
        // Any non-null question content ends the flow here, even when the params ask for a message
        // list.
        if (result != null) {
            callBack.hideKeyboard()
            return
        }
        if (shouldLoadMessageList()) {
            val messageList = callBack.getMessageList()
            // A non-empty list is shown and the input cleared. An empty or null list goes to
            // requestAssistant instead.
            if (!messageList.isNullOrEmpty()) {
                showMessageList(messageList)
                callBack.clearInput()
            } else {
                requestAssistant()
            }
        }
    }

    override fun onPlaybackError(
        chatMessage: ChatMessageResponseBean, messageItem: MsgTextMp3PlayItem, throwable: Throwable
    ) {
    }

    override fun showPlayableMessage(msg: ChatMessageResponseBean, messageItem: MsgTextMp3PlayItem) {
        callBack.showPlayableMessage(msg, messageItem)
        Logger.info(this, "keepon onCovertTextToAudioSuccess msgTextMp3PlayItem=$messageItem")
    }

    /**
     * The request sends the session id as a string. The Long conversion, with 0 as the fallback,
     * is used only in the log line. Called for each completed answer that has a message id.
     */
    override fun requestRecord(msgId: String?) {
        val sessionId = sessionId()
        val sessionIdLong = AppUpdateTask.toLong(sessionId, 0L)
        chatStreamPresenter?.requestRecord(currentUserId(), sessionId, msgId)
        Logger.info(this, "keepon getUserConfig sessionId=$sessionId sessionIdLong=$sessionIdLong")
    }

    override fun uploadAudio(audioType: Int, msgText: String?, msgId: String, duration: String?) {
        // courseId() is converted with toInt() for the probe request. Results arrive in
        // showProbeQuestions or onGetProbeQuestionFailed.
        chatStreamPresenter?.requestProbe(
            currentUserId(),
            courseId().toInt(),
            questionId(),
            audioType, msgText, msgId, duration
        )
        Logger.info(this, "keepon uploadAudio audioType=$audioType msgId=$msgId")
    }

    /**
     * Streamed content only updates the list model; the view is not told.
     */
    override fun onChatStreamContentSuccess(chatMessageContent: ChatMessageResponseBean) {
        pageModel.updateChatMessage(chatMessageContent)
        Logger.info(this, "keepon onGetChatByStreamContentSuccess chatMessageContent=$chatMessageContent")
    }

    override fun onLikeUpdated(msgId: String?, isLiked: Boolean) {
        Logger.info(this, "keepon onHandleLikeSuccess msgId=$msgId")
        pageModel.updateLikeState(msgId, isLiked)
    }

    override fun showAssistantParams(params: AssistantParams) {

    }

    /**
     * Set before the UI calls, so isAnswering already reports true while the view handles the new
     * message.
     */
    override fun onChatMessageStart(chatMessageContent: ChatMessageResponseBean) {
        currentMessage = chatMessageContent
        callBack.onMessageReceived(chatMessageContent)
        pageModel.updateChatMessage(chatMessageContent)
        Logger.info(this, "keepon onChatMessageStart ")
    }

    override fun onChatError(msg: String?, throwable: Throwable) {
        Logger.warn(this, "keepon onGetAudioSuccess ", throwable)
    }

    override fun onGenerationConversationSuccess(record: Boolean, sessionId: String?) {
        callBack.onConversationCreated(record, sessionId)
        Logger.info(this, "keepon onGenerationConversationSuccess sessionId=$sessionId ")
    }

    /**
     * Shares its steps with onConfigLoaded's twin onConfigUpdated. The figure id is saved under
     * the account uid, and an "assistant_change_role" message is posted on the default EventBus
     * for other listeners.
     */
    override fun onConfigLoaded(data: AssistantConfigRes.AssistantConfig) {
        Logger.info(this, "keepon onGetUserConfigSuccess ")
        callBack.showAssistantConfig(data)
        AssistantUtils.saveAssistantFigureId(context, AccountManager.getInstance().uid, data.assistantFigureId)
        EventBus.getDefault().post(AppMessage.create("assistant_change_role", null))
    }

    /**
     * A message flagged as stopped from the app returns before any cleanup. currentMessage and the
     * list are then left to the abort path that stopCurrentAnswer drives.
     */
    override fun onChatStreamCompleted(chatMessage: ChatMessageResponseBean) {
        val isStopAnswerFromApp = chatMessage.isStopAnswerFromApp
        Logger.info(this, "keepon onGetChatByStreamCompleted  " + chatMessage.chatMessageListString
                + "      isStopAnswerFromApp=" + isStopAnswerFromApp)
        if (isStopAnswerFromApp) {
            return
        }
        currentMessage = null
        // false marks a normal finish. onChatStreamFailure passes true for the same call.
        pageModel.finishChatMessage(chatMessage, false)
        callBack.onAnswerFinished(chatMessage)
        val id = chatMessage.getChatItemMsgId()
        // Without a message id no record is requested. With one, requestRecord reloads the record
        // for it.
        if (id == null) {
            return
        }
        requestRecord(id)
    }

    /**
     * The fallback used when the message list to show is empty or null.
     */
    override fun requestAssistant() {
        chatStreamPresenter?.requestAssistant(currentUserId(), assistantParams())
    }

    override fun onConfigError(throwable: Throwable) {
        Logger.error(this, "keepon onGetUserConfigFailed ", throwable)
    }

    /**
     * The only request sent through streamPresenter. Results arrive in onStreamUpdated or
     * onStreamFailed.
     */
    override fun requestStreamDetail(isStreaming: Boolean, msgId: String?) {
        val currentUserId = currentUserId()
        streamPresenter?.requestStreamDetail(
            currentUserId, sessionId(), isStreaming,
            msgId, courseId(), questionId(), categoryName()
        )
    }

    override fun onGenerationConversationFailed(throwable: Throwable) {
        Logger.error(this, "keepon onGenerationConversationFailed ", throwable)
    }

    override fun onQuestionToManualSuccess() {
        pageModel.markQuestionToManual()
        Logger.info(this, "keepon onQuestionToManualSuccess ")
    }

    /**
     * After the list is set, the user's right is requested.
     */
    override fun showMessageList(records: List<MessageContentBean>?) {
        pageModel.setMessageList(records)
        Logger.info(this, "keepon onGetMessageListListSuccess ")
        requestUserRight()
    }

    override fun onGetAudioTokenFailed(throwable: Throwable) {
        Logger.error(this, "keepon onGetAudioTokenFailed ", throwable)
    }

    override fun onConvertAudioSuccess(msgId: String?, mp3FilePath: String?) {
        Logger.info(this, "keepon onConvertAudioSuccess  msgId=$msgId mp3FilePath=$mp3FilePath")
        pageModel.updateConvertedAudio(msgId, mp3FilePath)
    }

    /**
     * The first-question request. Its result goes to showMessageContent or
     * onGetFrequencyQuestionFailed, and both continue with handleMessageListAfterFrequency.
     */
    override fun requestFrequencyQuestion() {
        chatStreamPresenter?.requestFrequencyQuestion(
            currentUserId(), courseId(), questionId(), sessionId(), categoryName(),
            categoryId(), grade(), isExtraMode()
        )
    }

    override fun onHandleLikeFailed(msgId: String?, isToLike: Boolean, throwable: Throwable) {
        Logger.error(this, "keepon onHandleLikeFailed msgId=$msgId ", throwable)
    }

    override fun onOnlyConvertAudioSuccess(audioType: String, msgText: String?) {
        pageModel.updateOnlyConvertedAudio(audioType, msgText)
        Logger.info(this, "keepon onOnlyConvertAudioSuccess audioTag=$audioType")
    }

    /**
     * Passes the flag read at construction, not the current params value.
     */
    override fun requestConfig() {
        configPresenter?.requestConfig(
            currentUserId(), courseId(), questionId(), hasSkipBasicAndTarget
        )
    }

    override fun onGetProbeQuestionFailed(throwable: Throwable) {
        Logger.error(this, "keepon onGetProbeQuestionFailed ", throwable)
    }

    override fun onOnlyConvertAudioFailed(throwable: Throwable) {
        Logger.error(this, "keepon onOnlyConvertAudioFailed ", throwable)
    }

    /**
     * Collects every id from the params at call time, plus the view's current streaming state.
     * onQuestionSelected calls this with a null message id.
     */
    override fun chatByStream(item: ChatByStreamParams, msgId: String?) {
        chatStreamPresenter?.requestChatByStream(
            currentUserId(), courseId(), questionId(), topicId(), sessionId(),
            msgId, contentText(), item, categoryId(), grade(), isExtraMode(), isChatStreaming()
        )
    }

    override fun onStreamFailed(msgId: String?, isStreaming: Boolean, throwable: Throwable) {

    }

    /**
     * The same content goes both to the list model and to the input hint.
     */
    override fun onStreamUpdated(content: String?, isChanged: Boolean) {
        pageModel.updateStreamState(content, isChanged)
        callBack.showInputHint(content, isChanged)
    }

    /**
     * courseId() is converted with toInt() for the submit. The result arrives in
     * onQuestionToManualSuccess or onQuestionToManualFailed.
     */
    override fun questionToManual(msgId: String, msgText: String) {
        val submit = AssistantManualSubmit(
            msgId, sessionId(), categoryId(), courseId().toInt(), questionId(), msgText
        )
        Logger.info(this, "keepon questionToManual assistantManualSubmit=$submit")
        chatStreamPresenter?.requestManualSubmit(submit)
    }

    override fun showInspirations(list: List<InspirationRes.Inspiration>?) {

    }

    /**
     * A selected question is sent as a new streamed chat with no message id.
     */
    override fun onQuestionSelected(item: ChatByStreamParams) {
        Logger.info(this, "keepon chatByStream chatByStreamParams=$item")
        chatByStream(item, null)
    }

    override fun onUserRightLoaded(data: AssistUserRightRes.AssistUserRight) {
        Logger.info(this, "keepon onGetUserRightSuccess ")
        callBack.showUserRight(data)
    }

    /**
     * The flag makes the abort run once per message. The first call sets it, clears currentMessage
     * and finishes the list item and the view; any later call for the same message object returns
     * at once. For example, stopCurrentAnswer followed by a stream abort callback for that message
     * runs the cleanup only once.
     */
    override fun onAbortChatByStream(msg: ChatMessageResponseBean) {
        if (msg.isNoNeedToCallBackAbort) {
            return
        }
        msg.isNoNeedToCallBackAbort = true
        Logger.info(this, "keepon onAbortChatByStreamCompleted ")
        currentMessage = null
        pageModel.abortChatMessage(msg)
        callBack.onAnswerFinished(msg)
    }

    /**
     * count is passed as the page size, together with the course id converted with toInt().
     */
    override fun loadLatestHistory(count: Int) {
        chatStreamPresenter?.requestPage(
            currentUserId(), count, courseId().toInt()
        )
    }

    override fun showSuggestion(msgId: String?, result: String?) {
        Logger.info(this, "keepon onGetAudioSuccess msgId=$msgId")
    }

    override fun requestUserRight() {
        configPresenter?.requestUserRight(currentUserId())
    }

    /**
     * The list model refreshes the item selected by the string key. Logging happens only while
     * reasoning text is streaming.
     */
    override fun onRefreshReasoningStreamSuccess(text: String?, isReasoning: Boolean) {
        pageModel.refreshItem(text, "refresh_reasoning_stream_text")
        if (isReasoning) {
            Logger.info(this, "keepon onRefreshReasoningStreamSuccess chatMessage $text ")
        }
    }

    /**
     * A tread request goes through unlikeMessage. Results arrive in onHandleTreadSuccess or
     * onHandleTreadFailed.
     */
    override fun handleTreadMsg(isToTread: Boolean, msgId: String?) {
        val currentUserId = currentUserId()
        val submit = submitPresenter
        submit?.unlikeMessage(currentUserId, sessionId(), isToTread, msgId)
        Logger.info(this, "keepon handleTreadMsg msgId=$msgId isToTread=$isToTread")
    }

    /**
     * The callback passed in receives the inspirations directly.
     */
    override fun requestInspiration(callback: InspirationCallback) {
        chatStreamPresenter?.requestInspiration(
            currentUserId(), courseId(), questionId(), sessionId(), categoryName(), callback
        )
    }

    /**
     * The list flow runs first, whatever the error. An ApiException with code -1 is logged at info
     * level, and every other failure at error level.
     */
    override fun onGetFrequencyQuestionFailed(throwable: Throwable) {
        handleMessageListAfterFrequency()
        if (throwable is ApiException && throwable.code == -1) {
            Logger.info(this, "keepon onGetFrequencyQuestionFailed no frequency question")
        } else {
            Logger.error(this, "keepon onGetFrequencyQuestionFailed ", throwable)
        }
    }

    override fun onRecordError(throwable: Throwable) {
        Logger.error(this, "keepon onGetMessageListFailed ", throwable)
    }

    override fun onInspirationError(throwable: Throwable) {
        Logger.error(this, "keepon onGetInspirationListFailed ", throwable)
    }

    /**
     * True while currentMessage is set, i.e. between onChatMessageStart and the next finish,
     * failure or abort.
     */
    override fun isAnswering(): Boolean {
        return currentMessage != null
    }

    /**
     * Sends the given result text with the current ids and the optional resource id.
     */
    override fun requestDetail(result: String?) {
        chatStreamPresenter?.requestDetail(
            currentUserId(), courseId(), questionId(),
            categoryName(), sessionId(), result, 15, resourceIdOrNull()
        )
    }

    override fun onHandleTreadFailed(msgId: String?, isToTread: Boolean, throwable: Throwable) {
        Logger.error(this, "keepon onHandleTreadFailed msgId=$msgId ", throwable)
    }

    /**
     * Detaches all four sub-presenters. The fields stay assigned, so later calls still reach the
     * detached presenters.
     */
    override fun handleDestroy() {
        submitPresenter?.onDetach()
        configPresenter?.onDetach()
        chatStreamPresenter?.onDetach()
        streamPresenter?.onDetach()
        Logger.info(this, "keepon handleDestroy ")
    }

    override fun hideLoading() {
        callBack.hideLoading()
    }

    override fun hideLoadingView() {
        callBack.hideLoadingView()
    }

    override fun onConfigUpdateError(throwable: Throwable) {
        Logger.error(this, "keepon onSaveConfigFailed ", throwable)
    }

    override fun requestUpdate(value: String?, audioType: String) {
        chatStreamPresenter?.requestUpdate(value, audioType)
    }

    override fun isActive(): Boolean {
        return callBack.isActive()
    }

    /**
     * Passes the context along with the token. The page result arrives in
     * onGetHistoryMessageListSuccess or onGetHistoryMessageListFailed.
     */
    override fun requestHistory() {
        chatStreamPresenter?.requestHistory(currentUserId(), context)
    }

    override fun onMessageRendered(chatMessage: ChatMessageResponseBean) {
        Logger.info(this, "keepon onCovertTextToAudioCompleteSuccess chatMessage=" + chatMessage.chatItemMsgId)
        // A non-Activity context makes the chain below stop at null, so no suggestion is
        // requested.
        val activity: Activity? = context as? Activity
        // Suggestions are requested a few seconds after the audio for the answer is ready.
        activity
            ?.window
            ?.decorView
            ?.postDelayed({
                // The ids are read when the delayed block runs, five seconds later, not when it is
                // posted.
                chatStreamPresenter?.requestSuggestion(
                    currentUserId(), courseId().toInt(), questionId(), chatMessage.getChatItemMsgId()!!
                )
            }, 5_000)
    }

    override fun onGetAudioTokenSuccess(token: AccessTokenLocal) {
        callBack.onGetAudioTokenSuccess(token)
        Logger.info(this, "keepon onGetAudioTokenSuccess token=$token")
    }

    override fun onGetChatByStreamSystemSuccess(chatSystemMessage: ChatSystemMessage) {
        // The user right carried in the system message replaces whatever the view showed before.
        callBack.showUserRight(chatSystemMessage.userAssistantRightDto)
        Logger.info(this, "keepon onGetChatByStreamSystemSuccess chatSystemMessage=$chatSystemMessage ")
    }

    override fun onMessageRetryError(chatMessage: ChatMessageResponseBean, throwable: Throwable) {
        Logger.info(this, "keepon onCovertTextToAudioCompleteFailed ")
    }

    override fun onHandleTreadSuccess(msgId: String?, isToTread: Boolean) {
        Logger.info(this, "keepon onHandleTreadSuccess msgId=$msgId isToTread=$isToTread")
        pageModel.updateTreadState(msgId, isToTread)
    }

    /**
     * Clears the list model and reloads only the first question; history is not requested again.
     */
    override fun refreshData() {
        pageModel.clearData()
        loadFirstQuestion()
    }

    override fun showLoading() {
        callBack.showLoading()
    }

    override fun showLoadingView() {
        callBack.showLoadingView()
    }

    /**
     * An ApiException shows its own errorMessage. Any other failure shows a fixed text.
     */
    override fun onQuestionToManualFailed(throwable: Throwable) {
        if (throwable is ApiException) {
            ToastUtils2.show(context, throwable.errorMessage)
        } else {
            ToastUtils2.show(context, "转人工答疑提交失败")
        }
        Logger.error(this, "keepon onQuestionToManualFailed ", throwable)
    }

    override fun handleLikeMsg(isLiked: Boolean, chatMsgId: String?) {
        val currentUserId = currentUserId()
        submitPresenter?.likeMessage(currentUserId, sessionId(), isLiked, chatMsgId)
        Logger.info(this, "keepon handleLikeMsg msgId=$chatMsgId isToLike=$isLiked")
    }

    /**
     * Uses the current params without binding the uid, unlike the init path.
     */
    override fun startConversation(record: Boolean) {
        generateConversation(record, assistantParams(), null)
        Logger.info(this, "keepon generateConversation ")
    }

    /**
     * Clears currentMessage, finishes the item as failed with true, and hands the error to the
     * view.
     */
    override fun onChatStreamFailure(throwable: Throwable, chatMessage: ChatMessageResponseBean) {
        currentMessage = null
        pageModel.finishChatMessage(chatMessage, true)
        callBack.showError(throwable)
        Logger.error(this, "keepon onGetChatByStreamFailure ", throwable)
    }

    /**
     * A full page calls onHistoryLoaded(false), and a short or empty page calls
     * onHistoryLoaded(true). With limit 20, 20 items give false and 7 items give true.
     */
    override fun onGetHistoryMessageListSuccess(data: List<ChatMessageItem>?, limit: Int) {
        if (!data.isNullOrEmpty()) {
            pageModel.addHistoryMessages(data)
            if (data.size < limit) {
                callBack.onHistoryLoaded(true)
            } else {
                callBack.onHistoryLoaded(false)
            }
        } else {
            callBack.onHistoryLoaded(true)
        }
        Logger.info(this, "keepon onGetHistoryMessageListSuccess ")
    }

    override fun onUploadAudioSuccess(msgId: String?, result: String?) {
        Logger.info(this, "keepon onUploadAudioSuccess msgId=$msgId")
        pageModel.updateUploadedAudio(msgId, result)
    }

    /**
     * An empty list leaves the model unchanged.
     */
    override fun showProbeQuestions(messageList: List<ProbeQuestionRes.ProbeQuestion>, msgId: String?) {
        Logger.info(this, "keepon onGetProbeQuestionSuccess messageList=$messageList")
        if (messageList.isNotEmpty()) {
            pageModel.addProbeQuestions(msgId, messageList)
        }
    }

    /**
     * A null result adds nothing, but the list flow still runs.
     */
    override fun showMessageContent(frequency: MessageContentBean?) {
        Logger.info(this, "keepon onGetFrequencyQuestionSuccess ")
        if (frequency != null) {
            pageModel.addFrequencyQuestion(frequency)
        }
        handleMessageListAfterFrequency()
    }

    override fun setLoading(value: Boolean) {
        callBack.setLoadingVisible(value)
    }

    override fun onRefreshStreamSuccess(text: String?, messageType: String?) {
        pageModel.refreshItem(text, "refresh_stream_text")
    }

    /**
     * A failed history load leaves onHistoryLoaded(false), the same state as a full page.
     */
    override fun onGetHistoryMessageListFailed(throwable: Throwable) {
        // Shows a fixed toast before reporting the state to the view.
        ToastUtils2.show(context, "获取历史会话失败!")
        callBack.onHistoryLoaded(false)
        Logger.error(this, "keepon onGetHistoryMessageListFailed ", throwable)
    }

    /**
     * Passes null, so the view gets a call even when the right could not be loaded.
     */
    override fun onUserRightError(throwable: Throwable) {
        callBack.showUserRight(null)
        Logger.error(this, "keepon onGetUserRightFailed ", throwable)
    }

    override fun onUploadAudioFailed(msgId: String?, throwable: Throwable) {
        Logger.error(this, "keepon onUploadAudioFailed msg=$msgId", throwable)
    }

    /**
     * Does nothing when no answer is in progress. Otherwise the current message is marked as
     * stopped from the app and then aborted through onAbortChatByStream, whose flag keeps a second
     * abort from running.
     */
    override fun stopCurrentAnswer() {
        currentMessage?.apply {
            handleToStopAnswerFromApp()
            onAbortChatByStream(this)
        }
    }

    /**
     * Unlike onConfigLoaded, this shows a fixed toast and calls updateAssistantConfig instead of
     * showAssistantConfig. The save and event steps are the same.
     */
    override fun onConfigUpdated(data: AssistantConfigRes.AssistantConfig) {
        Logger.info(this, "keepon onSaveConfigSuccess ")
        ToastUtils2.show(context, "性别已保存，快来跟我提问吧")
        callBack.updateAssistantConfig(data)
        AssistantUtils.saveAssistantFigureId(context, AccountManager.getInstance().uid, data.assistantFigureId)
        EventBus.getDefault().post(AppMessage.create("assistant_change_role", null))
    }

    /**
     * The result arrives in onConfigUpdated or onConfigUpdateError.
     */
    override fun saveUserConfig(msg: String?, config: AssistantConfigRes.AssistantConfig) {
        configPresenter?.requestConfigUpdate(msg, config)
    }

    // The contracts' names for three of the callbacks above.

    override fun onHandleLikeSuccess(msgId: String?, isLiked: Boolean) {
        onLikeUpdated(msgId, isLiked)
    }

    override fun onAccessTokenLoaded(token: AccessTokenLocal) {
        onGetAudioTokenSuccess(token)
    }

    override fun showSystemMessage(message: ChatSystemMessage) {
        onGetChatByStreamSystemSuccess(message)
    }

    /**
     * Static helpers that return repository observables for any AssistantParams. They need no
     * presenter instance, and no sub-presenter is involved.
     */
    companion object {

        /**
         * Course mode calls the course endpoint, which also takes the grade and category id. Other
         * modes send only the message id, the course and question ids and the bound user id.
         */
        fun requestConversation(msgId: String?, assistantParams: AssistantParams): Observable<ConversationRes> {
            val courseId = assistantParams.getCourseId()
            val questionId = assistantParams.getQuestionId()
            // The value returned by bindUid is what the requests send as the chat user id.
            val chatUserId = assistantParams.bindUid(AccountManager.getInstance().uid)
            val repository = AssistantRepositories.getInstance().getAssistantRepository()
            return if (assistantParams.isCourse()) {
                repository.generateConversationForCourse(
                    msgId, courseId, questionId, chatUserId,
                    assistantParams.getGrade(), assistantParams.getCategoryId(), 1
                )
            } else {
                repository.generateConversation(msgId, courseId, questionId, chatUserId)
            }
        }

        /**
         * Course mode calls the course endpoint and adds the category id and grade. Other modes
         * send only the message, course, question, topic and session ids and the category name.
         */
        fun requestMessageList(assistantParams: AssistantParams, msgId: String?): Observable<MessageContentListRes> {
            val courseId = assistantParams.getCourseId()
            val questionId = assistantParams.getQuestionId()
            val categoryName = assistantParams.getCategoryName()
            val sessionId = assistantParams.getSessionId()
            val topicId = assistantParams.getTopicId()
            val repository = AssistantRepositories.getInstance().getAssistantRepository()
            return if (assistantParams.isCourse()) {
                repository.getMessageListForCourse(
                    msgId, courseId, questionId, topicId,
                    sessionId, categoryName, assistantParams.getCategoryId(), assistantParams.getGrade(), 1
                )
            } else {
                repository.getMessageList(
                    msgId, courseId, questionId, topicId, sessionId,
                    categoryName
                )
            }
        }

        /** Whether the AI assistant's entry shows for the goods (and the category, when given). */
        fun getShowInfo(goodsId: Int, categoryId: Int?): Observable<com.lorlanex.android.studycenter.data.csprov7.showinfo.ShowInfoRes> =
            com.zaltenex.newclass.cspro.v2.home.CSProHomeHelper.getShowInfo(goodsId, categoryId)
    }
}
