/*
 * Fetches and changes the assistant's data on the server through AssistantApi, one method per
 * endpoint, each sending the current sign-in token. Every call goes through unwrap, which turns a
 * failed response into an error and swaps a null payload for a default value. The network work
 * runs on an IO thread. One shared instance is built lazily from the server's base URL.
 * getMessageList with a msgId also trims the returned list so it starts at that message.
 */
package com.lorlanex.android.studycenter.assistant.repo

import account.AccountManager
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.studycenter.assistant.data.response.AssistantManualSubmit
import com.lorlanex.android.studycenter.assistant.data.response.ConversationRes
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.data.response.MessageContentListRes
import com.lorlanex.android.studycenter.assistant.data.response.message.probe.ProbeQuestionRes
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.net.NetClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The assistant's data, asked of the server as the signed-in user; each answer arrives on the main
 * thread, and a failed status arrives as its ApiException.
 */
class AssistantRepository(private val api: AssistantApi) {

    companion object {
        /**
         * Built on the first getInstance call, so the base URL is read once, at that moment, and
         * kept for the life of the process.
         */
        private val repository: AssistantRepository by lazy {
            AssistantRepository(ApiFactory.newRetrofitCreate(NetClient.getInstance().getJApiBaseUrl(), AssistantApi::class.java))
        }

        @JvmStatic
        fun getInstance(): AssistantRepository = repository
    }

    /** The endpoints themselves, for presenters that ask them directly. */
    fun getAssistantApi(): AssistantApi = api

    /**
     * Read again on every call, so a sign-in or sign-out counts from the next request on; it may
     * be null.
     */
    private fun passport(): String? = AccountManager.getInstance().getAuthToken()

