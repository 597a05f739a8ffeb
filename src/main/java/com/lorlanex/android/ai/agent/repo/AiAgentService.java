/*
 * Retrofit endpoints for AI agents, all under /ai/agent/v1, each returning an RxJava Observable.
 * GETs carry passport and ids as query parameters, POSTs send url-encoded form fields, and the
 * audio upload is multipart. Every response extends BaseRes; those with a payload use the nested
 * DataRes, and answers use the nested AgentMessage. Paths begin with a slash, so Retrofit resolves
 * them from the base URL's host root and drops any path the base URL has.
 */
package com.lorlanex.android.ai.agent.repo;

import com.lorlanex.android.ai.agent.data.entity.AiAgentInfo;
import com.lorlanex.android.ai.agent.data.entity.AiAgentSessionInfo;
import com.lorlanex.android.ai.agent.data.entity.UserAgentAuthStatus;
import com.lorlanex.android.ai.data.response.AccessTokenLocal;
import com.lorlanex.android.ai.data.response.message.MessageSearchResultContent;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The AI agents' endpoints: an agent, the user's right to it, its sessions, answers and feedback. */
public interface AiAgentService {

    /**
     * Query values are appended to the URL, and a null passport leaves that parameter out.
     */
    @GET("/ai/agent/v1/info")
    Observable<DataRes<AiAgentInfo>> getAgentInfo(@Query("passport") String passport, @Query("agentId") long agentId);

    /**
     * AiAgentRepo fills passport here with a token its caller supplies.
     */
    @GET("/ai/agent/v1/authStatus")
    Observable<DataRes<UserAgentAuthStatus>> getAuthStatus(@Query("passport") String passport, @Query("agentId") long agentId);

    @GET("/ai/agent/v1/session/info")
    Observable<DataRes<AiAgentSessionInfo>> getSessionInfo(@Query("passport") String passport, @Query("sessionId") String sessionId);

    @GET("/ai/agent/v1/session/messages")
    Observable<DataRes<List<AgentMessage>>> getSessionMessages(@Query("passport") String passport, @Query("sessionId") String sessionId);

    /** Asks the agent; the answer comes back whole, with the session it was asked in. */
    @FormUrlEncoded
    @POST("/ai/agent/v1/chat")
    Observable<DataRes<AgentMessage>> chat(@Field("passport") String passport, @Field("agentId") long agentId,
                                           @Field("sessionId") String sessionId, @Field("baseSessionId") String baseSessionId,
                                           @Field("uuid") String uuid, @Field("content") String content,
                                           @Field("webSearch") boolean webSearch, @Field("vip") boolean vip);

    /**
     * Answers with the status alone, no data.
     */
    @FormUrlEncoded
    @POST("/ai/agent/v1/chat/stop")
    Observable<BaseRes> stopChat(@Field("passport") String passport, @Field("sessionId") String sessionId,
                                 @Field("msgId") String msgId, @Field("content") String content);

    /**
     * Takes msgId as a number, while like, tread and stop take it as text.
     */
    @GET("/ai/agent/v1/followUp/list")
    Observable<DataRes<List<String>>> getFollowUpList(@Query("passport") String passport, @Query("agentId") long agentId,
                                                      @Query("msgId") long msgId);

    /**
     * Booleans go out as the text true or false, and a null field is left out of the form.
     */
    @FormUrlEncoded
    @POST("/ai/agent/v1/message/like")
    Observable<BaseRes> like(@Field("passport") String passport, @Field("sessionKey") String sessionKey,
                             @Field("msgId") String msgId, @Field("like") boolean like);

    /**
     * When reason and reasonType are null, as the chat page sends them on undoing, Retrofit leaves
     * both out of the form.
     */
    @FormUrlEncoded
    @POST("/ai/agent/v1/message/tread")
    Observable<BaseRes> tread(@Field("passport") String passport, @Field("sessionKey") String sessionKey,
                              @Field("msgId") String msgId, @Field("tread") boolean tread,
                              @Field("reason") String reason, @Field("reasonType") String reasonType);

    @GET("/ai/agent/v1/audio/token")
    Observable<DataRes<AccessTokenLocal>> getAudioToken(@Query("passport") String passport);

    /** The address of the text read aloud. */
    @FormUrlEncoded
    @POST("/ai/agent/v1/audio/tts")
    Observable<DataRes<String>> textToAudio(@Field("passport") String passport, @Field("msgId") String msgId,
                                            @Field("text") String text);

    /** The text of a recording sent before (by its tag). */
    @FormUrlEncoded
    @POST("/ai/agent/v1/audio/text")
    Observable<DataRes<String>> audioToText(@Field("passport") String passport, @Field("sampleRate") int sampleRate,
                                            @Field("audioTag") String audioTag);

    /** Sends a recording (tagged audioTag, for message msgId); the answer is the recording's text. */
    @Multipart
    @POST("/ai/agent/v1/audio/upload")
    Observable<DataRes<String>> uploadAudio(@Part("passport") RequestBody passport, @Part("sampleRate") RequestBody sampleRate,
                                            @Part("audioType") RequestBody audioType, @Part("msgId") RequestBody msgId,
                                            @Part("audioTag") RequestBody audioTag, @Part MultipartBody.Part file);

    /** One answer with the question it answers, as the agent's session stores it. */
    class AgentMessage {
        /**
         * Text here, while the follow-up list asks for it as a number.
         */
        public String msgId;
        public String question;
        public String content;
        public String aiAgentSessionId;
        public String aiBaseSessionId;
        /** What a web search found for the question, when it was asked with web search on. */
        public List<MessageSearchResultContent> searchResults;
    }

    /**
     * Payload wrapper: the status comes from BaseRes and the payload sits in data, which
     * AiAgentRepo's unwrap reads and replaces with an empty value when null.
     */
    class DataRes<T> extends BaseRes {
        public T data;
    }
}
