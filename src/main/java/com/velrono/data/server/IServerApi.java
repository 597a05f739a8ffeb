/*
 * Declares the server calls of the data layer as one interface. It names one type from the impl
 * package, ServerApiService, which getServerApiService hands out. Calls come in three shapes:
 * Observable streams, responses returned directly, and retrofit2 Call objects that the caller runs
 * itself. Several calls are overloads that differ by argument count or by boxed ids that may be
 * null. Some calls have a direct-return twin with the same parameter list.
 */
package com.velrono.data.server;

import com.velrono.data.server.response.PaperContentRes;

import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.models.CourseModel;
import com.velrono.data.models.GoodsDetail;
import com.velrono.data.models.GoodsInfo;
import com.velrono.data.models.LessonResult;
import com.velrono.data.models.StudyDetail;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.impl.ServerApiService;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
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
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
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
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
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
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoTagRes;
import com.lorlanex.android.platform.server.BaseRes;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Server calls used by the data layer. Most methods return Observable of the response type. The ones
 * that return the response itself, mostly named with a Sync suffix, hand it back directly, and
 * getPintuanChildGoods can throw a checked Exception.
 */
public interface IServerApi {

    /**
     * Marks int values taken from the save type constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SaveType {
    }

    /**
     * Fields of an interface are implicitly public static final, so these are compile-time
     * constants and are inlined where they are used. The SaveType annotation above has source
     * retention, so it leaves nothing in the class file.
     */
    int SAVE_TYPE_DRAFT = 0;
    int SAVE_TYPE_SUBMIT = 1;

    /**
     * Its direct-return counterpart, getChapterKnowledgeDownloadSync, names its second int type
     * rather than chapterId. The two are therefore not declared to take the same value.
     */
    Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(String uc, int chapterId);

    /**
     * This is the six-argument overload of getHomeworkList. The others take four or at least eight
     * arguments, so the argument count alone decides which one is called. pageIndex and pageCount
     * are boxed Integers and may be passed as null.
     */
    Observable<HomeworkListRes> getHomeworkList(String unionId, long type, int categoryId, String classId,
                                          Integer pageIndex, Integer pageCount);

    /**
     * Every personal field is a String, while goodsId is a long and orderId a String, so swapping
     * the two ids fails to compile.
     */
    Observable<AgreementSignRes> signAgreement(String uc, String name, String idCard, String address, String phone, String email, String agreementId, long goodsId, String orderId);

    /**
     * Here categoryId is a long while pageIndex stays an int, and objType is passed as a String.
     */
    Observable<ProductGroupBeanListRes> getProductGroupList(int showAgeGroup, int type, long categoryId, int pageIndex, String objType);

    Observable<TutorFeedbackRes> getTutorFeedback(String uc, int taskType, long arrangeId, String remark);

    Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(String uc);

    Observable<KnowledgeDetailRes> getKnowledgeDetail(String uc, int taskId, int lessonId, int knowledgeId);

    Observable<DayTotalTasksRes> getDayTotalTasks(String uc, String unionId, int packageId);

    Observable<UserSignStatusRes> getUserSignStatus(String uc);

    Observable<TaskFinishBatchUploadRes> uploadTaskFinishBatch(String uc, String objType);

    /**
     * Returns the response directly, not wrapped in Observable.
     */
    GoodsRelativeRes getGoodsRelative(String objType, int goodsId, boolean showPreSale,
                                      int bizType);

    /**
     * Its direct-return twin, getGoodsGroupMultiSpecificationSync, takes the same four parameters
     * in the same order. isUpgrade is a boolean flag while upgradeId is an int.
     */
    Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(int goodsGroupId, String token, boolean isUpgrade, int upgradeId);

    Observable<InvoiceDictTypeRes> getInvoiceDictType(String uc, long typeId);

    /**
     * The trailing long... homeworkIds accepts zero or more ids or a ready long[]. For example,
     * getHomeworkList(uc, 1L, 2L, 3L, 0, "x", 1, 20) gives an empty array, and adding 5L, 6L gives
     * an array of length two. The array is null only if the caller passes null explicitly.
     */
    Observable<HomeworkListRes> getHomeworkList(@NonNull String uc, long categoryId, long productId, long lessonId, int type,
                                          String objType, Integer pageIndex, Integer pageCount, long... homeworkIds);

