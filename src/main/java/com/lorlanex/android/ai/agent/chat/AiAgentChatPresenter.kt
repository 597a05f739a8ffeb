/*
 * Coordinates an AI agent chat screen by implementing several view contracts and sending each user
 * action to one of five sub-presenters attached in init. Their results come back through the
 * override callbacks here, which update the page model and the host callback. Construction asks
 * for the agent info and an audio token, and also for an authorization check when the params
 * require one. Agent info then shows the prologue and, when the agent has a last session, loads
 * that session's info and message history. Streaming, stopping and session switching all read and
 * reset the same shared state: the session ids, the in-flight AI message and the authorization
 * flag. File uploads do not go through the sub-presenters; they run as a multipart request in the
 * lifecycle owner's network scope.
 */
package com.lorlanex.android.ai.agent.chat

import account.AccountManager
import account.AccountNavigation
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import chatmvp.AiAgentContract
import chatmvp.AiAgentPresenterImpl
import chatmvp.AudioContract
import chatmvp.AudioPresenterImpl
import chatmvp.TreadContract
import chatmvp.TreadPresenterImpl
import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.NetDeferred
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.utils.scopeNetLife
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lorlanex.android.ai.agent.adapter.pagemodel.ChatPageModel
import com.lorlanex.android.ai.agent.data.AiAgentUploadFileRes
import com.lorlanex.android.ai.agent.data.entity.AiAgentInfo
import com.lorlanex.android.ai.agent.data.entity.AiAgentSessionInfo
import com.lorlanex.android.ai.agent.data.entity.UserAgentAuthStatus
import com.lorlanex.android.ai.agent.data.entity.chat.AiStopChatRequest
import com.lorlanex.android.ai.agent.repo.AiAgentRepo
import com.lorlanex.android.ai.agent.repo.AiAgentRequest
import com.lorlanex.android.ai.agent.utils.UploadInterceptor
import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.message.AiUploadFile
import com.lorlanex.android.ai.data.response.message.BaseChatMessage
import com.lorlanex.android.ai.data.response.message.MessageHtmlTextContent
import com.lorlanex.android.ai.data.response.message.MessageWelcomeContent
import com.lorlanex.android.ai.data.response.message.chat.AiAgentChatSystemMessage
import com.lorlanex.android.ai.data.response.message.chat.ChatSystemMessage
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.ai.utils.ChatMsgUtils
import com.lorlanex.android.filepicker.model.FileInfoModel
import com.lorlanex.android.filepicker.pickfile.FileSelector
import com.lorlanex.android.filepicker.pickpicture.PictureResultHelper
import com.lorlanex.android.filepicker.pickpicture.PickMode
import com.lorlanex.android.filepicker.pickpicture.PictureSelector2
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.inteceptor.PermissionInterceptor
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yy.android.educommon.log.Logger
import filemvp.FileContract
import filemvp.FileDownloadContract
import filemvp.FileDownloadPresenterImpl
import filemvp.FollowUpPresenterImpl
import goods.GoodsPurchaseNavigator
import io.noties.markwon.Markwon
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import mvp.BaseView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.commons.io.FilenameUtils
import org.htmlcleaner.HtmlCleaner
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * AI 智能体聊天 Presenter
 */
