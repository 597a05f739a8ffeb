package com.lorlanex.android.studycenter.assistant.repo

import account.AccountManager
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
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
        @JvmStatic
        val instance: AssistantRepository by lazy {
            AssistantRepository(ApiFactory.newRetrofitCreate(NetClient.getInstance().getJApiBaseUrl(), AssistantApi::class.java))
        }
    }

    private fun passport(): String? = AccountManager.getInstance().getAuthToken()

    private fun <R : BaseRes, T : Any> Observable<R>.unwrap(data: (R) -> T?, empty: () -> T): Observable<T> =
        map { res -> if (!res.isSuccessful) throw res.hqException else data(res) ?: empty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getUserConfig(): Observable<AssistantConfigRes.AssistantConfig> =
        api.getUserConfig(passport()).unwrap({ it.data }, { AssistantConfigRes.AssistantConfig() })

    fun saveUserConfig(config: AssistantConfigRes.AssistantConfig): Observable<AssistantConfigRes.AssistantConfig> =
        api.saveUserConfig(passport(), config.assistantFigureId).unwrap({ it.data }, { config })

    fun getUserRight(categoryId: Int): Observable<AssistUserRightRes.AssistUserRight> =
        api.getUserRight(passport(), categoryId).unwrap({ it.data }, { AssistUserRightRes.AssistUserRight() })

    /** The new conversation's session id. */
    fun createConversation(categoryId: Int, courseId: Long, scene: String?): Observable<String> =
        api.createConversation(passport(), categoryId, courseId, scene).unwrap({ it.data?.sessionId }, { "" })

    fun getMessageList(sessionId: String?): Observable<List<MessageContentBean>> =
        api.getMessageList(passport(), sessionId).unwrap({ it.data }, { emptyList() })

    fun chat(sessionId: String?, categoryId: Int, content: String): Observable<List<MessageContentBean>> =
        api.chat(passport(), sessionId, categoryId, content).unwrap({ it.data }, { emptyList() })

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
}