    Observable<HomePageActivityRes> getHomePageActivity(String token, int secondCategoryId);

    /**
     * getMaterialDetailListById keeps otherObj and clientId but takes a long groupId in place of
     * this int goodsId.
     */
    Observable<MaterialDetailListRes> getMaterialDetailList(int goodsId, int otherObj, String clientId);

    /**
     * Update emits a plain BaseRes, while createUserAddress takes the same bean and uc but emits a
     * CreateAddressRes.
     */
    Observable<BaseRes> updateUserAddress(UserAddressDetailBean addressBean, String uc);

    /**
     * getCSProLiveProducts has exactly this parameter list (String, int, long, int, int) and
     * differs only in the response type it emits.
     */
    Observable<CSProTodayLiveRes> getCSProTodayLive(String uc, int categoryId, long scheduleId, int page, int pageSize);

    /**
     * categoryId is a String here and objType an int, whereas getProductGroupList takes objType as
     * a String. Values must be converted at the call site.
     */
    Observable<CSCategoryPhaseListBeanRes> getCSCategoryPhaseList(String uc, String categoryId, int objType);

    /**
     * This overload takes only the int type. The three-argument overload adds uc and platform
     * around it.
     */
    Observable<NewBannerRes> getNewBanners(int type);

    Observable<ArticleLiveClassRes> getArticleLiveClass(int scheduleTypeId);

    /**
     * Both submitEvaluate overloads are deprecated, so using either raises a compiler warning.
     * This nine-argument form lacks the teacherScore, contentScore, teacherTags and source that
     * the thirteen-argument form appends.
     */
    @Deprecated
    Observable<SubmitEvaluateRes> submitEvaluate(int userId, int goodsId, int lessonId, int score, long courseId,
                                           String content, int type, String tags, String uc);

    Observable<SubscribeExamInfoRes> getSubscribeExamInfo(String uc);

    /**
     * goodsId is passed here as a String and source as an int.
     */
    Observable<ShareKeyRes> getShareKey(String uc, String shareType, String title, String objType, String goodsId, int source);

    /**
     * goodsId and buyType are Strings. liveReferParams is the same LiveReferParams type that
     * updateLiveRecord takes.
     */
    Observable<FreeGoodsOrderBeanRes> createFreeGoodsOrder(String uc, String goodsId, String buyType, int source,
                                                     LiveReferParams liveReferParams);

    /**
     * unionId is a long here, while getHomeworkList takes it as a String and getLastLearnTask as
     * an int. Each call needs its own conversion.
     */
    Observable<GoodsInfo> getGoodsInfo(int uid, int userGoodsId, long unionId, int goodsId, String uc);

    Observable<BaseRes> requestStatus(String uc, int uid, int goodsId);

    /**
     * There are fourteen positional parameters of mixed int and long types. Many ints sit next to
     * each other, such as from, startTime and count, so the compiler cannot catch two being
     * swapped and callers must keep this exact order.
     */
    Observable<SaveVideoLogRes> saveVideoLog(String uc, int scheduleId, long lessonId, int syncServerFromCalendar,
                                       int packageId, long slotId, long playId, int from, int startTime,
                                       int count, long userProductId, String platform, int classId, int endTime);

    /**
     * Deprecated. paperId is a long here, but getPaperQuestionAnswerDetailList takes it as an int
     * and adds an int type before its long... questionIds.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(int bankId, String unionId, long paperId, long... questionIds);

    /**
     * goodsIds is a single String rather than a collection, and originalPrice is a double.
     */
    Observable<AvailableCouponListRes> getAvailableCoupons(String unionId, String goodsIds, double originalPrice, String objType);

    Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnitList(String uc, int categoryId, int phaseId);

    /**
     * Emits a List of the database entity DBUserGoods directly rather than a response wrapper.
     * updateTime is a long and paging uses two ints.
     */
    Observable<List<DBUserGoods>> getUserGoods(int uid, int type, String clientId, long updateTime, int pageIndex, int pageSize);

