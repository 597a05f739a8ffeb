package com.velrono.data.server.impl;

import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.models.CourseModel;
import com.velrono.data.models.GoodsDetail;
import com.velrono.data.models.GoodsInfo;
import com.velrono.data.models.LessonResult;
import com.velrono.data.models.StudyDetail;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.VideoTagRes;
import io.reactivex.Observable;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The IServerApi calls that ServerApiService does not declare: GET /server/<call name>, each argument
 * a query parameter of its own name (objects and lists as JSON text).
 */
public interface ServerApiExtraService {

    @GET("/server/getHomeworkList")
    Observable<HomeworkListRes> getHomeworkList(@Query("unionId") String unionId, @Query("type") long type, @Query("categoryId") int categoryId, @Query("classId") String classId, @Query("pageIndex") Integer pageIndex, @Query("pageCount") Integer pageCount);

    @GET("/server/getTutorFeedback")
    Observable<TutorFeedbackRes> getTutorFeedback(@Query("uc") String uc, @Query("taskType") int taskType, @Query("arrangeId") long arrangeId, @Query("remark") String remark);

    @GET("/server/getKnowledgeDetail")
    Observable<KnowledgeDetailRes> getKnowledgeDetail(@Query("uc") String uc, @Query("productId") int productId, @Query("lessonId") int lessonId, @Query("knowledgeId") int knowledgeId);

    @GET("/server/getDayTotalTasks")
    Observable<DayTotalTasksRes> getDayTotalTasks(@Query("uc") String uc, @Query("unionId") String unionId, @Query("packageId") int packageId);

    @GET("/server/uploadTaskFinishBatch")
    Observable<TaskFinishBatchUploadRes> uploadTaskFinishBatch(@Query("uc") String uc, @Query("objType") String objType);

    @GET("/server/getGoodsGroupMultiSpecification")
    Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(@Query("version") int version, @Query("objType") String objType, @Query("bookSelectPop") boolean bookSelectPop, @Query("show105") int show105);

    @GET("/server/getHomeworkList")
    Observable<HomeworkListRes> getHomeworkList(@Query("uc") String uc, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("lessonId") long lessonId, @Query("type") int type, @Query("objType") String objType, @Query("pageIndex") Integer pageIndex, @Query("pageCount") Integer pageCount, @Query("homeworkIds") long[] homeworkIds);

    @GET("/server/getHomePageActivity")
    Observable<HomePageActivityRes> getHomePageActivity(@Query("unionId") String unionId, @Query("pageIndex") int pageIndex);

    @GET("/server/getCSCategoryPhaseList")
    Observable<CSCategoryPhaseListBeanRes> getCSCategoryPhaseList(@Query("uc") String uc, @Query("categoryId") String categoryId, @Query("objType") int objType);

    @GET("/server/getNewBanners")
    Observable<NewBannerRes> getNewBanners(@Query("type") int type);

    @GET("/server/getArticleLiveClass")
    Observable<ArticleLiveClassRes> getArticleLiveClass(@Query("scheduleTypeId") int scheduleTypeId);

    @GET("/server/submitEvaluate")
    Observable<SubmitEvaluateRes> submitEvaluate(@Query("userId") int userId, @Query("goodsId") int goodsId, @Query("lessonId") int lessonId, @Query("score") int score, @Query("courseId") long courseId, @Query("content") String content, @Query("type") int type, @Query("tags") String tags, @Query("uc") String uc);

    @GET("/server/getGoodsInfo")
    Observable<GoodsInfo> getGoodsInfo(@Query("uid") int uid, @Query("userGoodsId") int userGoodsId, @Query("unionId") long unionId, @Query("goodsId") int goodsId, @Query("uc") String uc);

    @GET("/server/requestStatus")
    Observable<BaseRes> requestStatus(@Query("uc") String uc, @Query("uid") int uid, @Query("goodsId") int goodsId);

