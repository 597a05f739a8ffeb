/*
 * Wraps AiAgentService in one lazily built singleton, grouped into chat, agent and file repos
 * reached through api(). Most calls pass the signed-in user's auth token as passport; like, tread,
 * auth status and audio token take a token from the caller. Every call goes through unwrap: the
 * request runs on the io scheduler, and a response whose isSuccessful is false becomes an error
 * carrying its hqException. A successful one yields its data, or a fixed empty value when data is
 * null, on the Android main thread. Stop, like and tread have no data and emit true on success.
 */
package com.lorlanex.android.ai.agent.repo

import account.AccountManager
import com.lorlanex.android.ai.agent.data.entity.AiAgentInfo
import com.lorlanex.android.ai.agent.data.entity.AiAgentSessionInfo
import com.lorlanex.android.ai.agent.data.entity.UserAgentAuthStatus
import com.lorlanex.android.ai.agent.data.entity.chat.AiStopChatRequest
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.net.NetClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The AI agents' data, asked of the server as the signed-in user, in three parts: the chat (answers,
 * sessions, feedback), the agent (its info, the user's right, speech) and files. Each answer arrives on
 * the main thread; a failed status arrives as its ApiException.
 */
class AiAgentRepo private constructor(service: AiAgentService) {

    /**
     * Built once per repo, so the three sub repos share one service.
     */
    private val apis = Apis(service)

    fun api(): Apis = apis

    class Apis(service: AiAgentService) {
        private val chat = ChatRepo(service)
        private val agent = AgentRepo(service)
        private val file = FileRepo(service)

        fun chatRepo(): ChatRepo = chat

        fun agentRepo(): AgentRepo = agent

        fun fileRepo(): FileRepo = file
    }

    class ChatRepo(private val service: AiAgentService) {
        /**
         * Null data becomes an empty list rather than an error.
         */
        fun sessionMessages(sessionId: String): Observable<List<AiAgentService.AgentMessage>> =
            service.getSessionMessages(passport(), sessionId).unwrap({ it.data }, { emptyList() })

        /**
         * Null data yields a blank AgentMessage whose fields are all null, not an error.
         */
        fun chat(
            agentId: Long, sessionId: String?, baseSessionId: String?, uuid: String?, content: String,
            webSearch: Boolean, vip: Boolean
        ): Observable<AiAgentService.AgentMessage> =
            service.chat(passport(), agentId, sessionId, baseSessionId, uuid, content, webSearch, vip)
                .unwrap({ it.data }, { AiAgentService.AgentMessage() })

        /**
         * Only session, message id and content are sent; the request's reason is not. A failed
         * status still arrives as an error, never as false.
         */
        fun stopChat(request: AiStopChatRequest): Observable<Boolean> =
            service.stopChat(passport(), request.sessionId, request.msgId, request.content).unwrap({ true }, { true })

        fun followUpList(agentId: Long, msgId: Long): Observable<List<String>> =
            service.getFollowUpList(passport(), agentId, msgId).unwrap({ it.data }, { emptyList() })

        /**
         * Takes the token from the caller rather than from passport().
         */
        fun like(token: String?, sessionKey: String?, msgId: String?, like: Boolean): Observable<Boolean> =
            service.like(token, sessionKey, msgId, like).unwrap({ true }, { true })

        fun tread(
            token: String?, sessionKey: String?, msgId: String?, tread: Boolean, reason: String?, reasonType: String?
        ): Observable<Boolean> =
            service.tread(token, sessionKey, msgId, tread, reason, reasonType).unwrap({ true }, { true })
    }

    class AgentRepo(private val service: AiAgentService) {
        /**
         * Null data yields a default AiAgentInfo: null texts and allowFollowUp false.
         */
        fun agentInfo(agentId: Long): Observable<AiAgentInfo> =
            service.getAgentInfo(passport(), agentId).unwrap({ it.data }, { AiAgentInfo() })

        /**
         * Null data yields a default status: isHaveAgentAuth false, goods group id 0 and type 0.
         */
        fun authStatus(token: String?, agentId: Long): Observable<UserAgentAuthStatus> =
            service.getAuthStatus(token, agentId).unwrap({ it.data }, { UserAgentAuthStatus() })

        fun sessionInfo(sessionId: String): Observable<AiAgentSessionInfo> =
            service.getSessionInfo(passport(), sessionId).unwrap({ it.data }, { AiAgentSessionInfo() })

        fun audioToken(token: String?): Observable<AccessTokenLocal> =
            service.getAudioToken(token).unwrap({ it.data }, { AccessTokenLocal() })

        /** The address of [text] read aloud. */
        fun textToAudio(msgId: String?, text: String): Observable<String> =
            service.textToAudio(passport(), msgId, text).unwrap({ it.data }, { "" })
    }

    class FileRepo(private val service: AiAgentService) {
        /** Sends the recording at [path]; the answer is its text. */
        fun uploadAudio(
            token: String?, sampleRate: Int, audioType: Int, path: String, msgId: String, audioTag: String?
        ): Observable<String> {
            // The file is read only when the request body is written, so a missing file fails at
            // send time, not here.
            val file = File(path)
            val part = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            // Each field goes as a text/plain part; a null token or audioTag is sent as an empty
            // part rather than left out.
            return service.uploadAudio(
                text(token), text(sampleRate.toString()), text(audioType.toString()), text(msgId), text(audioTag), part
            ).unwrap({ it.data }, { "" })
        }

        /** The text of the recording sent before under [audioTag]. */
        fun audioText(sampleRate: Int, audioTag: String): Observable<String> =
            service.audioToText(passport(), sampleRate, audioTag).unwrap({ it.data }, { "" })

        private fun text(value: String?) = (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
    }

    companion object {
        @JvmStatic
        val instance: AiAgentRepo by lazy {
            AiAgentRepo(ApiFactory.newRetrofitCreate(NetClient.getInstance().getJApiBaseUrl(), AiAgentService::class.java))
        }

        /**
         * Read on each call, so a change of account applies to the next request.
         */
        private fun passport(): String? = AccountManager.getInstance().getAuthToken()

        /**
         * The throw inside map becomes the Observable's error. subscribeOn applies upstream, so
         * the request and map run on io, while observeOn moves results to the main thread.
         * Example: sessionMessages with a success and null data emits emptyList().
         */
        private fun <R : BaseRes, T : Any> Observable<R>.unwrap(data: (R) -> T?, empty: () -> T): Observable<T> =
            map { res -> if (!res.isSuccessful) throw res.hqException else data(res) ?: empty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