    /**
     * The order is given both as a long orderId and a String orderCode, and the amount as a
     * double. appId is passed here as an explicit argument.
     */
    Observable<PayUrlRes> getPayUrl(String uc, long orderId, String orderCode, int payType, double money, String returnUrl,
                              String appId, int source, String extra);

    Observable<SearchGoodsCategoryRes> searchGoodsCategory(String keyword, String unionId);

    Observable<UserFeatureRes> getUserFeature(String uc);

    /**
     * Takes an int serType, as postStatus does, and emits a BooleanRes rather than a plain
     * BaseRes.
     */
    Observable<BooleanRes> getBooleanStatus(String uc, int serType);

    Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(long examId);

    Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonWeiKeTask(String uc, int classId, int lessonId);

    /**
     * One of many requestBase calls, all of which emit the platform BaseRes. They differ only in
     * their parameters.
     */
    Observable<BaseRes> requestBaseByParams(int type, String uc, long objId, String content, int source, String extra,
                                      String remark);

    /**
     * This is the nine-argument submitAnswer, with an int source after uc. The other overload has
     * eight arguments and no source, so adding or dropping source selects the other one.
     */
    Observable<SubmitAnswerRes> submitAnswer(@NonNull String uc, int source, long paperId, long categoryId, long lessonId,
                                       long startTime, long endTime, List<HomeworkAnswer> answerList, long productId);

    /**
     * Returns the response directly. getWeiKePartTaskListAsync takes the same arguments and wraps
     * it in Observable.
     */
    CSWeiKePartTaskListRes getWeiKePartTaskList(String uc, int partId);

    /**
     * objType is an int here, as in getGiftCoupon.
     */
    Observable<HomeSpecialTopicRes> getHomeSpecialTopic(int objType, int pageIndex, int pageSize);

    /**
     * uc comes last here, after status and the two paging ints.
     */
    Observable<UserCouponBeanListRes> getUserCouponList(int status, int pageIndex, int pageSize, String uc);

    /**
     * Emits the model type CourseModel rather than a Res response.
     */
    Observable<CourseModel> getCourseModel(String unionId, int type);

    Observable<CreateAddressRes> createUserAddress(UserAddressDetailBean addressBean, String uc);

    /**
     * Takes no arguments. getActivity, getCategory, getCategoryGroup and getAppCategories take
     * none either.
     */
    Observable<SearchHotKeywordRes> getSearchHotKeywords();

