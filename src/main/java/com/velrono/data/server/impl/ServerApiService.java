/*
 * Declares the app's backend endpoints as a Retrofit service interface, covering goods and catalog
 * data, courses and lessons, study tasks and plans, question and homework records, addresses,
 * coupons, agreements, orders and video logs. Retrofit turns each annotated method into an HTTP
 * request: the @GET or @POST value is the path, @Query arguments go into the URL, @Field arguments
 * build a url-encoded body on @FormUrlEncoded calls, and @Body arguments are serialized by the
 * configured converter. The methods return the response class itself rather than a Call, so the
 * Retrofit instance that builds this proxy needs a call adapter that runs the request and unwraps
 * the parsed body. The interface holds no state, and many list calls take a from value with a rows
 * count for paging.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSLastLearnTaskBeanRes;
import com.velrono.data.server.response.CSUnitCheckPointListRes;
import com.velrono.data.server.response.CSWeiKeChapterListRes;
import com.velrono.data.server.response.CSWeiKeKnowledgeCollectionListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CSWeiKeTaskInfoRes;
import com.velrono.data.server.response.CategoryGroupRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.EBookListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GetVideoLogRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsDetailRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.GoodsGroupsRes;
import com.velrono.data.server.response.GoodsUserBuyListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.InnerMaterialRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonAllListRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.PaperAnswerInfoRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternProductListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PayUrlRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PrivateSchoolInfoRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductGroupBeanListRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionAnswerDetailRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
import com.velrono.data.server.response.QuestionListRes;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.SearchGoodsCategoryRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.ShareKeyRes;
import com.velrono.data.server.response.SpecialGoodsListRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UdbTokenRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoTagRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns the parsed response object directly and declares throws Exception, so every
 * caller must catch or rethrow it. Most calls identify the user by the zaltenex_token value, which
 * goes in the URL query on GET calls and in the form body on POST calls.
 */
public interface ServerApiService {
    /**
     * Only the zaltenex_token is passed, so the client sends no version number of its own with
     * this call.
     */
    AppVersionTypeRes getAppVersionType(@Query("zaltenex_token") String token) throws Exception;

    /*
     * @Description   获取首页活动弹窗
     */
    @GET("/mobile/v2/user/activity_popup")
    HomePageActivityRes getHomePageActivity(@Query("zaltenex_token") String token, @Query("secondCategoryId") int secondCategoryId) throws Exception;

    /**
     * @Description 获取分类列表
     */
    @GET("/mobile/v2/categories/all_lists")
    CategoryRes getCategory() throws Exception;

    /**
     * 获取服务QQ列表
     */
    @GET("/mobile/v2/article/qqlist")
    ServiceQQListRes getServiceQQList(@Query("scaid") int categId) throws Exception;

    /**
     * 按时间段获取任务信息
     */
    @GET("/uc/study_plan/tasks_by_time")
    DateCalendarPrivateTaskRes getCalendarPrivateTasks(
            @Field("zaltenex_token") String token,
            @Field("second_category") int categoryId,
            @Field("class_id") String classId,
            @Field("start_time") long startTime,
            @Field("end_time") long endTime,
            @Field("type") int type
    ) throws Exception;

    /**
     * 创建免费商品订单
     */
    @GET("/qbox_api/v1/cart/createOrder")
    FreeGoodsOrderBeanRes createFreeGoodsOrder(
            String token,
            String goodsIds,
            String from,
            int type,
            LiveReferParams params) throws Exception;

    /**
     * Deprecated, so any use raises a compiler warning; although the key is paper_ids, a single
     * int goes out per call, for example paper_ids=42.
     */
    @Deprecated
    @GET("/qbox_api/v1/record/get_paper_user_answer")
    PaperAnswerInfoRes getPaperAnswerInfo(
            @Query("paper_ids") int id,
            @Query("zaltenex_token") String token,
            @Query("obj_type") int objType,
            @Query("source") int source
    ) throws Exception;

    /**
     * The result is the shared BaseRes type rather than a dedicated class, so callers get only
     * what BaseRes models back from the cid and lid pair.
     */
    @GET("/mobile/v2/videolog/download")
    BaseRes downloadVideoLog(
            @Query("zaltenex_token") String token,
            @Query("cid") int courseid,
            @Query("lid") int lid
    ) throws Exception;

    /**
     * 根据试卷ID 获取试卷的试题列表
     *
     * @param paperId 试卷ID
     */
    @Deprecated
    @GET("/qbox_api/v1/paper/get_paper")
    PaperContentRes getPaperContent(
            @Query("paper_id") int paperId,
            @Query("zaltenex_token") String token
    ) throws Exception;

    /**
     * Takes two long ids after the token, and its result is the shared BaseRes type rather than a
     * response class of its own.
     */
    BaseRes saveUserRecord(String token, long lastUserRecord, long visiteUserId) throws Exception;

    /**
     * 获取可用优惠券列表
     */
    AvailableCouponListRes getAvailableCouponList(String token, String goodsIds, double price, String from) throws Exception;