    /**
     * isSuccessful is checked before data is read, and the throw inside map reaches subscribers as
     * onError. subscribeOn applies to the whole upstream, so the request and this map run on IO;
     * only the delivery moves to the main thread.
     */
    private fun <R : BaseRes, T : Any> Observable<R>.unwrap(data: (R) -> T?, empty: () -> T): Observable<T> =
        map { res -> if (!res.isSuccessful) throw res.hqException else data(res) ?: empty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A response with no data yields a freshly built, default config.
     */
    fun getUserConfig(): Observable<AssistantConfigRes.AssistantConfig> =
        api.getUserConfig(passport()).unwrap({ it.data }, { AssistantConfigRes.AssistantConfig() })

    /**
     * Only assistantFigureId is sent; if the server returns no data, the caller's own config is
     * passed back.
     */
    fun saveUserConfig(config: AssistantConfigRes.AssistantConfig): Observable<AssistantConfigRes.AssistantConfig> =
        api.saveUserConfig(passport(), config.assistantFigureId).unwrap({ it.data }, { config })

    /** The exam's course goods the free assistant recommends. */
    fun getFreeGoodsGroupList(secondCategoryId: Int): Observable<List<com.velrono.data.server.entity.GoodsGroupListBean>> =
        api.getFreeGoodsGroupList(passport(), secondCategoryId).unwrap({ it.data }, { emptyList() })

    /**
     * Without data, the result is a default right object rather than an error.
     */
    fun getUserRight(categoryId: Int): Observable<AssistUserRightRes.AssistUserRight> =
        api.getUserRight(passport(), categoryId).unwrap({ it.data }, { AssistUserRightRes.AssistUserRight() })

    /** The questions left to the user, whatever the category. */
    fun getUserRight(): Observable<AssistUserRightRes.AssistUserRight> =
        api.getUserRight(passport(), null).unwrap({ it.data }, { AssistUserRightRes.AssistUserRight() })

    /** The new conversation's session id. */
    fun createConversation(categoryId: Int, courseId: Long, scene: String?): Observable<String> =
        api.createConversation(passport(), categoryId, courseId, scene).unwrap({ it.data?.sessionId }, { "" })

    /**
     * Null data becomes an empty list, so an empty conversation and a missing payload look the
     * same to callers.
     */
    fun getMessageList(sessionId: String?): Observable<List<MessageContentBean>> =
        api.getMessageList(passport(), sessionId).unwrap({ it.data }, { emptyList() })

    fun chat(sessionId: String?, categoryId: Int, content: String): Observable<List<MessageContentBean>> =
        api.chat(passport(), sessionId, categoryId, content).unwrap({ it.data }, { emptyList() })

    /**
     * Any successful response gives true; a failed one arrives only as an error, never as false.
     */
    fun clearMessages(sessionId: String?): Observable<Boolean> =
        api.clearMessages(passport(), sessionId).unwrap({ true }, { true })

    fun getInspirations(categoryId: Int, scene: String?): Observable<List<InspirationRes.Inspiration>> =
        api.getInspirations(passport(), categoryId, scene).unwrap({ it.data }, { emptyList() })

    fun collectMessage(sessionId: String?, msgId: String?): Observable<Boolean> =
        api.collectMessage(passport(), sessionId, msgId).unwrap({ true }, { true })

    fun getCollectedMessages(): Observable<List<MessageContentBean>> =
        api.getCollectedMessages(passport()).unwrap({ it.data }, { emptyList() })

    fun unlikeMessage(sessionId: String?, msgId: String?, reason: String?): Observable<Boolean> =
        api.unlikeMessage(passport(), sessionId, msgId, reason).unwrap({ true }, { true })

    /**
     * grade, categoryId and type go out as null. The whole response is returned, so the default is
     * not reached.
     */
    fun generateConversation(msgId: String?, courseId: Long, questionId: Long, uid: Long): Observable<ConversationRes> =
        api.generateConversation(passport(), msgId, courseId, questionId, uid, null, null, null).unwrap({ it }, { ConversationRes() })

    /**
     * The same endpoint as generateConversation, with grade, categoryId and type filled in.
     */
    fun generateConversationForCourse(
        msgId: String?, courseId: Long, questionId: Long, uid: Long, grade: Int, categoryId: Int, type: Int
    ): Observable<ConversationRes> =
        api.generateConversation(passport(), msgId, courseId, questionId, uid, grade, categoryId, type).unwrap({ it }, { ConversationRes() })

    /** The conversation's messages from msgId on (all of them without one). */
    fun getMessageList(
        msgId: String?, courseId: Long, questionId: Long, topicId: Long, sessionId: String?, categoryName: String?
    ): Observable<MessageContentListRes> =
        api.getMessageList(passport(), sessionId).map { from(it, msgId) }.unwrap({ it }, { MessageContentListRes() })

    /**
     * Returns the same result as getMessageList for the same msgId and sessionId.
     */
    fun getMessageListForCourse(
        msgId: String?, courseId: Long, questionId: Long, topicId: Long, sessionId: String?, categoryName: String?,
        categoryId: Int, grade: Int, type: Int
    ): Observable<MessageContentListRes> =
        getMessageList(msgId, courseId, questionId, topicId, sessionId, categoryName)

    /**
     * Works on the response in place and returns that same object.
     */
    private fun from(res: MessageContentListRes, msgId: String?): MessageContentListRes {
        // With data [a, b, c] and msgId b, the index is 1. The index is -1 when data is null or no
        // id matches, and a null msgId matches the first message whose id is null.
        val index = res.data?.indexOfFirst { it.msgId == msgId } ?: -1
        // Index 0 (msgId is the first message) and -1 both leave the list whole; [a, b, c] with b
        // becomes [b, c].
        if (index > 0) {
            // subList is a view backed by the original list, not a copy.
            res.data = res.data.subList(index, res.data.size)
        }
        return res
    }

    /**
     * pageSize is passed as given.
     */
    fun getHistory(categoryId: Int, pageSize: Int): Observable<List<MessageContentBean>> =
        api.getHistory(passport(), categoryId, pageSize).unwrap({ it.data }, { emptyList() })

    /** The category's most asked question; fails with code -1 when there is none. */
    fun getFrequencyQuestion(sessionId: String?, categoryId: Int, grade: Int): Observable<MessageContentBean> =
        api.getFrequencyQuestion(passport(), sessionId, categoryId, grade).unwrap({ it.data?.firstOrNull() }, { MessageContentBean() })

    /**
     * No data gives an empty list of follow-up questions.
     */
    fun getProbeQuestions(sessionId: String?, msgId: String?): Observable<List<ProbeQuestionRes.ProbeQuestion>> =
        api.getProbeQuestions(passport(), sessionId, msgId).unwrap({ it.data }, { emptyList() })

    /**
     * Unpacks the submit object into the endpoint's separate fields.
     */
    fun questionToManual(submit: AssistantManualSubmit): Observable<Boolean> =
        api.questionToManual(passport(), submit.sessionId, submit.msgId, submit.categoryId, submit.content).unwrap({ true }, { true })

    /**
     * A successful response gives true, whichever way like was set.
     */
    fun likeMessage(sessionId: String?, msgId: String?, like: Boolean): Observable<Boolean> =
        api.likeMessage(passport(), sessionId, msgId, like).unwrap({ true }, { true })

    /** The audio address of the text read aloud. */
    fun convertAudio(msgId: String?, text: String?): Observable<String> =
        api.convertAudio(passport(), msgId, text).unwrap({ it.data }, { "" })

    /**
     * No data gives an empty string, not an error.
     */
    fun getSuggestion(msgId: String?): Observable<String> =
        api.getSuggestion(passport(), msgId).unwrap({ it.data }, { "" })
}