    /**
     * This is the five-argument getGoodsGroup. For example, getGoodsGroup(uc, 3, 1, 20, 1) binds
     * here, while getGoodsGroup(uc, 3, 1, null, 20, 1) binds to the six-argument form.
     * getGoodsGroupSync takes this same list and returns directly.
     */
    Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, int pageSize, int showAgeGroupFlag);

    Observable<CourseGroupRes> getCourseGroup(int categoryId, String uc, int type);

    /**
     * unionId is an int here and all three ids are ints.
     */
    Observable<CSLastLearnTaskBeanRes> getLastLearnTask(String uc, int unionId, int chapterId, int jobType, int courseId);

    Observable<ArticleRes> getArticles(int uid, int articleType, int count, int uiType);

    Observable<CourseFrgRecentTaskRes> getCourseRecentTask(String uc);

    /**
     * This is the seven-argument getGoodsGroup. secondCategory and examId are boxed Integers, so
     * either may be null, and plain ints autobox.
     */
    Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, Integer secondCategory, Integer examId,
                                      int pageSize, int showAgeGroupFlag);

    Observable<BaseRes> postStatus(String uc, int serType, int catType, String objType);

    /**
     * phaseId is a String here, as it is in getPhaseDetail.
     */
    Observable<PhaseRes> getPhase(String token, int orgId, String phaseId);

    /**
     * The receipt travels as a whole ReceiptSubmitBean, followed by the token.
     */
    Observable<BaseRes> submitReceipt(ReceiptSubmitBean receiptSubmitBean, String token);

    Observable<GiftCouponBeanRes> getGiftCoupon(int objType);

    /**
     * All three arguments are ints, and platform and terminal appear again in getPhaseDetail.
     */
    Observable<HomeBannerRes> getHomeBanners(int platform, int type, int terminal);

    Observable<QuestionAddRes> addQuestion(@NonNull String uc, int productId, int lessonId, @NonNull String title,
                                     @NonNull String content, @Nullable String images);

    Observable<AgreementDetailRes> getAgreementDetail(String uc, int agreementId);

    /**
     * Returns the response directly. The question ids travel as one String, and action is an int.
     */
    QuestionCollectResultRes getQuestionCollectResult(String uc, String questionIds, long categoryId, long paperId, int action);

    /**
     * categoryId is a String here, next to an int pageIndex.
     */
    Observable<PrivateSchoolTaskRes> getPrivateSchoolTasks(String serType, int pageIndex, String categoryId, String searchKeyword);

    Observable<MaterialLessonDetailRes> getMaterialLessonDetail(int lessonId, String uc);

    /**
     * productId, categoryId, lessonId and startTime are boxed Longs and may be null. The trailing
     * questionCount, rightCount, useTime and endTime are primitives, so each call always supplies
     * a value for them.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String uc, int paperId, int goodsId, int source, String answerJson,
                                                       @Nullable Long productId, @Nullable Long categoryId,
                                                       @Nullable Long lessonId, @Nullable Long startTime,
                                                       @Nullable int questionCount, @Nullable int rightCount,
                                                       @Nullable long useTime, @Nullable long endTime);

    /**
     * This is the eight-argument submitAnswer, without source, ending with the same answer list
     * and productId.
     */
    Observable<SubmitAnswerRes> submitAnswer(@NonNull String uc, long paperId, long categoryId, long lessonId, long startTime,
                                       long endTime, List<HomeworkAnswer> answerList, long productId);

    Observable<QuestionDetailRes> getQuestionDetail(long questionId);

    /**
     * Emits SaveTaskRes, the same type that saveTaskProgress emits.
     */
    Observable<SaveTaskRes> saveTask(String serType, int packageId, int pageIndex, int category, int categoryId,
                               int chapterId);

    /**
     * Returns the response directly, taking uc and an int named type.
     */
    CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadSync(String uc, int type);

    /**
     * The direct-return twin of getGoodsGroupProducts, with the same int show105 and String
     * objType.
     */
    GoodsGroupProductListRes getGoodsGroupProductsSync(int show105, String objType);

    /**
     * Emits GoodsGroupRes, the same type as every getGoodsGroup overload.
     */
    Observable<GoodsGroupRes> getGoodsGroupList(int category, int showAgeGroup, int pageIndex, String objType);

    /**
     * userId is a long and fetchExtra a plain String.
     */
    Observable<BaseRes> updateLearnRecord(long userId, String fetchExtra);

    /**
     * productId is a long while groupId, type and source are ints.
     */
    Observable<GoodsGroupDetailRes> getGoodsGroupDetail(int groupId, String uc, int type, int source, long productId);

    Observable<NewLessonListRes> getNewLessonList(int goodId);

    Observable<CheckAuthorityRes> checkAuthority(long classId, String uc);

    /**
     * The int... lessonIds arrive as an array. For example, getHomeworkIds(uc, 4, 7) gives {4, 7}
     * and getHomeworkIds(uc) gives an empty array.
     */
    Observable<HomeworkIdsRes> getHomeworkIds(String uc, int... lessonIds);

    Observable<BaseRes> updateUserInfo(String unionId, long subType);

    /**
     * Paged with pageIndex and pageSize, with the same otherObj and clientId as the material
     * detail calls.
     */
    Observable<MaterialGroupBeanListRes> getMaterialGroupList(int otherObj, int pageIndex, int pageSize, String clientId);

    /**
     * contentID is a long and orderNo a String.
     */
    Observable<ReceiptDetailBeanRes> getReceiptDetail(long contentID, String orderNo);

    Observable<BaseRes> requestBaseByTime(String uc, long startTime, long endTime);

    /**
     * The code is an int and goodsId a String.
     */
    Observable<BaseRes> requestBaseByCode(int code, String goodsId);

    Observable<CourseRes> getCourse(String uc);

    /**
     * Deprecated, so any use raises a compiler warning.
     */
    @Deprecated
    Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalList(String uc);

    /**
     * getGoodsEvaluateListSync takes the same three ints and returns directly.
     */
    Observable<GoodsEvaluateListRes> getGoodsEvaluateList(int goodsId, int pageIndex, int pageSize);

    /**
     * Overload of requestBaseById with two Strings. The other takes an int id and a String.
     * requestBaseById(5, uc) binds to the int form, and requestBaseById("5", uc) binds here.
     */
    Observable<BaseRes> requestBaseById(String unionId, String ruleId);

    Observable<LessonListRes> getLessonList(int courseId, String token);

    Observable<GoodsAllScheduleRes> getGoodsAllSchedule(int goodsId);

    /**
     * category and secondCategory are ints here, while unionId is a String.
     */
    Observable<StudyPlanRes> getStudyPlan(String unionId, int category, int secondCategory);

    /**
     * Returns the response directly, with the same parameters as getGoodsGroupMultiSpecification.
     */
    GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int goodsGroupId, String token, boolean isUpgrade, int upgradeId);

    /**
     * goodsIds is passed as one String.
     */
    Observable<GoodsBuyerCountRes> getGoodsBuyerCount(String goodsIds);

    Observable<OnlineTaskRes> getOnlineTask(String uc, int taskId);

    /**
     * Returns directly. Its last argument is a String type, where getHomeLiveList takes an int
     * pageSize, so the two are not twins.
     */
    HomeLiveListRes getHomeLiveListSync(String uc, int categoryId, int pageIndex, String type);

    /**
     * Returns directly, with the same five parameters as the five-argument getGoodsGroup.
     */
    GoodsGroupRes getGoodsGroupSync(String uc, int groupId, int pageIndex, int pageSize, int showAgeGroupFlag);

    Observable<BaseRes> requestBaseById(int id, String uc);

    /**
     * serType is a String and unionId an int.
     */
    Observable<CSUnitCheckPointListRes> getUnitCheckPointList(String serType, int unionId);

    /**
     * Emits the model type GoodsDetail rather than a Res response.
     */
    Observable<GoodsDetail> getGoodsDetail(int goodsId, int pageNum, String uc, int sortType, int source);

    Observable<ActivityRes> getActivity();

    Observable<CategoryRes> getCategory();

    Observable<ShareInfoRes> getShareInfo(String uc, String shareType);

    Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(String uc);

    Observable<GoodsGroupProductListRes> getGoodsGroupProducts(int show105, String objType);

    /**
     * Deprecated. requestBaseLegacyUpdate, requestBaseLegacySave and requestBaseLegacySubmit take
     * this same (int, long, int, String) list.
     */
    @Deprecated
    Observable<BaseRes> requestBaseLegacy(int userId, long lessonId, int type, String uc);

    Observable<CourseServiceBeanRes> getCourseServiceBean(int userId, int goodsId, long productId, int type, String uc);

    /**
     * uid is a String here, whereas getGoodsInfo and getArticles take an int uid.
     */
    Observable<CSWeiKeChapterListRes> getWeiKeChapterList(String uid, int courseId);

    /**
     * updateTime is a boxed Long and may be null, unlike the primitive long in
     * getStudyDetailModel.
     */
    Observable<StudyDetail> getStudyModel(int uid, String unionId, long courseId, int pageCount, Long updateTime);

    /**
     * Deprecated, as is getRecentLiveListByTime.
     */
    @Deprecated
    Observable<RecentLiveListRes> getRecentLiveList(String unionId);

    /**
     * recordId is a String and the ids and progress are longs. liveReferParams is the same type
     * createFreeGoodsOrder takes.
     */
    Observable<BaseRes> updateLiveRecord(String recordId, String uc, int status, int recordTime, long scheduleId, long lessonId,
                                   long currentProgress, LiveReferParams liveReferParams);

    Observable<MaterialDetailListRes> getMaterialDetailListById(long groupId, int otherObj, String clientId);

    @Deprecated
    Observable<BaseRes> requestBaseLegacyUpdate(int userId, long lessonId, int type, String uc);

    /**
     * productIds is passed as one String.
     */
    Observable<StageDataBeanRes> getStageData(String token, int id, String productIds);

    /**
     * classes is passed as one String.
     */
    Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeacher(String token, String classes);

    @Deprecated
    Observable<BaseRes> requestBaseLegacySave(int userId, long lessonId, int type, String uc);

    /**
     * tabKey is a long and goodsId a String.
     */
    Observable<BaseRes> requestBaseByUser(long tabKey, String goodsId);

    /**
     * Three int ids follow the String uc.
     */
    Observable<CSWeiKeTaskInfoRes> getWeiKeTaskInfo(String uc, int unionId, int chapterId, int packageId);

    /**
     * Requires a concrete ArrayList<Long>, so any other List must be copied into one first. Its
     * boxed elements may hold null.
     */
    Observable<HomeworkListRes> getHomeworkListByIdList(int courseId, String unionId, long lessonId, ArrayList<Long> homeworkIds);

    /** The questions of the ids given (comma-separated), with the answers of answerId in paperId when both are given. */
    Observable<HomeworkListRes> getHomeworkListByIds(String passport, String questionIds, Long answerId, Long paperId);

    /** The homework questions of the ids given, opened as openType says; objType and errorType may be null. */
    Observable<HomeworkListRes> getHomeworkListByIds(String token, long userId, int courseId, int lessonId, int openType,
                                                     String userAnswerId, Integer objType, Integer errorType,
                                                     long[] questionIds);

    /** Submits a task's homework answers (a JSON list); the ids given as null are left out. */
    Observable<SubmitAnswerRes> submitAnswerWithOptions(String token, int taskId, int groupId, int taskType,
                                                        String answerListJson, Long courseId, Long lessonId,
                                                        Long paragraphId, Long classId);

    /**
     * Deprecated, with the same parameters as the other requestBaseLegacy calls.
     */
    @Deprecated
    Observable<BaseRes> requestBaseLegacySubmit(int userId, long lessonId, int type, String uc);

    /**
     * Takes only unionId as a String.
     */
    Observable<AppVersionTypeRes> getAppVersionType(String unionId);

    Observable<CategoryGroupRes> getCategoryGroup();

    /**
     * Emits a String rather than a response object.
     */
    Observable<String> fetchRawString(String uc, int type);

    /**
     * categoryIdList is one String, and the time bounds are longs.
     */
    Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTask(String serType, int pageIndex, String categoryIdList, long startTime, long endTime, int pageSize);

    /**
     * pageIndex comes before unionId here.
     */
    Observable<CloudStudyReportBeanListRes> getCloudStudyReports(int pageIndex, String unionId);

    /**
     * Returns a ServerApiService, the only method here that hands out a service object rather than
     * a response, list, String or Call.
     */
    ServerApiService getServerApiService();

    /**
     * Emits the list of address beans for uc, the same bean type the create and update calls take.
     */
    Observable<UserAddressDetailListRes> getUserAddressList(String uc);

    /**
     * Same arguments as getWeiKePartTaskList, but wrapped in Observable.
     */
    Observable<CSWeiKePartTaskListRes> getWeiKePartTaskListAsync(String uc, int partId);

    Observable<ServiceQQListRes> getServiceQQList(int categoryId);

    Observable<UserIntentionRes> getUserIntention(String uc);

    Observable<CSWeiKeKnowledgeCollectionListRes> getWeiKeKnowledgeCollectionList(String uc, int pageSize);

    Observable<HomeworkErrorRes> getHomeworkErrors(@NonNull String uc, @Nullable Long lessonId);

    /**
     * paperId is an int here. The long... questionIds can be empty, a list of values, or a ready
     * long[].
     */
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailList(int bankId, String unionId, int paperId, int type, long... questionIds);

    /**
     * This is the six-argument getGoodsGroup. Only secondCategory is boxed and may be null.
     */
    Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, Integer secondCategory, int pageSize,
                                      int showAgeGroupFlag);

    Observable<DiscoverCourseRes> getDiscoverCourse(String token);

    Observable<PhaseDetailRes> getPhaseDetail(String token, int platform, int terminal, String phaseId);

    /**
     * getStudyDetailModelSync takes the same five parameters and returns directly.
     */
    Observable<StudyDetail> getStudyDetailModel(int userId, int goodsId, int courseId, String uc, long updateTime);

    /**
     * Deprecated. The time bounds are longs, and pageSize is an int.
     */
    @Deprecated
    Observable<RecentLiveListRes> getRecentLiveListByTime(String unionId, long startTimeMillis,
                                                    long endTimeMillis, int pageSize);

    /**
     * Paging here uses page and pageSize rather than pageIndex.
     */
    Observable<SpecialGoodsListRes> getSpecialGoodsList(int category, String objType, int page, int pageSize);

    Observable<PatternProductListRes> getPatternProductList(int category, String uc, String clientType);

    /**
     * Its last argument is an int pageSize, unlike the String type in getHomeLiveListSync.
     */
    Observable<HomeLiveListRes> getHomeLiveList(String uc, int categoryId, int pageIndex, int pageSize);

    /**
     * Deprecated. Only questionId is a long, and source, sourceId, errorType and errorDetail are
     * all Strings.
     */
    @Deprecated
    Observable<BaseRes> rectifyQuestion(String token, long questionId, String source, String sourceId, String errorType, String errorDetail);

    /**
     * otherObj is a long and extraParameter a String.
     */
    Observable<BaseRes> requestBaseByText(String unionId, long otherObj, String extraParameter);

    Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(int classId, String userId);

    Observable<SaveTaskRes> saveTaskProgress(String uc, int taskId);

    /**
     * pageIndex, pageNo, taskType, status and pageSize are all ints in a row, so only their order
     * tells them apart.
     */
    Observable<RecentTaskRes> getRecentTasks(String unionId, int pageIndex, int pageNo, int taskType, int status, int pageSize, String subjectId);

    /**
     * Returns directly, with the same three ints as getGoodsEvaluateList.
     */
    GoodsEvaluateListRes getGoodsEvaluateListSync(int goodsId, int pageIndex, int pageSize);

    /**
     * There are seven int parameters in a row, so the compiler cannot catch misplaced arguments.
     */
    Observable<HomeAdRes> getHomeAds(int type, int categoryId, int pageIndex, int pageSize, int positionX, int positionY, int ua);

    Observable<CourseRes> getCourseList(@NonNull String uc);

    Observable<IndexRes> getIndex(int categoryId);

    /**
     * Emits the model type LessonResult, taking two long ids and an int jobType.
     */
    Observable<LessonResult> getLearnModel(String uc, long productId, long courseWareId, int jobType);

    Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategories(String token);

    /**
     * bankId and examId are longs and deviceType an int.
     */
    Observable<SubmitSubscribeExamRes> submitSubscribeExam(String serType, long bankId, long examId, int deviceType);

    /**
     * Emits a List of the database entity DBEBook directly.
     */
    Observable<List<DBEBook>> getEBooks(String accessToken, long goodsId);

    /**
     * Its nine parameters match the first nine of submitYunsishuAnswer, but it emits
     * SubmitAnswerRes. The four boxed Longs may be null.
     */
    Observable<SubmitAnswerRes> submitPaperAnswer(String uc, int paperId, int goodsId, int source, String answerJson,
                                            @Nullable Long productId, @Nullable Long categoryId,
                                            @Nullable Long lessonId, @Nullable Long startTime);

    Observable<PatternStudyListRes> getPatternStudyList(String uc, int patternId);

    /**
     * pageIndex is the only argument after uc.
     */
    Observable<BaseRes> requestBaseByType(String uc, int pageIndex);

    Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(int userId, String unionId, String categoryIds);

    /**
     * Deprecated. The answers arrive as a List of HomeworkAnswer, while submitCSProHomework takes
     * them as a JSON String.
     */
    @Deprecated
    Observable<CSProSubmitAnswerRes> submitCSProAnswer(@NonNull String uc, int source, long paperId, long categoryId,
                                                 long lessonId, int type, List<HomeworkAnswer> answerList,
                                                 int questionCount, long useTime);

    /**
     * The throws clause is the checked Exception, so every caller must catch it or declare it.
     */
    GoodsPintuanChildGoodsRes getPintuanChildGoods(String uc, int gid) throws Exception;

    Observable<CheckPointDetailRes> getCheckPointDetail(String uc, int checkPointId);

    Observable<AppCategoryRes> getAppCategories();

    /**
     * The direct-return twin of getStudyDetailModel, with the same parameters.
     */
    StudyDetail getStudyDetailModelSync(int userId, int goodsId, int courseId, String uc, long updateTime);

    /**
     * This is the thirteen-argument submitEvaluate. It repeats the nine-argument list and appends
     * teacherScore, contentScore, teacherTags and source.
     */
    @Deprecated
    Observable<SubmitEvaluateRes> submitEvaluate(int userId, int goodsId, int lessonId, int score, long courseId,
                                           String content, int type, String tags, String uc, int teacherScore,
                                           int contentScore, String teacherTags, int source);

    /**
     * Takes only the int lessonId.
     */
    Observable<VideoTagRes> getVideoTags(int lessonId);

    /**
     * Returns the response directly. isUpgrade is a boolean while upgradeId is an int.
     */
    GoodsAreaRes getGoodsArea(int goodsGroupId, boolean isUpgrade, int upgradeId);

    /**
     * Its parameter list matches getCSProTodayLive's exactly, and only the emitted type differs.
     */
    Observable<CSProLiveProductRes> getCSProLiveProducts(String uc, int categoryId, long scheduleId, int page, int pageSize);

    /**
     * This overload adds uc before type and platform after it.
     */
    Observable<NewBannerRes> getNewBanners(String uc, int type, int platform);

    /**
     * goodsId and the paging values are ints, followed by uc.
     */
    Observable<ProductSpecTypeBeanListRes> getProductSpecTypes(int goodsId, int pageIndex, int pageSize, String uc);

    /**
     * dayOfWeek, number and quality are ints after the String objType.
     */
    Observable<AppListRes> getAppList(String objType, int dayOfWeek, int number, int quality);

    /**
     * Submits the answers (jsonAnswerList) of a CSPro homework; the boxed ids are left out when null.
     */
    Observable<CSProSubmitAnswerRes> submitCSProHomework(String passport, int categoryId, long resourceId, long startTime, long endTime, int type,
                                                         String jsonAnswerList, int needFeedback, Long productId, Long reviewId, Integer pathSource,
                                                         Long planDate, Long paragraphId, String resourceStartTime, Integer pathId, Long goodsId, int usetime,
                                                         Integer doneSource, Integer errorType, Integer objId, Long homeworkId, String userAnswerIdStr, Long taskId,
                                                         Long specialId);

    /**
     * The answer details of the answers in answerIds (comma separated); productId is left out when null.
     */
    Observable<HomeworkAnswerDetailRes> getDetailByAnswerIdListV2(String authorization, String answerIds, int categoryId,
                                                                  Long productId, int type);

    /** The user's latest answer details of the lesson's homework (of one paragraph, or all with 0) in the course. */
    Observable<NewlyUserAnswerDetailRes> getUserAnswerDetailByLesson(String authorization, long courseId, long lessonId,
                                                                     int paragraphId);

    /** The study-plan detail of a study path's resource (through the CSPro service). */
    Observable<com.velrono.data.server.cspro.response.CSProStudyResourceResV2> getCSProStudyResourceV2(String authorization,
                                                                                                     long categoryId, long pathId, long productId);

    /** The questions with the ids (joined by ","), as the signed-in user sees them. */
    retrofit2.Call<HomeworkListRes> getHomeworkListByQuestionIds(String authorization, String questionIds);

    /** The paper's content (its question ids and groups). */
    Observable<PaperContentRes> getPaperContent(int paperId, String token);

    /** The consolidation paper of the category, with the user's answer when userAnswerId names one. */
    Observable<PaperContentRes> getPaperContent(int categoryId, String passport, String userAnswerId, long productId);

    /** The questions of the ids given (comma separated), with the user's answers of the paper when both ids are given. */
    retrofit2.Call<HomeworkListRes> getHomeworkList(String passport, String questionIds, Long userAnswerId, Long paperId);
}