    /**
     * 签署委托协议
     */
    @FormUrlEncoded
    @POST("/mobile/v2/agreement/sign")
    AgreementSignRes signAgreement(
            @Field("zaltenex_token") String zaltenex_token,
            @Field("name") String name,
            @Field("idcard") String idcard,
            @Field("address") String address,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("id") String id,
            @Field("goods_id") String goods_id,
            @Field("order_id") String orderId) throws Exception;

    /**
     * 获取已报名的分类
     */
    @GET("/uc/task/categorys")
    AlreadySignUpCategoryRes getAlreadySignUpCategory(@Query("zaltenex_token") String token) throws Exception;

    /**
     * 根据分类ID 获取商品组列表
     */
    @GET("/mobile/v2/goods/getGoodsGroupList")
    GoodsGroupRes getGoodsGroupListByCategory(@Query("zaltenex_token") String token, @Query("second_category") int categoryId,
                                              @Query("lesson_type") Integer typeIds, @Query("from") int from, @Query("rows") int rows) throws Exception;

    /**
     * 按课程类型获取商品组列表
     */
    @GET("/mobile/v2/goods/getGoodsGroupList")
    GoodsGroupRes getGoodsGroupListByType(@Query("zaltenex_token") String token, @Query("objType") int objType,
                                          @Query("second_category") int categoryId,
                                          @Query("lesson_type") Integer typeIds, @Query("fromType") Integer fromType,
                                          @Query("from") int from, @Query("rows") int rows) throws Exception;

    /**
     * 获取全部课程表
     */
    @GET("/mobile/v2/lessons/all_lists")
    LessonAllListRes getAllLessonList(@Query("zaltenex_token") String token, @Query("cid") long courseId) throws Exception;

    /**
     * 获取商品详情
     *
     * @param id 商品ID
     */
    @GET("/mobile/v2/goods/details")
    GoodsDetailRes getGoodsDetail(@Query("gid") int id) throws Exception;

    /**
     * 获取课程列表
     */
    @GET("/mobile/v2/courses/lists")
    CourseRes getCourseList(@Query("zaltenex_token") String token) throws Exception;

    /**
     * 获取资料详情列表
     */
    MaterialDetailListRes getMaterialDetailList(int gid, int opt, String token) throws Exception;

    /**
     * 获取资料详情列表
     */
    MaterialDetailListRes getMaterialDetailListById(long gid, int cateId, String token) throws Exception;

    /**
     * The token sits in the middle here, after categoryId and before type, unlike most methods
     * where it comes first, so positional callers must keep this order.
     */
    CourseGroupRes getCourseCategory(int categoryId, String token, int type) throws Exception;

    /**
     * 获取资讯列表
     */
    @GET("/mobile/v2/article/lists")
    ArticleRes getArticleList(@Query("scaid") int scaid, @Query("from") int from, @Query("rows") int rows, @Query("type") int type) throws Exception;

    /**
     * Takes the token first and an int id second; getPatternProductList below also takes an int id
     * but puts it first and the token second.
     */
    PatternStudyListRes getPatternStudyList(@Query("zaltenex_token") String token, @Query("id") int id) throws Exception;

    /**
     * categoryIds is one String, so a caller that wants several categories must join them into a
     * single value before the call.
     */
    PatternProductListRes getPatternProductList(int id, String token, String categoryIds) throws Exception;

    /**
     * Takes only the exam id and no token, while getSubscribeExamInfo below takes only the token,
     * so nothing user-specific is passed as an argument here.
     */
    ExamSubscriptionInfoRes getExamSubscriptionInfo(long examId) throws Exception;

    /**
     * 获取考试预约信息列表
     */
    SubscribeExamInfoRes getSubscribeExamInfo(String token) throws Exception;

    /**
     * 报名考试
     */
    SubmitSubscribeExamRes submitSubscribeExam(
            String token,
            long id,
            long openId,
            int categoryId) throws Exception;

    /**
     * 获取直播课表
     */
    @GET("/mobile/v2/onlinecourse/timetables")
    LiveClassRes getLiveTimetables(
            @Query("cls_id") long cls_id,
            @Query("from") long from,
            @Query("rows") int rows,
            @Query("zaltenex_token") String token) throws Exception;

    /**
     * 获取直播期数列表
     */
    @GET("/mobile/v2/onlinecourse/lists")
    LiveClassRes getLiveClassList(@Query("zaltenex_token") String token) throws Exception;

    /**
     * The request path is function_switch and only the token is sent, so the switches returned are
     * tied to that user's token.
     */
    @GET("/mobile/v2/user/function_switch")
    UserFeatureRes getUserFeature(@Query("zaltenex_token") String token) throws Exception;

    /**
     * 获取学习计划
     */
    @GET("/uc/task/studyplan")
    StudyPlanRes getStudyPlan(@Query("zaltenex_token") String token, @Query("from") int page, @Query("rows") int rows) throws Exception;

    /**
     * 获取用户地址列表
     */
    @GET("/uc/address/list")
    UserAddressDetailListRes getUserAddressList(@Query("zaltenex_token") String token) throws Exception;

