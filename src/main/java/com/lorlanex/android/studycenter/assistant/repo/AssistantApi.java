/*
 * Declares the assistant's server calls as a Retrofit interface: each method maps to one path, GET
 * calls send their arguments as query parameters and POST calls send them as form fields, and
 * every call carries the user's passport. Each returns an RxJava Observable of the parsed response
 * type. AssistantRepository wraps these calls, adding threads and the success check, and it also
 * hands this interface out for direct use. Two methods share the conversation-create path and
 * differ only in the fields they send.
 */
package com.lorlanex.android.studycenter.assistant.repo;

import com.lorlanex.android.ai.data.response.AssistUserRightRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.assistant.data.response.ConversationRes;
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes;
import com.lorlanex.android.studycenter.assistant.data.response.MessageContentListRes;
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes;
import com.lorlanex.android.studycenter.assistant.data.response.message.probe.ProbeQuestionRes;
import com.lorlanex.android.studycenter.assistant.data.response.AssistantTextRes;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The AI assistant's endpoints: the user's settings and rights, conversations and their messages. */
public interface AssistantApi {

    /**
     * The leading slash makes Retrofit resolve each path from the host of the base URL, so any
     * path segment in that URL is dropped; keep this in mind before adding or removing slashes
     * here.
     */
    @GET("/al/assistant/v2/userConfig/get")
    Observable<AssistantConfigRes> getUserConfig(@Query("passport") String passport);

    @FormUrlEncoded
    @POST("/al/assistant/v2/userConfig/save")
    Observable<AssistantConfigRes> saveUserConfig(@Field("passport") String passport,
                                                  @Field("assistantFigureId") int assistantFigureId);

    @GET("/al/assistant/v2/userRight/get")
    Observable<AssistUserRightRes> getUserRight(@Query("passport") String passport, @Query("categoryId") Integer categoryId);

    /**
     * Same path as generateConversation, which sends a different set of fields; a null scene is
     * left out of the form body.
     */
    @FormUrlEncoded
    @POST("/al/assistant/v2/conversation/create")
    Observable<ConversationRes> createConversation(@Field("passport") String passport, @Field("categoryId") int categoryId,
                                                   @Field("courseId") long courseId, @Field("scene") String scene);

    /**
     * Returns the whole conversation; AssistantRepository picks a starting message afterwards.
     */
    @GET("/al/assistant/v2/message/list")
    Observable<MessageContentListRes> getMessageList(@Query("passport") String passport, @Query("sessionId") String sessionId);

    /** Asks the question in the conversation; the answer comes back with the question as stored. */
    @FormUrlEncoded
    @POST("/al/assistant/v2/chat")
    Observable<MessageContentListRes> chat(@Field("passport") String passport, @Field("sessionId") String sessionId,
                                           @Field("categoryId") int categoryId, @Field("content") String content);

    /**
     * The answer carries no data, only the BaseRes status.
     */
    @FormUrlEncoded
    @POST("/al/assistant/v2/message/clear")
    Observable<BaseRes> clearMessages(@Field("passport") String passport, @Field("sessionId") String sessionId);

    /**
     * scene is optional; a null value drops the parameter.
     */
    @GET("/al/assistant/v2/inspiration/list")
    Observable<InspirationRes> getInspirations(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                               @Query("scene") String scene);

    /**
     * msgId names the message to collect within sessionId; the reply is status only.
     */
    @FormUrlEncoded
    @POST("/al/assistant/v2/message/collect")
    Observable<BaseRes> collectMessage(@Field("passport") String passport, @Field("sessionId") String sessionId,
                                       @Field("msgId") String msgId);

    /**
     * The request names only the user, with no session or category.
     */
    @GET("/al/assistant/v2/message/collect/list")
    Observable<MessageContentListRes> getCollectedMessages(@Query("passport") String passport);

    /**
     * reason is free text sent with the dislike; a null reason is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/al/assistant/v2/message/unlike")
    Observable<BaseRes> unlikeMessage(@Field("passport") String passport, @Field("sessionId") String sessionId,
                                      @Field("msgId") String msgId, @Field("reason") String reason);

    /** Opens a conversation about a course's question (the course form carries its grade and category). */
    @FormUrlEncoded
    @POST("/al/assistant/v2/conversation/create")
    Observable<ConversationRes> generateConversation(@Field("passport") String passport, @Field("msgId") String msgId,
                                                     @Field("courseId") long courseId, @Field("questionId") long questionId,
                                                     @Field("uid") long uid, @Field("grade") Integer grade,
                                                     @Field("categoryId") Integer categoryId, @Field("type") Integer type);

    /** The user's latest messages in the category, over its conversations. */
    @GET("/al/assistant/v2/message/history")
    Observable<MessageContentListRes> getHistory(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                 @Query("pageSize") int pageSize);

    /** The question asked most often in the category, as a list of one. */
    @GET("/al/assistant/v2/question/frequency")
    Observable<MessageContentListRes> getFrequencyQuestion(@Query("passport") String passport,
                                                           @Query("sessionId") String sessionId,
                                                           @Query("categoryId") int categoryId, @Query("grade") int grade);

    /**
     * Returns the probe questions for message msgId in the session, parsed as ProbeQuestionRes.
     */
    @GET("/al/assistant/v2/question/probe")
    Observable<ProbeQuestionRes> getProbeQuestions(@Query("passport") String passport, @Query("sessionId") String sessionId,
                                                   @Query("msgId") String msgId);

    /**
     * Hands a question over with its category and text; the repository fills these from an
     * AssistantManualSubmit.
     */
    @FormUrlEncoded
    @POST("/al/assistant/v2/question/toManual")
    Observable<BaseRes> questionToManual(@Field("passport") String passport, @Field("sessionId") String sessionId,
                                         @Field("msgId") String msgId, @Field("categoryId") int categoryId,
                                         @Field("content") String content);

    /**
     * like is a primitive boolean, so it is always sent, as the text true or false, and cannot be
     * omitted.
     */
    @FormUrlEncoded
    @POST("/al/assistant/v2/message/like")
    Observable<BaseRes> likeMessage(@Field("passport") String passport, @Field("sessionId") String sessionId,
                                    @Field("msgId") String msgId, @Field("like") boolean like);

    /** Turns text into speech; the answer's data is the audio's address. */
    @FormUrlEncoded
    @POST("/al/assistant/v2/audio/convert")
    Observable<AssistantTextRes> convertAudio(@Field("passport") String passport, @Field("msgId") String msgId,
                                             @Field("text") String text);

    /** The follow-up suggestion for an answer. */
    @GET("/al/assistant/v2/message/suggestion")
    Observable<AssistantTextRes> getSuggestion(@Query("passport") String passport, @Query("msgId") String msgId);

    /** The free assistant's tabs: the subjects of the exam (secondCategoryId). */
    @GET("/al/assistant/v2/free/categoryList")
    Observable<com.velrono.data.server.cspro.response.CSProCategoryRes> getFreeCategoryList(
            @Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId);

    /** The exam's course goods the free assistant recommends. */
    @GET("/al/assistant/v2/free/goodsList")
    Observable<com.velrono.data.server.response.GoodsGroupRes> getFreeGoodsGroupList(
            @Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId);
}
