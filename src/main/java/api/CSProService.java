/*
 * Declares, as one Retrofit service interface, the HTTP endpoints the client calls for study
 * settings and reminders, study paths and plans, knowledge resources and study logs, reports,
 * assessments, homework and paper submission, question collection, the error book, feedback and
 * the home page's tools. Retrofit turns each abstract method into one request. GET methods carry
 * their arguments as query parameters, and form-encoded POST methods carry them as body fields.
 * Most methods return an RxJava 2 Observable, which needs an RxJava 2 call adapter on the Retrofit
 * instance; the rest return a Call for blocking or callback use. Methods share no client state,
 * and most identify the user by a passport argument while a few use sessionId.
 */
package api;

import java.util.List;
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisListRes;
import com.velrono.data.server.studycenter.optioncollect.QuestionOptionCollect;
import com.velrono.data.server.studycenter.response.SCQuestionCollectionStatus;
import com.velrono.data.ServerConfig;
import com.velrono.data.server.cspro.entity.CSProBaseResponse;
import com.velrono.data.server.cspro.entity.CSProLastStudyLog;
import com.velrono.data.server.cspro.response.CSProAssistKitRes;
import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.velrono.data.server.cspro.response.CSProCategoryTips;
import com.velrono.data.server.cspro.response.CSProCategoryTipsRes;
import com.velrono.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.velrono.data.server.cspro.response.CSProCheckStudyResultRes;
import com.velrono.data.server.cspro.response.CSProCompleteInfoRes;
import com.velrono.data.server.cspro.response.CSProEvaluateRecordRes;
import com.velrono.data.server.cspro.response.CSProEvaluateReportRes;
import com.velrono.data.server.cspro.response.CSProFeedbackCommitRes;
import com.velrono.data.server.cspro.response.CSProFeedbackInfoRes;
import com.velrono.data.server.cspro.response.CSProKnowledgeHistoryRes;
import com.velrono.data.server.cspro.response.CSProKnowledgeListRes;
import com.velrono.data.server.cspro.response.CSProLastUserResourceLogRes;
import com.velrono.data.server.cspro.response.CSProMasteryRes;
import com.velrono.data.server.cspro.response.CSProPaperRecordListRes;
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.velrono.data.server.cspro.response.CSProParagraphInfoRes;
import com.velrono.data.server.cspro.response.CSProParagraphListRes;
import com.velrono.data.server.cspro.response.CSProPlanInfoListRes;
import com.velrono.data.server.cspro.response.CSProQuestionListRes;
import com.velrono.data.server.cspro.response.CSProResourceDetailBatchRes;
import com.velrono.data.server.cspro.response.CSProResourceDetailRes;
import com.velrono.data.server.cspro.response.CSProReviewListRes;
import com.velrono.data.server.cspro.response.CSProReviewQuestionReportRes;
import com.velrono.data.server.cspro.response.CSProReviewQuestionRes;
import com.velrono.data.server.cspro.response.CSProReviewReportByChapterRes;
import com.velrono.data.server.cspro.response.CSProSaveVideoRecordRes;
import com.velrono.data.server.cspro.response.CSProSelfTabsRes;
import com.velrono.data.server.cspro.response.CSProSelfTskRes;
import com.velrono.data.server.cspro.response.CSProSingleStudyResourceResV2;
import com.velrono.data.server.cspro.response.CSProStudyLogChapterRes;
import com.velrono.data.server.cspro.response.CSProStudyLogDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyLogRes;
import com.velrono.data.server.cspro.response.CSProStudyPathRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanAddToTodayRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailPreRes;
import com.velrono.data.server.cspro.response.CSProDownloadMaterialFileSimpleRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanRes;
import com.velrono.data.server.cspro.response.CSProStudyReportDailyRes;
import com.velrono.data.server.cspro.response.CSProStudyReportRes;
import com.velrono.data.server.cspro.response.CSProStudyReportStatisticsRes;
import com.velrono.data.server.cspro.response.CSProStudyReportWeekRes;
import com.velrono.data.server.cspro.response.CSProStudyResourceRes;
import com.velrono.data.server.cspro.response.CSProStudyResourceResV2;
import com.velrono.data.server.cspro.response.CSProStudyReviewInfoRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleEffectiveRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleUploadResultRes;
import com.velrono.data.server.cspro.response.CSProStudySettingEffectiveRes;
import com.velrono.data.server.cspro.response.CSProStudySettingRes;
import com.velrono.data.server.cspro.response.CSProStudySettingUploadResultRes;
import com.velrono.data.server.cspro.response.CSProStudyStatusRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProSubmitEvaluatePaperResultRes;
import com.velrono.data.server.cspro.response.CSProTargetRes;
import com.velrono.data.server.cspro.response.CSProTeacherPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProTodayStudyDataRes;
import com.velrono.data.server.cspro.response.CSProTodayStudyReportRes;
import com.velrono.data.server.cspro.response.CSProTopicCompareListRes;
import com.velrono.data.server.cspro.response.CSProUnCompleteDayRes;
import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestReportRes;
import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestTaskRes;
import com.velrono.data.server.cspro.response.DoubleRes;
import com.velrono.data.server.response.AnswerListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.cspro.response.CSProHomeEntranceRes;
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes;
import com.velrono.data.server.faq.response.FAQCategoryListRes;
import com.lorlanex.android.studycenter.model.IsShowEvaluationEntryAndResultData;
import com.velrono.data.server.response.CSProKnowledgeMasterRes;
import com.velrono.data.server.response.CSProPlanTipsRes;
import com.velrono.data.server.response.CommonRes;
import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.StringRes;
import com.velrono.data.server.response.UserQuestionLogRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.lorlanex.android.platform.server.BaseRes;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CSProService {
    /**
     * Fields in an interface are implicitly public, static and final, so this holds the value
     * ServerConfig.baseUrl had when CSProService was initialized, and a later reassignment of that
     * field does not change it. Retrofit does not read interface constants: paths are resolved
     * against the base URL given to the Retrofit builder that creates the service. A path starting
     * with a slash replaces the base URL's path part. A path without one, as on getTeacherPlanInfo
     * and openAutoRemove, is resolved relative to it, so the base URL's own path matters for those
     * two.
     */
    String baseUrl = ServerConfig.baseUrl;

    /**
     * 保存与定时提醒 V4 ，将会弃用
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/al/v4/studySetting/save")
    Observable<CSProStudySettingUploadResultRes> saveStudySettingV4Deprecated(
            @Field("passport") String passport,
            @Field("goodsId") int goodsId,
            @Field("categoryId") int categoryId,
            @Field("productId") long productId,
            @Field("dailyStudySetting") String dailyStudySetting,
            @Field("isCut") Integer isCut //是否裁切
    );

    /**
     * 保存与定时提醒 V5
     */
    @FormUrlEncoded
    @POST("/al/v5/studySetting/save")
    Observable<CSProBaseResponse<Long>> saveStudySettingV5(
            @Field("passport") String passport,
            @Field("goodsId") int goodsId,
            @Field("categoryId") int categoryId,
            @Field("productId") long productId,
            @Field("dailyStudySetting") String dailyStudySetting,
            @Field("isCut") Integer isCut //是否裁切
    );

    /**
     * 保存与定时提醒V2
     */
    @FormUrlEncoded
    @POST("/al/v2/studySetting/save")
    Observable<CSProStudyScheduleUploadResultRes> saveStudySettingV2(
            @Field("dailyStudySetting") String dailyStudySetting,
            @Field("goodsId") int goodsId,
            @Field("noticeSetting") String noticeSetting,
            @Field("passport") String passport
    );

    /**
     * 保存与定时提醒V3
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/al/v3/studySetting/save")
    Observable<CSProStudySettingUploadResultRes> saveStudySettingV3Deprecated(
            @Field("passport") String passport,
            @Field("goodsId") int goodsId,
            @Field("categoryId") int categoryId,
            @Field("productId") long productId,
            @Field("dailyStudySetting") String dailyStudySetting,
            @Field("isCut") Integer isCut //是否裁切
    );

    /**
     * 获取用户待办的天数V3
     */
    @GET("/al/v3/studyPath/getUncompleteDay")
    Observable<CSProUnCompleteDayRes> getUncompleteDayV3(@Query("passport") String passport,
                                                         @Query("categoryId") long categoryId,
                                                         @Query("productId") long productId);

    /**
     * 获取用户待办的天数
     */
    @GET("/al/v4/studyPath/getUncompleteDay")
    Observable<CSProUnCompleteDayRes> getUncompleteDay(@Query("passport") String passport,
                                                       @Query("categoryId") long categoryId,
                                                       @Query("productId") long productId);

    /**
     * 获取知识点学习历史，返回，学习历史，今日，待办 统一数据结构
     */
    @GET("/al/userKnowledge/history")
    Observable<CSProKnowledgeHistoryRes> getKnowledgeHistory(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("startDate") String startDate,
                                                             @Query("endDate") String endDate,
                                                             @Query("productId") long productId);

    /**
     * 根据日期获取学习计划，附带学习完成状态
     */
    @GET("/al/userKnowledge/studyLog")
    Observable<CSProStudyLogRes> getStudyLogByDate(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("date") String date,
                                                   @Query("productId") long productId);

    /**
     * 根据知识点分页获取学习计划，附带学习完成状态
     */
    @GET("/al/userKnowledge/studyLog")
    Observable<CSProStudyLogRes> getStudyLogPaged(@Query("passport") String passport,
                                                  @Query("categoryId") long categoryId,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("productId") long productId);

    /**
     * 保存用户对知识点的反馈
     */
    @GET("/al/userFeedback")
    Observable<CSProAssistKitRes> getUserFeedback(@Query("passport") String passport,
                                                  @Query("categoryId") long categoryId,
                                                  @Query("knowledgeId") String knowledgeId,
                                                  @Query("feedbackMethod") int feedbackMethod);

    /**
     * 知识点-查找知识点学习资源（可根据下载类型获取具体下载地址）
     */
    @GET("/al/userKnowledge/getStudyResource")
    Observable<CSProStudyResourceRes> getStudyResource(@Query("passport") String passport,
                                                       @Query("categoryId") long categoryId,
                                                       @Query("knowledgeId") long knowledgeId,
                                                       @Query("productId") long productId);

    /**
     * 根据资源ID获取资源下载信息。总是获取分享，下载，播放等信息
     */
    @GET("/al/userKnowledge/resource")
    Call<CSProResourceDetailRes> getResourceDetail(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("id") long id,
                                                   @Query("type") String type,
                                                   @Query("productId") long productId);

    /**
     * 根据资源ID批量获取资源下载信息。
     */
    @GET("/al/userKnowledge/resourceBatch")
    Call<CSProResourceDetailBatchRes> getResourceDetailBatchCall(@Query("passport") String passport,
                                                                 @Query("categoryId") long categoryId,
                                                                 @Query("id") String id,
                                                                 @Query("type") String type,
                                                                 @Query("productId") long productId);
    /**
     * Observable twin of getResourceDetailBatchCall, with the same path and the same five query
     * parameters, so both reach one server handler and differ only in how the caller consumes the
     * result. With Retrofit's RxJava 2 adapter, the request is sent when the Observable is
     * subscribed, not when this method returns, and each new subscription sends it again. Unlike
     * getResourceDetail, which takes one long id, id here is a String, so all requested ids travel
     * in that one parameter in whatever form the caller joins them. A null id or type drops that
     * parameter from the URL.
     */
    @GET("/al/userKnowledge/resourceBatch")
    Observable<CSProResourceDetailBatchRes> getResourceDetailBatch(@Query("passport") String passport,
                                                                 @Query("categoryId") long categoryId,
                                                                 @Query("id") String id,
                                                                 @Query("type") String type,
                                                                 @Query("productId") long productId);
    /**
     * 根据id获取资源下载信息。总是获取分享，下载，播放等信息
     */
    @GET("/al/userKnowledge/resource")
    Observable<CSProResourceDetailRes> getResourceDetailById(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("id") long id,
                                                             @Query("type") int type,
                                                             @Query("productId") long productId);

    /**
     * 根据知识点ID获取对应资源的学习状态
     */
    @GET("/al/userKnowledge/status")
    Call<CSProStudyStatusRes> getStudyStatus(@Query("passport") String passport,
                                             @Query("categoryId") long categoryId,
                                             @Query("productId") long productId,
                                             @Query("planDate") String planDate);

    @GET("/al/userKnowledge/status")
    Observable<CSProStudyStatusRes> getCategoryStatus(@Query("passport") String passport,
                                             @Query("categoryId") long categoryId,
                                             @Query("productId") long productId);

    /**
     * 更新知识点学习状态
     */
    @FormUrlEncoded
    @POST("/al/userKnowledge/saveStudyLog")
    Observable<CSProSaveVideoRecordRes> saveStudyLog(@Field("passport") String passport,
                                                     @Field("categoryId") long categoryId,
                                                     @Field("resourceId") long resourceId,
                                                     @Field("resourceType") int resourceType,
                                                     @Field("startTime") long startTime,
                                                     @Field("isComplete") int isComplete,
                                                     @Field("length") long length,
                                                     @Field("position") long position,
                                                     @Field("type") int type,
                                                     @Field("speed") Float speed,
                                                     @Field("videoLength") String videoLength,
                                                     @Field("productId") long productId,
                                                     @Field("pathSource") int pathSource,
                                                     @Field("planDate") String planDate,
                                                     @Field("goodsId") long goodsId,
                                                     @Field("pathId") Long pathId);//使用Long

    /**
     * 查询用户学习报告统计数据
     */
    @GET("/al/dailyStatistics/get")
    Observable<CSProStudyReportStatisticsRes> getDailyStatistics(@Query("passport") String passport,
                                                                 @Query("categoryId") long categoryId,
                                                                 @Query("productId") long productId,
                                                                 @Query("spanType") int spanType,
                                                                 @Query("beginDate") String beginDate,
                                                                 @Query("endDate") String endDate);

    /**
     * 查询用户学习时间
     */
    @GET("/al/goodsStatistics/get")
    Observable<CSProStudyReportWeekRes> getGoodsStatistics(@Query("passport") String passport,
                                                           @Query("goodsId") long goodsId,
                                                           @Query("beginDate") String beginDate,
                                                           @Query("endDate") String endDate);

    /**
     * 查询用户每周学习报告统计数据
     */
    @GET("/al/weekReportStatistics/get")
    Observable<CSProStudyReportStatisticsRes> getWeekReportStatistics(@Query("passport") String passport,
                                                                      @Query("categoryId") long categoryId,
                                                                      @Query("productId") long productId,
                                                                      @Query("beginDate") String beginDate,
                                                                      @Query("endDate") String endDate);

    /**
     * 根据日期查询学习计划的目标设置
     */
    @GET("/al/userKnowledge/target")
    Observable<CSProTargetRes> getTarget(@Query("passport") String passport,
                                         @Query("categoryId") long categoryId,
                                         @Query("productId") long productId,
                                         @Query("date") String date);

    /**
     * 获取用户所有计划进度
     */
    @GET("/al/userKnowledge/getUserAllPlanLearningProgress")
    Observable<CSProTargetRes> getUserAllPlanProgress(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("productId") long productId);

    /**
     * 获取章节知识树
     */
    @GET("/al/v3/userKnowledge/chapterTree")
    Observable<CSProChapterKnowledgeRes> getChapterKnowledgeTree(@Query("passport") String passport,
                                                                 @Query("goodsId") long goodsId,
                                                                 @Query("categoryId") long categoryId,
                                                                 @Query("productId") long productId);

    /**
     * 获取收藏章节知识树
     */
    @GET("/al/v3/collect/chapterTree")
    Observable<CSProChapterKnowledgeRes> getCollectChapterTree(@Query("passport") String passport,
                                                               @Query("goodsId") long goodsId,
                                                               @Query("categoryId") long categoryId,
                                                               @Query("productId") long productId);

    /**
     * 获取错题章节知识树
     */
    @GET("/al/v3/wrong/chapterTree")
    Observable<CSProChapterKnowledgeRes> getWrongChapterTree(@Query("passport") String passport,
                                                               @Query("goodsId") long goodsId,
                                                               @Query("categoryId") long categoryId,
                                                               @Query("productId") long productId);

    /**
     * 获取该知识点的习题
     */
    @GET("/al/userKnowledge/questions")
    Observable<CSProQuestionListRes> getQuestionsList(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("objId") long objId,
                                                      @Query("objType") int objType,
                                                      @Query("questionType") int questionType);

    /**
     * 保存学习报告做题记录
     */
    @FormUrlEncoded
    @POST("/al/v2/doExerciseLog")
    Observable<BaseRes> saveExerciseLog(@Field("exerciseLog") String exerciseLog,
                                        @Field("passport") String passport,
                                        @Field("productId") long productId);

    /**
     * 根据日期获取学习计划详情
     */
    @GET("/al/v6/userKnowledge/studyPlan/detail")
    Observable<SCBaseResponseRes<CSProStudyPlanDetailRes>> getStudyPlanDetail(@Query("passport") String passport,
                                                                              @Query("categoryId") long categoryId,
                                                                              @Query("date") String date,
                                                                              @Query("productId") long productId,
                                                                              @Query("goodsId")int goodsId);

    /**
     * 得到学习计划列表
     */
    @GET("/al/v7/userKnowledge/studyPlan/list")
    Observable<CSProStudyPlanRes> getStudyPlanListV7(@Query("passport") String passport,
                                                     @Query("categoryId") long categoryId,
                                                     @Query("startDate") String startDate,
                                                     @Query("endDate") String endDate,
                                                     @Query("productId") long productId);

    /**
     * 得到学习计划列表
     */
    @Deprecated
    @GET("/al/userKnowledge/studyPlan/list")
    Observable<CSProStudyPlanRes> getStudyPlanListV1(@Query("passport") String passport,
                                                 @Query("categoryId") long categoryId,
                                                 @Query("startDate") String startDate,
                                                 @Query("endDate") String endDate,
                                                 @Query("productId") long productId);

    /**
     * 得到学习计划列表
     */
    @GET("/al/v3/userKnowledge/studyPlan/list")
    Observable<CSProStudyPlanRes> getStudyPlanListV3(@Query("passport") String passport,
                                                     @Query("categoryId") long categoryId,
                                                     @Query("startDate") String startDate,
                                                     @Query("endDate") String endDate,
                                                     @Query("productId") long productId);

    /**
     * 查询知识点在学习计划中的历史学习记录
     */
    @GET("/al/v2/studyLog/getById")
    Observable<CSProKnowledgeListRes> getKnowledgeListByStudyLog(@Query("passport") String passport,
                                                                 @Query("categoryId") long categoryId,
                                                                 @Query("id") long id,
                                                                 @Query("type") int type,
                                                                 @Query("productId") long productId);

    /**
     * 查询知识点历史记录
     */
    @GET("/al/v3/studyPath/getByChapterId")
    Observable<CSProKnowledgeListRes> getKnowledgeListByChapterId(@Query("passport") String passport,
                                                                  @Query("categoryId") long categoryId,
                                                                  @Query("id") long id,
                                                                  @Query("type") int type,
                                                                  @Query("productId") long productId);

    /**
     * Posts to /homework/getQuestionList as a form body and returns the questions parsed into
     * HomeworkListRes; getHomeworkQuestionListCall uses the same path with the same four fields.
     * answerId and paperId are boxed Longs. Passing null leaves that field out of the form, while
     * passing 0L sends it as "0", so absent and zero are distinct requests. questionIds is one
     * String holding all requested ids as the caller formats them. Retrofit form-encodes it, so
     * separators such as commas are escaped in the body and decoded by the server.
     */
    @FormUrlEncoded
    @POST("/homework/getQuestionList")
    Observable<HomeworkListRes> getHomeworkQuestionList(@Field("passport") String passport,
                                                        @Field("questionIds") String questionIds,
                                                        @Field("answerId") Long answerId,
                                                        @Field("paperId") Long paperId);

    /**
     * Same request as getHomeworkQuestionList, returned as a Retrofit Call instead of an
     * Observable, for code that runs it with execute() on its own worker thread or passes a
     * Callback to enqueue(). A Call object runs only once: a second execute() or enqueue() on it
     * throws IllegalStateException, so a retry needs call.clone(). execute() blocks, and on
     * Android's main thread network access is refused with NetworkOnMainThreadException. The same
     * null rules apply here: a null answerId or paperId is omitted from the form rather than sent
     * as an empty value.
     */
    @FormUrlEncoded
    @POST("/homework/getQuestionList")
    Call<HomeworkListRes> getHomeworkQuestionListCall(@Field("passport") String passport,
                                                      @Field("questionIds") String questionIds,
                                                      @Field("answerId") Long answerId,
                                                      @Field("paperId") Long paperId);

    /**
     * Posts one field, jsonQuestionAnswerList, whose value is JSON the caller has already
     * serialized. Retrofit treats it as an opaque string and URL-encodes it into the form body, so
     * braces, quotes and commas arrive escaped and the server decodes them back. The reply is the
     * same HomeworkListRes as the /homework/getQuestionList calls, so code that renders questions
     * can take either source. If passport and the JSON are both null, the form body has no fields
     * at all. The Call is run once, with execute() or enqueue().
     */
    @FormUrlEncoded
    @POST("/al/v3/user/questionList")
    Call<HomeworkListRes> getQuestionListForUser(@Field("passport") String passport,
                                                 @Field("jsonQuestionAnswerList") String jsonQuestionAnswerList);

    /**
     * 获取专项练习错题、知识点答疑答案
     */
    @FormUrlEncoded
    @POST("/homework/v2/getDetailByAnswerIdList")
    Observable<HomeworkAnswerDetailRes> getDetailByAnswerIdList(@Field("passport") String passport,
                                                                @Field("answerIdList") String answerIdList,
                                                                @Field("categoryId") Long categoryId,
                                                                @Field("productId") Long productId,
                                                                @Field("chapterTreeType") Integer chapterTreeType);

    /**
     * 查询用户是否有学习报告
     */
    @GET("/al/v2/studyReport/have")
    Observable<BooleanRes> hasStudyReport(@Query("passport") String passport,
                                          @Query("categoryId") long categoryId,
                                          @Query("productId") long productId);

    /**
     * 查询教师设置的学习计划
     */
    @GET("al/v4/userKnowledge/studyPlan/planInfo")
    Observable<CSProTeacherPlanDetailRes> getTeacherPlanInfo(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("productId") long productId,
                                                             @Query("goodsId") int goodsId);

    /**
     * 获取开启天数的配置
     */
    @FormUrlEncoded
    @POST("/al/v6/getSuggestStudyLength")
    Observable<CommonRes> getSuggestStudyLength(@Field("passport") String passport,
                                                @Field("goodsId") long goodsId,
                                                @Field("categoryId") long categoryId,
                                                @Field("productId") long productId,
                                                @Field("secondCategoryId") long secondCategoryId);

    /**
     * 根据老师获取学习路径详情
     */
    @GET("/al/v7/studyPath/getPathDetailByIdAndTeacher")
    Observable<CSProSingleStudyResourceResV2> getPathDetailByIdAndTeacher(@Query("passport") String passport,
                                                                          @Query("goodsId") int goodsId,
                                                                          @Query("categoryId") long categoryId,
                                                                          @Query("productId") long productId,
                                                                          @Query("pathId") long pathId,
                                                                          @Query("teacherId") long teacherId);

    /**
     * 获取评估记录
     */
    @GET("/al/userAssessment/get")
    Observable<CSProEvaluateRecordRes> getAssessmentRecord(@Query("passport") String passport,
                                                           @Query("goodsId") int goodsId,
                                                           @Query("fromButton") int fromButton);
    /**
     * Sends one finished assessment paper as form fields and parses the reply into
     * CSProSubmitEvaluatePaperResultRes, the same type submitEvaluationQuestion returns, so result
     * handling can be shared. Every field except usetime is primitive and always sent. usetime is
     * a boxed Integer: null removes it from the form, while 0 sends "0". startTime and endTime go
     * out as plain numbers in whatever unit the caller measures, since nothing here converts them.
     * answerDetail is one string the caller builds from the answers, and type and paperId are
     * longs here although other submit methods take paperId as int.
     */
    @FormUrlEncoded
    @POST("/al/userAssessment/paper/submit")
    Observable<CSProSubmitEvaluatePaperResultRes> submitAssessmentPaper(
            @Field("passport") String passport,
            @Field("goodsId") int goodsId,
            @Field("type") long type,
            @Field("paperId") long paperId,
            @Field("answerDetail") String answerDetail,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime,
            @Field("usetime") Integer usetime);

    /**
     * 获取用户的学习记录
     */
    @GET("/al/v2/studyLog/chapter")
    Observable<CSProStudyLogChapterRes> getStudyLogChapter(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId);

    /**
     * 查询是否有专项任务
     */
    @FormUrlEncoded
    @POST("/al/v3/selfTask/get")
    Observable<CSProSelfTskRes> getSelfTask(@Field("passport") String passport,
                                            @Field("categoryId") long categoryId,
                                            @Field("productId") long productId,
                                            @Field("selfTaskType") long selfTaskType);

    /**
     * 获取时间节点回看
     */
    @GET("/al/v3/selfTask/chapter")
    Observable<CSProStudyLogChapterRes> getSelfTaskChapter(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("productId") long productId);

    /**
     * Form POST that stores answering logs for questions. jsonLogList is a single pre-serialized
     * JSON string holding all entries, so one request saves a whole batch, and the list is encoded
     * into the form as text. The reply is only a BooleanRes. getUserQuestionLog, on the same
     * /question controller, reads logs by a questionIds string. The method returns an Observable,
     * so nothing is sent until it is subscribed, and subscribing twice posts the same batch twice.
     */
    @FormUrlEncoded
    @POST("/question/saveUserQuestionLog")
    Observable<BooleanRes> saveUserQuestionLog(@Field("passport") String passport,
                                               @Field("jsonLogList") String jsonLogList);

    /**
     * 查询列表中的题目的做题记录
     */
    @FormUrlEncoded
    @POST("/question/getUserQuestionLog")
    Observable<UserQuestionLogRes> getUserQuestionLog(@Field("passport") String passport,
                                                      @Field("questionIds") String questionIds);

    /**
     * GET of study data for one date, returned as CSProTodayStudyDataRes. The date is passed as a
     * String exactly as the caller formats it, with no conversion here, so its format must be one
     * the server parses. Retrofit writes query parameters in declaration order, so the URL lists
     * passport, date, categoryId and then productId. categoryId and productId are primitive longs
     * and always present, for example categoryId=0 when the caller has none. A null passport or
     * date is dropped from the URL.
     */
    @GET("/al/v3/data/targetByDate")
    Observable<CSProTodayStudyDataRes> getTargetByDate(@Query("passport") String passport,
                                                       @Query("date") String date,
                                                       @Query("categoryId") long categoryId,
                                                       @Query("productId") long productId);

    /**
     * 获取用户最近的一次学习记录
     */
    @GET("/al/v7/getUserAlLastStudyLog")
    Observable<SCBaseResponseRes<CSProLastStudyLog>> getLastStudyLog(@Query("passport") String passport,
                                                                     @Query("goodsId") long goodsId,
                                                                     @Query("productId") long productId);
    /**
     * Sends the passport and a remediation id as query parameters of a GET to
     * /al/v5/remediation/endRemediationActivityConfirmed and returns the server's BooleanRes.
     * remediationId is a primitive int, so it is always in the URL and must fit in 32 bits. A
     * caller holding the id as a long has to narrow it, and casting a value above
     * Integer.MAX_VALUE keeps only its low 32 bits. With Retrofit's RxJava 2 adapter nothing is
     * sent until the Observable is subscribed, and each subscription issues the request again, so
     * subscribing twice sends it twice.
     */
    @GET("/al/v5/remediation/endRemediationActivityConfirmed")
    Observable<BooleanRes> endRemediationActivity(@Query("passport") String passport,
                                                  @Query("remediationId") int remediationId);

    /**
     * Form POST that submits one opinion feedback item and returns a Call for
     * CSProFeedbackCommitRes. contact, content and images are Strings and are dropped from the
     * form when null. images is a single string, so several images must be joined by the caller
     * into one value. categoryId is an int while productId, goodsId and secondCategoryId are
     * longs, so a category id held as a long must be narrowed first. getOpinionFeedbackList also
     * takes source and type, and updateOpinionFeedback takes source. This Call runs once, via
     * execute() or enqueue().
     */
    @FormUrlEncoded
    @POST("/goodsController/addOpinionFeedback")
    Call<CSProFeedbackCommitRes> addOpinionFeedback(@Field("contact") String contact,
                                                    @Field("passport") String passport,
                                                    @Field("content") String content,
                                                    @Field("source") int source,
                                                    @Field("type") int type,
                                                    @Field("images") String images,
                                                    @Field("categoryId") int categoryId,
                                                    @Field("productId") long productId,
                                                    @Field("goodsId") long goodsId,
                                                    @Field("secondCategoryId") long secondCategoryId
    );

    /**
     * 获取已过期的课程
     */
    @GET("/al/userExpireGoodsCategory/list")
    Observable<CSProCategoryRes> getExpireGoodsCategories(@Query("passport") String passport,
                                                  @Query("goodsId") Integer goodsId,
                                                  @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * 获取可用的课程
     */
    @GET("/al/userCategory/list")
    Observable<CSProCategoryRes> getUserCategories(@Query("passport") String passport,
                                           @Query("goodsId") Integer goodsId,
                                           @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * 查询AL是否开通
     */
    @GET("/al/v3/isAlOpen")
    Observable<BooleanRes> isAlOpen(@Query("passport") String passport,
                                    @Query("goodsId") Integer goodsId);


    /**
     * The admission assessment's questions; each carries its major flag.
     */
    @GET("/al/userAssessment/question/list")
    Observable<HomeworkListRes> getEvaluationQuestions(@Query("passport") String passport,
                                                       @Query("goodsId") int goodsId,
                                                       @Query("paperId") int paperId,
                                                       @Query("type") int type);

    /**
     * The selected questions (comma-separated ids) of an earlier assessment answer, for its report.
     */
    @GET("/al/userAssessment/report/question/list")
    Observable<HomeworkListRes> getEvaluationReportQuestions(@Query("passport") String passport,
                                                             @Query("questionIds") String questionIds,
                                                             @Query("goodsId") int goodsId,
                                                             @Query("paperId") int paperId,
                                                             @Query("type") int type,
                                                             @Query("userAnswerId") long userAnswerId);

    /**
     * Submits the admission assessment once: the ordinary answers and the major ones apart.
     */
    @FormUrlEncoded
    @POST("/al/userAssessment/evaluation/submit")
    Observable<CSProSubmitEvaluatePaperResultRes> submitEvaluationQuestion(@Field("passport") String passport,
                                                                           @Field("goodsId") int goodsId,
                                                                           @Field("categoryId") long categoryId,
                                                                           @Field("answerDetail") String answerDetail,
                                                                           @Field("majorAnswerDetail") String majorAnswerDetail,
                                                                           @Field("startTime") long startTime,
                                                                           @Field("endTime") long endTime,
                                                                           @Field("usetime") Long usetime,
                                                                           @Field("paperId") int paperId,
                                                                           @Field("evaluationId") long evaluationId);

    /**
     * 获取评估报告
     */
    @FormUrlEncoded
    @POST("/al/userAssessment/result/get")
    Observable<CSProEvaluateReportRes> getAssessmentResult(@Field("passport") String passport,
                                                           @Field("type") long type,
                                                           @Field("userAnswerId") String userAnswerId);

    /**
     * 查询专项任务报告(章节detail接口)
     */
    @GET("/al/chapter/report/get")
    Observable<CSProReviewReportByChapterRes> getChapterReviewReport(@Query("passport") String passport,
                                                                     @Query("categoryId") long categoryId,
                                                                     @Query("goodsId") int goodsId,
                                                                     @Query("productId") long productId,
                                                                     @Query("chapterId") long chapterId);

    /**
     * 根据学习进度报告获取学习进度报告详情
     */
    @GET("/al/v3/studyReport/getAlStudyReport ")
    Observable<CSProStudyReportRes> getAlStudyReport(@Query("passport") String passport,
                                                     @Query("categoryId") long categoryId,
                                                     @Query("goodsId") long goodsId);

    /**
     * 根据学习进度报告获取复习中心详情detail接口
     */
    @GET("/al/reviewReport/get")
    Observable<CSProStudyReviewInfoRes> getReviewReport(@Query("passport") String passport,
                                                        @Query("categoryId") long categoryId,
                                                        @Query("goodsId") int goodsId,
                                                        @Query("productId") long productId);

    /**
     * 查询用户该学习的活动名称以及答题时长
     */
    @GET("/al/v3/studyPath/getByDate")
    Observable<CSProStudyPathRes> getStudyPathByDate(@Query("passport") String passport,
                                                     @Query("categoryId") long categoryId,
                                                     @Query("productId") long productId,
                                                     @Query("date") String date);

    /**
     * 预览学习路径
     */
    @GET("/al/v3/studyPath/preview")
    Observable<CSProStudyPlanRes> previewStudyPath(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("beginDate") String beginDate,
                                                   @Query("endDate") String endDate,
                                                   @Query("productId") long productId);

    /**
     * 查询专项任务的习题进入答题
     */
    @GET("/al/v2/userKnowledge/reviewQuestion")
    Observable<CSProReviewQuestionRes> getReviewQuestion(@Query("passport") String passport,
                                                         @Query("categoryId") long categoryId,
                                                         @Query("productId") long productId,
                                                         @Query("isSkipped") int isSkipped);

    /**
     * 根据知识点id/答案id生成报告
     */
    @POST("/al/v2/userKnowledge/generateReviewInfo")
    Observable<CSProReviewQuestionReportRes> generateReviewInfo(@Query("passport") String passport,
                                                                @Query("categoryId") long categoryId,
                                                                @Query("goodsId") int goodsId,
                                                                @Query("productId") long productId,
                                                                @Query("reviewId") int reviewId,
                                                                @Query("userAnswerHomeWorkId") long userAnswerHomeWorkId
    );

    /**
     * 将复习资源加入学习路径
     */
    @POST("/al/v2/userKnowledge/reviewToPath")
    Observable<BaseRes> reviewToPath(@Query("passport") String passport,
                                     @Query("categoryId") long categoryId,
                                     @Query("productId") long productId,
                                     @Query("reviewId") int reviewId,
                                     @Query("resources") String resources);

    /**
     * 将学习计划添加到今日
     */
    @GET("/al/v2/studyPlan/addToToday")
    Observable<CSProStudyPlanAddToTodayRes> addPlanToToday(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("planDetailId") String planDetailId,
                                                           @Query("productId") long productId);

    /**
     * 提交试卷
     */
    @FormUrlEncoded
    @POST("/paper/submitAlPaper")
    Observable<CSProPaperSubmitResultRes> submitAlPaper(@Field("passport") String passport,
                                                        @Field("isSubmit") int isSubmit,
                                                        @Field("categoryId") int categoryId,
                                                        @Field("paperId") int paperId,
                                                        @Field("paperType") int paperType,
                                                        @Field("startTime") long startTime,
                                                        @Field("endTime") long endTime,
                                                        @Field("jsonAnswerList") String jsonAnswerList,
                                                        @Field("needFeedback") Integer needFeedback,
                                                        @Field("source") Integer source,
                                                        @Field("productId") Long productId,//考试商品ID
                                                        @Field("goodsId") Integer goodsId,//班级商品ID
                                                        @Field("userAnswerId") Long userAnswerId,
                                                        @Field("pathId") Long pathId,
                                                        @Field("pathSource") int pathSource,
                                                        @Field("planDate") String planDate,
                                                        @Field("usetime") Integer usetime,
                                                        @Field("chapterConsolidatePaperId") Long chapterConsolidatePaperId);

    /**
     * 提交作业
     */
    @FormUrlEncoded
    @POST("/homework/al/submit")
    Observable<CSProSubmitAnswerRes> submitHomework(
            @Field("passport") String passport,
            @Field("categoryId") int categoryId,
            @Field("resourceId") long resourceId,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime,
            @Field("type") int type,
            @Field("jsonAnswerList") String jsonAnswerList,
            @Field("needFeedback") Integer needFeedback,
            @Field("productId") Long productId,//考试商品ID
            @Field("reviewId")Integer reviewId,
            @Field("pathSource") Integer pathSource,
            @Field("planDate") String planDate,
            @Field("paragraphId") Integer paragraphId,
            @Field("resourceStartTime") String resourceStartTime,
            @Field("pathId") Integer pathId,
            @Field("goodsId") Long goodsId,
            @Field("usetime") Integer usetime,
            @Field("doneSource") Integer doneSource,
            @Field("errorType") Integer errorType,
            @Field("objId") Integer objId,
            @Field("homeworkId") Long homeworkId,
            @Field("userAnswerId") String userAnswerId,
            @Field("taskId") Long taskId,
            @Field("specialId") Long specialId);
    /**
     * 批量提交即时判题作业
     */
    @FormUrlEncoded
    @POST("/homework/al/homeworkGroupByPathIdSubmit")
    Observable<CSProSubmitAnswerRes> submitHomeworkByPath(
            @Field("passport") String passport,
            @Field("categoryId") int categoryId,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime,
            @Field("type") int type,
            @Field("jsonAnswerList") String jsonAnswerList,
            @Field("productId") Long productId,//考试商品ID
            @Field("goodsId") Long goodsId,
            @Field("usetime") Integer usetime);

    /**
     * GET of the self-path tabs for a category and product, parsed into CSProSelfTabsRes. Only
     * passport can be left out, by passing null; categoryId and productId are primitive longs and
     * always appear in the query string. There is no paging or date parameter, so the caller gets
     * the tabs from a single request. As with the other Observable methods here, the request waits
     * for subscription and is repeated on each subscription, so a screen that subscribes again on
     * every display reloads the tabs every time.
     */
    @GET("/al/v3/studyPath/selfPath/tabs")
    Observable<CSProSelfTabsRes> getSelfPathTabs(@Query("passport") String passport,
                                                 @Query("categoryId") long categoryId,
                                                 @Query("productId") long productId);

    /**
     * Paged read of study-log detail from /al/v3/userKnowledge/studyLog, parsed into
     * CSProStudyLogDetailRes. getStudyLogPaged sends the same five parameters to the unversioned
     * /al/userKnowledge/studyLog and parses the reply into CSProStudyLogRes. The two are not
     * interchangeable: switching between them changes both the server handler and the Java type
     * the caller reads. pageNo and pageSize are primitive ints and always sent, so paging can
     * never be omitted. Whether page numbers start at 0 or 1 is the server's rule, and the caller
     * must apply it consistently from page to page.
     */
    @GET("/al/v3/userKnowledge/studyLog")
    Observable<CSProStudyLogDetailRes> getStudyLogDetail(@Query("passport") String passport,
                                                         @Query("categoryId") long categoryId,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("productId") long productId);


    /**
     * Checks the study setting with the given settingId under the v2 path and parses the reply
     * into CSProStudyScheduleEffectiveRes, the same Schedule class family that getStudySettingV2
     * and saveStudySettingV2 return. isStudySettingEffectiveV3 takes identical arguments but reads
     * the v3 path into a different class, so the compiler cannot tell a call meant for one version
     * from one meant for the other; only the result type differs. settingId is a primitive long
     * and always sent, so 0 goes out literally when no real id is known, and passport is dropped
     * when null.
     */
    @GET("/al/v2/studySetting/isEffective")
    Observable<CSProStudyScheduleEffectiveRes> isStudySettingEffective(@Query("passport") String passport,
                                                                       @Query("settingId") long settingId);

    /**
     * Version-3 counterpart of isStudySettingEffective, with the same arguments, a path under
     * /al/v3 and the reply parsed into CSProStudySettingEffectiveRes. getStudySettingV3 and
     * saveStudySettingV3Deprecated use the same v3 prefix, and their replies use Setting classes
     * rather than the Schedule classes of the v2 family. The signatures of the two versions match
     * apart from the return type, so the caller picks by the result class it needs to read.
     * passport may be null and is then left out of the query string, while settingId is always
     * present.
     */
    @GET("/al/v3/studySetting/isEffective")
    Observable<CSProStudySettingEffectiveRes> isStudySettingEffectiveV3(@Query("passport") String passport,
                                                                        @Query("settingId") long settingId);

    /**
     * Removes one question from the error book, identified by goods, product, question and topic
     * ids, which are all primitive longs and always sent. This method shares its name with the
     * sessionId-based removeErrorQuestion further down, and Java overload resolution tries
     * widening before boxing. A call such as removeErrorQuestion(token, 1, 2, 3, 4) with five int
     * arguments resolves to this method, because ints widen to long here while the other overload
     * would need boxing for its Integer parameter. To reach the errorQuestionByBiz endpoint, the
     * last argument must be an Integer or null.
     */
    @GET("/al/v3/remove/errorQuestion")
    Observable<BooleanRes> removeErrorQuestion(@Query("passport") String passport,
                                               @Query("goodsId") long goodsId,
                                               @Query("productId") long productId,
                                               @Query("questionId") long questionId,
                                               @Query("topicId") long topicId);

    /**
     * 查询自动移除错题状态
     */
    @FormUrlEncoded
    @POST("/al/v3/errorQuestion/atuoRemoveState")
    Observable<HomeworkAnswerDetailRes> resetAutoRemoveState(
            @Field("passport") String passport,
            @Field("categoryId") Long categoryId,
            @Field("productId") Long productId
    );

    /**
     * 开启自动去错
     *
     * @param passport   平台用户ID
     * @param categoryId 课程id
     * @param productId  商品id
     * @param state      1开启，2关闭
     */
    @FormUrlEncoded
    @POST("al/v3/errorQuestion/openAtuoRemove")
    Observable<BaseRes> openAutoRemove(
            @Field("passport") String passport,
            @Field("categoryId") Long categoryId,
            @Field("productId") Long productId,
            @Field("state") Integer state
    );

    /**
     * 收藏习题接口
     *
     * @param passport   平台用户id
     * @param isCollect  1=收藏，2=取消收藏
     * @param questionId 题目id
     * @param productId  考试商品id
     * @param goodsId    班级商品id
     * @param sourceType 来源类型
     */
    @FormUrlEncoded
    @POST("/al/v3/record/addMyfavorite")
    Observable<StringRes> addMyFavorite(@Field("passport") String passport,
                                        @Field("isCollect") int isCollect,
                                        @Field("questionId") long questionId,
                                        @Field("productId") long productId,
                                        @Field("goodsId") long goodsId,
                                        @Field("isAl") int sourceType
    );

    /**
     * 获取答案解析
     *
     * @param passport     非必填 参数说明：平台用户ID，传参有用户视角和没有用户视角两种模式
     * @param jsonDataList 必填题目类型、题目id列表 传参实例：[{"questionType":1,"questionId":[1,2,3]},{"questionType":2,"questionId":[1,2,3]}]
     */
    @FormUrlEncoded
    @POST("/al/v3/user/answerList")
    Observable<AnswerListRes> getAnswerList(@Field("passport") String passport,
                                            @Field("questionIds") String jsonDataList
    );

    /**
     * 得到学习计划定时任务
     */
    @GET("/al/v2/studySetting/get")
    Observable<CSProStudyScheduleRes> getStudySettingV2(@Query("passport") String passport);


    /**
     * Call version of the v2 study-setting read that includes goodsId, so it can run with
     * execute() or enqueue(). Three methods read /al/v2/studySetting/get: getStudySettingV2 sends
     * only passport, while this one and getStudySettingV2ByGoods add goodsId. goodsId is a
     * primitive int and always in the URL, so the variant without a goods id is produced only by
     * getStudySettingV2. Query order follows the declaration, so goodsId is written before
     * passport. Like any Call, one instance runs once and needs clone() for a second attempt.
     */
    @GET("/al/v2/studySetting/get")
    Call<CSProStudyScheduleRes> getStudySettingV2Call(@Query("goodsId") int goodsId,
                                                      @Query("passport") String passport);

    /**
     * 得到学习计划定时任务
     */
    @GET("/al/v2/studySetting/get")
    Observable<CSProStudyScheduleRes> getStudySettingV2ByGoods(@Query("goodsId") int goodsId,
                                                               @Query("passport") String passport);

    /**
     * 获取学习计划定时任务
     */
    @GET("/al/v3/studySetting/get")
    Observable<CSProStudySettingRes> getStudySettingV3(@Query("productId") long productId,
                                                       @Query("passport") String passport);


    /**
     * Same request as getStudySettingV3, with the same path, the same two parameters and the same
     * CSProStudySettingRes reply, returned as a Retrofit Call for blocking or callback use.
     * productId is a primitive long and always appears in the query string, while passport is
     * dropped when null. execute() blocks the calling thread until the response arrives, or throws
     * an IOException when the connection fails, so it belongs on a worker thread. enqueue()
     * delivers the outcome to a Callback instead. A Call instance is single use, so code that
     * polls or retries calls clone() each time.
     */
    @GET("/al/v3/studySetting/get")
    Call<CSProStudySettingRes> getStudySettingV3Call(@Query("productId") long productId,
                                                       @Query("passport") String passport);

    /**
     * 查询是否首次制定计划
     */
    @GET("/al/v6/studyPlan/isFirstPlan")
    Observable<BooleanRes> isFirstPlan(@Query("passport") String passport,
                                       @Query("productId") long productId);


    /**
     * GET under the v4 studySetting path, keyed by goodsId, returning a generic CommonRes whose
     * content the caller must read out itself. isFirstPlan uses the v6 studyPlan path, is keyed by
     * productId and returns a BooleanRes. The two are therefore not drop-in replacements: they
     * need different ids and yield different response types. goodsId here is a primitive long and
     * always sent, while many goodsId parameters elsewhere in this interface are int, and an int
     * argument widens to long without loss.
     */
    @GET("/al/v4/studySetting/isFirstPlanning")
    Observable<CommonRes> isFirstPlanning(@Query("passport") String passport,
                                          @Query("goodsId") long goodsId);

    /**
     * 获取推荐的计划设置
     */
    @GET("/al/v4/studySetting/getRecommendPlanSetting")
    Observable<CommonRes> getRecommendPlanSetting(@Query("passport") String passport,
                                                  @Query("goodsId") long goodsId,
                                                  @Query("categoryId") long categoryId,
                                                  @Query("productId") long productId,
                                                  @Query("secondCategoryId") long secondCategoryId);

    /**
     * 文章段落顺序
     */
    @GET("/al/v3/resourceParagraphs")
    Call<CSProParagraphListRes> getParagraphList(@Query("passport") String passport,
                                                 @Query("categoryId") long categoryId,
                                                 @Query("productId") long productId,
                                                 @Query("resourceId") long resourceId);

    /**
     * Fetches one paragraph of a resource by paragraphId, as an Observable of
     * CSProParagraphInfoRes. getParagraphList, which returns a Call, reads the paragraph order of
     * a whole resource by resourceId and shares passport, categoryId and productId with this call.
     * paragraphId is a long here, but submitHomework takes paragraphId as an Integer. A value
     * passed on to that form must therefore lie within int range, because casting a larger long to
     * int keeps only its low 32 bits. All three ids here are primitives and always present in the
     * query.
     */
    @GET("/al/v3/resourceParagraphInfo")
    Observable<CSProParagraphInfoRes> getParagraphInfo(@Query("passport") String passport,
                                                       @Query("categoryId") long categoryId,
                                                       @Query("productId") long productId,
                                                       @Query("paragraphId") long paragraphId);

    /**
     * get 七日学习报告
     */
    @GET("/al/v3/studyReport/weekly")
    Observable<CSProStudyReportDailyRes> getWeeklyStudyReport(@Query("passport") String passport,
                                                              @Query("categoryId") long categoryId,
                                                              @Query("productId") long productId,
                                                              @Query("goodsId") long goodsId,
                                                              @Query("startDate") String startDate,
                                                              @Query("endDate") String endDate);

    /**
     * 完课记录
     */
    @GET("/al/v4/userKnowledge/studyPlan/getPlanInfoListByGoodsId")
    Observable<CSProPlanInfoListRes> getPlanInfoListByGoodsId(@Query("passport") String passport,
                                                              @Query("goodsId") long goodsId);

    /**
     * 获取学习路径资源
     */
    @GET("/al/v3/getStudyPathResource")
    Observable<CSProStudyResourceRes> getStudyPathResourceBatch(@Query("passport") String passport,
                                                                @Query("categoryId") long categoryId,
                                                                @Query("pathId") long pathId,//传pathId
                                                                @Query("productId") long productId);

    /**
     * Reads the resources of one study-path node as CSProStudyResourceResV2. It differs from
     * getStudyPathResourceBatch in its path (/al/v3/studyPath/getStudyPathResource against
     * /al/v3/getStudyPathResource) and in its response class, while the four arguments match.
     * Switching between the two therefore changes both the handler that answers and the Java class
     * the reply is mapped into. getStudyResource returns the same CSProStudyResourceRes as the
     * Batch version but is keyed by knowledgeId instead of pathId. All ids here are primitive
     * longs and always sent, and passport is omitted when null.
     */
    @GET("/al/v3/studyPath/getStudyPathResource")
    Observable<CSProStudyResourceResV2> getStudyPathResourceV2(@Query("passport") String passport,
                                                               @Query("categoryId") long categoryId,
                                                               @Query("pathId") long pathId,//传pathId
                                                               @Query("productId") long productId);

    /**
     * 查询问题反馈
     */
    @GET("/goodsController/selectOpinionFeedback")
    Observable<CSProFeedbackInfoRes> getOpinionFeedbackList(@Query("passport") String passport,
                                                            @Query("readStatus") Integer readStatus,
                                                            @Query("type") Integer type,
                                                            @Query("source") int source,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") Integer status
    );

    /**
     * Form POST that sets the read status of one feedback item, identified by uid, and returns a
     * BooleanRes. source and readStatus are the same integers getOpinionFeedbackList accepts as
     * filters, so the values written here are ones that list call can filter on. In the list call
     * readStatus is a nullable Integer that can be left out, but here it is a primitive int and
     * always in the body, as are uid and source. Only passport can be dropped, by passing null.
     * Nothing is sent until the returned Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("/goodsController/updateOpinionFeedback")
    Observable<BooleanRes> updateOpinionFeedback(@Field("passport") String passport,
                                                 @Field("uid") long uid,
                                                 @Field("source") int source,
                                                 @Field("readStatus") int readStatus
    );

    /**
     * Asks about the collection state of the questions in questionIds and returns a Call of
     * QuestionCollectResultRes. The parameter that addMyFavorite calls sourceType is sent under
     * this same isAl field name, so both calls fill one wire field. questionIds is one String
     * formatted by the caller and URL-encoded into the form. productId, goodsId and isAl are
     * primitives and always sent. As a Call it suits code that needs the answer synchronously, for
     * example execute() on a worker thread before showing a list. One Call runs only once.
     */
    @FormUrlEncoded
    @POST("/al/v3/record/isCollect")
    Call<QuestionCollectResultRes> isCollect(
            @Field("passport") String passport,
            @Field("questionIds") String questionIds,
            @Field("productId") long productId,
            @Field("goodsId") long goodsId,
            @Field("isAl") int isAl);

    /**
     * Reads plan tips for a category and product, passing type through as an integer whose values
     * the server defines. The reply is wrapped in SCBaseResponseRes<CSProPlanTipsRes>, the same
     * generic envelope getStudyPlanDetail and getLastStudyLog use, rather than in a dedicated
     * response class, so the payload sits inside that envelope. categoryId, productId and type are
     * primitives and always sent; only passport can be omitted, by passing null. The request goes
     * out when the returned Observable is subscribed and again on each new subscription.
     */
    @GET("/al/userKnowledge/getPlanTips")
    Observable<SCBaseResponseRes<CSProPlanTipsRes>> getPlanTips(@Query("passport") String passport,
                                                                @Query("categoryId") long categoryId,
                                                                @Query("productId") long productId,
                                                                @Query("type") int type);

    /**
     * 获取leap设置的状态
     */
    @GET("/al/v3/judgeOrderGoodsKnowledgeMasterPopup")
    Observable<SCBaseResponseRes<CSProKnowledgeMasterRes>> getKnowledgeMasterPopup(@Query("passport") String passport,
                                                                           @Query("goodsId") int goodsId,
                                                                           @Query("orderId") int orderId);

    /**
     * Shares its response type, SCBaseResponseRes<CSProKnowledgeMasterRes>, with
     * getKnowledgeMasterPopup, so one parsing path serves both. The two differ in their last
     * argument: that call takes an orderId, this one an isSave flag. Because the method is
     * declared as a GET, isSave travels in the query string and no form body is built. goodsId and
     * isSave are primitive ints and always present in the URL, while passport is dropped when
     * null. The meaning of each isSave value is defined by the server, not in this interface.
     */
    @GET("/al/v3/handleGoodsKnowledgeMasterPopup")
    Observable<SCBaseResponseRes<CSProKnowledgeMasterRes>> handleKnowledgeMasterPopup(@Query("passport") String passport,
                                                                              @Query("goodsId") int goodsId,
                                                                              @Query("isSave") int isSave);

    /**
     * Reads mastery data for the resources of one study-path node, keyed by pathId within a
     * category and product, returned as CSProMasteryRes. getStudyPathResourceV2 and
     * getTopicCompare also address a node by a single long pathId, while getDownloadMaterialFiles
     * takes several ids joined into one pathIds string. All three ids here are primitive longs and
     * always in the query string, so none of them can be left out, and 0 is sent literally if the
     * caller passes it. Only passport is dropped when null.
     */
    @GET("/al/v3/data/resourceMastery")
    Observable<CSProMasteryRes> getResourceMastery(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("productId") long productId,
                                                   @Query("pathId") long pathId);

    /**
     * 分页获取知识点掌握情况列表
     */
    @GET("/al/v3/userKnowledge/knowledgeMasteryList")
    Observable<CSProReviewListRes> getKnowledgeMasteryList(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("productId") long productId,
                                                           @Query("type") int type,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * Reads /al/v3/recommondCategory with the same two parameters as getRecommondCategoryTips, so
     * the request on the wire is identical. Only the class the converter maps the body into
     * differs: CSProCategoryTipsRes here and SCBaseResponseRes<CSProCategoryTips> there. Choosing
     * one over the other changes only the shape through which the caller reads the reply. goodsId
     * is a primitive int and always present, while passport is left out when null. Each
     * subscription to the Observable sends the request again.
     */
    @GET("/al/v3/recommondCategory")
    Observable<CSProCategoryTipsRes> getRecommondCategory(@Query("passport") String passport,
                                                          @Query("goodsId") int goodsId);

    /**
     * 获取CSPro平台给出的建议
     */
    @GET("/al/v3/recommondCategory")
    Observable<SCBaseResponseRes<CSProCategoryTips>> getRecommondCategoryTips(@Query("passport") String passport,
                                                                      @Query("goodsId") int goodsId);

    /**
     * 获取直播训练关联资源信息
     */
    @GET("/al/v7/studyPath/getLiveTrainingRelatedResourceInfo")
    Observable<CSProResourceDetailRes> liveTrainingRelatedResourceInfo(@Query("passport") String passport,
                                                                       @Query("goodsId") int goodsId,
                                                                       @Query("categoryId") int categoryId,
                                                                       @Query("productId") long productId,
                                                                       @Query("pathId") long pathId,
                                                                       @Query("videoResourceId") long videoResourceId
    );

    /**
     * 批量获取直播训练资源
     */
    @GET("/al/v7/userKnowledge/liveTrainingResourceBatch")
    Observable<CSProResourceDetailBatchRes> getLiveTrainingResourceBatch(@Query("passport") String passport,
                                                                         @Query("categoryId") int categoryId,
                                                                         @Query("productId") long productId,
                                                                         @Query("pathId") long pathId,
                                                                         @Query("resourceId") long resourceId,
                                                                         @Query("playbackIds") String playbackIds);

    /**
     * 获取作业完成信息
     */
    @FormUrlEncoded
    @POST("/al/v3/homework/getHomeworkCompleteInfos")
    Observable<CSProCompleteInfoRes> getHomeworkCompleteInfos(@Field("passport") String passport,
                                                              @Field("categoryId") long categoryId,
                                                              @Field("goodsId") long goodsId,
                                                              @Field("productId") long productId);

    /**
     * 获取每日学习报告
     */
    @GET("/al/v3/studyReport/daily")
    Observable<CSProStudyReportDailyRes> getDailyStudyReport(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("productId") long productId,
                                                             @Query("goodsId") long goodsId,
                                                             @Query("isNewReport") int isNewReport);

    /**
     * Reads topic comparison data for one study-path node as a Call of CSProTopicCompareListRes,
     * keyed by goods, product and path id; no category id is sent. All three ids are primitive
     * longs and always in the URL. Because it returns a Call, the caller chooses between
     * execute(), which blocks and throws an IOException on network failure, and enqueue(), which
     * reports failure through Callback.onFailure. In both cases an HTTP error status still yields
     * a Response whose isSuccessful() is false rather than an exception. One Call instance runs
     * once.
     */
    @GET("/al/v7/topicCompare")
    Call<CSProTopicCompareListRes> getTopicCompare(
            @Query("passport") String passport,
            @Query("goodsId") long goodsId,
            @Query("productId") long productId,
            @Query("pathId") long pathId);

    /**
     * 根据日期预览学习路径
     */
    @GET("/al/v3/studyPath/previewDate")
    Observable<CSProStudyPlanDetailPreRes> getStudyPathPreviewByDate(@Query("passport") String passport,
                                                                     @Query("categoryId") long categoryId,
                                                                     @Query("date") String date,
                                                                     @Query("productId") long productId);

    /**
     * 获取专项任务
     */
    @GET("/al/v3/userFixReview/get")
    Observable<CSProReviewListRes> getFixReviewList(@Query("passport") String passport,
                                                    @Query("categoryId") long categoryId,
                                                    @Query("goodsId") long goodsId,
                                                    @Query("productId") long productId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * 根据计划配置信息学习天数与时长设置时估算周时长
     */
    @GET("/al/v3/studySetting/weekEstimateLength")
    Observable<DoubleRes> getWeekEstimateLength(@Query("passport") String passport,
                                                @Query("goodsId") long goodsId,
                                                @Query("categoryId") long categoryId,
                                                @Query("productId") long productId,
                                                @Query("dailyStudySetting") String dailyStudySetting);

    /**
     * 获取今日学习报告
     */
    @GET("/al/v2/studyReport/get")
    Observable<CSProTodayStudyReportRes> getTodayStudyReport(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("productId") long productId);

    /**
     * 获取诊断测试报告
     */
    @GET("/al/v7/userDiagnosticTestReport/get")
    Observable<CSProUserDiagnosticTestReportRes> getUserDiagnosticTestReport(@Query("passport") String passport,
                                                                             @Query("goodsId") int goodsId,
                                                                             @Query("productId") long productId,
                                                                             @Query("taskId") long taskId);

    /**
     * 获取诊断测试任务
     */
    @GET("/al/v7/userDiagnosticTestTask/get")
    Observable<CSProUserDiagnosticTestTaskRes> getUserDiagnosticTestTask(@Query("passport") String passport,
                                                                         @Query("goodsId") int goodsId,
                                                                         @Query("productId") long productId,
                                                                         @Query("taskId") long taskId);

    /**
     * 获取用户最近的资源学习记录
     */
    @GET("/al/v3/userKnowledge/getLastUserResourceLog")
    Observable<CSProLastUserResourceLogRes> getLastUserResourceLog(@Query("passport") String passport,
                                                                   @Query("goodsId") long goodsId,
                                                                   @Query("productId") long productId,
                                                                   @Query("resourceId") long resourceId);

    /**
     * 消化习题
     */
    @GET("/al/v2/resource/consolidate/get")
    Observable<PaperContentRes> getConsolidatePaper(@Query("categoryId") int categoryId,
                                                    @Query("passport") String passport,
                                                    @Query("userAnswerId") String userAnswerId,
                                                    @Query("productId") long productId);


    /**
     * 获取专项和消化试卷
     */
    @GET("/al/chapterReview/paper/get")
    Observable<PaperContentRes> getChapterReviewPaper(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("productId") long productId,
                                                      @Query("paperId") long paperId);

    /**
     * 学习前检查
     */
    @FormUrlEncoded
    @POST("/al/v2/userKnowledge/checkBeforeStudy")
    Observable<CSProCheckStudyResultRes> checkBeforeStudy(@Field("passport") String passport,
                                                          @Field("categoryId") long categoryId,
                                                          @Field("productId") long productId);

    /**
     * Paged read of the user's paper records, filtered by goods, category and product, parsed into
     * CSProPaperRecordListRes. It sits under the /paper controller, which submitAlPaper also posts
     * to, rather than under /al. pageNo and pageSize are primitive ints and always sent, so each
     * page needs its own request with the next pageNo, and the starting page number and page-size
     * limits follow the server's rules. With Retrofit's RxJava 2 adapter, a non-2xx reply reaches
     * onError as an HttpException instead of arriving as a parsed value.
     */
    @GET("/paper/getPaperRecordList")
    Observable<CSProPaperRecordListRes> getPaperRecordList(
            @Query("passport") String passport,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("goodsId") long goodsId,
            @Query("categoryId") long categoryId,
            @Query("productId") long productId
    );

    /**
     * Collects (or cancels the collection of) one question, from the scene it was met in.
     */
    @FormUrlEncoded
    @POST("/al/v3/question/collect")
    Observable<SCBaseResponseRes<Boolean>> collectQuestion(@Field("sessionId") String sessionId,
                                                           @Field("sourceType") int sourceType,
                                                           @Field("sourceId") int sourceId,
                                                           @Field("questionId") long questionId,
                                                           @Field("index") int index,
                                                           @Field("questionType") int questionType,
                                                           @Field("parentId") Long parentId,
                                                           @Field("sceneType") Integer sceneType,
                                                           @Field("sceneId") Integer sceneId,
                                                           @Field("terminalType") Integer terminalType,
                                                           @Field("sourceFrom") Integer sourceFrom,
                                                           @Field("extra") Integer extra);

    /**
     * The collection state of the questions in questionIds (comma separated).
     */
    @GET("/al/v3/question/collectStatus")
    Observable<SCBaseResponseRes<List<SCQuestionCollectionStatus>>> getQuestionCollectionStatus(
            @Query("sessionId") String sessionId,
            @Query("questionIds") String questionIds,
            @Query("type") int type,
            @Query("extra") Integer extra);

    /**
     * The collected options of the questions in questionIds (comma separated).
     */
    @GET("/al/v3/question/optionCollectStatus")
    Observable<SCBaseResponseRes<List<QuestionOptionCollect>>> getQuestionOptionCollectionStatus(
            @Query("sessionId") String sessionId,
            @Query("questionIds") String questionIds,
            @Query("extra") Integer extra);

    /**
     * Collects (isCollect 1) or cancels (0) one option of a topic.
     */
    @FormUrlEncoded
    @POST("/al/v3/question/optionCollect")
    Observable<SCBaseResponseRes<Boolean>> saveQuestionOptionsCollect(@Field("sessionId") String sessionId,
                                                                      @Field("subjectId") int subjectId,
                                                                      @Field("bizType") int bizType,
                                                                      @Field("questionId") long questionId,
                                                                      @Field("subId") long subId,
                                                                      @Field("topicId") long topicId,
                                                                      @Field("optionId") long optionId,
                                                                      @Field("isCollect") int isCollect);

    /**
     * The AI analyses of the questions in questionIds (comma separated).
     */
    @GET("/al/v3/question/aiAnalysisList")
    Observable<AiAnalysisListRes> getQuestionAiAnalysisList(@Query("sessionId") String sessionId,
                                                            @Query("questionIds") String questionIds);

    /**
     * Removes one question from the error book of a business (bizType, bizId).
     */
    @GET("/al/v3/remove/errorQuestionByBiz")
    Observable<SCBaseResponseRes<Boolean>> removeErrorQuestion(@Query("sessionId") String sessionId,
                                                               @Query("bizType") int bizType,
                                                               @Query("bizId") int bizId,
                                                               @Query("subId") int subId,
                                                               @Query("terminalType") Integer terminalType);

    /**
     * Red dots of the CSPro home tools: new materials and new FAQ answers since the last visit.
     */
    @GET("/al/home/redTips")
    Observable<CSProHomeRedTipsRes> getHomeRedTips(@Query("passport") String passport,
                                                   @Query("categoryId") int categoryId,
                                                   @Query("goodsId") int goodsId,
                                                   @Query("productId") int productId);

    /**
     * Records a visit to a home tool (type 2 = downloads, 3 = FAQ) at the given time.
     */
    @FormUrlEncoded
    @POST("/al/home/saveRedTipsRecord")
    Observable<BooleanRes> saveHomeRedTipsRecord(@Field("passport") String passport,
                                                 @Field("categoryId") int categoryId,
                                                 @Field("goodsId") int goodsId,
                                                 @Field("type") int type,
                                                 @Field("time") String time);

    /**
     * The optional entries of the CSPro home (class teacher, training, memory cards).
     */
    @GET("/al/home/entrance")
    Observable<CSProHomeEntranceRes> getHomeEntrance(@Query("passport") String passport,
                                                     @Query("secondCategoryId") int secondCategoryId,
                                                     @Query("goodsId") int goodsId,
                                                     @Query("orderId") long orderId);

    /**
     * Whether the course offers the admission assessment and its report (source 1 = CSPro home).
     */
    @GET("/al/userAssessment/evaluationEntry")
    Observable<SCBaseResponseRes<IsShowEvaluationEntryAndResultData>> getEvaluationEntry(@Query("passport") String passport,
                                                                                       @Query("goodsId") int goodsId,
                                                                                       @Query("secondCategoryId") int secondCategoryId,
                                                                                       @Query("source") int source);

    /**
     * Whether the course comes with e-books (scheduleType as the course list gives it, 1 by default).
     */
    @GET("/al/ebook/isEnabled")
    Observable<BooleanRes> isEBookEnabled(@Query("passport") String passport,
                                          @Query("goodsId") int goodsId,
                                          @Query("scheduleType") int scheduleType);

    /**
     * The subjects (categories) of a course that have FAQ entries; type 0 = all.
     */
    @GET("/faq/category/list")
    Observable<FAQCategoryListRes> getFaqCategoryList(@Query("passport") String passport,
                                                      @Query("goodsId") int goodsId,
                                                      @Query("type") int type);

    /**
     * The material files of the lessons (study path nodes) of a course, for the play page's download
     * list; pathIds comma-separated.
     */
    @GET("/al/resource/materialFiles")
    Observable<CSProDownloadMaterialFileSimpleRes> getDownloadMaterialFiles(@Query("passport") String passport,
                                                                           @Query("goodsId") int goodsId,
                                                                           @Query("productId") long productId,
                                                                           @Query("pathIds") String pathIds);

    /**
     * The plan (V7) version: the lessons' material files as study plan details, under the page's biz sign.
     */
    @GET("/al/v7/studyPlan/materialFiles")
    Observable<SCBaseResponseRes<List<CSProStudyPlanDetailRes.StudyPlanDetail>>> getStudyPlanMaterialFiles(@Query("passport") String passport,
                                                                                                       @Query("goodsId") int goodsId,
                                                                                                       @Query("productId") long productId,
                                                                                                       @Query("pathIds") String pathIds,
                                                                                                       @Query("bizSign") String bizSign);

    /**
     * The in-lesson homework of a video node, handed in as finished (with the play time) or not
     * (unfinishedType); the material file is the one handed in with it, if any.
     */
    @FormUrlEncoded
    @POST("/al/v7/studyPath/video/submitHomework")
    Observable<BooleanRes> submitVideoHomework(@Field("passport") String passport,
                                               @Field("goodsId") int goodsId,
                                               @Field("categoryId") int categoryId,
                                               @Field("productId") long productId,
                                               @Field("pathId") long pathId,
                                               @Field("finished") int finished,
                                               @Field("playTime") Long playTime,
                                               @Field("unfinishedType") String unfinishedType,
                                               @Field("chapterName") String chapterName,
                                               @Field("autoSubmit") int autoSubmit,
                                               @Field("materialFileId") Long materialFileId);

    /** The pre-class exercise of a node was done (or skipped) before its video. */
    @FormUrlEncoded
    @POST("/al/v7/studyPath/preClassExercise/submit")
    Observable<BooleanRes> submitPreClassExercise(@Field("passport") String passport,
                                                  @Field("productId") long productId,
                                                  @Field("categoryId") int categoryId,
                                                  @Field("pathId") long pathId,
                                                  @Field("preClassExerciseId") long preClassExerciseId,
                                                  @Field("answerId") String answerId);

    /** Whether the user may ask questions (FAQ) on the goods. */
    @GET("/faq/permission")
    Observable<BooleanRes> getFaqPermission(@Query("passport") String passport,
                                            @Query("goodsId") int goodsId,
                                            @Query("categoryId") int categoryId);
}