    /**
     * 创建用户地址
     */
    @POST("/uc/address/create")
    CreateAddressRes createUserAddress(@retrofit2.http.Body UserAddressDetailBean bean, @Query("zaltenex_token") String token) throws Exception;

    /**
     * 获取用户协议签署状态
     */
    @GET("/uc/task/check_xieyi")
    UserSignStatusRes getUserSignStatus(@Query("zaltenex_token") String token) throws Exception;

    /**
     * 根据课程ID获取课时列表
     */
    @GET("/mobile/v2/lessons/all_list_by_course_id")
    NewLessonListRes getLessonListByCourse(@Query("cid") int courseId) throws Exception;

    /**
     * 获取最近任务列表
     */
    @GET("/uc/task/last_task_list")
    CourseFrgRecentTaskRes getRecentTaskList(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Deprecated, with the same four parameters in the same order as submitStudyRecord below,
     * which carries no deprecation.
     */
    @Deprecated
    BaseRes submitLegacyRecord(int type,
                               long recordId,
                               int tutorType,
                               String token) throws Exception;

    /**
     * Deprecated, with the same parameter list and order as submitMockRecord below, which carries
     * no deprecation.
     */
    @Deprecated
    BaseRes submitLegacyMockRecord(int type,
                                   long recordId,
                                   int tutorType,
                                   String token) throws Exception;

    /**
     * recordId is a long while type and tutorType are ints, and the token comes last, the same
     * order as the three other record-submit methods around it.
     */
    BaseRes submitStudyRecord(int type,
                              long recordId,
                              int tutorType,
                              String token) throws Exception;

    /**
     * No token is passed, so the record id and the process string are the only inputs, and all the
     * state being saved must travel inside process.
     */
    BaseRes saveRecordState(long record_id,
                            String process) throws Exception;

    /**
     * Shares its exact signature with submitStudyRecord, so the method name alone decides which
     * record flow a caller reaches.
     */
    BaseRes submitMockRecord(int type,
                             long recordId,
                             int tutorType,
                             String token) throws Exception;

    /**
     * Takes the token, a task id and the feedback text, unlike feedbackSave below, which takes a
     * record id and the token but no text.
     */
    BaseRes saveFeedback(String token, long taskId,
                         String feedback) throws Exception;

    /**
     * type picks the flag to check, and the answer arrives as a BooleanRes rather than the plain
     * BaseRes most write calls return.
     */
    BooleanRes checkFlag(String zaltenex_token, int type) throws Exception;

    /**
     * Only a record id and the token are passed, with the record id first; the feedback text is
     * not an argument here.
     */
    BaseRes feedbackSave(
            long recordId,
            String token
    ) throws Exception;

    /**
     * task_id is an int here, while the record-submit methods above use long ids.
     */
    @GET("/mobile/v2/taskwork/get_online_task")
    OnlineTaskRes getOnlineTask(
            @Query("zaltenex_token") String token,
            @Query("task_id") int task_id) throws Exception;

    /**
     * 批量保存学习任务的结果
     */
    @GET("/mobile/v2/taskwork/batch_save_task")
    TaskFinishBatchUploadRes batchUploadTaskFinish(@Field("zaltenex_token") String zaltenex_token,
                                                   @Field("req") String json) throws Exception;

    /**
     * @param groupId 商品组ID
     */
    @GET("/mobile/v2/goods/getBoughtCountByGroupId")
    GoodsBuyerCountRes getBoughtCountByGroupId(@Query("group_id") String groupId) throws Exception;

    /**
     * Takes the token and one category id; the response type suggests a list per chapter of
     * knowledge items for download.
     */
    CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadList(String token, int categoryId) throws Exception;

    /**
     * Only the token goes in the query, so the list returned depends on the user alone.
     */
    @GET("/mobile/v2/books/lists")
    EBookListRes getEBookList(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes five arguments with the token last; id is the only long among them.
     */
    ProductGroupBeanListRes getProductGroupList(int goodsId, int categoryId, long id, int type, String token) throws Exception;

    /**
     * questionIds is one String, so several questions can be sent in a single call once their ids
     * are joined; type travels alongside it.
     */
    QuestionCollectResultRes collectQuestion(String token, String questionIds, int type) throws Exception;

    /**
     * Only the token is passed, so the video log returned is whichever one the server holds as the
     * user's last.
     */
    LastUserGoodsVideoLogRes getLastUserGoodsVideoLog(String token) throws Exception;

    /**
     * The path is get_m_class; task_id, knowledge_id and lesson_id are all sent as ints alongside
     * the token.
     */
    @GET("/mobile/v2/taskwork/get_m_class")
    KnowledgeDetailRes getKnowledgeDetail(@Query("zaltenex_token") String token, @Query("task_id") int taskId,
                                          @Query("knowledge_id") int knowledgeId, @Query("lesson_id") int lessonId) throws Exception;

    /**
     * The range is given as a date string plus an int day count, unlike getCalendarPrivateTasks,
     * which takes start and end times as longs.
     */
    @GET("/mobile/v2/taskwork/get_total_tasks")
    DayTotalTasksRes getDayTotalTasks(@Query("zaltenex_token") String token, @Query("date") String date,
                                      @Query("days") int days) throws Exception;

    /**
     * Takes the same goodsGroupId, isUpgrade and upgradeId trio as getGoodsGroupMultiSpecification
     * below, with the token first instead of second.
     */
    GoodsRelativeRes getGoodsRelative(String token, int goodsGroupId, boolean isUpgrade, int upgradeId) throws Exception;

    /**
     * With Retrofit's default string conversion the boolean goes out as text, so isUpgrade true
     * with upgradeId 0 gives isupgrd=true&upgrid=0.
     */
    @GET("/mobile/v2/goods/groups_goods")
    GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecification(@Query("gpid") int goodsGroupId,
                                                                        @Query("zaltenex_token") String token,
                                                                        @Query("isupgrd") boolean isUpgrade,
                                                                        @Query("upgrid") int upgradeId) throws Exception;

    /**
     * Deprecated; the answers travel as one answerJson string beside separate start and end times,
     * and productId and resourceId are longs.
     */
    @Deprecated
    CSProSubmitAnswerRes submitCSProAnswer(String token, int categoryId, long productId, long startTime, long endTime,
                                           int type, String answerJson, int source, long resourceId) throws Exception;

    /**
     * Form-encoded POST to the same path as submitGoodsHomework below; this variant has no
     * goods_id field, and each long is written as decimal text, such as courseId=12.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/homework/submit_home_work")
    SubmitAnswerRes submitHomework(@Field("zaltenex_token") String token, @Field("courseId") long courseId,
                                   @Field("lesson_id") long lessonId, @Field("paragraph_id") long paragraphId,
                                   @Field("start_time") long startTime, @Field("end_time") long endTime,
                                   @Field("json_answer_list") String answerJson, @Field("categoryId") long categoryId) throws Exception;

    /**
     * Takes the token and a long order id, the same id type that cancelOrder and getReceiptDetail
     * use.
     */
    InvoiceDictTypeRes getInvoiceDictType(String token, long orderId) throws Exception;

    /**
     * question_ids is one String, so all requested questions are fetched in one call once their
     * ids are joined.
     */
    @GET("/qbox_api/v1/question/get_question_list")
    HomeworkListRes getHomeworkList(@Query("zaltenex_token") String token, @Query("question_ids") String questionIds) throws Exception;

    /**
     * Same path and fields as submitHomework plus a goods_id int placed second, so both methods
     * write the same form keys apart from goods_id.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/homework/submit_home_work")
    SubmitAnswerRes submitGoodsHomework(@Field("zaltenex_token") String token, @Field("goods_id") int goodsId,
                                        @Field("courseId") long courseId, @Field("lesson_id") long lessonId,
                                        @Field("paragraph_id") long paragraphId, @Field("start_time") long startTime,
                                        @Field("end_time") long endTime, @Field("json_answer_list") String answerJson,
                                        @Field("categoryId") long categoryId) throws Exception;

    /**
     * Sends the same UserAddressDetailBean body as createUserAddress, but returns BaseRes instead
     * of CreateAddressRes.
     */
    @POST("/uc/address/update")
    BaseRes updateUserAddress(@retrofit2.http.Body UserAddressDetailBean bean, @Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes the same token, categoryId, productId, from and rows list as getCSProLiveProduct
     * further down, in the same order.
     */
    CSProTodayLiveRes getCSProTodayLive(String token, int categoryId, long productId, int from, int rows) throws Exception;

    /**
     * categoryIds is one String, so several categories go out as one joined value, with type after
     * it.
     */
    CSCategoryPhaseListBeanRes getCategoryPhaseList(String token, String categoryIds, int type) throws Exception;

    /**
     * Takes only a category id and no token; getBannerList returns the same NewBannerRes type but
     * also takes the token and a position.
     */
    NewBannerRes getNewBanner(int categoryId) throws Exception;

    /**
     * Five strings and an int type go in; getShareInfo further down looks up share details by a
     * shareKey string alone, with no token.
     */
    ShareKeyRes getShareKey(String token, String title, String content, String url, String imageUrl, int type) throws Exception;

    /**
     * Retrofit leaves out a query parameter whose value is null, so only classes can be dropped
     * here; every primitive is always sent, for example a zero position still goes out as
     * position=0.
     */
    @GET("/mobile/v2/videolog/save")
    SaveVideoLogRes saveVideoLog(@Query("zaltenex_token") String token, @Query("lid") int lessonId, @Query("len") long length,
                                 @Query("type") int type, @Query("tutor_type") int tutorType, @Query("position") long position,
                                 @Query("start_time") long startTime, @Query("video_src") int videoSource,
                                 @Query("opt_type") int optType, @Query("gid") int goodsId,
                                 @Query("start_position") long startPosition, @Query("classes") String classes,
                                 @Query("course_id") int courseId, @Query("resourceId") int resourceId) throws Exception;

    /**
     * phase_id and opt_type are both ints sent with the token under the keys shown.
     */
    CheckPointPhaseUnitListRes getCheckPointPhaseUnitList(@Query("zaltenex_token") String token, @Query("phase_id") int phaseId,
                                                          @Query("opt_type") int optType) throws Exception;

    /**
     * Takes both a numeric orderId and a text orderCode, along with a double amount; cancelOrder
     * and getReceiptDetail take the long orderId alone.
     */
    PayUrlRes getPayUrl(String token, long orderId, String orderCode, int payType, double amount, String appId,
                        String platform, int source, String extra) throws Exception;

    /**
     * Takes the token and a keyword string and returns goods categories, not goods.
     */
    SearchGoodsCategoryRes searchGoodsCategory(String token, String keyword) throws Exception;

    /**
     * Its nine parameters match, in order, the first nine of submitGoodsEvaluate, which adds
     * teacher and course scores, tags and an anonymous flag.
     */
    SubmitEvaluateRes submitEvaluate(int goodsId, int productId, long lessonId, int score, long scheduleId, String content,
                                     int source, String token, String images) throws Exception;

    /**
     * Takes the token and one int id under the query keys zaltenex_token and id.
     */
    InnerMaterialRes getInnerMaterial(@Query("zaltenex_token") String token, @Query("id") int id) throws Exception;

    /**
     * Takes task_id and lesson_id as ints together with the token.
     */
    CheckPointLessonWeiKeTaskRes getCheckPointLessonWeiKeTask(@Query("zaltenex_token") String token, @Query("task_id") int taskId,
                                                              @Query("lesson_id") int lessonId) throws Exception;

    /**
     * categoryId comes first and the token second; id is the only long among the seven arguments.
     */
    BaseRes submitUserInfo(int categoryId, String token, long id, String name, int type, String phone, String remark) throws Exception;

    /**
     * Takes no token, so the topics returned depend only on the category and the from and rows
     * paging values.
     */
    HomeSpecialTopicRes getHomeSpecialTopic(int categoryId, int from, int rows) throws Exception;

    /**
     * status comes first, then the from and rows paging values, and the token last.
     */
    @GET("/uc/coupon/getUserCouponList")
    UserCouponBeanListRes getUserCouponList(@Query("status") int status, @Query("from") int from, @Query("rows") int rows, @Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes no arguments, so every caller gets the same keyword list from this request.
     */
    SearchHotKeywordRes getSearchHotKeywords() throws Exception;

    /**
     * Takes the category id under the key caid, then the token.
     */
    @GET("/mobile/v2/videolog/get")
    GetVideoLogRes getVideoLog(@Query("caid") int categoryId, @Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes the token, then categoryId, goodsId, productId and type, all as ints.
     */
    CSLastLearnTaskBeanRes getLastLearnTask(String token, int categoryId, int goodsId, int productId, int type) throws Exception;

    /**
     * categoryIds is one String, so several categories go out as one joined value, followed by
     * from and rows paging values.
     */
    HomeLiveListRes getHomeLiveList(String token, String categoryIds, int from, int rows) throws Exception;

    /**
     * The progress payload travels as the single data string, next to an int task id and an int
     * type.
     */
    BaseRes reportTaskProgress(String token, int taskId, int type, String data) throws Exception;

    /**
     * caid and classes narrow the phases; getPhaseDetail below sends the same two keys plus
     * phase_id.
     */
    @GET("/mobile/v2/taskwork/get_phases")
    PhaseRes getPhases(@Query("zaltenex_token") String token, @Query("caid") int categoryId, @Query("classes") String classes) throws Exception;

    /**
     * Takes only a goods id and no token.
     */
    GiftCouponBeanRes getGiftCoupon(int goodsId) throws Exception;

    /**
     * question_ids is one String holding all requested questions, sent with the token.
     */
    @GET("/qbox_api/v1/question/get_question_last_answer")
    QuestionAnswerDetailRes getQuestionLastAnswer(@Query("zaltenex_token") String token, @Query("question_ids") String questionIds) throws Exception;

    @FormUrlEncoded
    @POST("/mobile/v2/question/add")
    QuestionAddRes addQuestionWithImages(@Field("zaltenex_token") String token, @Field("caid") int categoryId, @Field("cid") int courseId,
                                         @Field("title") String title, @Field("content_text") String content,
                                         @Field("images") String images, @Field("device") String device) throws Exception;

    /**
     * Same path as addQuestionWithImages but with no images field at all.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/question/add")
    QuestionAddRes addQuestion(@Field("zaltenex_token") String token, @Field("caid") int categoryId, @Field("cid") int courseId,
                               @Field("title") String title, @Field("content_text") String content,
                               @Field("device") String device) throws Exception;

    /**
     * Takes the agreement id under the key aid, together with the token.
     */
    @GET("/mobile/v2/agreement/detail")
    AgreementDetailRes getAgreementDetail(@Query("zaltenex_token") String token, @Query("aid") int agreementId) throws Exception;

    /**
     * date travels as a string and classes as a string, alongside the token and caid.
     */
    @GET("/mobile/v2/taskwork/get_tasks")
    PrivateSchoolTaskRes getPrivateSchoolTasks(@Query("zaltenex_token") String token, @Query("caid") int categoryId,
                                               @Query("date") String date, @Query("classes") String classes) throws Exception;

    /**
     * Takes the lesson id first and the token second.
     */
    MaterialLessonDetailRes getMaterialLessonDetail(int lessonId, String token) throws Exception;

    /**
     * Takes only a long question id under the key qid and no token.
     */
    @GET("/mobile/v2/question/details")
    QuestionDetailRes getQuestionDetail(@Query("qid") long questionId) throws Exception;

    /**
     * classes is an int here, while getPhases, getPhaseDetail and the other task calls send
     * classes as a String.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/save_video_task")
    SaveTaskRes saveVideoTask(@Field("zaltenex_token") String token, @Field("task_id") int taskId, @Field("lid") int lessonId,
                              @Field("result") int result, @Field("position") int position,
                              @Field("classes") int classes) throws Exception;

    /**
     * Takes categoryId, the from and rows paging values, then the token last.
     */
    GoodsGroupRes getGoodsGroupList(int categoryId, int from, int rows, String token) throws Exception;

    /**
     * Takes five arguments; scheduleId is the only long, and getGoodsGroupProductList below takes
     * the same group id and token alone.
     */
    @GET("/mobile/v2/goods/getGoodsGroupDetails")
    GoodsGroupDetailRes getGoodsGroupDetail(int goodsGroupId, String token, int type, int upgradeId, long scheduleId) throws Exception;

    /**
     * Paging values from and rows come first, then the token, categoryId and type.
     */
    @GET("/uc/goods/listUserBuyGoods")
    GoodsUserBuyListRes getUserBuyGoodsList(int from, int rows, String token, int categoryId, int type) throws Exception;

    /**
     * class_id is sent as a long, along with the token.
     */
    @GET("/live/live/check_authority")
    CheckAuthorityRes checkAuthority(@Query("class_id") long classId, @Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes the token and the long order id, returning only the shared BaseRes type.
     */
    BaseRes cancelOrder(String token, long orderId) throws Exception;

    /**
     * Takes categoryId, from and rows paging values, and the token last.
     */
    MaterialGroupBeanListRes getMaterialGroupList(int categoryId, int from, int rows, String token) throws Exception;

    /**
     * Takes the long order id first, then the token; submitReceipt takes a ReceiptSubmitBean
     * instead.
     */
    ReceiptDetailBeanRes getReceiptDetail(long orderId, String token) throws Exception;

    /**
     * lesson_id is a single long, while paragraphs_ids is one String holding all paragraphs asked
     * for.
     */
    @GET("/mobile/v2/homework/get_paragraphs_homework_by_lesson_ids_and_paragraphs_ids")
    HomeworkIdsRes getHomeworkIds(@Query("lesson_id") long lessonId, @Query("paragraphs_ids") String paragraphIds) throws Exception;

    /**
     * Takes an int address id, while createUserAddress and updateUserAddress send a whole
     * UserAddressDetailBean body.
     */
    BaseRes deleteUserAddress(int addressId, String token) throws Exception;

    /**
     * Only the token is passed, so the category totals returned depend on the user alone.
     */
    CSCategoryTotalBeanListRes getCategoryTotalList(String token) throws Exception;

    /**
     * Takes no token, so the evaluation list depends only on the goods id and the from and rows
     * paging values.
     */
    GoodsEvaluateListRes getGoodsEvaluateList(int goodsId, int from, int rows) throws Exception;

    /**
     * Takes only the token and free text, unlike saveFeedback and feedbackSave, which both take an
     * id.
     */
    BaseRes submitFeedback(String token, String content) throws Exception;

    /**
     * Takes only a goods id and no token.
     */
    GoodsAllScheduleRes getGoodsAllSchedule(int goodsId) throws Exception;

    /**
     * Both group id arguments are strings, and Retrofit leaves out a null one, so a caller can
     * query by only fgpid or only sgpid.
     */
    @GET("/mobile/v2/goods/groups")
    GoodsGroupsRes getGoodsGroups(@Query("fgpid") String firstGroupIds, @Query("sgpid") String secondGroupIds) throws Exception;

    /**
     * Takes an int address id and the token, the same pair as deleteUserAddress.
     */
    BaseRes setDefaultAddress(int addressId, String token) throws Exception;

    /**
     * Takes the token and one unit id.
     */
    CSUnitCheckPointListRes getUnitCheckPointList(String token, int unitId) throws Exception;

    /**
     * Adds teacherScore, courseScore, tags and anonymous after the nine parameters it shares with
     * submitEvaluate, all kept in the same order.
     */
    SubmitEvaluateRes submitGoodsEvaluate(int goodsId, int productId, long lessonId, int score, long scheduleId, String content,
                                          int source, String token, String images, int teacherScore, int courseScore,
                                          String tags, int anonymous) throws Exception;

    /**
     * Sends only the share key, with no zaltenex_token.
     */
    @GET("/live/live/get_share_info")
    ShareInfoRes getShareInfo(@Query("shareKey") String shareKey) throws Exception;

    /**
     * The path is get_second_category, and only the token is sent.
     */
    @GET("/mobile/v2/taskwork/get_second_category")
    PrivateSchoolInfoRes getPrivateSchoolInfo(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes the goods group id and the token, the same first two arguments as getGoodsGroupDetail
     * above.
     */
    @GET("/mobile/v2/goods/getGoodsGroupProductListById")
    GoodsGroupProductListRes getGoodsGroupProductList(int goodsGroupId, String token) throws Exception;

    /**
     * Takes five arguments with the token last; productId is the only long.
     */
    CourseServiceBeanRes getCourseService(int goodsId, int categoryId, long productId, int type, String token) throws Exception;

    /**
     * Takes the token and weiKeId, the same pair that getWeiKePartTaskList and
     * getWeiKeKnowledgeCollectionList take.
     */
    CSWeiKeChapterListRes getWeiKeChapterList(String token, int weiKeId) throws Exception;

    /**
     * The zaltenex_token is the only value sent.
     */
    @GET("/mobile/v2/user/get_udb_token")
    UdbTokenRes getUdbToken(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Only the token is passed; getRecentLiveListByTime returns the same type but also takes a
     * time range and a type.
     */
    RecentLiveListRes getRecentLiveList(String token) throws Exception;

    /**
     * Takes the same LiveReferParams type that createFreeGoodsOrder takes, here after an order id
     * and a start and end time.
     */
    BaseRes submitLiveReferOrder(String token, String goodsIds, int type, int source, long orderId, long startTime,
                                 long endTime, LiveReferParams params) throws Exception;

    /**
     * productIds is one String, so all products requested go out as one joined value.
     */
    @GET("/uc/task/tasks_by_section")
    StageDataBeanRes getStageData(@Query("zaltenex_token") String token, @Query("id") int id,
                                  @Query("productIds") String productIds) throws Exception;

    /**
     * Takes the token and a classes string.
     */
    @GET("/mobile/v2/taskwork/get_teacher_info")
    PrivateSchoolTeacherRes getPrivateSchoolTeacher(@Query("zaltenex_token") String token, @Query("classes") String classes) throws Exception;

    /**
     * Takes the token, then taskId, weiKeId and type as ints.
     */
    CSWeiKeTaskInfoRes getWeiKeTaskInfo(String token, int taskId, int weiKeId, int type) throws Exception;

    /**
     * Pages with page and size instead of the from and rows pair that most list calls use.
     */
    @GET("/mobile/v2/question/lists")
    QuestionListRes getQuestionList(@Query("zaltenex_token") String token, @Query("page") int page, @Query("size") int size,
                                    @Query("status") int status, int type) throws Exception;

    /**
     * Takes no arguments, like getCategory and getAppCategory.
     */
    CategoryGroupRes getCategoryGroup() throws Exception;

    /**
     * Takes categoryId first and the token second.
     */
    CloudStudyReportBeanListRes getCloudStudyReportList(int categoryId, String token) throws Exception;

    /**
     * Looks up details by a long user_answer_id, with question_ids as one String holding all
     * questions asked for.
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    PaperQuestionAnswerDetailListRes getPaperQuestionAnswerDetailList(@Query("user_answer_id") long userAnswerId,
                                                                      @Query("question_ids") String questionIds,
                                                                      @Query("zaltenex_token") String token,
                                                                      int source) throws Exception;

    /**
     * Takes the token and weiKeId, like the other WeiKe list calls.
     */
    CSWeiKePartTaskListRes getWeiKePartTaskList(String token, int weiKeId) throws Exception;

    /**
     * The whole receipt travels as one ReceiptSubmitBean, with the token first.
     */
    BaseRes submitReceipt(String token, ReceiptSubmitBean bean) throws Exception;

    /**
     * Only the token is passed.
     */
    UserIntentionRes getUserIntention(String token) throws Exception;

    /**
     * Takes the token and weiKeId, matching getWeiKeChapterList and getWeiKePartTaskList.
     */
    CSWeiKeKnowledgeCollectionListRes getWeiKeKnowledgeCollectionList(String token, int weiKeId) throws Exception;

    /**
     * lessonId is a boxed Long, so a null value drops lesson_id from the query and only the token
     * is sent.
     */
    @GET("/mobile/v2/homework/get_err_question_list")
    HomeworkErrorRes getHomeworkErrorList(@Query("zaltenex_token") String token, @Query("lesson_id") Long lessonId) throws Exception;

    /**
     * Only the token is passed.
     */
    @GET("/mobile/v2/goods/findCoursesInfo")
    DiscoverCourseRes getDiscoverCourses(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Sends the same caid and classes keys as getPhases, plus a phase_id int.
     */
    @GET("/mobile/v2/taskwork/get_pase_detail")
    PhaseDetailRes getPhaseDetail(@Query("zaltenex_token") String token, @Query("caid") int categoryId,
                                  @Query("phase_id") int phaseId, @Query("classes") String classes) throws Exception;

    /**
     * Adds a long start and end time and an int type to the token that getRecentLiveList takes.
     */
    RecentLiveListRes getRecentLiveListByTime(String token, long startTime, long endTime, int type) throws Exception;

    /**
     * Takes a topic id, the token, then from and rows paging values.
     */
    SpecialGoodsListRes getSpecialGoodsList(int topicId, String token, int from, int rows) throws Exception;

    /**
     * from and rows page the results, while status and type narrow them.
     */
    @GET("/uc/task/lists")
    RecentTaskRes getRecentTasks(@Query("zaltenex_token") String token, @Query("from") int from, @Query("rows") int rows,
                                 @Query("status") int status, @Query("type") int type, int categoryId,
                                 String classes) throws Exception;

    /**
     * Deprecated; source, source_id, error_type and error_detail are all strings, so numeric ids
     * must be turned into text before the call.
     */
    @Deprecated
    @FormUrlEncoded
    @GET("/qbox_api/v1/record/error_coreect")
    BaseRes rectifyQuestion(@Field("zaltenex_token") String token, @Field("question_id") long questionId,
                            @Field("source") String source, @Field("source_id") String sourceId,
                            @Field("error_type") String errorType, @Field("error_detail") String errorDetail) throws Exception;

    /**
     * Takes an int course id first and the token second.
     */
    @GET("/mobile/v2/lessons/live_product_by_course_id")
    TabScheduleLiveDetailListRes getScheduleLiveDetailList(int courseId, String token) throws Exception;

    /**
     * Form-encoded POST that sends only the token and task id, while saveVideoTask also sends
     * lesson, result, position and classes.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/save_task")
    SaveTaskRes saveTask(@Field("zaltenex_token") String token, @Field("task_id") int taskId) throws Exception;

    /**
     * Takes seven ints and no token: category, position, platform, size in width and height, then
     * from and rows paging values.
     */
    HomeAdRes getHomeAd(int categoryId, int position, int platform, int width, int height, int from, int rows) throws Exception;

    /**
     * Takes the token and one category id.
     */
    BaseRes saveUserCategory(String token, int categoryId) throws Exception;

    /**
     * class_id is a String here, as it is in getCalendarPrivateTasks.
     */
    LastLearnUnitTaskRes getLastLearnUnitTask(@Query("category_id") int categoryId, @Query("class_id") String classId,
                                              @Query("zaltenex_token") String token) throws Exception;

    /**
     * Sends cid as a long, as getAllLessonList does, while getLessonListByCourse sends cid as an
     * int.
     */
    @GET("/mobile/v2/lessons/lists")
    LessonListRes getLessonList(@Query("cid") long courseId, @Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes the token and a goods id.
     */
    GoodsPintuanChildGoodsRes getPintuanChildGoods(String token, int goodsId) throws Exception;

    /**
     * Takes the token and an int task_id.
     */
    CheckPointDetailRes getCheckPointDetail(@Query("zaltenex_token") String token, @Query("task_id") int taskId) throws Exception;

    /**
     * Takes no arguments.
     */
    AppCategoryRes getAppCategory() throws Exception;

    /**
     * The path is get_supplement, and only an int lesson id is sent, with no token.
     */
    @GET("/mobile/v2/lessons/get_supplement")
    VideoTagRes getVideoTags(@Query("lid") int lessonId) throws Exception;

    /**
     * Takes the same gpid, isupgrd and upgrid values as getGoodsGroupMultiSpecification, but is
     * sent without zaltenex_token.
     */
    @GET("/mobile/v2/goods/groups_goods_area")
    GoodsAreaRes getGoodsArea(@Query("gpid") int goodsGroupId, @Query("isupgrd") boolean isUpgrade,
                              @Query("upgrid") int upgradeId) throws Exception;

    /**
     * Takes the same five arguments in the same order as getCSProTodayLive.
     */
    CSProLiveProductRes getCSProLiveProduct(String token, int categoryId, long productId, int from, int rows) throws Exception;

    /**
     * Returns the same NewBannerRes type as getNewBanner but adds the token and a position to the
     * category id.
     */
    NewBannerRes getBannerList(String token, int categoryId, int position) throws Exception;

    /**
     * timeLine is a boxed Long, so passing null leaves time_line out of the query, while page_size
     * is always sent.
     */
    @GET("/mobile/v2/taskwork/get_feedback")
    TutorFeedbackRes getTutorFeedback(@Query("zaltenex_token") String token, @Query("page_size") int pageSize,
                                      @Query("time_line") Long timeLine, @Query("classes") String classes) throws Exception;

    /**
     * Takes goodsId, categoryId and type as ints, with the token last.
     */
    ProductSpecTypeBeanListRes getProductSpecTypeList(int goodsId, int categoryId, int type, String token) throws Exception;

    /**
     * Takes the token, categoryId, then from and rows paging values.
     */
    AppListRes getAppList(String token, int categoryId, int from, int rows) throws Exception;
}