    @GET("/server/saveVideoLog")
    Observable<SaveVideoLogRes> saveVideoLog(@Query("uc") String uc, @Query("scheduleId") int scheduleId, @Query("lessonId") long lessonId, @Query("syncServerFromCalendar") int syncServerFromCalendar, @Query("packageId") int packageId, @Query("slotId") long slotId, @Query("playId") long playId, @Query("from") int from, @Query("startTime") int startTime, @Query("count") int count, @Query("userProductId") long userProductId, @Query("platform") String platform, @Query("classId") int classId, @Query("endTime") int endTime);

    @GET("/server/getPaperQuestionAnswerDetails")
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(@Query("bankId") int bankId, @Query("unionId") String unionId, @Query("paperId") long paperId, @Query("questionIds") long[] questionIds);

    @GET("/server/getAvailableCoupons")
    Observable<AvailableCouponListRes> getAvailableCoupons(@Query("unionId") String unionId, @Query("goodsIds") String goodsIds, @Query("originalPrice") double originalPrice, @Query("objType") String objType);

    @GET("/server/getCheckPointPhaseUnitList")
    Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnitList(@Query("uc") String uc, @Query("categoryId") int categoryId, @Query("phaseId") int phaseId);

    @GET("/server/getUserGoods")
    Observable<List<DBUserGoods>> getUserGoods(@Query("uid") int uid, @Query("type") int type, @Query("clientId") String clientId, @Query("updateTime") long updateTime, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/server/getBooleanStatus")
    Observable<BooleanRes> getBooleanStatus(@Query("uc") String uc, @Query("serType") int serType);

    @GET("/server/getCheckPointLessonWeiKeTask")
    Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonWeiKeTask(@Query("uc") String uc, @Query("classId") int classId, @Query("lessonId") int lessonId);

    @GET("/server/requestBaseByParams")
    Observable<BaseRes> requestBaseByParams(@Query("type") int type, @Query("uc") String uc, @Query("objId") long objId, @Query("content") String content, @Query("source") int source, @Query("extra") String extra, @Query("remark") String remark);

    @GET("/server/submitAnswer")
    Observable<SubmitAnswerRes> submitAnswer(@Query("uc") String uc, @Query("source") int source, @Query("paperId") long paperId, @Query("categoryId") long categoryId, @Query("lessonId") long lessonId, @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("answerList") String answerList, @Query("productId") long productId);

    @GET("/server/getCourseModel")
    Observable<CourseModel> getCourseModel(@Query("unionId") String unionId, @Query("type") int type);

    @GET("/server/getGoodsGroup")
    Observable<GoodsGroupRes> getGoodsGroup(@Query("uc") String uc, @Query("groupId") int groupId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("showAgeGroupFlag") int showAgeGroupFlag);

    @GET("/server/getCourseGroup")
    Observable<CourseGroupRes> getCourseGroup(@Query("categoryId") int categoryId, @Query("uc") String uc, @Query("type") int type);

    @GET("/server/getArticles")
    Observable<ArticleRes> getArticles(@Query("uid") int uid, @Query("articleType") int articleType, @Query("count") int count, @Query("uiType") int uiType);

    @GET("/server/getCourseRecentTask")
    Observable<CourseFrgRecentTaskRes> getCourseRecentTask(@Query("uc") String uc);

    @GET("/server/getGoodsGroup")
    Observable<GoodsGroupRes> getGoodsGroup(@Query("uc") String uc, @Query("groupId") int groupId, @Query("pageIndex") int pageIndex, @Query("secondCategory") Integer secondCategory, @Query("examId") Integer examId, @Query("pageSize") int pageSize, @Query("showAgeGroupFlag") int showAgeGroupFlag);

    @GET("/server/postStatus")
    Observable<BaseRes> postStatus(@Query("uc") String uc, @Query("serType") int serType, @Query("catType") int catType, @Query("objType") String objType);

    @GET("/server/getPhase")
    Observable<PhaseRes> getPhase(@Query("token") String token, @Query("orgId") int orgId, @Query("phaseId") String phaseId);

    @GET("/server/submitReceipt")
    Observable<BaseRes> submitReceipt(@Query("receiptSubmitBean") String receiptSubmitBean, @Query("token") String token);

    @GET("/server/getHomeBanners")
    Observable<HomeBannerRes> getHomeBanners(@Query("platform") int platform, @Query("type") int type, @Query("terminal") int terminal);

    @GET("/server/addQuestion")
    Observable<QuestionAddRes> addQuestion(@Query("uc") String uc, @Query("productId") int productId, @Query("lessonId") int lessonId, @Query("title") String title, @Query("content") String content, @Query("images") String images);

    @GET("/server/getQuestionCollectResult")
    Call<QuestionCollectResultRes> getQuestionCollectResult(@Query("uc") String uc, @Query("questionIds") String questionIds, @Query("categoryId") long categoryId, @Query("paperId") long paperId, @Query("action") int action);

    @GET("/server/getPrivateSchoolTasks")
    Observable<PrivateSchoolTaskRes> getPrivateSchoolTasks(@Query("serType") String serType, @Query("pageIndex") int pageIndex, @Query("categoryId") String categoryId, @Query("searchKeyword") String searchKeyword);

    @GET("/server/submitYunsishuAnswer")
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(@Query("uc") String uc, @Query("paperId") int paperId, @Query("goodsId") int goodsId, @Query("source") int source, @Query("answerJson") String answerJson, @Query("productId") Long productId, @Query("categoryId") Long categoryId, @Query("lessonId") Long lessonId, @Query("startTime") Long startTime, @Query("questionCount") int questionCount, @Query("rightCount") int rightCount, @Query("useTime") long useTime, @Query("endTime") long endTime);

    @GET("/server/submitAnswer")
    Observable<SubmitAnswerRes> submitAnswer(@Query("uc") String uc, @Query("paperId") long paperId, @Query("categoryId") long categoryId, @Query("lessonId") long lessonId, @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("answerList") String answerList, @Query("productId") long productId);

    @GET("/server/saveTask")
    Observable<SaveTaskRes> saveTask(@Query("serType") String serType, @Query("packageId") int packageId, @Query("pageIndex") int pageIndex, @Query("category") int category, @Query("categoryId") int categoryId, @Query("chapterId") int chapterId);

    @GET("/server/getChapterKnowledgeDownloadSync")
    Call<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadSync(@Query("uc") String uc, @Query("type") int type);

    @GET("/server/getGoodsGroupProductsSync")
    Call<GoodsGroupProductListRes> getGoodsGroupProductsSync(@Query("show105") int show105, @Query("objType") String objType);

    @GET("/server/updateLearnRecord")
    Observable<BaseRes> updateLearnRecord(@Query("userId") long userId, @Query("fetchExtra") String fetchExtra);

    @GET("/server/getNewLessonList")
    Observable<NewLessonListRes> getNewLessonList(@Query("goodId") int goodId);

    @GET("/server/checkAuthority")
    Observable<CheckAuthorityRes> checkAuthority(@Query("goodsId") long goodsId, @Query("uc") String uc);

    @GET("/server/getHomeworkIds")
    Observable<HomeworkIdsRes> getHomeworkIds(@Query("uc") String uc, @Query("lessonIds") int[] lessonIds);

    @GET("/server/updateUserInfo")
    Observable<BaseRes> updateUserInfo(@Query("unionId") String unionId, @Query("subType") long subType);

    @GET("/server/requestBaseByTime")
    Observable<BaseRes> requestBaseByTime(@Query("uc") String uc, @Query("startTime") long startTime, @Query("endTime") long endTime);

    @GET("/server/requestBaseByCode")
    Observable<BaseRes> requestBaseByCode(@Query("code") int code, @Query("goodsId") String goodsId);

    @GET("/server/getCourse")
    Observable<CourseRes> getCourse(@Query("uc") String uc);

    @GET("/server/getCSCategoryTotalList")
    Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalList(@Query("uc") String uc);

    @GET("/server/requestBaseById")
    Observable<BaseRes> requestBaseById(@Query("unionId") String unionId, @Query("ruleId") String ruleId);

    @GET("/server/getLessonList")
    Observable<LessonListRes> getLessonList(@Query("categoryId") int categoryId, @Query("serialType") String serialType);

    @GET("/server/getStudyPlan")
    Observable<StudyPlanRes> getStudyPlan(@Query("unionId") String unionId, @Query("category") int category, @Query("secondCategory") int secondCategory);

    @GET("/server/getGoodsGroupMultiSpecificationSync")
    Call<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecificationSync(@Query("version") int version, @Query("objType") String objType, @Query("bookSelectPop") boolean bookSelectPop, @Query("show105") int show105);

    @GET("/server/getGoodsBuyerCount")
    Observable<GoodsBuyerCountRes> getGoodsBuyerCount(@Query("goodsIds") String goodsIds);

    @GET("/server/getOnlineTask")
    Observable<OnlineTaskRes> getOnlineTask(@Query("uc") String uc, @Query("unionId") int unionId);

    @GET("/server/getHomeLiveListSync")
    Call<HomeLiveListRes> getHomeLiveListSync(@Query("uc") String uc, @Query("categoryId") int categoryId, @Query("pageIndex") int pageIndex, @Query("type") String type);

    @GET("/server/getGoodsGroupSync")
    Call<GoodsGroupRes> getGoodsGroupSync(@Query("uc") String uc, @Query("groupId") int groupId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("showAgeGroupFlag") int showAgeGroupFlag);

    @GET("/server/requestBaseById")
    Observable<BaseRes> requestBaseById(@Query("id") int id, @Query("uc") String uc);

    @GET("/server/getGoodsDetail")
    Observable<GoodsDetail> getGoodsDetail(@Query("goodsId") int goodsId, @Query("pageNum") int pageNum, @Query("uc") String uc, @Query("sortType") int sortType, @Query("source") int source);

    @GET("/server/getActivity")
    Observable<ActivityRes> getActivity();

    @GET("/server/getShareInfo")
    Observable<ShareInfoRes> getShareInfo(@Query("uc") String uc, @Query("shareType") String shareType);

    @GET("/server/getGoodsGroupProducts")
    Observable<GoodsGroupProductListRes> getGoodsGroupProducts(@Query("show105") int show105, @Query("objType") String objType);

    @GET("/server/requestBaseLegacy")
    Observable<BaseRes> requestBaseLegacy(@Query("userId") int userId, @Query("lessonId") long lessonId, @Query("type") int type, @Query("uc") String uc);

    @GET("/server/getCourseServiceBean")
    Observable<CourseServiceBeanRes> getCourseServiceBean(@Query("userId") int userId, @Query("goodsId") int goodsId, @Query("productId") long productId, @Query("type") int type, @Query("uc") String uc);

    @GET("/server/getStudyModel")
    Observable<StudyDetail> getStudyModel(@Query("uid") int uid, @Query("unionId") String unionId, @Query("courseId") long courseId, @Query("pageCount") int pageCount, @Query("updateTime") Long updateTime);

    @GET("/server/updateLiveRecord")
    Observable<BaseRes> updateLiveRecord(@Query("recordId") String recordId, @Query("uc") String uc, @Query("status") int status, @Query("recordTime") int recordTime, @Query("scheduleId") long scheduleId, @Query("lessonId") long lessonId, @Query("currentProgress") long currentProgress, @Query("liveReferParams") String liveReferParams);

    @GET("/server/requestBaseLegacyUpdate")
    Observable<BaseRes> requestBaseLegacyUpdate(@Query("userId") int userId, @Query("lessonId") long lessonId, @Query("type") int type, @Query("uc") String uc);

    @GET("/server/getStageData")
    Observable<StageDataBeanRes> getStageData(@Query("token") String token, @Query("orgId") int orgId, @Query("phaseId") String phaseId);

    @GET("/server/getPrivateSchoolTeacher")
    Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeacher(@Query("serType") String serType, @Query("categoryId") String categoryId);

    @GET("/server/requestBaseLegacySave")
    Observable<BaseRes> requestBaseLegacySave(@Query("userId") int userId, @Query("lessonId") long lessonId, @Query("type") int type, @Query("uc") String uc);

    @GET("/server/requestBaseByUser")
    Observable<BaseRes> requestBaseByUser(@Query("tabKey") long tabKey, @Query("goodsId") String goodsId);

    @GET("/server/getHomeworkListByIds")
    Observable<HomeworkListRes> getHomeworkListByIds(@Query("passport") String passport, @Query("questionIds") String questionIds, @Query("shopId") Long shopId, @Query("productId") Long productId);

    @GET("/server/getHomeworkListByQuestionIds")
    Observable<HomeworkListRes> getHomeworkListByIds(@Query("token") String token, @Query("uid") long userId, @Query("courseId") int courseId, @Query("lessonId") int lessonId, @Query("openType") int openType, @Query("userAnswerId") String userAnswerId, @Query("objType") Integer objType, @Query("errorType") Integer errorType, @Query("questionIds") String questionIds);

    @FormUrlEncoded
    @POST("/server/submitAnswerWithOptions")
    Observable<SubmitAnswerRes> submitAnswerWithOptions(@Field("token") String token, @Field("taskId") int taskId, @Field("groupId") int groupId, @Field("taskType") int taskType, @Field("answerList") String answerListJson, @Field("courseId") Long courseId, @Field("lessonId") Long lessonId, @Field("paragraphId") Long paragraphId, @Field("classId") Long classId);

    @GET("/server/getHomeworkListByIdList")
    Observable<HomeworkListRes> getHomeworkListByIdList(@Query("courseId") int courseId, @Query("unionId") String unionId, @Query("lessonId") long lessonId, @Query("homeworkIds") String homeworkIds);

    @GET("/server/requestBaseLegacySubmit")
    Observable<BaseRes> requestBaseLegacySubmit(@Query("userId") int userId, @Query("lessonId") long lessonId, @Query("type") int type, @Query("uc") String uc);

    @GET("/server/getAppVersionType")
    Observable<AppVersionTypeRes> getAppVersionType(@Query("unionId") String unionId);

    @GET("/server/fetchRawString")
    Observable<String> fetchRawString(@Query("uc") String uc, @Query("type") int type);

    @GET("/server/getDateCalendarPrivateTask")
    Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTask(@Query("serType") String serType, @Query("pageIndex") int pageIndex, @Query("categoryIdList") String categoryIdList, @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("pageSize") int pageSize);

    @GET("/server/getCloudStudyReports")
    Observable<CloudStudyReportBeanListRes> getCloudStudyReports(@Query("pageIndex") int pageIndex, @Query("unionId") String unionId);

    @GET("/server/getWeiKePartTaskListAsync")
    Observable<CSWeiKePartTaskListRes> getWeiKePartTaskListAsync(@Query("uc") String uc, @Query("partId") int partId);

    @GET("/server/getServiceQQList")
    Observable<ServiceQQListRes> getServiceQQList(@Query("pageCount") int pageCount);

    @GET("/server/getHomeworkErrors")
    Observable<HomeworkErrorRes> getHomeworkErrors(@Query("uc") String uc, @Query("lessonId") Long lessonId);

    @GET("/server/getPaperQuestionAnswerDetailList")
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailList(@Query("bankId") int bankId, @Query("unionId") String unionId, @Query("paperId") int paperId, @Query("type") int type, @Query("questionIds") long[] questionIds);

    @GET("/server/getGoodsGroup")
    Observable<GoodsGroupRes> getGoodsGroup(@Query("uc") String uc, @Query("groupId") int groupId, @Query("pageIndex") int pageIndex, @Query("secondCategory") Integer secondCategory, @Query("pageSize") int pageSize, @Query("showAgeGroupFlag") int showAgeGroupFlag);

    @GET("/server/getDiscoverCourse")
    Observable<DiscoverCourseRes> getDiscoverCourse(@Query("unionId") String unionId);

    @GET("/server/getPhaseDetail")
    Observable<PhaseDetailRes> getPhaseDetail(@Query("token") String token, @Query("platform") int platform, @Query("terminal") int terminal, @Query("phaseId") String phaseId);

    @GET("/server/getStudyDetail")
    Observable<StudyDetail> getStudyDetail(@Query("courseId") int courseId, @Query("token") String token, @Query("userId") long userId, @Query("type") int type, @Query("goodsId") int goodsId);

    @GET("/server/getStudyDetailModel")
    Observable<StudyDetail> getStudyDetailModel(@Query("userId") int userId, @Query("goodsId") int goodsId, @Query("courseId") int courseId, @Query("uc") String uc, @Query("updateTime") long updateTime);

    @GET("/server/getHomeLiveList")
    Observable<HomeLiveListRes> getHomeLiveList(@Query("uc") String uc, @Query("categoryId") int categoryId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/server/rectifyQuestion")
    Observable<BaseRes> rectifyQuestion(@Query("unionId") String unionId, @Query("id") long id, @Query("deviceType") String deviceType, @Query("platform") String platform, @Query("type") String type, @Query("publicKey") String publicKey);

    @GET("/server/requestBaseByText")
    Observable<BaseRes> requestBaseByText(@Query("unionId") String unionId, @Query("otherObj") long otherObj, @Query("extraParameter") String extraParameter);

    @GET("/server/getTabScheduleLiveDetailList")
    Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(@Query("classId") int classId, @Query("userId") String userId);

    @GET("/server/saveTaskProgress")
    Observable<SaveTaskRes> saveTaskProgress(@Query("uc") String uc, @Query("taskId") int taskId);

    @GET("/server/getRecentTasks")
    Observable<RecentTaskRes> getRecentTasks(@Query("unionId") String unionId, @Query("pageIndex") int pageIndex, @Query("pageNo") int pageNo, @Query("taskType") int taskType, @Query("status") int status, @Query("pageSize") int pageSize, @Query("subjectId") String subjectId);

    @GET("/server/getGoodsEvaluateListSync")
    Call<GoodsEvaluateListRes> getGoodsEvaluateListSync(@Query("goodsId") int goodsId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/server/getHomeAds")
    Observable<HomeAdRes> getHomeAds(@Query("type") int type, @Query("categoryId") int categoryId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("positionX") int positionX, @Query("positionY") int positionY, @Query("ua") int ua);

    @GET("/server/getIndex")
    Observable<IndexRes> getIndex(@Query("categoryId") int categoryId);

    @GET("/server/getLearnModel")
    Observable<LessonResult> getLearnModel(@Query("uc") String uc, @Query("productId") long productId, @Query("courseWareId") long courseWareId, @Query("jobType") int jobType);

    @GET("/server/getAlreadySignUpCategories")
    Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategories(@Query("serType") String serType);

    @GET("/server/getEBooks")
    Observable<List<DBEBook>> getEBooks(@Query("accessToken") String accessToken, @Query("goodsId") long goodsId);

    @GET("/server/submitPaperAnswer")
    Observable<SubmitAnswerRes> submitPaperAnswer(@Query("uc") String uc, @Query("paperId") int paperId, @Query("goodsId") int goodsId, @Query("source") int source, @Query("answerJson") String answerJson, @Query("productId") Long productId, @Query("categoryId") Long categoryId, @Query("lessonId") Long lessonId, @Query("startTime") Long startTime);

    @GET("/server/getPatternStudyList")
    Observable<PatternStudyListRes> getPatternStudyList(@Query("uc") String uc, @Query("patternId") int patternId);

    @GET("/server/requestBaseByType")
    Observable<BaseRes> requestBaseByType(@Query("uc") String uc, @Query("pageIndex") int pageIndex);

    @GET("/server/getLastLearnUnitTask")
    Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(@Query("userId") int userId, @Query("unionId") String unionId, @Query("categoryIds") String categoryIds);

    @GET("/server/submitCSProAnswer")
    Observable<CSProSubmitAnswerRes> submitCSProAnswer(@Query("uc") String uc, @Query("source") int source, @Query("paperId") long paperId, @Query("categoryId") long categoryId, @Query("lessonId") long lessonId, @Query("type") int type, @Query("answerList") String answerList, @Query("questionCount") int questionCount, @Query("useTime") long useTime);

    @GET("/server/getCheckPointDetail")
    Observable<CheckPointDetailRes> getCheckPointDetail(@Query("uc") String uc, @Query("checkPointId") int checkPointId);

    @GET("/server/getAppCategories")
    Observable<AppCategoryRes> getAppCategories();

    @GET("/server/getStudyDetailModelSync")
    Call<StudyDetail> getStudyDetailModelSync(@Query("userId") int userId, @Query("goodsId") int goodsId, @Query("courseId") int courseId, @Query("uc") String uc, @Query("updateTime") long updateTime);

    @GET("/server/submitEvaluate")
    Observable<SubmitEvaluateRes> submitEvaluate(@Query("userId") int userId, @Query("goodsId") int goodsId, @Query("lessonId") int lessonId, @Query("score") int score, @Query("courseId") long courseId, @Query("content") String content, @Query("type") int type, @Query("tags") String tags, @Query("uc") String uc, @Query("teacherScore") int teacherScore, @Query("contentScore") int contentScore, @Query("teacherTags") String teacherTags, @Query("source") int source);

    @GET("/server/getVideoTags")
    Observable<VideoTagRes> getVideoTags(@Query("type") int type);

    @GET("/server/getGoodsArea")
    Call<GoodsAreaRes> getGoodsArea(@Query("categoryId") int categoryId, @Query("needAd") boolean needAd, @Query("containAdGoods") int containAdGoods);

    @GET("/server/getCSProLiveProducts")
    Observable<CSProLiveProductRes> getCSProLiveProducts(@Query("uc") String uc, @Query("categoryId") int categoryId, @Query("scheduleId") long scheduleId, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/server/getNewBanners")
    Observable<NewBannerRes> getNewBanners(@Query("uc") String uc, @Query("type") int type, @Query("platform") int platform);

    @GET("/server/getProductSpecTypes")
    Observable<ProductSpecTypeBeanListRes> getProductSpecTypes(@Query("goodsId") int goodsId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("uc") String uc);

    @FormUrlEncoded
    @POST("/server/submitCSProHomework")
    Observable<CSProSubmitAnswerRes> submitCSProHomework(@Field("passport") String passport, @Field("categoryId") int categoryId, @Field("resourceId") long resourceId, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("type") int type, @Field("jsonAnswerList") String jsonAnswerList, @Field("needFeedback") int needFeedback, @Field("productId") Long productId, @Field("reviewId") Long reviewId, @Field("pathSource") Integer pathSource, @Field("planDate") Long planDate, @Field("paragraphId") Long paragraphId, @Field("resourceStartTime") String resourceStartTime, @Field("pathId") Integer pathId, @Field("goodsId") Long goodsId, @Field("usetime") int usetime, @Field("doneSource") Integer doneSource, @Field("errorType") Integer errorType, @Field("objId") Integer objId, @Field("homeworkId") Long homeworkId, @Field("userAnswerIdStr") String userAnswerIdStr, @Field("taskId") Long taskId, @Field("specialId") Long specialId);

    @GET("/server/getDetailByAnswerIdListV2")
    Observable<HomeworkAnswerDetailRes> getDetailByAnswerIdListV2(@Query("authorization") String authorization, @Query("answerIds") String answerIds, @Query("categoryId") int categoryId, @Query("productId") Long productId, @Query("type") int type);

    @GET("/server/getUserAnswerDetailByLesson")
    Observable<NewlyUserAnswerDetailRes> getUserAnswerDetailByLesson(@Query("authorization") String authorization, @Query("productId") long productId, @Query("homeworkId") long homeworkId, @Query("type") int type);

    @GET("/server/getHomeworkListByQuestionIds")
    retrofit2.Call<HomeworkListRes> getHomeworkListByQuestionIds(@Query("authorization") String authorization, @Query("questionIds") String questionIds);
}