class AiAgentChatPresenter(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    private val callBack: ChatCallback,
    private val paramsGetter: ChatParamsGetter,
    private val pageModel: ChatPageModel,
    val markwon: Markwon? = null
) : AiAgentContract.AiAgentView, BaseView, ChatView,
    AudioContract.AudioView, TreadContract.TreadView, FileDownloadContract.FileDownloadView, FileContract.View {

    /**
     * Read from the account manager on every access, so each request uses whatever token the
     * account holds at that moment.
     */
    private val hqToken: String get() = AccountManager.getInstance().hqToken
    /**
     * Read fresh from the params on each access and passed to the like and tread requests.
     */
    private val sessionKey get() = paramsGetter.params.sessionKey
    /**
     * Sub-presenters are nullable vars assigned in init, and every call goes through ?. so a
     * missing presenter turns the call into a no-op.
     */
    private var chatPresenter: AiAgentContract.AiAgentPresenter<AiAgentContract.AiAgentView>? = null
    private var audioPresenter: AudioContract.AudioPresenter<AudioContract.AudioView>? = null
    private val pictureSelector = PictureSelector2()
    private var treadPresenter: TreadContract.TreadPresenter<TreadContract.TreadView>? = null
    /**
     * Holds the follow-up presenter implementation behind the file-download contract;
     * openFileForResult is routed through it.
     */
    private var followUpPresenter: FileDownloadContract.FileDownloadPresenter<FileDownloadContract.FileDownloadView>? = null
    /**
     * Holds the file download presenter behind the file contract; downloadFile is routed through
     * it.
     */
    private var fileDownloadPresenter: FileContract.Presenter<FileContract.View>? = null
    /** AI智能体信息 */
    private var agentInfo: AiAgentInfo? = null

    /**
     * Agent session id. It starts from the agent's last session, is replaced when a system message
     * carries a new one, is cleared by onNewSessionCreated and is overwritten by switchSession. It
     * is sent with every chat stream, and a stop request is only made when it is non-empty.
     */
    private var sessionId: String? = null

    /**
     * Base session id sent alongside sessionId. It is filled from session info or system messages
     * and reset to null whenever the agent session is reset or switched.
     */
    private var baseSessionId: String? = null

    /** 当前AI消息 */
    var currentMessage: ChatMessageResponseBean? = null

    /** AI智能体是否有使用权限 */
    private var haveAgentAuth = true

    /** AI智能体权限验证信息 */
    private var agentAuthStatus: UserAgentAuthStatus? = null

    /** 文件选择器（上传文件用） */
    private var fileSelector: FileSelector? = null

    /**
     * Null when the context is not an Activity, in which case selectFile returns without doing
     * anything.
     */
    private val activity: Activity? get() = context as? Activity

    /** 文件选择器 launcher（用于上传文件用） */
    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The launcher must be registered during construction, because registerForActivityResult is
     * only allowed before the owner reaches STARTED. A context that is not an AppCompatActivity
     * gets no launcher.
     */
    init {
        haveAgentAuth = true
        if (context is AppCompatActivity) {
            filePickerLauncher = context.registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleActivityResult(result)
            }
        }
        // All sub-presenters are built on the APIs of the same repository singleton.
        val aiAgentRepo = AiAgentRepo.instance
        chatPresenter = AiAgentPresenterImpl(
            aiAgentRepo.api().chatRepo(),
            aiAgentRepo.api().agentRepo(),
            aiAgentRepo.api().fileRepo(),
            markwon
        )
        // Attaching this object as the view routes the sub-presenter's results into the override
        // callbacks below; every presenter in this block is attached the same way.
        chatPresenter?.onAttach(this)
        audioPresenter = AudioPresenterImpl(
            context,
            aiAgentRepo.api().agentRepo(),
            aiAgentRepo.api().fileRepo()
        )
        audioPresenter?.onAttach(this)
        treadPresenter = TreadPresenterImpl(
            aiAgentRepo.api().chatRepo()
        )
        treadPresenter?.onAttach(this)
        followUpPresenter = FollowUpPresenterImpl(
            aiAgentRepo.api().chatRepo()
        )
        followUpPresenter?.onAttach(this)
        fileDownloadPresenter = FileDownloadPresenterImpl(aiAgentRepo.api().chatRepo())
        fileDownloadPresenter?.onAttach(this)
        // Agent info leads on to the prologue, the session info and the history in
        // onGetAiAgentInfoSuccess. The audio token result is only forwarded to the host.
        requestAiAgentInfo()
        requestAudioAccessToken()
        // When an auth check is needed, access starts as denied until onGetAgentAuthStatusSuccess
        // reports a status. Otherwise access is granted at once and no request is made. This
        // overrides the earlier assignment to true.
        val needAuthStatus = paramsGetter.params.needAuthStatus
        haveAgentAuth = !needAuthStatus
        if (needAuthStatus) {
            requestAuthStatus()
        }
    }

    /**
     * Returns the latest known value, so while a required auth check is still pending it returns
     * false.
     */
    fun isHaveAgentAuth(): Boolean {
        return haveAgentAuth
    }

    override fun requestAudioAccessToken() {
        Logger.info(this, "keepon getAudioAccessToken ")
        // The result arrives in onGetAudioTokenSuccess or onGetAudioTokenFailed, and only a
        // success reaches the host.
        chatPresenter?.requestAudioToken(AccountManager.getInstance().hqToken, context)
    }

    override fun onGetAudioTokenSuccess(token: AccessTokenLocal) {
        Logger.info(this, "keepon onGetAudioTokenSuccess ")
        callBack.onAudioTokenSuccess(token)
    }

    override fun onGetAudioTokenFailed(throwable: Throwable) {
        // A failure is only logged; the host receives no token and no error.
        Logger.e(this, "keepon onGetAudioTokenFailed ", throwable)
    }

    private fun requestAuthStatus() {
        // The agent id is read from the params at call time.
        chatPresenter?.requestAuthStatus(AccountManager.getInstance().hqToken, agentId)
    }

    override fun onGetAgentAuthStatusSuccess(agentAuthStatus: UserAgentAuthStatus?) {
        // A null status is ignored, which leaves haveAgentAuth at the false set in init and sends
        // nothing to the host.
        agentAuthStatus?.let {
            this.agentAuthStatus = it
            this.haveAgentAuth = it.isHaveAgentAuth
            callBack.setHaveAgentAuth(haveAgentAuth)
        }
    }

    private fun requestAiAgentInfo() {
        Logger.info(this, "keepon getAiAgentInfo ")
        chatPresenter?.requestAiAgentInfo(agentId)
    }

    /**
     * A failure is only logged, so neither the prologue nor the history is loaded.
     */
    override fun onGetAiAgentInfoFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetAiAgentInfoFailed ", throwable)
    }

    /**
     * The info is stored before showPrologue runs, because showPrologue returns early when
     * agentInfo is null. The prologue is added to the page model before the history request is
     * sent.
     */
    override fun onGetAiAgentInfoSuccess(aiAgentInfo: AiAgentInfo) {
        this.agentInfo = aiAgentInfo
        // The agent's setting is written into the shared params, where isAllowFollowUp and
        // requestFollowUp read it.
        this.paramsGetter.params.allowFollowUp = aiAgentInfo.allowFollowUp// 是否允许后续追问
        callBack.onAgentInfoSuccess(aiAgentInfo)
        showPrologue()
        // An empty or null lastSessionId leaves no session; the system message of the first chat
        // stream can then supply one.
        sessionId = aiAgentInfo.lastSessionId
        if (!TextUtils.isEmpty(sessionId)) {
            // Session info and messages are requested separately: the session info result sets
            // baseSessionId, and the message result fills the page.
            loadSession(sessionId!!, aiAgentInfo.prologue)
            //加载历史会话
            loadSessionMessages(sessionId!!)
            Logger.info(this, "keepon onGetAiAgentInfoSuccess 有历史会话 ")
        } else {
            Logger.info(this, "keepon onGetAiAgentInfoSuccess 没有历史会话")
        }
    }

    private fun loadSessionMessages(sessionId: String) {
        chatPresenter?.loadSessionMessages(sessionId)
    }

    /**
     * After the list is handed over, follow-up questions are requested only when the last message
     * is an AI response that has a message id. An empty list, or a last message of another type,
     * skips the request.
     */
    override fun onGetMessageListSuccess(messageList: List<BaseChatMessage>) {
        pageModel.setMessageList(messageList)
        callBack.refreshMessageList()
        if (messageList.isNotEmpty()) {
            val last = messageList.last()
            if (last is ChatMessageResponseBean) {
                val responseMsgId = last.chatItemMsgId
                if (responseMsgId != null) {
                    requestFollowUp(responseMsgId)
                }
            }
        }
    }

    /**
     * The list is refreshed even on failure, so the view redraws with whatever the page model
     * already holds.
     */
    override fun onGetMessageListFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetMessageListFailed ", throwable)
        callBack.refreshMessageList()
    }

    /**
     * 监听文本正式开始回复事件
     */
    override fun onChatMessageStart(chatMessageContent: ChatMessageResponseBean) {
        // A non-null currentMessage marks an answer in progress. hasCurrentMessage and
        // stopCurrentAnswer depend on it, and completion, abort and failure clear it.
        this@AiAgentChatPresenter.currentMessage = chatMessageContent
        callBack.onChatMessageStart(chatMessageContent)
        pageModel.addMessage(chatMessageContent)
        Logger.info(this, "keepon onChatMessageStart ")
    }

    /**
     * 获取文本流式回复消息成功
     * @param chatMessageContent 文本流式回复消息
     */
    override fun onChatStreamContentSuccess(chatMessageContent: ChatMessageResponseBean) {
        // Each streamed chunk passes the bean to addMessage; no de-duplication is done in this
        // class.
        pageModel.addMessage(chatMessageContent)
        Logger.info(this, "keepon onGetChatByStreamContentSuccess chatMessageContent=$chatMessageContent")
    }

    override fun onRefreshStreamSuccess(refreshItemId: String?, refreshSupportMessage: String?) {
        // Asks the page model to redraw the answer text of the item with this id, using the marker
        // string as the refresh kind.
        pageModel.refreshText(refreshItemId, "refresh_stream_text")
        Logger.info(this, "keepon onRefreshStreamSuccess chatMessage $refreshItemId ")
    }

    override fun onRefreshReasoningStreamSuccess(refreshItemId: String?) {
        // Same as the text refresh, but the marker string selects the reasoning text of the item.
        pageModel.refreshText(refreshItemId, "refresh_reasoning_stream_text")
        Logger.info(this, "keepon onRefreshReasoningStreamSuccess chatMessage $refreshItemId ")
    }

    /**
     * 获取文本流式回复消息完成
     * @param chatMessageContent 文本流式回复消息
     */
    override fun onChatStreamCompleted(chatMessageContent: ChatMessageResponseBean?) {
        // When the user stopped the answer from the app, onAbortChatByStream has already cleared
        // the state and notified the host. The completion event is therefore ignored, so there is
        // no second host callback and no follow-up request.
        val isStopAnswerFromApp = chatMessageContent?.isStopAnswerFromApp ?: false
        Logger.info(this, "keepon onGetChatByStreamCompleted isStopAnswerFromApp=$isStopAnswerFromApp ${chatMessageContent?.getChatMessageListString()}      ")
        if (isStopAnswerFromApp) {
            return
        }
        // Cleared before the host is notified, so hasCurrentMessage is already false inside the
        // host's callback.
        currentMessage = null
        if (chatMessageContent != null) {
            // A normal finish marks the message stopped with no error; a null bean skips this step
            // but still notifies the host.
            pageModel.markMessageStopped(chatMessageContent, hasError = false)
        }
        callBack.onChatStreamCompleted(chatMessageContent)
        // Follow-up questions are fetched for the finished answer, but requestFollowUp still
        // checks allowFollowUp first.
        if (chatMessageContent != null) {
            val responseMsgId = chatMessageContent.chatItemMsgId
            if (responseMsgId != null) {
                requestFollowUp(responseMsgId)
            }
        }
    }


    /**
     * Only AiAgentChatSystemMessage is acted on; any other system message is just logged.
     */
    override fun onChatSystemMessage(chatSystemMessage: ChatSystemMessage) {
        Logger.info(this, "keepon onGetChatByStreamSystemSuccess chatSystemMessage=$chatSystemMessage ")
        if (chatSystemMessage is AiAgentChatSystemMessage) {
            // Refreshes the network-thinking text of the message before any session ids are read.
            pageModel.refreshText(chatSystemMessage.msgId, "refresh_network_thinking_text")
            if (!TextUtils.isEmpty(chatSystemMessage.aiAgentSessionId)) {
                // A non-empty agent session id replaces the current one and reloads that session's
                // messages through loadSessionInfo.
                sessionId = chatSystemMessage.aiAgentSessionId
                Logger.info(this, "keepon onGetChatByStreamSystemSuccess 生成新的sessionId aiAgentSessionId=$sessionId")
                loadSessionInfo()
            }
            // The base session id is updated on its own; an empty value keeps the previous one.
            if (!TextUtils.isEmpty(chatSystemMessage.aiBaseSessionId)) {
                baseSessionId = chatSystemMessage.aiBaseSessionId
                Logger.info(this, "keepon onGetChatByStreamSystemSuccess aiBaseSessionId=$baseSessionId")
            }
        }
    }

    override fun hasCurrentMessage(): Boolean {
        return currentMessage != null
    }

    override fun sendChatMessage(uuid: String?, chatByStreamParams: ChatByStreamParams) {
        // Every send carries the current session ids, which are null before any session exists,
        // together with the host's web search and VIP flags read at send time.
        chatPresenter?.sendChatStream(uuid, chatByStreamParams, sessionId, baseSessionId, isWebSearchEnabled(), isVipUser())
    }

    override fun stopChat(request: AiStopChatRequest) {
        chatPresenter?.stopChat(request)
    }

    override fun stopCurrentAnswer() {
        // Does nothing when no answer is streaming.
        val currentMsg = currentMessage ?: return
        // The bean is flagged first, so onChatStreamCompleted ignores the later completion event
        // for this message.
        currentMsg.handleToStopAnswerFromApp()
        onAbortChatByStream(currentMsg)
    }

    override fun onStopChatSuccess() {
        Logger.info(this, "keepon onStopChatSuccess ")
    }

    override fun onStopChatFailed(throwable: Throwable) {
        Logger.e(this, "keepon onStopChatFailed ", throwable)
    }

    /**
     * isNoNeedToCallBackAbort makes the stop logic run at most once per message, even when several
     * abort signals arrive for it.
     */
    override fun onAbortChatByStream(chatMessage: ChatMessageResponseBean) {
        if (chatMessage.isNoNeedToCallBackAbort) {
            return
        }
        chatMessage.isNoNeedToCallBackAbort = true
        val lastChatResponseMessageTextContent = chatMessage.lastChatResponseMessageTextContent
        val lastTextData = lastChatResponseMessageTextContent?.data
        Logger.info(this, "keepon onAbortChatByStreamCompleted lastChatResponseMessageTextContent=$lastTextData")
        // The server is asked to stop only when some answer text has arrived and a session id
        // exists. For example, an abort before the first chunk only updates the UI.
        if (!TextUtils.isEmpty(lastTextData) && !TextUtils.isEmpty(sessionId)) {
            // Sends the session id, the message id and the last text received; the fourth field is
            // an empty string.
            stopChat(AiStopChatRequest(sessionId, chatMessage.chatItemMsgId, lastTextData, ""))
        }
        currentMessage = null
        pageModel.updateMessageAbort(chatMessage)
        // The host gets the same completion callback that a normal finish produces.
        callBack.onChatStreamCompleted(chatMessage)
    }

    /**
     * A failure clears the current answer, marks it stopped with an error and reports the
     * throwable to the host; no follow-up request is made.
     */
    override fun onChatStreamFailure(throwable: Throwable, chatMessage: ChatMessageResponseBean) {
        Logger.e(this, "keepon onGetChatByStreamFailure ", throwable)
        currentMessage = null
        pageModel.markMessageStopped(chatMessage, hasError = true)
        callBack.onChatError(throwable)
        Logger.e(this, "keepon onGetChatByStreamFailure ", throwable)
    }

    override fun onTextToAudioSuccess(chatMessage: ChatMessageResponseBean, msgTextMp3PlayItem: MsgTextMp3PlayItem) {
        // Playback is left to the host; the three other audio conversion callbacks below only log.
        callBack.onTextToAudioSuccess(chatMessage, msgTextMp3PlayItem)
        Logger.info(this, "keepon onCovertTextToAudioSuccess ")
    }

    override fun onTextToAudioFailed(chatMessage: ChatMessageResponseBean, msgTextMp3PlayItem: MsgTextMp3PlayItem, throwable: Throwable) {
        Logger.e(this, "keepon onCovertTextToAudioFailed ", throwable)
    }

    override fun onTextToAudioCompleteSuccess(chatMessage: ChatMessageResponseBean) {
        Logger.info(this, "keepon onCovertTextToAudioCompleteSuccess ")
    }

    override fun onTextToAudioCompleteFailed(chatMessage: ChatMessageResponseBean, throwable: Throwable) {
        Logger.e(this, "keepon onCovertTextToAudioCompleteFailed ", throwable)
    }

    override fun onHandleLikeFailed(msgId: String?, isToLike: Boolean, throwable: Throwable) {
        Logger.e(this, "keepon onHandleLikeFailed msgId=$msgId ", throwable)
    }

    override fun onLikeSuccess(msgId: String?, isToLike: Boolean) {
        Logger.info(this, "keepon onHandleLikeSuccess msgId=$msgId")
        // The like state in the page model changes only after the server call succeeds.
        pageModel.updateLikeState(msgId, isToLike)
    }

    override fun onEvaluateSuccess(imagAnswer: Int, msgId: String?) {
        Logger.info(this, "keepon onEvaluateSuccess code=$imagAnswer msgId=$msgId")
    }

    override fun onEvaluateFailed(imagAnswer: Int, msgId: String?, throwable: Throwable) {
        Logger.e(this, "keepon onEvaluateFailed ", throwable)
    }

    override fun onHandleTreadSuccess(msgId: String?, isToTread: Boolean, errorMessage: String?, errorType: String?) {
        Logger.info(this, "keepon onHandleTreadSuccess msgId=$msgId isToTread=$isToTread")
        // The tread state is applied on success. The thank-you toast appears only when treading
        // with a non-empty error message.
        pageModel.updateTreadState(msgId, isToTread)
        if (isToTread && !TextUtils.isEmpty(errorMessage)) {
            ToastUtils2.showToast(context, "感谢反馈!")
        }
    }

    override fun onHandleTreadFailed(msgId: String?, isToTread: Boolean, throwable: Throwable) {
        Logger.e(this, "keepon onHandleTreadFailed msgId=$msgId ", throwable)
    }

    /**
     * The result comes back through onHandleTreadSuccess or onHandleTreadFailed.
     */
    override fun handleTreadMsg(isToTread: Boolean, msgId: String?, errorMessage: String?, errorType: String?) {
        treadPresenter?.handleTread(hqToken, sessionKey, isToTread, msgId, errorMessage, errorType)
        Logger.info(this, "keepon handleTreadMsg msgId=$msgId isToTread=$isToTread")
    }

    override fun handleLikeMsg(isToLike: Boolean, msgId: String?) {
        treadPresenter?.handleLike(hqToken, sessionKey, isToLike, msgId)
        Logger.info(this, "keepon handleLikeMsg msgId=$msgId isToLike=$isToLike")
    }

    /**
     * Does nothing when the page model has no text for the id; otherwise the index and text are
     * passed through.
     */
    fun playMsgAudio(index: Int, msgId: String?) {
        val content = pageModel.getMessageTextOrNull(msgId) ?: return
        treadPresenter?.playAudio(index, content, msgId)
    }

    fun uploadFileInfo(fileInfo: FileInfoModel, callback: UploadCallback? = null, position: Int = 0) {
        // A null file name becomes an empty string, and the picture flag comes from the file
        // model.
        uploadFile(fileInfo.fileName ?: "", fileInfo.path, fileInfo.isImageFile, agentId, callback, position)
    }

    fun uploadFileByPath(fileName: String, filePath: String, callback: UploadCallback? = null, position: Int = 0) {
        // Path-based uploads are always sent as pictures, so the form type is 1.
        uploadFile(fileName, filePath, true, agentId, callback, position)
    }

    /**
     * Unlike uploadAudio, this call passes no account token, only the message id and tag.
     */
    override fun uploadAudioTag(msgId: String?, audioTag: String) {
        audioPresenter?.uploadAudioByTag(16000, msgId, audioTag)
    }

    override fun uploadAudio(audioType: Int, audioPath: String?, msgId: String, voice_speech_tag: String?) {
        audioPresenter?.uploadAudioFile(16000, hqToken, audioType, audioPath, msgId, voice_speech_tag)
        Logger.info(this, "keepon uploadAudio audioType=$audioType msgId=$msgId")
    }

    override fun onOnlyConvertAudioSuccess(audioTag: String, audioText: String?) {
        // Stores the recognized text in the page model under the audio tag.
        pageModel.updateOnlyAudioPath(audioTag, audioText)
        Logger.info(this, "keepon onOnlyConvertAudioSuccess audioTag=$audioTag")
    }

    override fun onOnlyConvertAudioFailed(throwable: Throwable) {
        Logger.e(this, "keepon onOnlyConvertAudioFailed ", throwable)
    }

    override fun onUploadAudioSuccess(audioFilePath: String?, audioTag: String?) {
        Logger.info(this, "keepon onUploadAudioSuccess msgId=$audioFilePath")
        pageModel.updateUploadAudio(audioFilePath, audioTag)
    }

    override fun onUploadAudioFailed(audioFilePath: String?, throwable: Throwable) {
        Logger.e(this, "keepon onUploadAudioFailed msg=$audioFilePath", throwable)
    }

    override fun onConvertAudioSuccess(msgId: String?, mp3FilePath: String?) {
        Logger.info(this, "keepon onConvertAudioSuccess  msgId=$msgId mp3FilePath=$mp3FilePath")
        pageModel.updateAudioPath(msgId, mp3FilePath)
    }

    override fun onGetAudioSuccess(msgId: String?, filePath: String?) {
        Logger.info(this, "keepon onGetAudioSuccess msgId=$msgId")
    }

    override fun onGetAudioFailed(msgId: String?, throwable: Throwable) {
        Logger.warn(this, "keepon onGetAudioSuccess ", throwable)
    }

    /**
     * 处理追问列表
     */
    private fun requestFollowUp(msgId: String) {
        // The log comes before the check, so requests that are not allowed still show up in the
        // logs.
        Logger.info(this, "keepon getFollowUpIfNeed msgId=$msgId allowFollowUp=${isAllowFollowUp()}")
        if (!isAllowFollowUp()) return
        // A message id that ChatMsgUtils cannot parse, meaning a null result, produces no request.
        ChatMsgUtils.parseMsgId(msgId)?.let {
            chatPresenter?.requestFollowUpList(agentId, it)
        }
    }

    override fun onGetFollowUpListSuccess(messageList: List<String>) {
        // The list is only logged; nothing is added to the page model here.
        Logger.info(this, "keepon onGetFollowUpListSuccess messageList=$messageList")
    }

    override fun onGetFollowUpListFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetFollowUpListFailed ", throwable)
    }


    override fun onDownloadFileSuccess(fileUrl: String, filePath: String?, refreshSupportMessage: String?) {
    }

    override fun onDownloadFileFailed(fileName: String?, throwable: Throwable) {
    }

    override fun onGetFileSuccess(msgId: String?, filePath: String?, fileName: String?) {
        Logger.info(this, "keepon onGetFileSuccess msgId=$msgId filePath=$filePath")
    }

    override fun onGetFileFailed(msgId: String?, throwable: Throwable) {
        Logger.e(this, "keepon onGetFileFailed ", throwable)
    }

    override fun refreshData() {
    }

    /**
     * Reports whatever active state the host reports.
     */
    override fun isActive(): Boolean {
        return callBack.isActive()
    }

    /**
     * Detaches all five sub-presenters that were attached in init.
     */
    override fun handleDestroy() {
        fileDownloadPresenter?.onDetach()
        followUpPresenter?.onDetach()
        chatPresenter?.onDetach()
        audioPresenter?.onDetach()
        treadPresenter?.onDetach()
    }

    override fun showLoading() {
        callBack.showLoading()
    }

    override fun hideLoading() {
        callBack.hideLoading()
    }

    override fun showLoadingView() {
        callBack.showLoadingView()
    }

    override fun hideLoadingView() {
        callBack.hideLoadingView()
    }

    /**
     * Only requests the session info, whose result lands in onGetSessionInfoSuccess.
     */
    private fun loadSession(sessionId: String, promptMessage: String?) {
        chatPresenter?.requestSessionInfo(sessionId)
    }

    /**
     * Reloads the messages of the current session; without a session id it does nothing.
     */
    fun loadSessionInfo() {
        if (!TextUtils.isEmpty(sessionId)) {
            loadSessionMessages(sessionId!!)
            Logger.info(this, "keepon loadSessionInfo  ")
        }
    }

    /**
     * Overwrites baseSessionId with the value the server returns, which may be null.
     */
    override fun onGetSessionInfoSuccess(sessionInfo: AiAgentSessionInfo) {
        Logger.info(this, "keepon onGetSessionInfoSuccess sessionInfo=$sessionInfo")
        callBack.onSessionInfoSuccess(sessionInfo)
        this.baseSessionId = sessionInfo.aiBaseSessionId
    }

    override fun onGetSessionInfoFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetSessionInfoFailed ", throwable)
    }


    /**
     * Captures from the camera with permission checking turned on. Each result goes through
     * PictureResultHelper before the optional caller callback receives it.
     */
    fun openCamera(activityResultCallback: OnResultCallbackListener<LocalMedia>? = null) {
        val checkPermission = true
        pictureSelector.takeCamera(context, checkPermission, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                Logger.info(this,"keepon onOpenCamera onResult result="+result)
                PictureResultHelper.handle(context,result)
                activityResultCallback?.onResult(result)
            }

            override fun onCancel() {
                Logger.info(this,"keepon onOpenCamera onCancel ")
                activityResultCallback?.onCancel()
            }
        })
    }

    fun openPhotoSelect(
        activityResultCallback: OnResultCallbackListener<LocalMedia>? = null,
        selectCamera: ArrayList<LocalMedia>? = null
    ) {
        // At most two pictures can be chosen, and earlier camera media can be passed in as the
        // current selection.
        val maxValue = 2
        pictureSelector.open(
            context,
            false,
            maxValue,
            selectCamera,
            PickMode.CALLBACK_RESULT,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    Logger.info(this, "keepon onOpenPhotoSelect onCancel ")
                    activityResultCallback?.onCancel()
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    PictureResultHelper.handle(context,result)
                    activityResultCallback?.onResult(result)
                }
            },
            null,
            true
        )
    }

    /**
     * 是否允许后续追问
     * @return 是否允许后续追问
     */
    fun isAllowFollowUp(): Boolean {
        // Reads the shared params, which onGetAiAgentInfoSuccess sets from the agent info. Before
        // that arrives, it returns whatever value the params started with.
        return paramsGetter.params.allowFollowUp
    }

    /**
     * 跳转商品详情页
     */
    fun openRecommendGoods() {
        // Without an auth status nothing happens, and a recommended group id of zero or less also
        // leads to no navigation.
        val authStatus = agentAuthStatus ?: return
        if (authStatus.recommendGoodsGroupId > 0) {
            // Group type 4 opens the goods group page with that type. Any other type opens the
            // goods detail page, with the id converted to Int.
            if (agentAuthStatus!!.goodsGroupType == 4) {
                GoodsPurchaseNavigator.openGoodsGroup(
                    context,
                    authStatus.recommendGoodsGroupId,
                    agentAuthStatus!!.goodsGroupType,
                    "智能体对话",
                    400
                )
            } else {
                AccountNavigation.openGoodsDetail(
                    context,
                    authStatus.recommendGoodsGroupId.toInt(),
                    "",
                    ""
                )
            }
        }
    }

    //回调处理方法
    private fun handleActivityResult(activityResult: ActivityResult) {
        // Results that are not OK, such as a cancel, are dropped without telling the file
        // selector. OK results are forwarded with FileSelector's own request code, because the
        // launcher has none.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            Logger.info(this,"keepon openFileChooserV2 data=$data")
            fileSelector?.onActivityResult(
                FileSelector.Config.requestCode(),
                activityResult.resultCode,
                data
            )
        }
    }


    /**
     * Needs agentInfo. The prologue bubble is added only for a non-empty prologue, and the common
     * questions only when their list is non-empty.
     */
    private fun showPrologue() {
        val currentAgentInfo = agentInfo ?: return
        val currentAgentId = paramsGetter.params.agentId

        val prologue = currentAgentInfo.prologue
        if (!TextUtils.isEmpty(prologue)) {
            showPrologueMessage(prologue!!)
        }

        val commonQuestionList = currentAgentInfo.commonQuestionList
        if (!commonQuestionList.isNullOrEmpty()) {
            showCommonQuestions(commonQuestionList)
        }
    }

    private fun showPrologueMessage(prologue: String) {
        // A mutable ArrayList is declared as a List and cast back to ArrayList for each add.
        val messageList: List<BaseChatMessage> = ArrayList()

        val welcomeMsgContent = ChatSystemMessage()

        // The greeting item is added only when the account has a nickname.
        val nickName = AccountManager.getInstance().nickname
        if (!TextUtils.isEmpty(nickName)) {
            (messageList as ArrayList).add(MessageWelcomeContent("Hi～ $nickName"))
        }
        // 开场白
        val textContent = MessageHtmlTextContent(prologue)
        textContent.type = "html"
        // The HTML content is marked as already rendered and given a parsed tag tree. If
        // HtmlCleaner throws, the message is still added, just without a tag node.
        textContent.hasAlreadyRenderOnce = true
        val cleaner = HtmlCleaner()
        try {
            textContent.tagNode = cleaner.clean(prologue)
        } catch (e: Exception) {
            Logger.e(this, "keepon changeTagNode error ", e)
        }
        (messageList as ArrayList).add(textContent)
        // 设置消息列表并构建ChatMessageResponseBean
        val chatMessage = ChatMessageResponseBean(welcomeMsgContent, messageList, true)
        // Greeting, prologue and the wrapping system message are added as one
        // ChatMessageResponseBean.
        pageModel.addMessage(chatMessage)
    }

    /**
     * Resets to a fresh conversation. The page is emptied, both session ids are cleared so the
     * next send starts a new session, and the prologue is shown again.
     */
    override fun onNewSessionCreated() {
        pageModel.clearMessages()
        sessionId = null
        baseSessionId = null
        showPrologue()
    }

    /**
     * Returns without notifying the host when agentInfo is missing. Switching to the same id only
     * notifies the host. A different id clears baseSessionId and the messages, then loads the new
     * session. A null id leaves an empty page with no session and no prologue.
     */
    fun switchSession(sessionId: String?) {
        val currentAgentInfo = agentInfo ?: return
        val prologue = currentAgentInfo.prologue
        if (!TextUtils.equals(sessionId,this.sessionId)) {
            this.sessionId = sessionId
            Logger.info(this,"keepon switchSession sessionId=$sessionId")
            this.baseSessionId = null
            pageModel.clearMessages()
            sessionId?.let {
                loadSession(it, prologue)
                //加载历史会话
                loadSessionMessages(it)
            }
        }else {
            Logger.info(this,"keepon switchSession 无需切换 ")
        }
        // The host is notified both when the session was switched and when no switch was needed.
        callBack.onSessionSwitched(sessionId)
    }

    private fun showCommonQuestions(commonQuestionList: List<String>) {
        pageModel.addCommonQuestions(commonQuestionList)
    }

    fun openFileForResult(
        context: Context,
        filePath: String?,
        callback: FileDownloadContract.FileDownloadCallback?
    ) {
        // Delegates to followUpPresenter, passing the caller's context rather than the
        // presenter's.
        followUpPresenter?.openFileForResult(context, filePath, callback)
    }

    private fun isVipUser(): Boolean = callBack.isVipUser()

    private fun isWebSearchEnabled(): Boolean = callBack.isWebSearchEnabled()

    /** AI智能体的Id */
    private val agentId: Long get() = paramsGetter.params.agentId

    /** 页面id */
    private val pageId: Long get() = paramsGetter.params.pageId

    /**
     * 下载文件
     */
    fun downloadFile(
        context: Context,
        fileUrl: String,
        fileName: String?,
        callback: FileContract.Callback?
    ) {
        // Delegates to fileDownloadPresenter with the caller's context.
        fileDownloadPresenter?.downloadFile(context, fileUrl, fileName, callback)
    }

    /**
     * @param fileSelectCallback 文件选择回调
     */
    fun selectFile(fileSelectCallback: FileSelector.FileSelectCallback) {
        // Without an Activity context nothing happens. Only the granted path is handled; a denial
        // produces no callback in this class.
        val activity = activity ?: return
        XXPermissions.with(activity)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    openFilePicker(activity, fileSelectCallback, permissions, all)
                }
            })
    }

    /**
     * Rejects any file larger than 10 MB, giving the selector result a message to show. Returning
     * true marks the file as intercepted.
     */
    private inner class FileSizeInterceptor : FileSelector.FileInterceptor {
        override fun interceptFile(file: File, result: FileSelector.FileResult): Boolean {
            Logger.info(this,"keepon onIntercept file=$file")
            if (isFileTooLarge(file)) {
                // 处理文件过大的情况
                result.reject("文件大小不能超过10MB，请重新选择文件!")
                return true
            }
            return false
        }
    }


    private fun isFileTooLarge(file: File): Boolean {
        // 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that size passes, because the
        // check is strictly greater than.
        val maxFileSizeInBytes = 10 * 1024 * 1024 // 10MB in bytes

        return file.length() > maxFileSizeInBytes
    }

    private fun openFilePicker(
        context: Activity,
        fileSelectCallback: FileSelector.FileSelectCallback,
        filePermissions: List<String>,
        isResult: Boolean
    ) {
        // Opens the picker only when every requested permission was granted.
        if (!isResult) {
            return
        }
        // The selector is created once and then reused. Later calls only swap in the new callback,
        // so results go to the most recent caller.
        val fileSelector = fileSelector
        if (null == fileSelector) {
            this.fileSelector = FileSelector(
                context, fileSelectCallback, FileSelector.Config.allFileType(), FileSizeInterceptor()
            )
        } else {
            this.fileSelector!!.setCallback(fileSelectCallback)
        }
        // When the context was not an AppCompatActivity, the launcher is null and is passed on as
        // null.
        this.fileSelector!!.open(filePickerLauncher, "*/*")
    }


    /**
     * Runs in the lifecycle owner's network scope. A missing file returns without calling the
     * callback. Any exception, cancellation included, ends in onUploadResult with null data.
     */
    private fun uploadFile(fileName: String, uploadFilePath: String, isPicture: Boolean = false, agentId: Long, callback: UploadCallback? = null, position: Int = 0) {
        lifecycleOwner.scopeNetLife {
            try {
                val upLoadFile = File(uploadFilePath)
                if (!upLoadFile.exists()) {
                    Logger.d(this, "文件不存在 : $fileName")
                    return@scopeNetLife
                }
                // The request is built and run synchronously on the IO dispatcher inside an async
                // block that has its own SupervisorJob. NetDeferred wraps the result, and await
                // rethrows any failure into the outer catch.
                val deferred = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                    // Stops before the request is built if the coroutine has already been
                    // cancelled.
                    coroutineContext.ensureActive()
                    val request = AiAgentRequest()
                    request.setPath("https://upload.example/c/api/v1/message/upload")
                    request.method = Method.POST
                    // Groups the request under the coroutine's exception handler taken from the
                    // context, which may be null.
                    request.setGroup(coroutineContext[CoroutineExceptionHandler])
                    request.tag(null)
                    request.uploadFileBuilder(agentId, position, isPicture, uploadFilePath, upLoadFile, callback)
                    // The global request interceptor, when one is set, runs after the form parts
                    // are added, so it sees the complete multipart body.
                    NetConfig.requestInterceptor?.interceptor(request)
                    // Attaches the expected response type so the converter knows what to parse.
                    request.okHttpRequest.setKType(typeOf<AiAgentUploadFileRes>())
                    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                    // Cancellation and network exceptions pass through unchanged. Any other
                    // converter failure is wrapped in a ConvertException that carries the
                    // response.
                    try {
                        response.request.converter()
                            .onConvert<AiAgentUploadFileRes>(typeOf<AiAgentUploadFileRes>().javaType, response) as AiAgentUploadFileRes
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                })
                val result = deferred.await()
                // Sets the type on the returned file to match the upload: 1 for pictures and 0
                // otherwise, the same values as the form field.
                result.data?.type = if(isPicture) 1 else 0
                callback?.onUploadResult(uploadFilePath, result.data)
            } catch (e: Exception) {
                Logger.e(this, "keepon上传文件失败", e) // 日志记录异常
                callback?.onUploadResult(uploadFilePath, null)
            }
        }
    }

    /**
     * Fills the multipart body with passport, agentId, uploadPosition, type and file, then adds
     * the upload interceptor and, when a callback is given, a progress listener.
     */
    private fun BodyRequest.uploadFileBuilder(
        agentId: Long,
        position: Int,
        isPicture: Boolean,
        uploadFilePath: String,
        upLoadFile: File,
        callback: UploadCallback?,
    ) {
        // passport carries the account token as it is when the body is built.
        partBody.addFormDataPart("passport", hqToken)
        partBody.addFormDataPart(
            "agentId",
            agentId.toString()
        )//智能体 id
        partBody.addFormDataPart(
            "uploadPosition",
            position.toString()
        )//上传位置

        val uploadType = if(isPicture) "1" else "0"
        partBody.addFormDataPart(
            "type",
            uploadType
        )//上传类型: 0-附件；1-图片
        // The file part is named after the last path segment with spaces removed; for example,
        // "/sdcard/my notes.pdf" becomes "mynotes.pdf".
        val name = FilenameUtils.getName(uploadFilePath)
        partBody.addFormDataPart(
            "file",
            name?.replace(" ", ""),
            upLoadFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        setInterceptor(UploadInterceptor())
        // Progress is reported only when a callback was given, and each update carries the
        // original path so the caller can match it to its file.
        if (callback != null) {
            addUploadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    callback.onProgress(uploadFilePath, p)
                }
            })
        }
    }

    /**
     * Receives the final result with the original path and null data on any failure, plus progress
     * updates during the transfer.
     */
    interface UploadCallback {
        fun onUploadResult(filePath: String, file: AiUploadFile?)

        fun onProgress(filePath: String, progress: Progress)
    }

}
